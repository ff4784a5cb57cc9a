/*
 * Holds another user's profile as mutable fields and implements Parcelable so an instance can be
 * flattened into an Android Parcel and rebuilt from it. writeToParcel writes every field in a
 * fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * exactly that order. The two lists must stay aligned field by field, because a Parcel carries no
 * field names and a missing or misordered entry shifts every later value. The public no-argument
 * constructor leaves all fields at their defaults for code that fills them through setters.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 别人的数据实体
 */
public class OtherPeopleBean implements Parcelable{

    private int id;
    private String nickName;
    private long registTime;
    private int sex;
    private String birthday;
    private String mobile;
    private String email;
    private int score;
    private String scoreString;
    private String city;
    private String portrait;
    private String background;
    private String autograph;
    private String wechat;
    private String qq;
    /**
     * dynamicCount and praiseAndCollect are Strings while modelCount, followCount and fansCount
     * are ints, so count-like values here are not all numeric and the parcel code writes them with
     * different calls.
     */
    private String dynamicCount;
    private String weibo;
    private String praiseAndCollect;
    private int prize;
    private String model;
    private int modelCount;
    private int followCount;
    private int fansCount;
    private long updateTime;
    private String label;
    /**
     * isSendMessage and isFollow are booleans but isMutualFollow between them is an int, which is
     * why the parcel code writes two bytes and one int for these three fields.
     */
    private boolean isSendMessage;
    private int isMutualFollow;
    private boolean isFollow;

    public String getAutograph() {
        return autograph;
    }

    public String getBackground() {
        return background;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getDynamicCount() {
        return dynamicCount;
    }

    public String getEmail() {
        return email;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getId() {
        return id;
    }

    public int getIsMutualFollow() {
        return isMutualFollow;
    }

    public String getLabel() {
        return label;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModel() {
        return model;
    }

    public int getModelCount() {
        return modelCount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getPraiseAndCollect() {
        return praiseAndCollect;
    }

    public int getPrize() {
        return prize;
    }

    public String getQq() {
        return qq;
    }

    public long getRegistTime() {
        return registTime;
    }

    public int getScore() {
        return score;
    }

    public String getScoreString() {
        return scoreString;
    }

    public int getSex() {
        return sex;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWeibo() {
        return weibo;
    }

    /**
     * The getter keeps the field's is prefix, giving isIsFollow; isIsSendMessage below follows the
     * same pattern.
     */
    public boolean isIsFollow() {
        return isFollow;
    }

    public boolean isIsSendMessage() {
        return isSendMessage;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDynamicCount(String dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsMutualFollow(int isMutualFollow) {
        this.isMutualFollow = isMutualFollow;
    }

    public void setIsSendMessage(boolean isSendMessage) {
        this.isSendMessage = isSendMessage;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelCount(int modelCount) {
        this.modelCount = modelCount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setPraiseAndCollect(String praiseAndCollect) {
        this.praiseAndCollect = praiseAndCollect;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRegistTime(long registTime) {
        this.registTime = registTime;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreString(String scoreString) {
        this.scoreString = scoreString;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    @Override
    public int describeContents() {
        // Returns 0, so no CONTENTS_FILE_DESCRIPTOR flag is reported; the parcel holds only ints,
        // longs, Strings and bytes.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format: each write must have a matching read at
        // the same position in the Parcel constructor, so a new field has to be added to both
        // methods at the same place.
        dest.writeInt(this.id);
        dest.writeString(this.nickName);
        dest.writeLong(this.registTime);
        dest.writeInt(this.sex);
        dest.writeString(this.birthday);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeInt(this.score);
        dest.writeString(this.scoreString);
        dest.writeString(this.city);
        dest.writeString(this.portrait);
        dest.writeString(this.background);
        dest.writeString(this.autograph);
        dest.writeString(this.wechat);
        dest.writeString(this.qq);
        dest.writeString(this.dynamicCount);
        dest.writeString(this.weibo);
        dest.writeString(this.praiseAndCollect);
        dest.writeInt(this.prize);
        dest.writeString(this.model);
        dest.writeInt(this.modelCount);
        dest.writeInt(this.followCount);
        dest.writeInt(this.fansCount);
        dest.writeLong(this.updateTime);
        dest.writeString(this.label);
        // Booleans go out as a single byte, 1 for true and 0 for false, and are turned back into
        // booleans when read.
        dest.writeByte(this.isSendMessage ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isMutualFollow);
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its default of 0, 0L, null or false, so the instance is filled only
     * through setters.
     */
    public OtherPeopleBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; for example the third read is
     * readLong into registTime because registTime was the third value written, and reading it as
     * an int instead would misplace every field after it.
     */
    protected OtherPeopleBean(Parcel in) {
        this.id = in.readInt();
        this.nickName = in.readString();
        this.registTime = in.readLong();
        this.sex = in.readInt();
        this.birthday = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.score = in.readInt();
        this.scoreString = in.readString();
        this.city = in.readString();
        this.portrait = in.readString();
        this.background = in.readString();
        this.autograph = in.readString();
        this.wechat = in.readString();
        this.qq = in.readString();
        this.dynamicCount = in.readString();
        this.weibo = in.readString();
        this.praiseAndCollect = in.readString();
        this.prize = in.readInt();
        this.model = in.readString();
        this.modelCount = in.readInt();
        this.followCount = in.readInt();
        this.fansCount = in.readInt();
        this.updateTime = in.readLong();
        this.label = in.readString();
        // Any nonzero byte reads as true, so the 1 and 0 written by writeToParcel come back as
        // true and false.
        this.isSendMessage = in.readByte() != 0;
        this.isMutualFollow = in.readInt();
        this.isFollow = in.readByte() != 0;
    }

    /**
     * The Parcelable mechanism looks up this public static field by the name CREATOR to rebuild
     * instances; createFromParcel hands the Parcel to the protected constructor and newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<OtherPeopleBean> CREATOR = new Parcelable.Creator<OtherPeopleBean>() {
        @Override
        public OtherPeopleBean createFromParcel(Parcel source) {
            return new OtherPeopleBean(source);
        }

        @Override
        public OtherPeopleBean[] newArray(int size) {
            return new OtherPeopleBean[size];
        }
    };
}
