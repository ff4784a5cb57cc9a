package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalCenterBean implements Parcelable {
    private String autograph;
    private String birthday;
    private String city;
    private String dynamicCount;
    private String fansCount;
    private String followCount;
    private String id;
    private String label;
    private String memberDesp;
    private String memberJewel;
    private String memberJumpUrl;
    private int memberStatus;
    private String mobile;
    private int modifyPasswordType;
    private String nickName;
    private String portrait;
    private String qq;
    private String registTime;
    private String sex;
    private String taobao;
    private String teamCount;
    private String wechat;
    private String weibo;

    public String getAutograph() {
        return autograph;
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

    public String getFansCount() {
        return fansCount;
    }

    public String getFollowCount() {
        return followCount;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getMemberDesp() {
        return memberDesp;
    }

    public String getMemberJewel() {
        return memberJewel;
    }

    public String getMemberJumpUrl() {
        return memberJumpUrl;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public int getModifyPasswordType() {
        return modifyPasswordType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getQq() {
        return qq;
    }

    public String getRegistTime() {
        return registTime;
    }

    public String getSex() {
        return sex;
    }

    public String getTaobao() {
        return taobao;
    }

    public String getTeamCount() {
        return teamCount;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWeibo() {
        return weibo;
    }

    public PersonalCenterBean() {
    }

    protected PersonalCenterBean(Parcel in) {
        autograph = in.readString();
        birthday = in.readString();
        city = in.readString();
        dynamicCount = in.readString();
        fansCount = in.readString();
        followCount = in.readString();
        id = in.readString();
        label = in.readString();
        memberDesp = in.readString();
        memberJewel = in.readString();
        memberJumpUrl = in.readString();
        memberStatus = in.readInt();
        mobile = in.readString();
        modifyPasswordType = in.readInt();
        nickName = in.readString();
        portrait = in.readString();
        qq = in.readString();
        registTime = in.readString();
        sex = in.readString();
        taobao = in.readString();
        teamCount = in.readString();
        wechat = in.readString();
        weibo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(autograph);
        dest.writeString(birthday);
        dest.writeString(city);
        dest.writeString(dynamicCount);
        dest.writeString(fansCount);
        dest.writeString(followCount);
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(memberDesp);
        dest.writeString(memberJewel);
        dest.writeString(memberJumpUrl);
        dest.writeInt(memberStatus);
        dest.writeString(mobile);
        dest.writeInt(modifyPasswordType);
        dest.writeString(nickName);
        dest.writeString(portrait);
        dest.writeString(qq);
        dest.writeString(registTime);
        dest.writeString(sex);
        dest.writeString(taobao);
        dest.writeString(teamCount);
        dest.writeString(wechat);
        dest.writeString(weibo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PersonalCenterBean> CREATOR = new Creator<PersonalCenterBean>() {
        @Override
        public PersonalCenterBean createFromParcel(Parcel in) {
            return new PersonalCenterBean(in);
        }

        @Override
        public PersonalCenterBean[] newArray(int size) {
            return new PersonalCenterBean[size];
        }
    };

    public static class ActivitiesBean {
        private String desp;
        private String name;
        private String prize;
        private String url;

        public String getDesp() {
            return desp;
        }

        public String getName() {
            return name;
        }

        public String getPrize() {
            return prize;
        }

        public String getUrl() {
            return url;
        }
    }
}
