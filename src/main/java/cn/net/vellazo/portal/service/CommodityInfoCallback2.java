/*
 * Handles the reply to a commodity-detail request. On a successful result it picks the link to
 * store on the shop bean and opens a discounts dialog for the item. A transport failure or a false
 * success flag instead falls back to the shop service's openDiscounts, with 0 and the two extra
 * strings. The fields carry the caller's request context into these callbacks.
 */
package cn.net.vellazo.portal.service;

import android.app.Activity;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CommodityInfo;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.module.post.pop.TaoBaoKeDiscountsDialog;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;

class CommodityInfoCallback2 extends ResponseObserver<BaseResponse<CommodityInfo>> {// 获取淘宝客商品详情的回调

    final AliShopServiceImpl shopService;
    final ShopBean shopBean;
    final Activity activity;
    final long itemId;
    /**
     * Both extra strings are passed unchanged to the dialog and to the fallback openDiscounts
     * call, so both paths see the same pair.
     */
    final String extraStringOne;
    final String extraStringTwo;

    CommodityInfoCallback2(AliShopServiceImpl aliShopService, ShopBean shopBean, Activity mActivity, long itemId, String extraStringOne, String extraStringTwo) {
        this.shopService = aliShopService;
        this.shopBean = shopBean;
        this.activity = mActivity;
        this.itemId = itemId;
        this.extraStringOne = extraStringOne;
        this.extraStringTwo = extraStringTwo;
    }

    @Override
    public void onFailure(String msg) {
        // A transport failure takes the same fallback as a response whose success flag is false.
        shopService.openDiscounts(0, extraStringOne, extraStringTwo);
    }

    @Override
    public void onSuccess(BaseResponse<CommodityInfo> response) {
        if (response.isSuccess()) {
            CommodityInfo info = response.getResult();
            String clickUrl = info.getItem_url();
            // The coupon link replaces the item URL only when coupons remain and the link is
            // non-empty. For example, a remain count of 0, or of 5 with an empty coupon URL, keeps
            // getItem_url().
            if (info.getCoupon_remain_count() > 0 && !TextUtils.isEmpty(info.getCoupon_click_url())) {
                clickUrl = info.getCoupon_click_url();
            }
            // The chosen link is written onto the caller's shop bean before the dialog opens, so
            // the caller sees the change.
            shopBean.setItem_url(clickUrl);
            info.getPid();
            info.getAdzoneId();
            TaoBaoKeDiscountsDialog discountsDialog = new TaoBaoKeDiscountsDialog(activity, itemId, extraStringOne, extraStringTwo);
            discountsDialog.setListener(new TaoBaoKeDiscountsDialog.DiscountsListener() {
                @Override
                public void onItemIdClicked(long itemId) {
                    // The dialog is dismissed first, then the item's detail page opens in the
                    // in-app web view with the clicked id and the current user id as query
                    // parameters.
                    discountsDialog.dismiss();
                    RouterUtils.getInstance().launchTaoBaoKeWebView("商品详情","https://activity.example/JF_activity/jf_web_2019/shop_details.html?num_iid=" + itemId + "&uid=" + UserSession.getUserId());
                }

                @Override
                public void onTklCopied(String tkl) {
                    // The copied text becomes the query of a new search result page under "shop",
                    // with 0 as the last argument, and the dialog closes afterwards.
                    RouterUtils.getInstance().gotoNewSearchResultPage(tkl,
                            "shop", 0);
                    discountsDialog.dismiss();
                }
            });
            discountsDialog.show();
        } else
            shopService.openDiscounts(0, extraStringOne, extraStringTwo);
    }
}
