/*
 * Handles the reply to a commodity-info request before a Taobao jump. On a successful reply it
 * picks the coupon link when coupons remain, or else the item link, and stores it on the ShopBean.
 * It then reports the jump and opens the jump dialog with the returned pid and adzone id. A
 * request failure or an unsuccessful reply reports the failure with the fallback URL and opens the
 * same dialog with empty pid and adzone id.
 */
package cn.net.vellazo.portal.service;

import android.app.Activity;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CommodityInfo;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.statistics.StatsReporter;
import cn.net.vellazo.portal.manager.ActivityManager2;

class CommodityInfoCallback extends ResponseObserver<BaseResponse<CommodityInfo>> {
    final AliShopServiceImpl shopService;
    final ShopBean shopBean;
    /**
     * Start time of the jump attempt, passed unchanged to every report.
     */
    final long startTimeMillis;
    final String fallbackUrl;
    final Activity activity;

    CommodityInfoCallback(AliShopServiceImpl shopService, ShopBean shopBean, long startTimeMillis, String fallbackUrl, Activity activity) {
        this.shopService = shopService;
        this.shopBean = shopBean;
        this.startTimeMillis = startTimeMillis;
        this.fallbackUrl = fallbackUrl;
        this.activity = activity;
    }

    @Override
    public void onFailure(String e) {
        // The dialog is shown before the report here, while the unsuccessful-reply branch below
        // reports first; both pass empty pid and adzone id.
        shopService.showJumpDialog(activity, "", "", shopBean);
        StatsReporter.reportTaobaoKeyJump(ActivityManager2.getInstance().getTopActivity(), "商品信息获取失败 =" + e, "APP_KEY_PLACEHOLDER", startTimeMillis, fallbackUrl, "", "");

    }

    @Override
    public void onSuccess(BaseResponse<CommodityInfo> commodityInfoBaseResponse) {
        if (commodityInfoBaseResponse.isSuccess()) {
            CommodityInfo commodityInfo = commodityInfoBaseResponse.getResult();

            String itemUrl = commodityInfo.getItem_url();
            // The coupon link wins only when coupons remain and the link is non-empty; e.g. a
            // remain count of 0 keeps item_url even if a coupon link is present.
            if (commodityInfo.getCoupon_remain_count() > 0 && !TextUtils.isEmpty(commodityInfo.getCoupon_click_url())) {
                itemUrl = commodityInfo.getCoupon_click_url();
            }

            // Written onto the caller's ShopBean, so showJumpDialog receives the chosen link
            // through it.
            shopBean.setItem_url(itemUrl);

            StatsReporter.reportTaobaoKeyJump(ActivityManager2.getInstance().getTopActivity(), "商品信息获取正常 正在跳转淘宝", "APP_KEY_PLACEHOLDER", startTimeMillis, itemUrl, commodityInfo.getPid(), commodityInfo.getAdzoneId());
            shopService.showJumpDialog(activity, commodityInfo.getPid(), commodityInfo.getAdzoneId(), shopBean);
        } else {
            StatsReporter.reportTaobaoKeyJump(ActivityManager2.getInstance().getTopActivity(), "商品信息获取失败", "APP_KEY_PLACEHOLDER", startTimeMillis, fallbackUrl, "", "");
            shopService.showJumpDialog(activity, "", "", shopBean);
        }
    }

}
