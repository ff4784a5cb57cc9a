/*
 * Opens Taobao shops and items for the current top activity. Most entry points pass the same
 * checks in order: a live top activity, a logged-in session (else the login screen is launched), a
 * network connection (else a toast), and a cached Taobao auth flag equal to "1" (else an auth
 * dialog is shown). Callers that pass end in showJumpDialog, either directly or after a backend
 * request that supplies the click URL, pid and adzone id. openDiscounts skips these checks. No
 * state is kept between calls, and each call builds its own ShopBean.
 */
package cn.net.vellazo.portal.service;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import cn.net.vellazo.portal.api.PortalApi;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.bean.ShopInfoBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.statistics.StatsReporter;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.module.post.pop.TaoBaoAuthDialog;
import cn.net.vellazo.portal.module.post.pop.TaoBaoKeDiscountsDialog;
import cn.net.vellazo.portal.module.post.pop.TaobaoLoadingPopWindow;
import cn.net.vellazo.portal.module.shop.activity.TaobaoJumpUtils;
import cn.net.vellazo.portal.router.AliShopService;
import cn.net.vellazo.portal.utils.HttpRequest;
import cn.net.vellazo.portal.utils.NetUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.taobao.TaobaoOneKeyAuthUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/service/AliShopService")
public class AliShopServiceImpl implements AliShopService {

