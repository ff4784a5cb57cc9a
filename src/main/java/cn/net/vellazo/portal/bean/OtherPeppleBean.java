package cn.net.vellazo.portal.bean;

public class OtherPeppleBean {
    private String autograph;
    private String city;
    private String id;
    private boolean isFollow;
    private boolean isSendMessage;
    private String model;
    private String nickName;
    private String portrait;
    private String praiseAndCollect;
    private String prize;
    private long registTime;
    private String score;
    private String scoreString;
    private int sex;

    public String getAutograph() {
        return autograph;
    }

    public String getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public boolean isIsSendMessage() {
        return isSendMessage;
    }

    public String getModel() {
        return model;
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

    public String getPrize() {
        return prize;
    }

    public long getRegistTime() {
        return registTime;
    }

    public String getScore() {
        return score;
    }

    public String getScoreString() {
        return scoreString;
    }

    public int getSex() {
        return sex;
    }
}
