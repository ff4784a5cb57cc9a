/*
 * Carries a circle record and its nested lists so it can travel through an Android Parcel. Every
 * class here follows one pattern. A protected constructor reads fields from a Parcel in the same
 * order that writeToParcel writes them, and a static CREATOR calls that constructor to rebuild
 * instances. The outer parcel holds the scalar fields first, then four typed lists, each rebuilt
 * by the matching nested CREATOR; DtListBean in turn nests a list of PowerListBean. Values are
 * positional, with no names or tags, so any field added, removed or reordered must change
 * identically in both the constructor and writeToParcel of the same class.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Silences every compiler and lint warning for the whole class, including its nested beans.
 */
@SuppressWarnings("all")
public class NewCircleBean implements Parcelable {

    private int id;
    private String circleName;
    private String circleLogo;
    private String circleAbstract;
    private String circleStatus;
    private String notice;
    private String privateCircle;
    /**
     * Travels through the parcel as one byte, 1 for true and 0 for false, and reads back as true
     * for any non-zero byte; loginStatus and circleUser use the same encoding.
     */
    private boolean groupBoolean;
    private String colorCode;
    private int leaguerId;
    private String leaguerNameUrl;
    private String coverUrl;
    private boolean loginStatus;
    private int status;
    private String chooseRole;
    private String showNotice;
    private String showShare;
    private String welcomeSpeech;
    private String allowPush;
    private String leaguerName;
    private int authorizeId;
    private String authorizeStatus;
    private int joinType;
    private boolean circleUser;
    private int number;
    /**
     * Each of the four lists stays null until a setter or the Parcel constructor fills it.
     * writeTypedList records a null list as a marker, so createTypedArrayList rebuilds it as null
     * rather than as an empty list.
     */
    private List<DtListBean> dtList;
    private List<ThreadDetailDtoVoListBean> threadDetailDtoVoList;
    private List<PowersBean> powers;
    private List<UsersBean> users;

    /**
     * Leaves every field at its Java default (0, false or null), so all four list getters return
     * null until the matching setter is called.
     */
    public NewCircleBean() {

    }

    /**
     * Rebuilds a bean by reading values in exactly the sequence writeToParcel emits them. The
     * parcel carries no field names, so one read out of step shifts every later value onto the
     * wrong field. For example, an extra int written after id but not read here would be consumed
     * by readString for circleName, and every later read would then go wrong.
     * CREATOR.createFromParcel is the caller.
     */
    protected NewCircleBean(Parcel in) {
        id = in.readInt();
        circleName = in.readString();
        circleLogo = in.readString();
        circleAbstract = in.readString();
        circleStatus = in.readString();
        notice = in.readString();
        privateCircle = in.readString();
        // Decodes the byte that writeToParcel wrote: 1 becomes true, 0 becomes false.
        groupBoolean = in.readByte() != 0;
        colorCode = in.readString();
        leaguerId = in.readInt();
        leaguerNameUrl = in.readString();
        coverUrl = in.readString();
        loginStatus = in.readByte() != 0;
        status = in.readInt();
        chooseRole = in.readString();
        showNotice = in.readString();
        showShare = in.readString();
        welcomeSpeech = in.readString();
        allowPush = in.readString();
        leaguerName = in.readString();
        authorizeId = in.readInt();
        authorizeStatus = in.readString();
        joinType = in.readInt();
        circleUser = in.readByte() != 0;
        number = in.readInt();
        // The lists come last and in the order they were written. Each uses the element class's
        // CREATOR to rebuild its items. A list written with count 0 comes back as an empty
        // ArrayList, and one written as null comes back null.
        dtList = in.createTypedArrayList(DtListBean.CREATOR);
        threadDetailDtoVoList = in.createTypedArrayList(ThreadDetailDtoVoListBean.CREATOR);
        powers = in.createTypedArrayList(PowersBean.CREATOR);
        users = in.createTypedArrayList(UsersBean.CREATOR);
    }

    public int getId() {
        return id;
    }


    public String getCircleName() {
        return circleName;
    }


    public String getCircleLogo() {
        return circleLogo;
    }


    public String getCircleAbstract() {
        return circleAbstract;
    }


    public int getAuthorizeId() {
        return authorizeId;
    }


    public String getAuthorizeStatus() {
        return authorizeStatus;
    }

    public String getNotice() {
        return notice;
    }


    public String getPrivateCircle() {
        return privateCircle;
    }

    public String getColorCode() {
        return colorCode;
    }


    public int getLeaguerId() {
        return leaguerId;
    }


    public String getLeaguerNameUrl() {
        return leaguerNameUrl;
    }


    public String getCoverUrl() {
        return coverUrl;
    }


    public int getStatus() {
        return status;
    }


    public String getChooseRole() {
        return chooseRole;
    }


    public String getShowNotice() {
        return showNotice;
    }


    public String getShowShare() {
        return showShare;
    }


    public String getWelcomeSpeech() {
        return welcomeSpeech;
    }


