/*
 * Opens a JD coupon through KeplerHelper after asking the backend for a click link. openCoupon
 * checks the top activity, login and network, then shows a loading dialog. On any outcome it opens
 * either the returned link or the URL that openFallbackUrl picks, once the dialog has been up for
 * about one second. The context used for opening is the one passed to init, so it stays null until
 * init runs.
 */
package cn.net.vellazo.portal.service;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.PortalApi;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.kepler.KeplerHelper;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.router.JdShopService;
import cn.net.vellazo.portal.utils.HttpRequest;
import cn.net.vellazo.portal.utils.NetUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.loading.LoadingDialog2;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/service/JdShopService")
public class JdShopServiceImpl implements JdShopService {

    /**
     * Set only by init, and used for every KeplerHelper.openJd call instead of the top activity.
     */
    private Context context;

    /**
     * Prefers the coupon URL and uses the material value only when the coupon URL is null or
     * empty. For example, ("", "m") opens "m".
     */
    private void openFallbackUrl(String couponUrl, String materialUrl) {
        String jdUrl = couponUrl;
        if (TextUtils.isEmpty(couponUrl)) {
            jdUrl = materialUrl;
        }
        KeplerHelper.openJd(context, jdUrl);
    }

    @Override
    public void openCoupon(String couponUrl, String materialUrl) {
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
        Map<String, String> params = new HashMap<>();
        params.put("appKey", "YOUR_JD_APP_KEY");
        params.put("appId", "YOUR_JD_APP_ID");
        params.put("couponUrl", couponUrl);
        // The second argument is sent under the key "materialId" and is also the fallback link in
        // openFallbackUrl.
        params.put("materialId", materialUrl);
        final long time = System.currentTimeMillis();
        // The dialog belongs to the top activity and is dismissed only after the jump is started
        // in either callback.
        final LoadingDialog2 loadingDialog = new LoadingDialog2(activity);
        loadingDialog.show();
        HttpRequest.getInstance().startHttpTask(
                HttpRequest.getInstance().getApi(PortalApi.class).jingdongAunionClick(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)),
                new ResponseObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> o) {
                        // The delay is one second minus the elapsed time. A reply after 300 ms
                        // waits 700 ms more. A reply after 1500 ms gives a negative delay, so the
                        // jump runs as soon as the handler can.
                        new Handler().postDelayed(() -> {
                            // A success flag with an empty result still falls back to the original
                            // URLs.
                            if (o.isSuccess() && !TextUtils.isEmpty(o.getResult())) {
                                KeplerHelper.openJd(context, o.getResult());
                            } else {
                                openFallbackUrl(couponUrl, materialUrl);
                            }
                            loadingDialog.dismiss();
                        }, 1000 - (System.currentTimeMillis() - time));
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed request is not reported to the user; it silently opens the
                        // fallback URL after the same minimum wait.
                        new Handler().postDelayed(() -> {
                            openFallbackUrl(couponUrl, materialUrl);
                            loadingDialog.dismiss();
                        }, 1000 - (System.currentTimeMillis() - time));
                    }
                });
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

}
