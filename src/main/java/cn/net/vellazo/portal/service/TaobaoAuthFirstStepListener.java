/*
 * Runs after the first auth step logs in. It posts the session user id and nick to bindTaobao, and
 * a successful reply opens the authorisation web view. Any failure, whether a transport error or a
 * false success flag, toasts the message for a long time and triggers changeTaobaoAccount so
 * another account can be tried. The activity is kept only to show those toasts.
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
class TaobaoAuthFirstStepListener implements TaobaoOneKeyAuthUtil.LoginListener {
    TaobaoAuthFirstStepListener(AliShopServiceImpl aliShopService, Activity mActivity) {
        this.activity = mActivity;
    }

    final Activity activity;

    @Override
    public void authFirstStepNotOk() {

    }

    @Override
    public void authFirstStepOk(String type, String userNick) {
        // Only two keys are sent: openId, taken from the AlibcLogin session when the step
        // succeeds, and userNick as passed in.
        Map<String,Object> map=new HashMap<>();
        map.put("openId", AlibcLogin.getInstance().getSession().userid);
        map.put("userNick", userNick);
        HttpRequest.getInstance().startHttpTask(
                HttpRequest.getInstance().getApi(PortalApi.class).bindTaobao(
                        RequestBodyBuilder.getInstance().buildObjectBody(map)
                ), new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showLongToast(activity,msg);
                        TaobaoOneKeyAuthUtil.getInstance().changeTaobaoAccount();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.isSuccess()) {
                            // This opens the web view with a null URL and a true flag, so this
                            // callback does not choose the page.
                            RouterUtils.getInstance().launchTaoBaoKeWebView("淘宝授权",null,true);
                        } else {
                            ToastUtil.showLongToast(activity,response.getErrorMsg());
                            TaobaoOneKeyAuthUtil.getInstance().changeTaobaoAccount();
                        }
                    }
                });
    }
}
