/*
 * Holds one row of the welfare center list: a type code the adapter uses to choose a layout, plus
 * either one activity bean or a list of exchange entries, depending on which constructor built it.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import cn.net.vellazo.portal.bean.WelfareDataBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class WelfareCenterItem implements MultiItemEntity {
    /**
     * These codes must match the types registered in WelfareCenterAdapter.
     */
    public static final int RECOMMENDED_ACTIVITY = 60;
    public static final int NO_NULL = 100;
    public static final int G_GOIN_EXCHANGE = 61;
    private int itemType;
    private WelfareDataBean welfareDataBean;
    private List<WelfareDataBean.ContentListBean> contentListBean;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Used for exchange rows; welfareDataBean stays null, so RECOMMENDED_ACTIVITY, whose binding
     * reads the bean, must not be built here.
     */
    public WelfareCenterItem(int itemType, List<WelfareDataBean.ContentListBean> contentListBean) {
        this.itemType = itemType;
        this.contentListBean = contentListBean;
    }

    /**
     * Sets no data, which suits the empty-state row because it binds nothing.
     */
    public WelfareCenterItem(int itemType) {
        this.itemType = itemType;
    }

    public WelfareCenterItem(int itemType, WelfareDataBean data) {
        this.itemType = itemType;
        this.welfareDataBean = data;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public WelfareDataBean getWelfareDataBean() {
        return welfareDataBean;
    }

    public void setWelfareDataBean(WelfareDataBean welfareDataBean) {
        this.welfareDataBean = welfareDataBean;
    }

    public List<WelfareDataBean.ContentListBean> getContentListBean() {
        return contentListBean;
    }

    public void setContentListBean(List<WelfareDataBean.ContentListBean> contentListBean) {
        this.contentListBean = contentListBean;
    }
}
