/*
 * Cancels an ARouter navigation when Utils.isFastClick reports a too-rapid repeat, logging the
 * destination either way, and otherwise lets it continue.
 */
package cn.net.vellazo.portal.utils.router.interceptors;

import android.content.Context;
import android.util.Log;

import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * 拦截防止连续点击按钮问题
 */

@Interceptor(priority = 8, name = "防止连续跳转界面")
public class PreventContinuousInterceptor implements IInterceptor {
    private static final String TAG = "PInterceptor";

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // The decision rests wholly on Utils.isFastClick, whatever the target route.
        if (Utils.isFastClick()) {
            Log.i(TAG, "拦截" + postcard.getDestination());
            // onInterrupt ends this navigation, so the repeated tap opens nothing.
            callback.onInterrupt(new Exception("你点击太快了"));
        } else {
            Log.i(TAG, "通过" + postcard.getDestination());
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
    }
}
