/*
 * Carries a category (id, circleId, themeName and icon) with its role list and each role's power
 * list, and lets it cross Android Parcels. The outer bean parcels its roles with writeList and
 * readList, which store class names and need a class loader. Each CircleRoleDtosBean parcels its
 * powers with writeTypedList and createTypedArrayList, which store only element data and rebuild
 * elements through PowerIdsBean.CREATOR. Read order in every Parcel constructor must match its
 * writeToParcel exactly.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CategoryBean implements Parcelable {

    private int id;
    private int circleId;
    private String themeName;
    private String icon;
    /**
     * Null on a bean from the no-argument constructor; after unparceling it is always non-null,
     * because the constructor allocates it before readList fills it.
     */
    private List<CircleRoleDtosBean> circleRoleDtos;

    public CategoryBean() {
    }

    /**
     * Reads int, int, string and string (icon comes after themeName), then the role list, matching
     * writeToParcel.
     */
    protected CategoryBean(Parcel in) {
        id = in.readInt();
        circleId = in.readInt();
        themeName = in.readString();
        icon = in.readString();

        circleRoleDtos = new ArrayList<>();
        in.readList(circleRoleDtos, CircleRoleDtosBean.class.getClassLoader());
    }

    /**
     * Looked up by the framework under the name CREATOR when rebuilding a CategoryBean.
     */
    public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel in) {
            return new CategoryBean(in);
        }

        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };

    public int getCircleId() {
        return circleId;
    }

    /**
     * Returns the live list, so a caller's edits change this bean's later parceled content.
     */
    public List<CircleRoleDtosBean> getCircleRoleDtos() {
        return circleRoleDtos;
    }

    public String getIcon() {
        return icon;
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

    public void setIcon(String icon) {
        this.icon = icon;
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
        dest.writeString(icon);
        dest.writeList(circleRoleDtos);
    }

    /**
     * Has the same fields as the role bean nested in CMSettingBean, but it is a separate class
     * with its own powerIds encoding, so neither can read a Parcel the other wrote.
     */
    public static class CircleRoleDtosBean implements Parcelable {
        private int id;
        private int circleId;
        private String roleName;
        private String roleType;
        private boolean relation;
        private List<PowerIdsBean> powerIds;

        public CircleRoleDtosBean() {
        }

        protected CircleRoleDtosBean(Parcel in) {
            id = in.readInt();
            circleId = in.readInt();
            roleName = in.readString();
            roleType = in.readString();
            relation = in.readByte() != 0;
            // createTypedArrayList builds a new list, or returns null when writeTypedList was
            // given a null list. So, unlike the outer role list, powerIds can be null after
            // unparceling.
            powerIds = in.createTypedArrayList(PowerIdsBean.CREATOR);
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

        public List<PowerIdsBean> getPowerIds() {
            return powerIds;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getRoleType() {
            return roleType;
        }

        public boolean isRelation() {
            return relation;
        }

        public void setCircleId(int circleId) {
            this.circleId = circleId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPowerIds(List<PowerIdsBean> powerIds) {
            this.powerIds = powerIds;
        }

        public void setRelation(boolean relation) {
            this.relation = relation;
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(circleId);
            dest.writeString(roleName);
            dest.writeString(roleType);
            dest.writeByte(relation ? (byte) 1 : (byte) 0);
            // Writes only the element count and each element's data, with no class names; the
            // reader must already know the element type, which is why the constructor passes
            // PowerIdsBean.CREATOR.
            dest.writeTypedList(powerIds);
        }

        /**
         * Leaf of the category tree: three strings and a relation flag, parceled without nested
         * lists.
         */
        public static class PowerIdsBean implements Parcelable {
            private String id;
            private String powerName;
            private String powerUrl;
            private boolean relation;

            public PowerIdsBean() {
            }

            /**
             * Reads id, powerName and powerUrl, then one byte where any nonzero value means true,
             * the order writeToParcel writes them.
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