    /**
     * 展示中间跳转对话框
     */
    final void showJumpDialog(final Activity activity, final String piad, final String adzoneId, final ShopBean shopBean) {
        // Does nothing unless the bean carries an item URL. Otherwise it shows the loading popup
        // first. 2000 ms later TaobaoJumpUtils opens the item with the given pid and adzone id,
        // either of which may be null or empty, and the popup is dismissed.
        try {
            if (!TextUtils.isEmpty(shopBean.getItem_url())) {
                final TaobaoLoadingPopWindow taobaoLoadingPopWindow = new TaobaoLoadingPopWindow(activity);
                try {
                    taobaoLoadingPopWindow.showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
                } catch (Exception e) {
                    // A failure to show the popup is only logged, so the delayed jump below still
                    // runs.
                    e.printStackTrace();
                }
                // new Handler() binds to the calling thread's looper. On a thread without one it
                // throws, the outer catch only logs it, and no jump happens.
                new Handler().postDelayed(() -> {
                    TaobaoJumpUtils.openTaobaoItem(activity, piad, adzoneId, shopBean, null);
                    taobaoLoadingPopWindow.dismiss();
                }, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openShopBySellerId(long sellerId) {
        final Activity activity = ActivityManager2.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        if (!NetUtils.isNetworkConnected(activity)) {
            ToastUtil.showToast(activity, "请检查网络连接");
            return;
        }
        // 淘宝一键授权
        if (!TextUtils.equals("1", DaoProvider.getInstance().getCacheDao().getString("SP_TAOBAO_AUTHED"))) {
            // Returns after showing the dialog, so this call never reaches the shop request. The
            // auth listener is given this service and the activity.
            final TaoBaoAuthDialog dialog = new TaoBaoAuthDialog(activity);
            dialog.setAuthListener(() -> {
                TaobaoOneKeyAuthUtil.getInstance().auth(new TaobaoAuthFirstStepListener(this, activity));
                dialog.dismiss();
            });
            dialog.show();
            return;
        }
        // The seller id is stored in num_iid. The item URL is filled in only from the response.
        final ShopBean shopBean = new ShopBean();
        shopBean.setUser_type(2);
        shopBean.setNum_iid(sellerId);
        Map<String, String> params = new HashMap<>();
        params.put("appKey", "YOUR_TAOBAO_APP_KEY");
        params.put("sellerId", "" + sellerId);
        // Asks the backend for the shop's share link, with the params packed by
        // buildEncryptedMapBody.
        HttpRequest.getInstance().startHttpTask(
                HttpRequest.getInstance().getApi(PortalApi.class).tbkshopSharelinkInfo(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)),
                new ResponseObserver<BaseResponse<ShopInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ShopInfoBean> o) {
                        String piad = "";
                        String adzoneId = "";
                        // Only a success response sets the item URL. Otherwise the bean has no
                        // URL, the showJumpDialog call below shows nothing, and only the stats
                        // report remains.
                        if (o.isSuccess()) {
                            ShopInfoBean json = o.getResult();
                            shopBean.setItem_url(json.getClickUrl());
                            piad = json.getPid();
                            adzoneId = json.getAdzoneId();
                            StatsReporter.reportTaobaoKeyJump(ActivityManager2.getInstance().getTopActivity(),
                                    "店铺信息获取正常 正在跳转淘宝",
                                    "YOUR_TAOBAO_APP_KEY", sellerId, json.getClickUrl(), json.getPid(), json.getAdzoneId());
                        } else {
                            StatsReporter.reportTaobaoKeyJump(ActivityManager2.getInstance().getTopActivity(),
                                    "店铺信息获取失败",
                                    "YOUR_TAOBAO_APP_KEY", sellerId, null, "", "");
                        }
                        showJumpDialog(activity, piad, adzoneId, shopBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The bean still has no item URL here, so this call shows nothing and the
                        // failure is only reported.
                        showJumpDialog(activity, "", "", shopBean);
                        StatsReporter.reportTaobaoKeyJump(ActivityManager2.getInstance().getTopActivity(),
                                "店铺信息获取失败 =" + msg,
                                "YOUR_TAOBAO_APP_KEY", sellerId, null, "", "");
                    }
                });
        showJumpDialog(activity, null, null, shopBean);
    }

    @Override
    public void openItemDetail(long user_type, long num_iid, String item_url) {
        // Rejects a call that has neither an item id nor a URL, logging and reporting it even when
        // no activity is on top. Past this check, num_iid 0 guarantees a non-empty item_url.
        if (num_iid == 0 && TextUtils.isEmpty(item_url)) {
            Log.i("wsc", " num_iid == 0 jumpUrl == null 这是要干什么？");
            StatsReporter.reportTaobaoKeyJump(ActivityManager2.getInstance().getTopActivity(),
                    "num_iid == 0 jumpUrl == null 这是要干什么？",
                    "", 0, "", "", "");
            return;
        }
        final Activity activity = ActivityManager2.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        if (!NetUtils.isNetworkConnected(activity)) {
            ToastUtil.showToast(activity, "请检查网络连接");
            return;
        }
        // 淘宝一键授权
        if (!TextUtils.equals("1", DaoProvider.getInstance().getCacheDao().getString("SP_TAOBAO_AUTHED"))) {
            final TaoBaoAuthDialog dialog = new TaoBaoAuthDialog(activity);
            dialog.setAuthListener(() -> {
                // Returns after the dialog is shown; this flow hands TaobaoLoginListener to the
                // auth step instead of the listener the shop flow uses.
                TaobaoOneKeyAuthUtil.getInstance().auth(new TaobaoLoginListener(this, activity));
                dialog.dismiss();
            });
            dialog.show();
            return;
        }
        // The bean and request are built on the UI thread, which also gives showJumpDialog a
        // looper for its Handler.
        activity.runOnUiThread(() -> {
            final ShopBean shopBean = new ShopBean();
            shopBean.setUser_type(user_type);
            shopBean.setNum_iid(num_iid);
            shopBean.setItem_url(item_url);
            // Without an id there is nothing to look up, so the given URL is opened directly with
            // an empty pid and adzone id.
            if (num_iid == 0) {
                showJumpDialog(activity, "", "", shopBean);
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("appKey", "YOUR_TAOBAO_APP_KEY");
                params.put("id", "" + num_iid);
                // Any user_type other than 2 is sent as type "1". For example, 0 and 1 both become
                // "1", while 2 stays "2".
                params.put("type", user_type == 2 ? "2" : "1");
                HttpRequest.getInstance().startHttpTask(
                        HttpRequest.getInstance().getApi(PortalApi.class).guideDetail(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)),
                        new CommodityInfoCallback(this, shopBean, num_iid, item_url, activity));
            }
        });
    }

    @Override
    public void openDiscounts(long item_id, String title, String pict_url) {
        // Unlike the other entry points, this one checks no login, network or Taobao auth state,
        // only that a live top activity exists.
        final Activity activity = ActivityManager2.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            // 没有id就没办法获取到商品的购买链接了，这个时候弹出对话框
            if (item_id == 0) {
                final TaoBaoKeDiscountsDialog dialog = new TaoBaoKeDiscountsDialog(activity, item_id, title, pict_url);
                dialog.setListener(new TaoBaoKeDiscountsDialogListener(this, dialog));
                dialog.show();
            } else {
                final ShopBean shopBean = new ShopBean();
                // user_type is set to 0, and the request carries no "type" field, unlike
                // openItemDetail.
                shopBean.setUser_type(0);
                shopBean.setNum_iid(item_id);
                Map<String, String> params = new HashMap<>();
                params.put("appKey", "YOUR_TAOBAO_APP_KEY");
                params.put("id", "" + item_id);
                HttpRequest.getInstance().startHttpTask(
                        HttpRequest.getInstance().getApi(PortalApi.class).guideDetail(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)),
                        new CommodityInfoCallback2(this, shopBean, activity, item_id, title, pict_url));
            }
        });
    }

    @Override
    public void openItemByUrl(String jumpUrl) {
        // An empty URL is logged and reported with the same message openItemDetail uses, then
        // ignored.
        if (TextUtils.isEmpty(jumpUrl)) {
            Log.i("wsc", " num_iid == 0 jumpUrl == null 这是要干什么？");
            StatsReporter.reportTaobaoKeyJump(ActivityManager2.getInstance().getTopActivity(),
                    "num_iid == 0 jumpUrl == null 这是要干什么？",
                    "", 0, "", "", "");
            return;
        }
        final Activity activity = ActivityManager2.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        if (!NetUtils.isNetworkConnected(activity)) {
            ToastUtil.showToast(activity, "请检查网络连接");
            return;
        }
        // 淘宝一键授权
        if (!TextUtils.equals("1", DaoProvider.getInstance().getCacheDao().getString("SP_TAOBAO_AUTHED"))) {
            final TaoBaoAuthDialog dialog = new TaoBaoAuthDialog(activity);
            dialog.setAuthListener(() -> {
                // The auth listener here is TaobaoAuthFirstStepBackupListener, a third variant
                // alongside those of the shop and item flows.
                TaobaoOneKeyAuthUtil.getInstance().auth(new TaobaoAuthFirstStepBackupListener(this, activity));
                dialog.dismiss();
            });
            dialog.show();
            return;
        }
        // Only the URL is set, and the pid and adzone id reach the delayed jump as null.
        final ShopBean shopBean = new ShopBean();
        shopBean.setItem_url(jumpUrl);
        showJumpDialog(activity, null, null, shopBean);
    }

    /**
     * Nothing is cached at init; every method reads the current top activity itself.
     */
    @Override
    public void init(Context context) {
    }
}
