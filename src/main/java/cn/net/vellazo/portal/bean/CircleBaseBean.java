/*
 * Holds the data for one circle together with its nested lists of users, display entries, powers,
 * topics and pinned items, and lets the whole tree move between Android components by flattening
 * it into a Parcel. Each class writes its fields in writeToParcel and reads them back in a
 * protected constructor reached through its CREATOR. Both sides must visit the same fields, in the
 * same order, with matching read and write types. The outer class sends BackColorBean through
 * writeParcelable and its six lists through writeList, and ListDtBean carries its own list of
 * PowerListBean the same way. Apart from parceling, every class is a mutable holder whose getters
 * and setters hand out and store references as they are.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level circle bean. It owns one BackColorBean and six lists of nested beans. In the parcel
 * stream these come after the scalar fields up to status, and before the four strings and the
 * login flag that close the stream.
 */
public class CircleBaseBean implements Parcelable {

    private String imgUrl;
    private String circleName;
    private int circleId;
    /**
     * May be null. writeParcelable records a null marker for it, and readParcelable then returns
     * null, so readers of getBackColor must allow for that.
     */
    private BackColorBean backColor;
    private String coverUrl;
    private String notice;
    private String circleAbstract;
    private String allowPush;
    private int number;
    private int contentNum;
    private String groupId;
    private String joinType;
    /**
     * Parceled as a single byte, 1 or 0, not as an int, so the read side must use readByte at the
     * same position.
     */
    private boolean circleUser;
    private String leaguerName;
    private int leaguerId;
    private String leaguerNameUrl;
    private int status;
    private String chooseRole;
    private String showNotice;
    private String showShare;
    /**
     * Each list below is written with writeList, so its elements must be types that Parcel can
     * write as values. The nested beans qualify because each is Parcelable with its own CREATOR.
     */
    private List<UsersBean> users;
    private List<DtBean> dt;
    private List<ListDtBean> listDt;
    private List<PowersBean> powers;
    private List<TopicInfoBean> listThread;
    private List<ToppingBean> threadDetailDtos;
    private String welcomeSpeed;
    /**
     * Parceled as an int holding 1 or 0, and it is the last value in the stream.
     */
    private boolean loginStatus;


    /**
     * Leaves every list field null, unlike the parcel constructor, which always assigns a new
     * ArrayList to each one. Code that builds a bean by hand must call the list setters before it
     * relies on the getters returning a list.
     */
    public CircleBaseBean() {
    }

    // Reads fields in the same order as writeToParcel writes them
    protected CircleBaseBean(Parcel in) {
        imgUrl = in.readString();
        circleName = in.readString();
        circleId = in.readInt();
        // readParcelable reads the class name that writeParcelable stored and uses BackColorBean's
        // class loader to find its CREATOR. The nested bean's own fields are read right here,
        // before coverUrl.
        backColor = in.readParcelable(BackColorBean.class.getClassLoader());
        coverUrl = in.readString();
        notice = in.readString();
        circleAbstract = in.readString();
        allowPush = in.readString();
        number = in.readInt();
        contentNum = in.readInt();
        groupId = in.readString();
        joinType = in.readString();
        // Example: if circleUser was true, writeToParcel wrote byte 1, and 1 != 0 gives true
        // again. Any nonzero byte would also read as true, but the writer only ever produces 0 or
        // 1.
        circleUser = in.readByte() != 0;
        leaguerName = in.readString();
        leaguerId = in.readInt();
        leaguerNameUrl = in.readString();
        status = in.readInt();
        // readList appends into the list it is given, so a fresh ArrayList is needed both to avoid
        // a null target and to start empty. A list that was null when written holds a negative
        // count and reads back as an empty list rather than null.
        users = new ArrayList<>();
        // The class loader lets Parcel resolve the element class by the name stored with each
        // element. Without the app's loader, the lookup may not see app classes and unparceling
        // fails.
        in.readList(users,UsersBean.class.getClassLoader());
        dt = new ArrayList<>();
        in.readList(dt,DtBean.class.getClassLoader());
        listDt = new ArrayList<>();
        in.readList(listDt,ListDtBean.class.getClassLoader());
        powers = new ArrayList<>();
        in.readList(powers,PowersBean.class.getClassLoader());
        listThread = new ArrayList<>();
        in.readList(listThread,TopicInfoBean.class.getClassLoader());
        threadDetailDtos = new ArrayList<>();
        in.readList(threadDetailDtos,ToppingBean.class.getClassLoader());
        // These four strings sit after the six lists in the stream, because writeToParcel also
        // writes them there and not beside the other strings. Moving any of them on one side only
        // would shift every later read and corrupt the rest of the bean.
        chooseRole = in.readString();
        showNotice = in.readString();
        showShare = in.readString();
        welcomeSpeed = in.readString();
        // Example: writeToParcel stores 1 for true and 0 for false. readInt gives 1, and 1 == 1
        // yields true; 0 yields false. Unlike circleUser above, only the exact value 1 reads as
        // true.
        loginStatus = in.readInt() == 1? true :  false;
    }


