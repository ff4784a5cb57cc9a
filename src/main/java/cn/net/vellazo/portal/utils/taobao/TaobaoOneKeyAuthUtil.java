/*
 * Wraps the Alibaba Baichuan login screen as a one-step authorization. auth() logs an initiation
 * event, stores the caller's listener and opens the login UI. The SDK callback then clears the
 * stored listener and reports the outcome to the listener captured by that call.
 * changeTaobaoAccount() logs the current SDK session out, and only a failed logout is logged.
 */
package cn.net.vellazo.portal.utils.taobao;

import android.os.Handler;

import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.manager.LookedPostStore;
import cn.net.vellazo.portal.utils.LogUtil;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

public class TaobaoOneKeyAuthUtil {
    private static TaobaoOneKeyAuthUtil sInstance;

    private TaobaoOneKeyAuthUtil() {
    }

    /**
     * Set by auth() and cleared by either callback, but the callbacks notify the captured
     * `listener` parameter, not this field.
     */
    private static LoginListener loginListener;
    public interface LoginListener {
        void authFirstStepNotOk();
        /**
         * Receives the SDK's second and third success arguments, in that order, as `code` and
         * `failMsg`.
         */
        void authFirstStepOk(String code, String failMsg);
    }



    /**
     * The method itself is synchronized, so the inner null check under a second lock never sees a
     * different result from the outer one.
     */
    public static synchronized TaobaoOneKeyAuthUtil getInstance() {
        if (sInstance == null) {
            synchronized (LookedPostStore.class) {
                if (sInstance == null) {
                    sInstance = new TaobaoOneKeyAuthUtil();
                }
            }
        }
        return sInstance;
    }

    public void auth(final LoginListener listener) {

        EventTracker.trackTbAuthInitiate(false);
        loginListener = listener;
        final AlibcLoginCallback loginCallback = new AlibcLoginCallback() {
            /**
             * 淘宝认证失败
             */
            @Override
            public void onFailure(int i, String s) {
                loginListener = null;
                // Codes 10003 and 10004 get the same handling; any other failure code clears the
                // stored listener without notifying the caller.
                if (i==10003) {
                    if (listener != null) {
                        listener.authFirstStepNotOk();
                    }
                } else if (i==10004) {
                    if (listener != null) {
                        listener.authFirstStepNotOk();
                    }
                }
            }

            /**
             * 认证成功 回调
             */
            @Override
            public void onSuccess(int i, String s, String s1) {
                loginListener = null;
                // The success event is tracked for every success code, before the check that only
                // code 2 reaches the listener.
                EventTracker.trackTbAuth(false,true);
                if (i==2) {
                    if (listener != null) {
                        listener.authFirstStepOk(s , s1 );
                    }
                }


            }
        };


        AlibcLogin.getInstance().showLogin(loginCallback);
    }


    /**
     * 切换淘宝授权账号
     */

    public void changeTaobaoAccount(){
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1700);
            }

            @Override
            public void onFailure(int code, String msg) {
                // On logout failure only the SDK's code and message are logged; the caller is not
                // told.
                LogUtil.i("MZWMZW-----", "taobao_logout_info:code=" + code+"~~,msg="+msg);
            }
        });
    }
}
