/*
 * Wraps the Kepler SDK for JD jumps. init starts the SDK's asynchronous setup with an app key and
 * secret, and only logs whether it succeeded or failed. openJd records a jump statistic and then
 * opens the URL in the SDK's web-view service. When the SDK's callback reports status 3 or 4,
 * openJd hands the URL from the callback to the app's own router instead.
 */
package cn.net.vellazo.portal.kepler;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.portal.statistics.StatsReporter;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerHelper {


    public static void init(Application application) {
        //初始化
        KeplerApiManager.asyncInitSdk(application, "YOUR_KEPLER_APP_KEY",
                "YOUR_KEPLER_APP_SECRET",
                new AsyncInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("Kepler", "Kepler asyncInitSdk onSuccess ");
                    }

                    @Override
                    public void onFailure() {
                        Log.e("Kepler", "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");
                    }
                });

    }

    public static void openJd(Context context, String url) {
        // The statistic is sent before the empty check, so a null or empty url is still reported
        // and then silently dropped.
        StatsReporter.reportJdJump(ActivityManager2.getInstance().getTopActivity(), "正在跳转京东", url);
        if (TextUtils.isEmpty(url)) return;
        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();//添加跳转传递参数
        OpenAppAction openAppAction = new OpenAppAction() {//添加打开app回调
            @Override
            public void onStatus(int status, String url) {
                // Only status 1 is logged as the start; every other status, including 3 and 4, is
                // logged as a cancel.
                Log.i("wsc", status == 1 ? "jd-开始状态未必一定执行" : "jd-取消");
                // Routes the url passed to the callback, not the one given to openJd, through
                // RouterUtils.
                if (status == 3 || status == 4) {
                    RouterUtils.getInstance().intentPage(url);
                }
            }
        };
        KeplerApiManager.getWebViewService().openAppWebViewPage(
                context, url, keplerAttachParameter, openAppAction);


    }

}