    public String getAllowPush() {
        return allowPush;
    }

    public BackColorBean getBackColor() {
        return backColor;
    }

    public String getChooseRole() {
        return chooseRole;
    }

    public String getCircleAbstract() {
        return circleAbstract;
    }

    public int getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public int getContentNum() {
        return contentNum;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Returns the stored list itself, not a copy. Changes a caller makes are seen by this bean and
     * go out on the next writeToParcel.
     */
    public List<DtBean> getDt() {
        return dt;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJoinType() {
        return joinType;
    }

    public int getLeaguerId() {
        return leaguerId;
    }

    public String getLeaguerName() {
        return leaguerName;
    }

    public String getLeaguerNameUrl() {
        return leaguerNameUrl;
    }

    public List<ListDtBean> getListDt() {
        return listDt;
    }

    public List<TopicInfoBean> getListThread() {
        return listThread;
    }

    public String getNotice() {
        return notice;
    }

    public int getNumber() {
        return number;
    }

    public List<PowersBean> getPowers() {
        return powers;
    }

    public String getShowNotice() {
        return showNotice;
    }

    public String getShowShare() {
        return showShare;
    }

    public int getStatus() {
        return status;
    }

    public List<ToppingBean> getThreadDetailDtos() {
        return threadDetailDtos;
    }

    public List<UsersBean> getUsers() {
        return users;
    }


    public boolean isCircleUser() {
        return circleUser;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public void setAllowPush(String allowPush) {
        this.allowPush = allowPush;
    }

    public void setBackColor(BackColorBean backColor) {
        this.backColor = backColor;
    }

    public void setChooseRole(String chooseRole) {
        this.chooseRole = chooseRole;
    }

    public void setCircleAbstract(String circleAbstract) {
        this.circleAbstract = circleAbstract;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCircleUser(boolean circleUser) {
        this.circleUser = circleUser;
    }

    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Stores the caller's list reference directly. A null here is written by writeList as a null
     * marker and comes back from the parcel constructor as an empty list.
     */
    public void setDt(List<DtBean> dt) {
        this.dt = dt;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public void setLeaguerId(int leaguerId) {
        this.leaguerId = leaguerId;
    }

    public void setLeaguerName(String leaguerName) {
        this.leaguerName = leaguerName;
    }

    public void setLeaguerNameUrl(String leaguerNameUrl) {
        this.leaguerNameUrl = leaguerNameUrl;
    }

    public void setListDt(List<ListDtBean> listDt) {
        this.listDt = listDt;
    }

    public void setListThread(List<TopicInfoBean> listThread) {
        this.listThread = listThread;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPowers(List<PowersBean> powers) {
        this.powers = powers;
    }

    public void setShowNotice(String showNotice) {
        this.showNotice = showNotice;
    }

    public void setShowShare(String showShare) {
        this.showShare = showShare;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThreadDetailDtos(List<ToppingBean> threadDetailDtos) {
        this.threadDetailDtos = threadDetailDtos;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public String getWelcomeSpeed() {
        return welcomeSpeed;
    }

    public void setWelcomeSpeed(String welcomeSpeed) {
        this.welcomeSpeed = welcomeSpeed;
    }

    /**
     * Android finds this public static field by reflection when it rebuilds a CircleBaseBean, for
     * example from an Intent extra or a Bundle. Renaming it or making it non-public breaks
     * unparceling.
     */
    public static final Creator<CircleBaseBean> CREATOR = new Creator<CircleBaseBean>() {
        @Override
        public CircleBaseBean createFromParcel(Parcel in) {
            return new CircleBaseBean(in);
        }

        @Override
        public CircleBaseBean[] newArray(int size) {
            // Returns an array of the requested size whose entries are all null; Parcel fills it
            // when it reads typed arrays of this bean.
            return new CircleBaseBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means none of the written contents carry file descriptors. Every field here is a
        // string, a number, a flag, a list or a nested Parcelable.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(circleName);
        dest.writeInt(circleId);
        // Passes the caller's flags on to the nested bean. writeParcelable stores the class name
        // first so that readParcelable can locate BackColorBean's CREATOR.
        dest.writeParcelable(backColor, flags);
        dest.writeString(coverUrl);
        dest.writeString(notice);
        dest.writeString(circleAbstract);
        dest.writeString(allowPush);
        dest.writeInt(number);
        dest.writeInt(contentNum);
        dest.writeString(groupId);
        dest.writeString(joinType);
        // The ternary turns the boolean into byte 1 or 0, because Parcel here writes the flag as
        // one byte.
        dest.writeByte((byte) (circleUser ? 1 : 0));
        dest.writeString(leaguerName);
        dest.writeInt(leaguerId);
        dest.writeString(leaguerNameUrl);
        dest.writeInt(status);
        // writeList writes the element count (or a null marker) and then each element with
        // writeValue. For Parcelable elements this includes the class name, so each nested type
        // needs a reachable CREATOR.
        dest.writeList(users);
        dest.writeList(dt);
        dest.writeList(listDt);
        dest.writeList(powers);
        dest.writeList(listThread);
        dest.writeList(threadDetailDtos);
        dest.writeString(chooseRole);
        dest.writeString(showNotice);
        dest.writeString(showShare);
        dest.writeString(welcomeSpeed);
        // Written as an int, not a byte like circleUser. The constructor's readInt must stay in
        // step with this write.
        dest.writeInt(loginStatus?1:0);
    }

    /**
     * Background settings of the circle, parceled as an int, three strings, two longs, an int and
     * a string, in that order. It is written inline inside the outer bean's stream through
     * writeParcelable.
     */
    public static class BackColorBean implements Parcelable{

        private int id;
        private String colorCode;
        private String bgUrl;
        private String bgStatus;
        /**
         * createDate and updateDate are longs, so they must be moved with writeLong and readLong;
         * using readInt for them would misalign every later field.
         */
        private long createDate;
        private long updateDate;
        private int uid;
        private String bgMaxImg;

        public BackColorBean() {
        }

        /**
         * Mirrors writeToParcel below field by field. A change in type or order on one side shifts
         * the reads for uid and bgMaxImg, and for the rest of the outer stream that follows.
         */
        protected BackColorBean(Parcel in) {
            id = in.readInt();
            colorCode = in.readString();
            bgUrl = in.readString();
            bgStatus = in.readString();
            createDate = in.readLong();
            updateDate = in.readLong();
            uid = in.readInt();
            bgMaxImg = in.readString();
        }

        /**
         * Found by readParcelable in the outer constructor once it has read the class name written
         * by writeParcelable.
         */
        public static final Creator<BackColorBean> CREATOR = new Creator<BackColorBean>() {
            @Override
            public BackColorBean createFromParcel(Parcel in) {
                return new BackColorBean(in);
            }

            @Override
            public BackColorBean[] newArray(int size) {
                return new BackColorBean[size];
            }
        };

        public String getBgMaxImg() {
            return bgMaxImg;
        }

        public String getBgStatus() {
            return bgStatus;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public String getColorCode() {
            return colorCode;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setBgMaxImg(String bgMaxImg) {
            this.bgMaxImg = bgMaxImg;
        }

        public void setBgStatus(String bgStatus) {
            this.bgStatus = bgStatus;
        }

        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setId(int id) {
            this.id = id;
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
            // Written in the order id, colorCode, bgUrl, bgStatus, createDate, updateDate, uid,
            // bgMaxImg, matching the protected constructor above.
            dest.writeInt(id);
            dest.writeString(colorCode);
            dest.writeString(bgUrl);
            dest.writeString(bgStatus);
            dest.writeLong(createDate);
            dest.writeLong(updateDate);
            dest.writeInt(uid);
            dest.writeString(bgMaxImg);
        }
    }

    /**
     * Element type of the users list: an int followed by a string in the parcel. Each element
     * travels through writeValue inside the outer writeList.
     */
    public static class UsersBean implements Parcelable{

        private int userId;
        private String userImg;

        public UsersBean() {
        }

        /**
         * Reads userId before userImg, the order writeToParcel writes them. Swapping them would
         * read the string's length prefix as the id.
         */
        protected UsersBean(Parcel in) {
            userId = in.readInt();
            userImg = in.readString();
        }

        public static final Creator<UsersBean> CREATOR = new Creator<UsersBean>() {
            @Override
            public UsersBean createFromParcel(Parcel in) {
                return new UsersBean(in);
            }

            @Override
            public UsersBean[] newArray(int size) {
                return new UsersBean[size];
            }
        };

        public int getUserId() {
            return userId;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must match the constructor: int first, then string.
            dest.writeInt(userId);
            dest.writeString(userImg);
        }
    }

    /**
     * Element type of the dt list. Its nickName is held as an untyped Object and is parceled with
     * writeValue and readValue instead of a string call.
     */
    public static class DtBean implements Parcelable{

        private int uid;
        private String userUrl;
        /**
         * Declared as Object, so its runtime type decides how writeValue encodes it. A null value
         * round-trips as null.
         */
        private Object nickName;

        public DtBean() {
        }

        protected DtBean(Parcel in) {
            uid = in.readInt();
            userUrl = in.readString();
            // readValue reads the type tag stored by writeValue and rebuilds a value of that type.
            // DtBean's loader is used if that value is a Parcelable or another type that needs
            // class lookup.
            nickName = in.readValue(DtBean.class.getClassLoader());
        }

        public static final Creator<DtBean> CREATOR = new Creator<DtBean>() {
            @Override
            public DtBean createFromParcel(Parcel in) {
                return new DtBean(in);
            }

            @Override
            public DtBean[] newArray(int size) {
                return new DtBean[size];
            }
        };

        public Object getNickName() {
            return nickName;
        }

        public int getUid() {
            return uid;
        }

        public String getUserUrl() {
            return userUrl;
        }

        /**
         * Accepts any object, but writeToParcel later passes it to writeValue. The value must be a
         * type Parcel can marshal, such as a String, a boxed number, a List, a Map or a
         * Parcelable, or writing throws a runtime exception.
         */
        public void setNickName(Object nickName) {
            this.nickName = nickName;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserUrl(String userUrl) {
            this.userUrl = userUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(uid);
            dest.writeString(userUrl);
            // Written last with a type tag, so the constructor reads it last with readValue.
            dest.writeValue(nickName);
        }
    }

    /**
     * Element type of the listDt list. Besides an int and two strings, it carries its own list of
     * PowerListBean, so parceling nests one level deeper than the outer bean's lists.
     */
    public static class ListDtBean implements Parcelable{

        private int themeId;
        private String styleId;
        private String dtname;
        /**
         * Null after the no-arg constructor; the parcel constructor always replaces it with a new
         * ArrayList, empty if the written list was null.
         */
        private List<PowerListBean> powerList;

        public ListDtBean() {
        }

        /**
         * Reads themeId, styleId and dtname, then the nested list, in the same order writeToParcel
         * writes them.
         */
        protected ListDtBean(Parcel in) {
            themeId = in.readInt();
            styleId = in.readString();
            dtname = in.readString();
            // A fresh list is needed because readList appends into it. PowerListBean's loader
            // resolves the class names stored with each element.
            powerList = new ArrayList<>();
            in.readList(powerList,PowerListBean.class.getClassLoader());
        }

        public static final Creator<ListDtBean> CREATOR = new Creator<ListDtBean>() {
            @Override
            public ListDtBean createFromParcel(Parcel in) {
                return new ListDtBean(in);
            }

            @Override
            public ListDtBean[] newArray(int size) {
                return new ListDtBean[size];
            }
        };

        public String getDtname() {
            return dtname;
        }

        public List<PowerListBean> getPowerList() {
            return powerList;
        }

        public String getStyleId() {
            return styleId;
        }

        public int getThemeId() {
            return themeId;
        }

        public void setDtname(String dtname) {
            this.dtname = dtname;
        }

        public void setPowerList(List<PowerListBean> powerList) {
            this.powerList = powerList;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        public void setThemeId(int themeId) {
            this.themeId = themeId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The nested list goes last, so its elements sit between this bean's scalars and
            // whatever the outer list writes next.
            dest.writeInt(themeId);
            dest.writeString(styleId);
            dest.writeString(dtname);
            dest.writeList(powerList);
        }

        /**
         * Element of ListDtBean's power list. Its fields and parcel order are the same as
         * PowersBean's, but it is a separate class, so each list resolves its own CREATOR by class
         * name.
         */
        public static class PowerListBean implements Parcelable{

            private String id;
            private String powerName;
            private String powerUrl;
            private String powerStatus;
            private String powerBelong;
            /**
             * Stored as a long and written sixth, after the five strings, and read with readLong
             * at the same position.
             */
            private long cerateDate;
            private long updateDate;
            private int uid;

            public PowerListBean() {
            }

            /**
             * Five strings, then two longs, then an int, matching writeToParcel below. Reading the
             * longs as ints would shift uid and any later data.
             */
            protected PowerListBean(Parcel in) {
                id = in.readString();
                powerName = in.readString();
                powerUrl = in.readString();
                powerStatus = in.readString();
                powerBelong = in.readString();
                cerateDate = in.readLong();
                updateDate = in.readLong();
                uid = in.readInt();
            }

            /**
             * Resolved when readList in ListDtBean's constructor reads each element's class name.
             */
            public static final Creator<PowerListBean> CREATOR = new Creator<PowerListBean>() {
                @Override
                public PowerListBean createFromParcel(Parcel in) {
                    return new PowerListBean(in);
                }

                @Override
                public PowerListBean[] newArray(int size) {
                    return new PowerListBean[size];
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
                // Field order here must match the protected constructor: id, powerName, powerUrl,
                // powerStatus, powerBelong, cerateDate, updateDate, uid.
                dest.writeString(id);
                dest.writeString(powerName);
                dest.writeString(powerUrl);
                dest.writeString(powerStatus);
                dest.writeString(powerBelong);
                dest.writeLong(cerateDate);
                dest.writeLong(updateDate);
                dest.writeInt(uid);
            }
        }
    }

    /**
     * Element type of the outer powers list, parceled as five strings, two longs and an int. It
     * holds the same fields as PowerListBean but is its own type with its own CREATOR.
     */
    public static class PowersBean implements Parcelable{

        private String id;
        private String powerName;
        private String powerUrl;
        private String powerStatus;
        private String powerBelong;
        private long cerateDate;
        private long updateDate;
        private int uid;

        public PowersBean() {
        }

        /**
         * Reads in the order writeToParcel writes. Note that id is a string here, while the other
         * beans keep their ids as ints.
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
        }

        /**
         * Looked up by class name when the outer constructor reads the powers list.
         */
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
            // Matches the protected constructor exactly; adding a field means inserting it at the
            // same spot in both places.
            dest.writeString(id);
            dest.writeString(powerName);
            dest.writeString(powerUrl);
            dest.writeString(powerStatus);
            dest.writeString(powerBelong);
            dest.writeLong(cerateDate);
            dest.writeLong(updateDate);
            dest.writeInt(uid);
        }
    }

    /**
     * Element type of the listThread list, holding topic data parceled as two ints, a string, two
     * ints, two longs, an int and a string. Its circleId is carried separately from the outer
     * bean's circleId.
     */
    public static class TopicInfoBean implements Parcelable{

        private int id;
        private int circleId;
        private String topicName;
        private int topicId;
        private int uid;
        private long createDate;
        private long updateDate;
        private int topicOrder;
        private String topicTop;

        public TopicInfoBean() {
        }

        /**
         * Reads in the same sequence writeToParcel uses. The longs at the sixth and seventh
         * positions need readLong, or topicOrder and topicTop would be read from the wrong offset.
         */
        protected TopicInfoBean(Parcel in) {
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

        /**
         * Resolved when the outer constructor reads the listThread list.
         */
        public static final Creator<TopicInfoBean> CREATOR = new Creator<TopicInfoBean>() {
            @Override
            public TopicInfoBean createFromParcel(Parcel in) {
                return new TopicInfoBean(in);
            }

            @Override
            public TopicInfoBean[] newArray(int size) {
                return new TopicInfoBean[size];
            }
        };

        public int getCircleId() {
            return circleId;
        }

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
            // Order: id, circleId, topicName, topicId, uid, createDate, updateDate, topicOrder,
            // topicTop, matching the constructor.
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

    /**
     * Element type of the threadDetailDtos list: two strings, an int and a string in the parcel.
     */
    public static class ToppingBean implements Parcelable{

        private String title;
        /**
         * Named with an underscore, and its getter and setter use the same name.
         */
        private String link_mode;
        private int tid;
        private String url;

        public ToppingBean() {
        }

        /**
         * Reads title, link_mode, tid and url in the order writeToParcel writes them. tid is the
         * only int among them.
         */
        protected ToppingBean(Parcel in) {
            title = in.readString();
            link_mode = in.readString();
            tid = in.readInt();
            url = in.readString();
        }

        /**
         * Resolved when the outer constructor reads threadDetailDtos, the last of the six lists.
         */
        public static final Creator<ToppingBean> CREATOR = new Creator<ToppingBean>() {
            @Override
            public ToppingBean createFromParcel(Parcel in) {
                return new ToppingBean(in);
            }

            @Override
            public ToppingBean[] newArray(int size) {
                return new ToppingBean[size];
            }
        };

        public String getLink_mode() {
            return link_mode;
        }

        public int getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setLink_mode(String link_mode) {
            this.link_mode = link_mode;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Matches the constructor's order. Because this is the last list in the outer stream,
            // a misalignment here would shift the trailing chooseRole, showNotice, showShare,
            // welcomeSpeed and loginStatus reads.
            dest.writeString(title);
            dest.writeString(link_mode);
            dest.writeInt(tid);
            dest.writeString(url);
        }
    }
}
