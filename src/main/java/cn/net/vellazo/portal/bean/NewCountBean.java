package cn.net.vellazo.portal.bean;

public class NewCountBean {
    private int count;

    public int getCount() {
        return count;
    }
}
