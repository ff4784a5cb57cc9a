package cn.net.vellazo.portal.bean;

public class MineUserMessageInitBean {
    private int nickName;
    private int sex;

    public int getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }
}
