package cn.net.vellazo.portal.bean;

public class PersonalCenterBean {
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
    private String modifyPasswordType;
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

    public String getModifyPasswordType() {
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
