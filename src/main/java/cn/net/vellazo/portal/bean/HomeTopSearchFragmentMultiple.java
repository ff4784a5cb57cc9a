package cn.net.vellazo.portal.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Wraps one hot-search topic with a list item type (1 or 2). The bean is null until
 * setHomeTopSearchFragmentBean is called.
 */
public class HomeTopSearchFragmentMultiple implements MultiItemEntity {
    private int itemType;
    private HomeTopSearchBean.TopicListBean homeTopSearchFragmentBean;

    public HomeTopSearchFragmentMultiple(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public HomeTopSearchBean.TopicListBean getHomeTopSearchFragmentBean() {
        return homeTopSearchFragmentBean;
    }

    public void setHomeTopSearchFragmentBean(HomeTopSearchBean.TopicListBean homeTopSearchFragmentBean) {
        this.homeTopSearchFragmentBean = homeTopSearchFragmentBean;
    }
}
