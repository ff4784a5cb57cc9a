/*
 * Wraps one recommendation result together with the view type that the home feed's multi-type list
 * uses to choose its row layout.
 */
package cn.net.vellazo.portal.module.home.adapter;

import cn.net.vellazo.portal.bean.NewHomeRecommondBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewHomeRecMultyItem implements MultiItemEntity {
    /**
     * Each type code has a String twin with the same digits: 1 detail thread, 2 multi thread, 3
     * hot topic, 4 recommended circle.
     */
    public static final int DETAIL_THEAD = 1;
    public static final String DETAIL_THEADS = "1";
    public static final int MUL_THEAD = 2;
    public static final String MUL_THEADS = "2";
    public static final int HOT_TOPIC = 3;
    public static final String HOT_TOPICS = "3";
    public static final int REC_CIRCLE = 4;
    public static final String REC_CIRCLES = "4";

    /**
     * The library's multi-item adapters read this value to pick the layout for each row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    private int itemType;
    private NewHomeRecommondBean newHomeRecommondBean;


    public NewHomeRecMultyItem(int itemType, NewHomeRecommondBean newHomeRecommondBean) {
        this.itemType = itemType;
        this.newHomeRecommondBean = newHomeRecommondBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public NewHomeRecommondBean getNewHomeRecommondBean() {
        return newHomeRecommondBean;
    }

    public void setNewHomeRecommondBean(NewHomeRecommondBean newHomeRecommondBean) {
        this.newHomeRecommondBean = newHomeRecommondBean;
    }

}
