/*
 * Reacts to the first step of a Taobao one-key authorization. On success it sends the current
 * Alibc session's user id as openId, together with the nickname, to the bindTaobao endpoint. If
 * the server accepts, the authorization web view opens. On a request failure or a rejected reply,
 * the message is shown and the Taobao account is switched. A failed first step does nothing.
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

class TaobaoLoginListener implements TaobaoOneKeyAuthUtil.LoginListener {
    final Activity activity;


    TaobaoLoginListener(AliShopServiceImpl aliShopServiceImpl, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void authFirstStepNotOk() {

    }

    @Override
    public void authFirstStepOk(final String userId, String userNick) {
        Map<String, Object> map = new HashMap<>();
        // openId comes from the current Alibc session, not from the userId argument.
        map.put("openId", AlibcLogin.getInstance().getSession().userid);
        map.put("userNick", userNick);
        HttpRequest.getInstance().startHttpTask(HttpRequest.getInstance().getApi(PortalApi.class).bindTaobao(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String e) {
                ToastUtil.showLongToast(activity, e);
                // Both the request failure and the rejected reply end the same way: a long toast
                // with the message, then changeTaobaoAccount.
                TaobaoOneKeyAuthUtil.getInstance().changeTaobaoAccount();
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    RouterUtils.getInstance().launchTaoBaoKeWebView("淘宝授权", null, true);
                } else {
                    ToastUtil.showLongToast(activity, baseResponse.getErrorMsg());
                    TaobaoOneKeyAuthUtil.getInstance().changeTaobaoAccount();
                }
            }
        });
    }

}
