package cn.net.vellazo.portal.bean;

public class HomeTopSearchFragmentMultiple {
    private HomeTopSearchBean.TopicListBean homeTopSearchFragmentBean;

    public HomeTopSearchFragmentMultiple(int arg0) {
        this.arg0 = arg0;
    }

    public HomeTopSearchBean.TopicListBean getHomeTopSearchFragmentBean() {
        return homeTopSearchFragmentBean;
    }

    public void setHomeTopSearchFragmentBean(HomeTopSearchBean.TopicListBean homeTopSearchFragmentBean) {
        this.homeTopSearchFragmentBean = homeTopSearchFragmentBean;
    }

    public static class HomeTopSearchFragmentBeanBean {
    }
}
