/*
 * Declares an ARouter provider that opens a seller's shop, an item page, a discount offer or an
 * item given only by its URL.
 */
package cn.net.vellazo.portal.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 淘宝商品类型
 * user_type 2: 店铺
 * num_iid 商品ID
 * item_url 链接地址
 */
public interface AliShopService extends IProvider {

    void openShopBySellerId(long sellerId);

    void openItemDetail(long user_type, long num_iid, String item_url);

    void openDiscounts(long item_id, String title, String pict_url);

    void openItemByUrl(String jumpUrl);
}
