package cn.net.vellazo.portal.bean;

public class GainTaskResultBean {
    private int number;

    public int getNumber() {
        return number;
    }
}
