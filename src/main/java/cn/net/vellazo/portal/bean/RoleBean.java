/*
 * Parcelable model of a circle's roles, split into two lists: manager roles that carry members and
 * power entries, and join roles that carry members only. Each nested type writes its fields to a
 * Parcel in a fixed order, and its protected Parcel constructor, reached through the static
 * CREATOR, reads them back in exactly that order. RoleUsersBean.CREATOR rebuilds the member lists
 * and PowersBean.CREATOR the power lists, so the whole tree is flattened and restored in one call.
 * Adding a field means changing the writer and the reader together, at the same position.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RoleBean implements Parcelable {

    /**
     * Sent with writeList, so each element goes through writeValue and is tagged with its
     * Parcelable class name, which the reader uses to rebuild it.
     */
    private List<ManagermapListBean>             managermapList;
    /**
     * Sent with writeTypedList, which writes no per-element class name, so the reader must pass
     * the matching CREATOR.
     */
    private List<CircleJoinmapListBean>          circleJoinmapList;

    /**
     * Leaves both lists null until the setters run.
     */
    public RoleBean() {
    }

    /**
     * Reads in the same order writeToParcel writes: the join list first, then the manager list.
     * Swapping the order on one side only would make each read consume the other list's bytes.
     */
    protected RoleBean(Parcel in) {
        // createTypedArrayList gives back null when a null list was written, so this field can
        // come back null.
        circleJoinmapList = in.createTypedArrayList(CircleJoinmapListBean.CREATOR);
        // readList appends into a list it is given, so one is created first; managermapList is
        // therefore non-null after this constructor.
        managermapList = new ArrayList<ManagermapListBean>();
        // The class loader lets readList resolve ManagermapListBean from the class name writeList
        // stored for each element.
        in.readList(managermapList, ManagermapListBean.class.getClassLoader());
    }

    /**
     * Lets Parcel, Bundle and Intent code rebuild a RoleBean; newArray only allocates an array of
     * the given size filled with nulls.
     */
    public static final Creator<RoleBean> CREATOR = new Creator<RoleBean>() {
        @Override
        public RoleBean createFromParcel(Parcel in) {
            return new RoleBean(in);
        }

        @Override
        public RoleBean[] newArray(int size) {
            return new RoleBean[size];
        }
    };

    /**
     * Returns the held list itself, not a copy, so edits by the caller change this bean.
     */
    public List<CircleJoinmapListBean> getCircleJoinmapList() {
        return circleJoinmapList;
    }

    public void setCircleJoinmapList(List<CircleJoinmapListBean> circleJoinmapList) {
        this.circleJoinmapList = circleJoinmapList;
    }

    public List<ManagermapListBean> getManagermapList() {
        return managermapList;
    }

    public void setManagermapList(List<ManagermapListBean> managermapList) {
        this.managermapList = managermapList;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Join list before manager list; the Parcel constructor depends on this order.
        dest.writeTypedList(circleJoinmapList);
        dest.writeList(managermapList);
    }

    /**
     * One manager role: name, id, type, its members and its powers, parcelled field by field.
     */
    public static class ManagermapListBean implements Parcelable {

        public static final Creator<ManagermapListBean> CREATOR = new Creator<ManagermapListBean>() {
            @Override
            public ManagermapListBean createFromParcel(Parcel in) {
                return new ManagermapListBean(in);
            }

            @Override
            public ManagermapListBean[] newArray(int size) {
                return new ManagermapListBean[size];
            }
        };

        private String              roleName;
        private int                 id;
        private String              roleType;
        private List<RoleUsersBean> userList;
        private List<PowersBean>    powers;

        public ManagermapListBean() {
        }

        /**
         * Same order as writeToParcel below: roleName, id, roleType, userList, powers.
         */
        protected ManagermapListBean(Parcel in) {
            roleName = in.readString();
            id = in.readInt();
            roleType = in.readString();
            // Either list comes back null if null was written for it.
            userList = in.createTypedArrayList(RoleUsersBean.CREATOR);
            powers = in.createTypedArrayList(PowersBean.CREATOR);
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public List<RoleUsersBean> getUserList() {
            return userList;
        }

        public void setUserList(List<RoleUsersBean> userList) {
            this.userList = userList;
        }

        public List<PowersBean> getPowers() {
            return powers;
        }

        public void setPowers(List<PowersBean> powers) {
            this.powers = powers;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(roleName);
            dest.writeInt(id);
            dest.writeString(roleType);
            dest.writeTypedList(userList);
            dest.writeTypedList(powers);
        }

        /**
         * One power entry held by a manager role; it carries the same fields as RolePermiss plus
         * the relation flag at the end.
         */
        public static class PowersBean implements Parcelable {

            public static final Creator<PowersBean> CREATOR = new Creator<PowersBean>() {
                @Override
                public PowersBean createFromParcel(Parcel in) {
                    return new PowersBean(in);
                }

                @Override
                public PowersBean[] newArray(int size) {
                    return new PowersBean[size];
                }
            };

            private String id;
            private String powerName;
            private String powerUrl;
            private String powerStatus;
            private String powerBelong;
            private long   cerateDate;
            private long   updateDate;
            private int    uid;
            private boolean relation;

            public PowersBean() {
            }

            protected PowersBean(Parcel in) {
                id = in.readString();
                powerName = in.readString();
                powerUrl = in.readString();
                powerStatus = in.readString();
                powerBelong = in.readString();
                cerateDate = in.readLong();
                updateDate = in.readLong();
                uid = in.readInt();
                // relation travels as one byte written last: true becomes 1 and false 0, and on
                // read any non-zero byte counts as true.
                relation = in.readByte() != 0;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPowerName() {
                return powerName;
            }

            public void setPowerName(String powerName) {
                this.powerName = powerName;
            }

            public String getPowerUrl() {
                return powerUrl;
            }

            public void setPowerUrl(String powerUrl) {
                this.powerUrl = powerUrl;
            }

            public String getPowerStatus() {
                return powerStatus;
            }

            public void setPowerStatus(String powerStatus) {
                this.powerStatus = powerStatus;
            }

            public String getPowerBelong() {
                return powerBelong;
            }

            public void setPowerBelong(String powerBelong) {
                this.powerBelong = powerBelong;
            }

            public long getCerateDate() {
                return cerateDate;
            }

            public void setCerateDate(long cerateDate) {
                this.cerateDate = cerateDate;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public boolean isRelation() {
                return relation;
            }

            public void setRelation(boolean relation) {
                this.relation = relation;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(powerName);
                dest.writeString(powerUrl);
                dest.writeString(powerStatus);
                dest.writeString(powerBelong);
                dest.writeLong(cerateDate);
                dest.writeLong(updateDate);
                dest.writeInt(uid);
                dest.writeByte((byte) (relation ? 1 : 0));
            }
        }
    }

    /**
     * One join role: the same first four fields as ManagermapListBean but no powers, so its parcel
     * layout ends after userList.
     */
    public static class CircleJoinmapListBean implements Parcelable {

        public static final Creator<CircleJoinmapListBean> CREATOR = new Creator<CircleJoinmapListBean>() {
            @Override
            public CircleJoinmapListBean createFromParcel(Parcel in) {
                return new CircleJoinmapListBean(in);
            }

            @Override
            public CircleJoinmapListBean[] newArray(int size) {
                return new CircleJoinmapListBean[size];
            }
        };

        private String              roleName;
        private int                 id;
        private String              roleType;
        private List<RoleUsersBean> userList;

        public CircleJoinmapListBean() {
        }

        /**
         * Mirrors writeToParcel's order; userList may come back null.
         */
        protected CircleJoinmapListBean(Parcel in) {
            roleName = in.readString();
            id = in.readInt();
            roleType = in.readString();
            userList = in.createTypedArrayList(RoleUsersBean.CREATOR);
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public List<RoleUsersBean> getUserList() {
            return userList;
        }

        public void setUserList(List<RoleUsersBean> userList) {
            this.userList = userList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(roleName);
            dest.writeInt(id);
            dest.writeString(roleType);
            dest.writeTypedList(userList);
        }

    }
}
