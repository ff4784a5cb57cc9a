/*
 * Declares an ARouter provider that opens a coupon from its URL and material id.
 */
package cn.net.vellazo.portal.router;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface JdShopService extends IProvider {

    void openCoupon(String couponUrl, String materialId);
}
