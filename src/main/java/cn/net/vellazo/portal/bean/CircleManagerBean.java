/*
 * Carries a circle's details, such as identity, images, notice and summary, counts, join settings,
 * the leaguer name, id and image URL, status and authorize fields, together with lists of users,
 * ListDtBean entries, powers and topics, and moves all of it through an Android Parcel. The outer
 * constructor and writeToParcel walk the same twenty-seven fields in the same order. Scalars are
 * written directly, the boolean as one byte, backColor as a class-tagged Parcelable, and the four
 * lists as typed lists. Of the list creators, only ListDtBean's comes from this file; the rest
 * come from CircleBaseBean's nested types. Each nested type parcels its own fields in the same
 * way.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CircleManagerBean implements Parcelable {

    private String imgUrl;
    private String circleName;
    private int circleId;
    /**
     * Written with writeParcelable, so its class name travels with it and a null value round-trips
     * as null.
     */
    private CircleBaseBean.BackColorBean backColor;
    private String coverUrl;
    private String notice;
    private String circleAbstract;
    private String allowPush;
    private int number;
    private int contentNum;
    private String groupId;
    private String joinType;
    /**
     * Crosses the Parcel as a single byte, because the constructor and writeToParcel use readByte
     * and writeByte for it.
     */
    private boolean circleUser;
    private String leaguerName;
    private int leaguerId;
    private String leaguerNameUrl;
    private int status;
    /**
     * These four lists can come back null after unparcelling if they were null when written, so
     * readers should check before iterating.
     */
    private List<CircleBaseBean.UsersBean> users;
    private List<ListDtBean> listDtBeans;
    private List<CircleBaseBean.PowersBean> powersBeanList;
    private List<CircleBaseBean.TopicInfoBean> listThread;
    private int hasChangeNoticePower;
    private String powerStatus;
    private String authorizeStatus;
    private int authorizeId;
    private int topicModuleId;
    private String privateCircle;

    /**
     * Reads all twenty-seven fields in the order writeToParcel writes them. Any mismatch in type
     * or position leaves every later field reading the wrong bytes.
     */
    protected CircleManagerBean(Parcel in) {
        imgUrl = in.readString();
        circleName = in.readString();
        circleId = in.readInt();
        // The BackColorBean class loader is used to resolve the class name that writeParcelable
        // stored ahead of the object's own fields.
        backColor = in.readParcelable(CircleBaseBean.BackColorBean.class.getClassLoader());
        coverUrl = in.readString();
        notice = in.readString();
        circleAbstract = in.readString();
        allowPush = in.readString();
        number = in.readInt();
        contentNum = in.readInt();
        groupId = in.readString();
        joinType = in.readString();
        // Any nonzero byte reads as true. writeToParcel only writes 1 or 0, so true becomes 1 and
        // then true again.
        circleUser = in.readByte() != 0;
        leaguerName = in.readString();
        leaguerId = in.readInt();
        leaguerNameUrl = in.readString();
        status = in.readInt();
        // Each list is rebuilt with the creator of its element type. A list written as null comes
        // back null, and an empty list comes back as an empty ArrayList.
        users = in.createTypedArrayList(CircleBaseBean.UsersBean.CREATOR);
        // This is the only list whose element creator is defined in this file.
        listDtBeans = in.createTypedArrayList(ListDtBean.CREATOR);
        powersBeanList = in.createTypedArrayList(CircleBaseBean.PowersBean.CREATOR);
        listThread = in.createTypedArrayList(CircleBaseBean.TopicInfoBean.CREATOR);
        hasChangeNoticePower = in.readInt();
        powerStatus = in.readString();
        authorizeStatus = in.readString();
        authorizeId = in.readInt();
        topicModuleId = in.readInt();
        privateCircle = in.readString();
    }

    /**
     * The framework looks up this public static CREATOR to unparcel CircleManagerBean, including
     * when it appears inside lists or arrays.
     */
    public static final Creator<CircleManagerBean> CREATOR = new Creator<CircleManagerBean>() {
        @Override
        public CircleManagerBean createFromParcel(Parcel in) {
            return new CircleManagerBean(in);
        }

        @Override
        public CircleManagerBean[] newArray(int size) {
            return new CircleManagerBean[size];
        }
    };

    public String getAllowPush() {
        return allowPush;
    }

    public int getAuthorizeId() {
        return authorizeId;
    }

    public String getAuthorizeStatus() {
        return authorizeStatus;
    }

    public CircleBaseBean.BackColorBean getBackColor() {
        return backColor;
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

    public String getGroupId() {
        return groupId;
    }

    public int getHasChangeNoticePower() {
        return hasChangeNoticePower;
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

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes show up in this
     * bean and in any later writeToParcel.
     */
    public List<ListDtBean> getListDtBeans() {
        return listDtBeans;
    }

    public List<CircleBaseBean.TopicInfoBean> getListThread() {
        return listThread;
    }

    public String getNotice() {
        return notice;
    }

    public int getNumber() {
        return number;
    }

    public String getPowerStatus() {
        return powerStatus;
    }

    public List<CircleBaseBean.PowersBean> getPowersBeanList() {
        return powersBeanList;
    }

    public String getPrivateCircle() {
        return privateCircle;
    }

    public int getStatus() {
        return status;
    }

    public int getTopicModuleId() {
        return topicModuleId;
    }

    public List<CircleBaseBean.UsersBean> getUsers() {
        return users;
    }

    public boolean isCircleUser() {
        return circleUser;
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

    public void setBackColor(CircleBaseBean.BackColorBean backColor) {
        this.backColor = backColor;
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

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHasChangeNoticePower(int hasChangeNoticePower) {
        this.hasChangeNoticePower = hasChangeNoticePower;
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

    public void setListDtBeans(List<ListDtBean> listDtBeans) {
        this.listDtBeans = listDtBeans;
    }

    public void setListThread(List<CircleBaseBean.TopicInfoBean> listThread) {
        this.listThread = listThread;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPowerStatus(String powerStatus) {
        this.powerStatus = powerStatus;
    }

    public void setPowersBeanList(List<CircleBaseBean.PowersBean> powersBeanList) {
        this.powersBeanList = powersBeanList;
    }

    public void setPrivateCircle(String privateCircle) {
        this.privateCircle = privateCircle;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTopicModuleId(int topicModuleId) {
        this.topicModuleId = topicModuleId;
    }

    /**
     * Stores the given list reference as is, so later changes to that list by the caller are seen
     * here too.
     */
    public void setUsers(List<CircleBaseBean.UsersBean> users) {
        this.users = users;
    }

    /**
     * Leaves numbers at 0, the boolean false and every reference null until the setters fill them.
     */
    public CircleManagerBean() {

    }

    /**
     * Zero declares that no file descriptors are part of the flattened data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field. For example, inserting a new string
     * after circleName here alone would make the reader take that string's bytes as circleId and
     * shift everything after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(circleName);
        dest.writeInt(circleId);
        // flags are handed on so the nested object's writeToParcel receives the same write context
        // as this one.
        dest.writeParcelable(backColor, flags);
        dest.writeString(coverUrl);
        dest.writeString(notice);
        dest.writeString(circleAbstract);
        dest.writeString(allowPush);
        dest.writeInt(number);
        dest.writeInt(contentNum);
        dest.writeString(groupId);
        dest.writeString(joinType);
        // Maps the boolean to 1 or 0 because it is sent as a single byte and read back with
        // readByte in the constructor.
        dest.writeByte((byte) (circleUser ? 1 : 0));
        dest.writeString(leaguerName);
        dest.writeInt(leaguerId);
        dest.writeString(leaguerNameUrl);
        dest.writeInt(status);
        // Each typed list is written as an element count, or -1 for null, followed by each
        // element's own writeToParcel output.
        dest.writeTypedList(users);
        dest.writeTypedList(listDtBeans);
        dest.writeTypedList(powersBeanList);
        dest.writeTypedList(listThread);
        dest.writeInt(hasChangeNoticePower);
        dest.writeString(powerStatus);
        dest.writeString(authorizeStatus);
        dest.writeInt(authorizeId);
        dest.writeInt(topicModuleId);
        // privateCircle is the final field here, matching the last read in the constructor.
        dest.writeString(privateCircle);
    }

    /**
     * Topic row with int ids, a name, a uid, two long values, an order number and a topTop string,
     * parcelled in that field order.
     */
    public static class TopicInfoBean implements Parcelable {

        private int id;
        private int circleId;
        private String topicName;
        private int topicId;
        private int uid;
        private long createDate;
        private long updateDate;
        private int topicOrder;
        private String topicTop;

        /**
         * Reads in the same order as writeToParcel. createDate and updateDate use readLong to
         * match writeLong, and reading them as ints would misalign every later field.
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

        // This creator builds CircleBaseBean.TopicInfoBean instances
        public static final Creator<CircleBaseBean.TopicInfoBean> CREATOR = new Creator<CircleBaseBean.TopicInfoBean>() {
            @Override
            public CircleBaseBean.TopicInfoBean createFromParcel(Parcel in) {
                return new CircleBaseBean.TopicInfoBean(in);
            }

            @Override
            public CircleBaseBean.TopicInfoBean[] newArray(int size) {
                return new CircleBaseBean.TopicInfoBean[size];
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

        public TopicInfoBean() {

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

    /**
     * Pairs a uid and a user URL with a nickName whose static type is Object, so its value is
     * parcelled with a runtime type tag.
     */
    public static class DtBean implements Parcelable {

        private int uid;
        private String userUrl;
        /**
         * Declared as Object, so writeValue can only marshal values whose type Parcel supports,
         * such as String, boxed numbers or null. Any other type makes writeValue throw a
         * RuntimeException.
         */
        private Object nickName;

        protected DtBean(Parcel in) {
            uid = in.readInt();
            userUrl = in.readString();
            // readValue reads the type tag stored by writeValue and uses DtBean's class loader to
            // resolve any Parcelable or Serializable class it names.
            nickName = in.readValue(DtBean.class.getClassLoader());
        }

        // This creator builds CircleBaseBean.DtBean instances
        public static final Creator<CircleBaseBean.DtBean> CREATOR = new Creator<CircleBaseBean.DtBean>() {
            @Override
            public CircleBaseBean.DtBean createFromParcel(Parcel in) {
                return new CircleBaseBean.DtBean(in);
            }

            @Override
            public CircleBaseBean.DtBean[] newArray(int size) {
                return new CircleBaseBean.DtBean[size];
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

        public void setNickName(Object nickName) {
            this.nickName = nickName;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserUrl(String userUrl) {
            this.userUrl = userUrl;
        }

        public DtBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(uid);
            dest.writeString(userUrl);
            // writeValue stores a type tag before the value so the matching readValue can rebuild
            // whatever object nickName held.
            dest.writeValue(nickName);
        }
    }

    /**
     * Element type of listDtBeans, with an int themeId followed by the dtName and styleId strings.
     */
    public static class ListDtBean implements Parcelable {

        private int themeId;
        private String dtName;
        private String styleId;

        /**
         * Reads themeId, dtName and styleId in the order writeToParcel writes them.
         */
        protected ListDtBean(Parcel in) {
            themeId = in.readInt();
            dtName = in.readString();
            styleId = in.readString();
        }

        /**
         * The outer Parcel constructor passes this creator to createTypedArrayList when rebuilding
         * listDtBeans.
         */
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

        public String getDtName() {
            return dtName;
        }

        public String getStyleId() {
            return styleId;
        }

        public int getThemeId() {
            return themeId;
        }

        public void setDtName(String dtName) {
            this.dtName = dtName;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        public void setThemeId(int themeId) {
            this.themeId = themeId;
        }

        public ListDtBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(themeId);
            dest.writeString(dtName);
            dest.writeString(styleId);
        }
    }

    /**
     * A user id followed by an image URL string, parcelled as an int and then a string.
     */
    public static class UsersBean implements Parcelable {

        private int userId;
        private String userImg;

        /**
         * Reads userId and then userImg, matching the write order.
         */
        protected UsersBean(Parcel in) {
            userId = in.readInt();
            userImg = in.readString();
        }

        // This creator builds CircleBaseBean.UsersBean instances
        public static final Creator<CircleBaseBean.UsersBean> CREATOR = new Creator<CircleBaseBean.UsersBean>() {
            @Override
            public CircleBaseBean.UsersBean createFromParcel(Parcel in) {
                return new CircleBaseBean.UsersBean(in);
            }

            @Override
            public CircleBaseBean.UsersBean[] newArray(int size) {
                return new CircleBaseBean.UsersBean[size];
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

        public UsersBean() {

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

    /**
     * Background settings: an int id, three strings, two long values, an int uid and one more
     * string, parcelled in that field order.
     */
    public static class BackColorBean implements Parcelable {

        private int id;
        private String colorCode;
        private String bgUrl;
        private String bgStatus;
        private long createDate;
        private long updateDate;
        private int uid;
        private String bgMaxImg;

        /**
         * Reads the eight fields in writeToParcel's order, with readLong for createDate and
         * updateDate to match their 8-byte writes.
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

        // This creator builds CircleBaseBean.BackColorBean instances
        public static final Creator<CircleBaseBean.BackColorBean> CREATOR = new Creator<CircleBaseBean.BackColorBean>() {
            @Override
            public CircleBaseBean.BackColorBean createFromParcel(Parcel in) {
                return new CircleBaseBean.BackColorBean(in);
            }

            @Override
            public CircleBaseBean.BackColorBean[] newArray(int size) {
                return new CircleBaseBean.BackColorBean[size];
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

        public BackColorBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Keep this order identical to the Parcel constructor. Swapping colorCode and bgUrl here,
         * for example, would silently exchange their values on the reading side.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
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
}
