/*
 * Wraps one row of a multi-type list as either the main circle detail, held in a CircleDetailBean,
 * or one related thread, held in its RelatedThreadListBean. getItemType returns the type given at
 * construction, which BaseQuickAdapter's multi-item support uses to pick the row layout.
 */
package cn.net.vellazo.portal.module.item;

import cn.net.vellazo.portal.bean.CircleDetailBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CircleDetailItem implements MultiItemEntity {
    public static final int TYPE_MAIN_BODY = 1;
    public static final int TYPE_ITEM = 2;
    private int itemType;
    private CircleDetailBean circleDetailBean;
    private CircleDetailBean.RelatedThreadListBean relatedThreadListBean;

    /**
     * Sets only the detail bean, so relatedThreadListBean stays null; itemType is stored as given,
     * even if it is not TYPE_MAIN_BODY.
     */
    public CircleDetailItem(int itemType, CircleDetailBean circleDetailBean) {
        this.itemType = itemType;
        this.circleDetailBean = circleDetailBean;
    }

    public CircleDetailItem(int itemType, CircleDetailBean.RelatedThreadListBean relatedThreadListBean) {
        this.itemType = itemType;
        this.relatedThreadListBean = relatedThreadListBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public CircleDetailBean getCircleDetailBean() {
        return circleDetailBean;
    }

    public void setCircleDetailBean(CircleDetailBean circleDetailBean) {
        this.circleDetailBean = circleDetailBean;
    }

    public CircleDetailBean.RelatedThreadListBean getRelatedThreadListBean() {
        return relatedThreadListBean;
    }

    public void setRelatedThreadListBean(CircleDetailBean.RelatedThreadListBean relatedThreadListBean) {
        this.relatedThreadListBean = relatedThreadListBean;
    }
}
