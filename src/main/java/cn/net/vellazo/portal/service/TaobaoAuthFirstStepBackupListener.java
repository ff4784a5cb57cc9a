/*
 * Handles success of the first auth step by binding the logged-in account on the server. It sends
 * the session user id and the given nick to bindTaobao, and a successful reply opens the
 * authorisation web view. A transport failure or a false success flag shows the message as a long
 * toast and asks TaobaoOneKeyAuthUtil to change account, so the user can try another one. The
 * activity serves only as the toast context.
 */
package cn.net.vellazo.portal.service;

import android.app.Activity;

import cn.net.vellazo.portal.api.PortalApi;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.utils.HttpRequest;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.taobao.TaobaoOneKeyAuthUtil;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;

import java.util.HashMap;
import java.util.Map;

/*
 * 淘宝授权第一步登陆成功回调
 * */
class TaobaoAuthFirstStepBackupListener implements TaobaoOneKeyAuthUtil.LoginListener {
    TaobaoAuthFirstStepBackupListener(AliShopServiceImpl aliShopService, Activity mActivity) {
        this.activity = mActivity;
    }

    final Activity activity;

    @Override
    public void authFirstStepNotOk() {

    }

    @Override
    public void authFirstStepOk(String type, String userNick) {
        // The body has exactly two keys: openId, read from the current AlibcLogin session at call
        // time, and userNick from this callback.
        Map<String, Object> map = new HashMap<>();
        map.put("openId", AlibcLogin.getInstance().getSession().userid);
        map.put("userNick", userNick);
        HttpRequest.getInstance().startHttpTask(
                HttpRequest.getInstance().getApi(PortalApi.class).bindTaobao(
                        RequestBodyBuilder.getInstance().buildObjectBody(map)
                ), new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showLongToast(activity, msg);
                        TaobaoOneKeyAuthUtil.getInstance().changeTaobaoAccount();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The web view is opened with a null URL and true as the third
                            // argument, so the target page is not set from here.
                            RouterUtils.getInstance().launchTaoBaoKeWebView("淘宝授权", null, true);
                        } else {
                            ToastUtil.showLongToast(activity, response.getErrorMsg());
                            TaobaoOneKeyAuthUtil.getInstance().changeTaobaoAccount();
                        }
                    }
                });
    }
}
