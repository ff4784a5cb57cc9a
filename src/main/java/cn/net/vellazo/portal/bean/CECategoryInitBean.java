/*
 * Holds a two-part result as a tree of Android Parcelable beans so it can be passed between
 * components, for example inside an Intent or Bundle. The top level keeps a powers list of
 * PowersBean entries, each with its own powerIds list of PowerIdsBean entries, and a separate list
 * of ListBean entries. Each class writes its fields to a Parcel in a fixed order in writeToParcel,
 * and its protected Parcel constructor reads them back in exactly that order. Each CREATOR routes
 * unmarshalling to that constructor. The write and read sequences of a class must always be
 * changed together.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CECategoryInitBean implements Parcelable {

    /**
     * Both lists stay null after the no-argument constructor until a setter runs. The Parcel
     * constructor always assigns fresh ArrayLists, so only that path guarantees non-null values.
     */
    private List<PowersBean> powers;
    private List<ListBean> list;

    public CECategoryInitBean() {
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<PowersBean> getPowers() {
        return powers;
    }

    public void setPowers(List<PowersBean> powers) {
        this.powers = powers;
    }

    /**
     * Returning 0 declares that no file descriptors are among the marshalled contents. The nested
     * classes return 0 for the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by its exact name when it reads a CECategoryInitBean from a
     * Parcel. createFromParcel delegates to the protected constructor. newArray returns an array
     * of the requested length whose slots are all null.
     */
    public static final Creator<CECategoryInitBean> CREATOR = new Creator<CECategoryInitBean>() {
        @Override
        public CECategoryInitBean createFromParcel(Parcel parcel) {
            return new CECategoryInitBean(parcel);
        }

        @Override
        public CECategoryInitBean[] newArray(int i) {
            return new CECategoryInitBean[i];
        }
    };

    /**
     * writeList writes the element count and then each element through writeValue, which for a
     * Parcelable element records its class name and calls its own writeToParcel. Powers is written
     * before list, and the constructor below must read them in that same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(powers);
        parcel.writeList(list);
    }

    /**
     * Each readList call fills a new ArrayList. The class loader passed to it lets the Parcel
     * resolve the element class names recorded by writeList and find their CREATOR fields. If the
     * read order here were swapped, ListBean data would be handed to the PowersBean reader.
     */
    protected CECategoryInitBean(Parcel parcel) {
        powers = new ArrayList<>();
        parcel.readList(powers, PowersBean.class.getClassLoader());
        list = new ArrayList<>();
        parcel.readList(list, ListBean.class.getClassLoader());
    }

    /**
     * Flat entry whose fields are all strings, longs, an int and a boolean, so it parcels without
     * any nested lists.
     */
    public static class ListBean implements Parcelable{

        private long createDate;
        private String id;
        private String mustRequirement;
        private String styleAbstract;
        private String styleIco;
        private String styleName;
        private String stylePattern;
        private String styleStatus;
        private int uid;
        private String styleIcoSelection;
        private long updateDate;
        private boolean relation;


        /**
         * Left for callers that build an entry with setters. Every field then keeps its Java
         * default (null, 0 or false) until it is set.
         */
        public ListBean() {
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMustRequirement() {
            return mustRequirement;
        }

        public void setMustRequirement(String mustRequirement) {
            this.mustRequirement = mustRequirement;
        }

        public String getStyleAbstract() {
            return styleAbstract;
        }

        public void setStyleAbstract(String styleAbstract) {
            this.styleAbstract = styleAbstract;
        }

        public String getStyleIco() {
            return styleIco;
        }

        public void setStyleIco(String styleIco) {
            this.styleIco = styleIco;
        }

        public String getStyleName() {
            return styleName;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }

        public String getStylePattern() {
            return stylePattern;
        }

        public void setStylePattern(String stylePattern) {
            this.stylePattern = stylePattern;
        }

        public String getStyleStatus() {
            return styleStatus;
        }

        public void setStyleStatus(String styleStatus) {
            this.styleStatus = styleStatus;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public boolean isRelation() {
            return relation;
        }

        public void setRelation(boolean relation) {
            this.relation = relation;
        }

        public String getStyleIcoSelection() {
            return styleIcoSelection;
        }

        public void setStyleIcoSelection(String styleIcoSelection) {
            this.styleIcoSelection = styleIcoSelection;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Layout is six strings, two longs, one int, two more strings and one flag byte.
         * createDate and updateDate are both longs, so if they were swapped here but not in the
         * constructor, the values would be exchanged with no error. writeString accepts null and
         * readString returns it as null.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(id);
            parcel.writeString(styleName);
            parcel.writeString(styleIco);
            parcel.writeString(stylePattern);
            parcel.writeString(styleAbstract);
            parcel.writeString(mustRequirement);
            parcel.writeLong(createDate);
            parcel.writeLong(updateDate);
            parcel.writeInt(uid);
            parcel.writeString(styleStatus);
            parcel.writeString(styleIcoSelection);
            // The boolean travels as a byte, 1 for true and 0 for false. The reader tests for !=
            // 0, so any nonzero byte would come back as true.
            parcel.writeByte((byte) (relation ? 1 : 0));
        }

        /**
         * Used by the outer class's readList when it meets the ListBean class name recorded for
         * each element.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel parcel) {
                return new ListBean(parcel);
            }

            @Override
            public ListBean[] newArray(int i) {
                return new ListBean[i];
            }
        };

        /**
         * Reads the fields in the same sequence writeToParcel wrote them: id, styleName, styleIco,
         * stylePattern, styleAbstract and mustRequirement first, then the two dates, uid,
         * styleStatus, styleIcoSelection, and finally the relation byte.
         */
        protected ListBean(Parcel parcel) {
            id = parcel.readString();
            styleName = parcel.readString();
            styleIco = parcel.readString();
            stylePattern = parcel.readString();
            styleAbstract = parcel.readString();
            mustRequirement = parcel.readString();
            createDate = parcel.readLong();
            updateDate = parcel.readLong();
            uid = parcel.readInt();
            styleStatus = parcel.readString();
            styleIcoSelection = parcel.readString();
            relation = parcel.readByte() != 0;
        }
    }

    /**
     * Entry with its own nested list. It is the only class here with a field of type Object, which
     * needs writeValue and readValue instead of a typed Parcel call.
     */
    public static class PowersBean implements Parcelable {

        private String allowWords;
        private int circleId;
        private long createDate;
        private String forbiddenWords;
        private int id;
        private String roleCode;
        private Object roleLogo;
        private String roleName;
        private String roleStaus;
        private String roleType;
        private int uid;
        private long updateDate;
        private String visible;
        private List<PowerIdsBean> powerIds;
        private boolean relation;

        /**
         * The no-argument path leaves powerIds null. Only the Parcel constructor guarantees a
         * non-null list.
         */
        public PowersBean() {
        }

        public String getAllowWords() {
            return allowWords;
        }

        public void setAllowWords(String allowWords) {
            this.allowWords = allowWords;
        }

        public int getCircleId() {
            return circleId;
        }

        public void setCircleId(int circleId) {
            this.circleId = circleId;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getForbiddenWords() {
            return forbiddenWords;
        }

        public void setForbiddenWords(String forbiddenWords) {
            this.forbiddenWords = forbiddenWords;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        public Object getRoleLogo() {
            return roleLogo;
        }

        public void setRoleLogo(Object roleLogo) {
            this.roleLogo = roleLogo;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getRoleStaus() {
            return roleStaus;
        }

        public void setRoleStaus(String roleStaus) {
            this.roleStaus = roleStaus;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public String getVisible() {
            return visible;
        }

        public void setVisible(String visible) {
            this.visible = visible;
        }

        public List<PowerIdsBean> getPowerIds() {
            return powerIds;
        }

        public void setPowerIds(List<PowerIdsBean> powerIds) {
            this.powerIds = powerIds;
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

        /**
         * powerIds goes last, so adding a scalar field means inserting it before writeList here
         * and before readList in the constructor, at the same position in both.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeInt(circleId);
            parcel.writeString(roleName);
            parcel.writeString(roleType);
            // roleLogo may be null or any value Parcel can write, such as a String or a
            // Parcelable; writeValue stores its type along with it.
            parcel.writeValue(roleLogo);
            parcel.writeLong(createDate);
            parcel.writeLong(updateDate);
            parcel.writeInt(uid);
            parcel.writeString(roleStaus);
            parcel.writeString(forbiddenWords);
            parcel.writeString(allowWords);
            parcel.writeString(visible);
            parcel.writeString(roleCode);
            parcel.writeByte((byte) (relation ? 1 : 0));
            // Each PowerIdsBean element is written with its class name and then its own
            // writeToParcel, so the nested list unparcels through PowerIdsBean.CREATOR.
            parcel.writeList(powerIds);

        }

        /**
         * Lets the outer class's readList rebuild each PowersBean element, and with it the nested
         * powerIds list.
         */
        public static final Creator<PowersBean> CREATOR = new Creator<PowersBean>() {
            @Override
            public PowersBean createFromParcel(Parcel parcel) {
                return new PowersBean(parcel);
            }

            @Override
            public PowersBean[] newArray(int i) {
                return new PowersBean[i];
            }
        };

        /**
         * Mirrors writeToParcel field for field: two ints, two strings, the logo value, two longs,
         * an int, five strings, the flag byte, then the list.
         */
        protected PowersBean(Parcel parcel) {
            id = parcel.readInt();
            circleId = parcel.readInt();
            roleName = parcel.readString();
            roleType = parcel.readString();
            // The PowersBean class loader is what resolves whatever class name writeValue stored
            // for roleLogo. A null roleLogo comes back as null.
            roleLogo = parcel.readValue(PowersBean.class.getClassLoader());
            createDate = parcel.readLong();
            updateDate = parcel.readLong();
            uid = parcel.readInt();
            roleStaus = parcel.readString();
            forbiddenWords = parcel.readString();
            allowWords = parcel.readString();
            visible = parcel.readString();
            roleCode = parcel.readString();
            relation = parcel.readByte() != 0;
            // powerIds is always a new non-null list here. It ends up empty when the written list
            // had no elements.
            powerIds = new ArrayList<>();
            parcel.readList(powerIds, PowerIdsBean.class.getClassLoader());
        }

        /**
         * Leaf of the tree, holding only strings, longs, an int and a boolean, with no further
         * nesting.
         */
        public static class PowerIdsBean implements Parcelable {

            private long cerateDate;
            private String id;
            private String powerBelong;
            private String powerName;
            private String powerStatus;
            private String powerUrl;
            private int uid;
            private long updateDate;
            private boolean relation;

            /**
             * Setter-built instances start with null strings, zero numbers and relation false.
             */
            public PowerIdsBean() {
            }

            public long getCerateDate() {
                return cerateDate;
            }

            public void setCerateDate(long cerateDate) {
                this.cerateDate = cerateDate;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPowerBelong() {
                return powerBelong;
            }

            public void setPowerBelong(String powerBelong) {
                this.powerBelong = powerBelong;
            }

            public String getPowerName() {
                return powerName;
            }

            public void setPowerName(String powerName) {
                this.powerName = powerName;
            }

            public String getPowerStatus() {
                return powerStatus;
            }

            public void setPowerStatus(String powerStatus) {
                this.powerStatus = powerStatus;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            public boolean isRelation() {
                return relation;
            }

            public void setRelation(boolean relation) {
                this.relation = relation;
            }

            public String getPowerUrl() {
                return powerUrl;
            }

            public void setPowerUrl(String powerUrl) {
                this.powerUrl = powerUrl;
            }



            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Layout is five strings, two longs, one int and one flag byte. The constructor below
             * reads back the same sequence.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(id);
                parcel.writeString(powerName);
                parcel.writeString(powerUrl);
                parcel.writeString(powerStatus);
                parcel.writeString(powerBelong);
                parcel.writeLong(cerateDate);
                parcel.writeLong(updateDate);
                parcel.writeInt(uid);
                // The boolean is encoded the same way as in the other two classes: 1 or 0 written,
                // and != 0 read back.
                parcel.writeByte((byte) (relation ? 1 : 0));
            }

            /**
             * Consulted by PowersBean's readList for each element of powerIds.
             */
            public static final Creator<PowerIdsBean> CREATOR = new Creator<PowerIdsBean>() {
                @Override
                public PowerIdsBean createFromParcel(Parcel parcel) {
                    return new PowerIdsBean(parcel);
                }

                @Override
                public PowerIdsBean[] newArray(int i) {
                    return new PowerIdsBean[i];
                }
            };

            /**
             * Mirrors writeToParcel: id, powerName, powerUrl, powerStatus and powerBelong, then
             * cerateDate, updateDate, uid and the relation byte. A mismatch in order would shift
             * every later value onto the wrong field or read the wrong type.
             */
            protected PowerIdsBean(Parcel parcel) {
                id = parcel.readString();
                powerName = parcel.readString();
                powerUrl = parcel.readString();
                powerStatus = parcel.readString();
                powerBelong = parcel.readString();
                cerateDate = parcel.readLong();
                updateDate = parcel.readLong();
                uid = parcel.readInt();
                relation = parcel.readByte() != 0;
            }
        }
    }
}
