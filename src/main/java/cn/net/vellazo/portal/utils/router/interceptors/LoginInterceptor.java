/*
 * Stops ARouter navigation to a fixed set of app paths while no user is logged in, opening the
 * login screen instead; every other route, and every route once logged in, continues.
 */
package cn.net.vellazo.portal.utils.router.interceptors;

import android.content.Context;

import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * 登陆拦截
 * 具体哪些路由需要拦截登陆，根据跳转的path， 进行判断
 */

@Interceptor(priority = 7, name = "登陆拦截")
public class LoginInterceptor implements IInterceptor {
    @Override
    public void process(final Postcard postcard, final InterceptorCallback callback) {
        boolean isIntercept = false;
        // Logged-in users skip the path check entirely, so only guests can be intercepted.
        if (!UserSession.isLogin() ) {
            switch (postcard.getPath()) {
                case "/app/shop_web_view":
                case "/app/new_publish":
                case "/app/jewel_ranking":
                case "/app/income_detail":
                case "/app/attention_list":
                case "/app/topic_square":
                case "/app/shop_collect_list":
                    isIntercept = true;
                    break;

            }
        }
        // For a blocked route the login screen is launched first, then onInterrupt ends this
        // navigation; otherwise onContinue passes the postcard on to the next interceptor.
        if (isIntercept) {
            RouterUtils.getInstance().launchLogin();
            callback.onInterrupt(new Exception("未登录，被拦截了"));
        } else {
            callback.onContinue(postcard);
        }

    }

    @Override
    public void init(Context context) {
    }
}
