/*
 * Holds a settings payload (a forbidden-words string, a role-choice status string and three lists
 * of nested beans) and moves it across Android Parcels. Every class pairs a protected Parcel
 * constructor with writeToParcel, and its static CREATOR lets the framework call that constructor.
 * Nesting works because writeList stores each Parcelable element with its class name, and readList
 * resolves that name through the class loader it is given. Getters and setters expose the fields
 * directly and share list references with callers. Throughout, each constructor must read values
 * in exactly the order and types that writeToParcel wrote them, because a Parcel carries no field
 * names.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CMSettingBean implements Parcelable {

    /**
     * Either string may be null; writeString and readString carry a null through the Parcel
     * unchanged.
     */
    private String forbiddenWords;
    private String chooseRoleStatus;
    /**
     * The three lists stay null on a bean built with the no-argument constructor until a setter
     * runs, but the Parcel constructor always leaves them non-null.
     */
    private List<ListBean> list;
    private List<MapListBean> mapList;
    private List<ListThreadBean> listThread;

    /**
     * Reads the two strings first, then list, mapList and listThread, the same sequence
     * writeToParcel uses; swapping any two reads would misalign every value after them.
     */
    protected CMSettingBean(Parcel in) {
        forbiddenWords = in.readString();
        chooseRoleStatus = in.readString();
        // readList appends into the list it is handed rather than creating one, so the list is
        // allocated first; a null list written by writeList therefore comes back here as an empty
        // list, not as null.
        list = new ArrayList<>();
        // The class loader lets the Parcel find the class named alongside each element and rebuild
        // it through that class's CREATOR.
        in.readList(list, ListBean.class.getClassLoader());

        mapList = new ArrayList<>();
        in.readList(mapList, MapListBean.class.getClassLoader());

        listThread = new ArrayList<>();
        in.readList(listThread, ListThreadBean.class.getClassLoader());
    }

    public CMSettingBean() { }

    /**
     * The framework finds this field by the name CREATOR when it rebuilds a CMSettingBean, so its
     * name and its public static modifiers must stay as they are.
     */
    public static final Creator<CMSettingBean> CREATOR = new Creator<CMSettingBean>() {
        @Override
        public CMSettingBean createFromParcel(Parcel in) {
            return new CMSettingBean(in);
        }

        @Override
        public CMSettingBean[] newArray(int size) {
            // Only allocates the array; every slot is null until the framework fills it.
            return new CMSettingBean[size];
        }
    };

    public String getChooseRoleStatus() {
        return chooseRoleStatus;
    }

    public String getForbiddenWords() {
        return forbiddenWords;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this bean and in any later
     * writeToParcel.
     */
    public List<ListBean> getList() {
        return list;
    }

    public List<ListThreadBean> getListThread() {
        return listThread;
    }

    public List<MapListBean> getMapList() {
        return mapList;
    }

    public void setChooseRoleStatus(String chooseRoleStatus) {
        this.chooseRoleStatus = chooseRoleStatus;
    }

    public void setForbiddenWords(String forbiddenWords) {
        this.forbiddenWords = forbiddenWords;
    }

    /**
     * Stores the caller's list without copying it; passing null is allowed, and writeList then
     * writes it as a null list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setListThread(List<ListThreadBean> listThread) {
        this.listThread = listThread;
    }

    public void setMapList(List<MapListBean> mapList) {
        this.mapList = mapList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(forbiddenWords);
        dest.writeString(chooseRoleStatus);
        dest.writeList(list);
        dest.writeList(mapList);
        dest.writeList(listThread);
    }

    /**
     * One entry of list: id, circleId and themeName plus a nested list of roles, parceled in that
     * order.
     */
    public static class ListBean implements Parcelable {
        private int id;
        private int circleId;
        private String themeName;
        private List<CircleRoleDtosBean> circleRoleDtos;

        public ListBean() { }

        /**
         * Reads int, int, string and then the role list, the same order writeToParcel below uses.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            circleId = in.readInt();
            themeName = in.readString();

            // Allocated before readList for the same reason as in the outer constructor, so
            // circleRoleDtos is never null after unparceling.
            circleRoleDtos = new ArrayList<>();
            in.readList(circleRoleDtos, CircleRoleDtosBean.class.getClassLoader());
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public int getCircleId() {
            return circleId;
        }

        public List<CircleRoleDtosBean> getCircleRoleDtos() {
            return circleRoleDtos;
        }

        public int getId() {
            return id;
        }

        public String getThemeName() {
            return themeName;
        }

        public void setCircleId(int circleId) {
            this.circleId = circleId;
        }

        public void setCircleRoleDtos(List<CircleRoleDtosBean> circleRoleDtos) {
            this.circleRoleDtos = circleRoleDtos;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(circleId);
            dest.writeString(themeName);
            // Each role is written through its own writeToParcel, so the role's powerIds list is
            // written recursively inside this call.
            dest.writeList(circleRoleDtos);
        }

        /**
         * A role attached to a ListBean; besides its ids and names it carries a relation flag and
         * a list of PowerIdsBean.
         */
        public static class CircleRoleDtosBean implements Parcelable {
            private int id;
            private int circleId;
            private String roleName;
            private String roleType;
            private boolean relation;
            private List<PowerIdsBean> powerIds;

            public CircleRoleDtosBean() { }

            protected CircleRoleDtosBean(Parcel in) {
                id = in.readInt();
                circleId = in.readInt();
                roleName = in.readString();
                roleType = in.readString();
                // A boolean travels as one byte, and any nonzero byte reads back as true. For
                // example, writeToParcel stores true as 1, and 1 != 0 gives true.
                relation = in.readByte() != 0;

                powerIds = new ArrayList<>();
                in.readList(powerIds, PowerIdsBean.class.getClassLoader());
            }

            public static final Creator<CircleRoleDtosBean> CREATOR = new Creator<CircleRoleDtosBean>() {
                @Override
                public CircleRoleDtosBean createFromParcel(Parcel in) {
                    return new CircleRoleDtosBean(in);
                }

                @Override
                public CircleRoleDtosBean[] newArray(int size) {
                    return new CircleRoleDtosBean[size];
                }
            };

            public int getCircleId() {
                return circleId;
            }

            public int getId() {
                return id;
            }

            public String getRoleName() {
                return roleName;
            }

            public String getRoleType() {
                return roleType;
            }

            public List<PowerIdsBean> getPowerIds() {
                return powerIds;
            }

            public boolean isRelation() {
                return relation;
            }

            public void setRelation(boolean relation) {
                this.relation = relation;
            }

            public void setCircleId(int circleId) {
                this.circleId = circleId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public void setRoleType(String roleType) {
                this.roleType = roleType;
            }

            public void setPowerIds(List<PowerIdsBean> powerIds) {
                this.powerIds = powerIds;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(circleId);
                dest.writeString(roleName);
                dest.writeString(roleType);
                // Mirrors the read in the constructor: 1 for true, 0 for false.
                dest.writeByte(relation ? (byte) 1 : (byte) 0);
                // Written with writeList to match the readList in the constructor. Changing only
                // one side to writeTypedList would break decoding, since a typed list omits the
                // class names that readList expects.
                dest.writeList(powerIds);
            }

            /**
             * Leaf of the ListBean tree: three strings and a boolean, with no nested list.
             */
            public static class PowerIdsBean implements Parcelable {
                private String id;
                private String powerName;
                private String powerUrl;
                private boolean relation;

                public PowerIdsBean() { }

                /**
                 * Reads id, powerName and powerUrl, then the relation byte, in the order
                 * writeToParcel writes them.
                 */
                protected PowerIdsBean(Parcel in) {
                    id = in.readString();
                    powerName = in.readString();
                    powerUrl = in.readString();
                    relation = in.readByte() != 0;
                }

                public static final Creator<PowerIdsBean> CREATOR = new Creator<PowerIdsBean>() {
                    @Override
                    public PowerIdsBean createFromParcel(Parcel in) {
                        return new PowerIdsBean(in);
                    }

                    @Override
                    public PowerIdsBean[] newArray(int size) {
                        return new PowerIdsBean[size];
                    }
                };

                public String getId() {
                    return id;
                }

                public String getPowerName() {
                    return powerName;
                }

                public String getPowerUrl() {
                    return powerUrl;
                }

                public boolean isRelation() {
                    return relation;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setPowerName(String powerName) {
                    this.powerName = powerName;
                }

                public void setPowerUrl(String powerUrl) {
                    this.powerUrl = powerUrl;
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
                    dest.writeByte(relation ? (byte) 1 : (byte) 0);
                }
            }
        }
    }

    /**
     * One entry of mapList; unlike the other beans, its list sits between scalar fields, with
     * roleType parceled after powers.
     */
    public static class MapListBean implements Parcelable {
        private String roleName;
        private int id;
        private List<PowersBean> powers;
        private String roleType;

        /**
         * The order is roleName, id, powers and then roleType. roleType can only be read after the
         * whole powers list has been consumed, because the list's bytes come before it in the
         * Parcel.
         */
        protected MapListBean(Parcel in) {
            roleName = in.readString();
            id = in.readInt();

            powers = new ArrayList<>();
            in.readList(powers, PowersBean.class.getClassLoader());

            roleType = in.readString();
        }

        public MapListBean() { }

        public static final Creator<MapListBean> CREATOR = new Creator<MapListBean>() {
            @Override
            public MapListBean createFromParcel(Parcel in) {
                return new MapListBean(in);
            }

            @Override
            public MapListBean[] newArray(int size) {
                return new MapListBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public List<PowersBean> getPowers() {
            return powers;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPowers(List<PowersBean> powers) {
            this.powers = powers;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Keeps the constructor's order; moving writeString(roleType) ahead of writeList(powers)
         * would need the same move in the constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(roleName);
            dest.writeInt(id);
            dest.writeList(powers);
            dest.writeString(roleType);
        }

        /**
         * A power entry with two timestamps and a uid. Its Parcel order differs from the order the
         * fields are declared in, which is allowed because only write and read have to agree.
         */
        public static class PowersBean implements Parcelable {
            private String id;
            private String powerName;
            private String powerBelong;
            private long cerateDate;
            private long updateDate;
            private String powerStatus;
            private String powerUrl;
            private int uid;
            private boolean relation;

            public PowersBean() { }

            /**
             * Reads five strings (id, powerName, powerUrl, powerStatus, powerBelong), two longs,
             * an int and a byte. For example, if powerStatus and powerBelong were read the other
             * way round, each would silently receive the other's value, because both are strings.
             */
            protected PowersBean(Parcel in) {
                id = in.readString();
                powerName = in.readString();
                powerUrl = in.readString();
                powerStatus = in.readString();
                powerBelong = in.readString();
                cerateDate = in.readLong();
                updateDate = in.readLong();
                uid = in.readInt();
                relation = in.readByte() != 0;
            }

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

            public long getCerateDate() {
                return cerateDate;
            }

            public String getId() {
                return id;
            }

            public String getPowerBelong() {
                return powerBelong;
            }

            public String getPowerName() {
                return powerName;
            }

            public String getPowerStatus() {
                return powerStatus;
            }

            public String getPowerUrl() {
                return powerUrl;
            }

            public int getUid() {
                return uid;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public boolean isRelation() {
                return relation;
            }

            public void setCerateDate(long cerateDate) {
                this.cerateDate = cerateDate;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPowerBelong(String powerBelong) {
                this.powerBelong = powerBelong;
            }

            public void setPowerName(String powerName) {
                this.powerName = powerName;
            }

            public void setPowerStatus(String powerStatus) {
                this.powerStatus = powerStatus;
            }

            public void setPowerUrl(String powerUrl) {
                this.powerUrl = powerUrl;
            }

            public void setRelation(boolean relation) {
                this.relation = relation;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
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
                dest.writeByte(relation ? (byte) 1 : (byte) 0);
            }
        }
    }

    /**
     * One entry of listThread: a flat record of ids, a topic name, two long timestamps, an order
     * value and a topicTop string, with no nested list.
     */
    public static class ListThreadBean implements Parcelable {

        private int id;
        private int circleId;
        private String topicName;
        private int topicId;
        private int uid;
        private long createDate;
        private long updateDate;
        private int topicOrder;
        private String topicTop;

        public ListThreadBean() { }

        /**
         * Reads int, int, string, int, int, long, long, int and string, the sequence writeToParcel
         * produces. Reading an int where a long was written would misread that field and every
         * field after it.
         */
        protected ListThreadBean(Parcel in) {
            id = in.readInt();
            circleId = in.readInt();
            topicName = in.readString();
            topicId = in.readInt();
            uid = in.readInt();
            createDate = in.readLong();
            updateDate = in.readLong();
            topicOrder = in.readInt();
            topicTop = in.readString();
        }

        public static final Creator<ListThreadBean> CREATOR = new Creator<ListThreadBean>() {
            @Override
            public ListThreadBean createFromParcel(Parcel in) {
                return new ListThreadBean(in);
            }

            @Override
            public ListThreadBean[] newArray(int size) {
                return new ListThreadBean[size];
            }
        };

        public int getCircleId() {
            return circleId;
        }

        /**
         * A long, written with writeLong and read with readLong, so the full 64-bit value
         * round-trips.
         */
        public long getCreateDate() {
            return createDate;
        }

        public int getId() {
            return id;
        }

        public int getTopicId() {
            return topicId;
        }

        public String getTopicName() {
            return topicName;
        }

        public int getTopicOrder() {
            return topicOrder;
        }

        public String getTopicTop() {
            return topicTop;
        }

        public int getUid() {
            return uid;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setCircleId(int circleId) {
            this.circleId = circleId;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public void setTopicOrder(int topicOrder) {
            this.topicOrder = topicOrder;
        }

        public void setTopicTop(String topicTop) {
            this.topicTop = topicTop;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(circleId);
            dest.writeString(topicName);
            dest.writeInt(topicId);
            dest.writeInt(uid);
            dest.writeLong(createDate);
            dest.writeLong(updateDate);
            dest.writeInt(topicOrder);
            dest.writeString(topicTop);
        }
    }
}
