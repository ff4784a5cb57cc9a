package cn.net.vellazo.portal.bean;

public class HomeConcernHasNewBean {
    private int count;

    public int getCount() {
        return count;
    }
}
