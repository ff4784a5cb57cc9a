/*
 * Row model for ProductAdapter: an int view type plus the ProductDataBean whose content list that
 * section shows. The codes 10, 11 and 12 are the keys ProductAdapter registers layouts for. The
 * PC-prefixed strings sit alongside them, but this class never reads them.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import cn.net.vellazo.portal.bean.ProductDataBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProductMultyItem implements MultiItemEntity {
    public static final int PHONE_RANKING = 10;
    public static final int HOT_BRAND = 11;
    public static final int RELATED_TOPICS = 12;
    public static final String PHONE_RANKING_S = "PC01";
    public static final String HOT_BRAND_S = "PC02";
    public static final String RELATED_TOPICS_S = "PC03";
    public static final String BRAND_LIST_S = "PC04";
    private int itemType;
    private ProductDataBean productDataBean;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Both values are stored as given. Nothing checks the type against the three codes or the bean
     * for null.
     */
    public ProductMultyItem(int itemType, ProductDataBean productDataBean) {
        this.itemType = itemType;
        this.productDataBean = productDataBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ProductDataBean getProductDataBean() {
        return productDataBean;
    }

    public void setProductDataBean(ProductDataBean productDataBean) {
        this.productDataBean = productDataBean;
    }
}
