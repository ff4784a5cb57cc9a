/*
 * A record of one visited circle that can be passed through an Android Parcel. It holds a nullable
 * Long id, image and name strings, a member count, a record time, a circle id and a user id.
 * writeToParcel and the Parcel constructor must handle the seven fields in the same order, and
 * CREATOR links the two when a Parcel is rebuilt.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MainCircleRecordBean implements Parcelable {

    /**
     * A boxed Long rather than a long, so it can be null; the parcel code keeps that null through
     * a round trip.
     */
    private Long id;
    private String imageUrl;
    private String circleName;
    private int memberCount;
    private long recordTime;
    private int circleId;
    private long userId;

    public MainCircleRecordBean() {
    }

    /**
     * The parameters follow field declaration order, which also matches the parcel order.
     */
    public MainCircleRecordBean(Long id, String imageUrl, String circleName, int memberCount, long recordTime, int circleId, long userId) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.circleName = circleName;
        this.memberCount = memberCount;
        this.recordTime = recordTime;
        this.circleId = circleId;
        this.userId = userId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, imageUrl, circleName,
     * memberCount, recordTime, circleId, userId. Swapping two reads of the same type, for example
     * memberCount and circleId, would silently exchange their values.
     */
    protected MainCircleRecordBean(Parcel in) {
        // readValue pairs with writeValue, which writes a type tag first, so a null id comes back
        // as null instead of failing as an unboxed readLong would.
        id = (Long) in.readValue(Long.class.getClassLoader());
        imageUrl = in.readString();
        circleName = in.readString();
        memberCount = in.readInt();
        recordTime = in.readLong();
        circleId = in.readInt();
        userId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(imageUrl);
        dest.writeString(circleName);
        dest.writeInt(memberCount);
        dest.writeLong(recordTime);
        dest.writeInt(circleId);
        dest.writeLong(userId);
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    @SuppressWarnings("unused")
    public static final Creator<MainCircleRecordBean> CREATOR = new Creator<MainCircleRecordBean>() {
        @Override
        public MainCircleRecordBean createFromParcel(Parcel in) {
            return new MainCircleRecordBean(in);
        }

        @Override
        public MainCircleRecordBean[] newArray(int size) {
            return new MainCircleRecordBean[size];
        }
    };

    public int getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints all seven fields and wraps the two strings in single quotes, so a null name shows
        // as 'null'.
        return "MainCircleRecordBean{" +
                "id=" + id +
                ", imageUrl='" + imageUrl + '\'' +
                ", circleName='" + circleName + '\'' +
                ", memberCount=" + memberCount +
                ", recordTime=" + recordTime +
                ", circleId=" + circleId +
                ", userId=" + userId +
                '}';
    }
}
