package cn.net.vellazo.portal.bean;

public class GainTaskResultBean {
    private String number;

    public String getNumber() {
        return number;
    }
}
