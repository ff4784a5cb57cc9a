/*
 * Wraps a HomeGfRecommendBean together with an int item type, which it exposes through
 * MultiItemEntity.getItemType so that a multi-item list adapter can choose a layout for each
 * entry. The type is set in the constructor and can be changed later with setItemType.
 */
package cn.net.vellazo.portal.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeGfRecommendMultiple implements MultiItemEntity {
    /**
     * COMMON_TOPIC and BIG_VIDEO are the two item-type values defined here, but the constructor
     * and setItemType accept any int, so nothing restricts itemType to them.
     */
    public static final int COMMON_TOPIC = 0;
    public static final int BIG_VIDEO = 1;

    private int itemType;
    /**
     * Null until setHomeGfRecommendBean runs, because the constructor sets only itemType.
     */
    private HomeGfRecommendBean mHomeGfRecommendBean;

    /**
     * A String constant that is separate from the int item types above; it is not a valid value
     * for itemType.
     */
    public static final String VIDEO_TD12 = "TD12";

    public HomeGfRecommendMultiple(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


    public HomeGfRecommendBean getHomeGfRecommendBean() {
        return mHomeGfRecommendBean;
    }

    public void setHomeGfRecommendBean(HomeGfRecommendBean mHomeGfRecommendBean) {
        this.mHomeGfRecommendBean = mHomeGfRecommendBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