    public String getAllowPush() {
        return allowPush;
    }


    public String getLeaguerName() {
        return leaguerName;
    }


    public int getJoinType() {
        return joinType;
    }


    public int getNumber() {
        return number;
    }


    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this bean
     * and in any later writeToParcel; getPowers, getUsers and getThreadDetailDtoVoList behave the
     * same way.
     */
    public List<DtListBean> getDtList() {
        return dtList;
    }


    public List<PowersBean> getPowers() {
        return powers;
    }


    public String getCircleStatus() {
        return circleStatus;
    }

    public boolean isCircleUser() {
        return circleUser;
    }

    public List<ThreadDetailDtoVoListBean> getThreadDetailDtoVoList() {
        return threadDetailDtoVoList;
    }

    public boolean isGroupBoolean() {
        return groupBoolean;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public List<UsersBean> getUsers() {
        return users;
    }


    public void setAllowPush(String allowPush) {
        this.allowPush = allowPush;
    }


    public void setAuthorizeId(int authorizeId) {
        this.authorizeId = authorizeId;
    }


    public void setAuthorizeStatus(String authorizeStatus) {
        this.authorizeStatus = authorizeStatus;
    }


    public void setChooseRole(String chooseRole) {
        this.chooseRole = chooseRole;
    }


    public void setCircleAbstract(String circleAbstract) {
        this.circleAbstract = circleAbstract;
    }


    public void setCircleLogo(String circleLogo) {
        this.circleLogo = circleLogo;
    }


    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCircleStatus(String circleStatus) {
        this.circleStatus = circleStatus;
    }

    public void setCircleUser(boolean circleUser) {
        this.circleUser = circleUser;
    }


    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }


    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }


    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list also
     * change what this bean parcels.
     */
    public void setDtList(List<DtListBean> dtList) {
        this.dtList = dtList;
    }

    public void setGroupBoolean(boolean groupBoolean) {
        this.groupBoolean = groupBoolean;
    }


    public void setId(int id) {
        this.id = id;
    }


    public void setJoinType(int joinType) {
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


    public void setPrivateCircle(String privateCircle) {
        this.privateCircle = privateCircle;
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

    public void setThreadDetailDtoVoList(List<ThreadDetailDtoVoListBean> threadDetailDtoVoList) {
        this.threadDetailDtoVoList = threadDetailDtoVoList;
    }


    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }


    public void setWelcomeSpeech(String welcomeSpeech) {
        this.welcomeSpeech = welcomeSpeech;
    }

    /**
     * One entry of the outer dtList, carrying its own nested list of PowerListBean; its parcel
     * layout is themeId, styleId, dtname, then the typed power list.
     */
    public static class DtListBean implements Parcelable {

        private int themeId;
        private String styleId;
        private String dtname;
        private List<PowerListBean> powerList;

        public DtListBean() {
        }

        /**
         * Reads in the order writeToParcel writes: an int, two strings, then powerList rebuilt
         * through PowerListBean.CREATOR, which is null if it was written as null.
         */
        protected DtListBean(Parcel in) {
            themeId = in.readInt();
            styleId = in.readString();
            dtname = in.readString();
            powerList = in.createTypedArrayList(PowerListBean.CREATOR);
        }

        public int getThemeId() {
            return themeId;
        }


        public String getStyleId() {
            return styleId;
        }


        public String getDtname() {
            return dtname;
        }


        public List<PowerListBean> getPowerList() {
            return powerList;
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

        /**
         * Returns 0 because no field holds a file descriptor, the only content flag Parcelable
         * defines; the other describeContents methods here return 0 for the same reason.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in the order the Parcel constructor reads them; any change here must be
         * mirrored there.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(themeId);
            dest.writeString(styleId);
            dest.writeString(dtname);
            // Writes the element count and then each PowerListBean in turn through its own
            // writeToParcel, or a null marker if powerList is null.
            dest.writeTypedList(powerList);
        }

        /**
         * One entry of a DtListBean's powerList. Its fields and parcel order match PowersBean
         * exactly, yet the two are separate types, so a list of one cannot be passed to a setter
         * that takes the other.
         */
        public static class PowerListBean implements Parcelable {

            private String id;
            private String powerName;
            private String powerUrl;
            private String powerStatus;
            private String powerBelong;
            /**
             * Carried as a long in both directions through writeLong and readLong; reading it with
             * a narrower call would throw off every read after it, and updateDate works the same
             * way.
             */
            private long cerateDate;
            private long updateDate;
            private int uid;

            public PowerListBean() {
            }

            /**
             * Reads five strings, then two longs, then the int uid, mirroring writeToParcel below.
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
             * Android looks up a public static field named CREATOR to unmarshal instances;
             * DtListBean's constructor also hands it to createTypedArrayList to rebuild powerList.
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

            /**
             * Writes the five strings, then the two longs, then uid; this order must stay in step
             * with the Parcel constructor.
             */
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
            }
        }

        /**
         * Used by the outer bean's Parcel constructor to rebuild dtList, and by any code that
         * unmarshals a DtListBean on its own.
         */
        public static final Creator<DtListBean> CREATOR = new Creator<DtListBean>() {
            @Override
            public DtListBean createFromParcel(Parcel in) {
                return new DtListBean(in);
            }

            @Override
            public DtListBean[] newArray(int size) {
                return new DtListBean[size];
            }
        };
    }

    /**
     * One entry of the outer powers list, with the same fields and parcel layout as PowerListBean.
     */
    public static class PowersBean implements Parcelable {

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
         * Reads in writeToParcel's order: five strings, two longs, then an int.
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

        /**
         * Rebuilds PowersBean instances; the outer constructor passes it to createTypedArrayList
         * for the powers list.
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the strings, then cerateDate and updateDate as longs, then uid, matching the
         * Parcel constructor read for read.
         */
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
        }
    }

    /**
     * One entry of threadDetailDtoVoList; image_list is a single String, not a list, and travels
     * as one string.
     */
    public static class ThreadDetailDtoVoListBean implements Parcelable {

        private int tid;
        private String title;
        private String link_mode;
        private String url;
        private String image_list;

        public ThreadDetailDtoVoListBean() {
        }

        /**
         * Reads tid as an int first, then four strings, in writeToParcel's order.
         */
        protected ThreadDetailDtoVoListBean(Parcel in) {
            tid = in.readInt();
            title = in.readString();
            link_mode = in.readString();
            url = in.readString();
            image_list = in.readString();
        }


        public String getImage_list() {
            return image_list;
        }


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


        public void setImage_list(String image_list) {
            this.image_list = image_list;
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


        public static final Creator<ThreadDetailDtoVoListBean> CREATOR = new Creator<ThreadDetailDtoVoListBean>() {
            @Override
            public ThreadDetailDtoVoListBean createFromParcel(Parcel in) {
                return new ThreadDetailDtoVoListBean(in);
            }

            @Override
            public ThreadDetailDtoVoListBean[] newArray(int size) {
                return new ThreadDetailDtoVoListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes tid first, then title, link_mode, url and image_list, the order the Parcel
         * constructor expects.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(tid);
            dest.writeString(title);
            dest.writeString(link_mode);
            dest.writeString(url);
            dest.writeString(image_list);
        }
    }

    /**
     * One entry of the outer users list; its parcel holds just userId followed by userImg.
     */
    public static class UsersBean implements Parcelable {

        private int userId;
        private String userImg;

        public UsersBean() {
        }

        protected UsersBean(Parcel in) {
            userId = in.readInt();
            userImg = in.readString();
        }

        /**
         * Rebuilds UsersBean instances; the outer constructor passes it to createTypedArrayList
         * for the users list.
         */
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
            dest.writeInt(userId);
            dest.writeString(userImg);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the scalars first, with each boolean as one byte, then the four lists. writeTypedList
     * writes a count and then, for each element, a presence marker followed by that element's own
     * writeToParcel. A null element is written as a marker only and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(circleName);
        dest.writeString(circleLogo);
        dest.writeString(circleAbstract);
        dest.writeString(circleStatus);
        dest.writeString(notice);
        dest.writeString(privateCircle);
        // Encodes the boolean as a byte, true as 1 and false as 0, which the constructor's
        // readByte() != 0 check turns back into the same value.
        dest.writeByte((byte) (groupBoolean ? 1 : 0));
        dest.writeString(colorCode);
        dest.writeInt(leaguerId);
        dest.writeString(leaguerNameUrl);
        dest.writeString(coverUrl);
        dest.writeByte((byte) (loginStatus ? 1 : 0));
        dest.writeInt(status);
        dest.writeString(chooseRole);
        dest.writeString(showNotice);
        dest.writeString(showShare);
        dest.writeString(welcomeSpeech);
        dest.writeString(allowPush);
        dest.writeString(leaguerName);
        dest.writeInt(authorizeId);
        dest.writeString(authorizeStatus);
        dest.writeInt(joinType);
        dest.writeByte((byte) (circleUser ? 1 : 0));
        dest.writeInt(number);
        // The order of the lists here must match the createTypedArrayList calls: dtList,
        // threadDetailDtoVoList, powers, users.
        dest.writeTypedList(dtList);
        dest.writeTypedList(threadDetailDtoVoList);
        dest.writeTypedList(powers);
        dest.writeTypedList(users);
    }

    /**
     * The framework uses this entry point to rebuild a NewCircleBean whenever a parcel holding one
     * is read back; it delegates to the Parcel constructor.
     */
    public static final Creator<NewCircleBean> CREATOR = new Creator<NewCircleBean>() {
        @Override
        public NewCircleBean createFromParcel(Parcel in) {
            return new NewCircleBean(in);
        }

        @Override
        public NewCircleBean[] newArray(int size) {
            return new NewCircleBean[size];
        }
    };

}
