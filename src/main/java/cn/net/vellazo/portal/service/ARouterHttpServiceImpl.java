/*
 * Registers the ARouter provider at "/service/ARouterHttpServiceImpl" and forwards each query,
 * together with its callback, unchanged to the LikeManager singleton. Results therefore arrive
 * however LikeManager delivers them, and init keeps nothing.
 */
package cn.net.vellazo.portal.service;

import android.content.Context;

import cn.net.vellazo.portal.router.ARouterHttpService;
import cn.net.vellazo.portal.router.ResultCallback;
import cn.net.vellazo.portal.utils.LikeManager;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/service/ARouterHttpServiceImpl")
public class ARouterHttpServiceImpl implements ARouterHttpService {


    @Override
    public void init(Context context) {

    }

    @Override
    public void queryTipsKeyWord(String key, ResultCallback resultCallback) {
        LikeManager.getInstance().getTipsKeyWord(key,resultCallback);
    }

    @Override
    public void queryChatUrl(String userId, ResultCallback resultCallback) {
        LikeManager.getInstance().getChatUrl(userId,resultCallback);
    }
}
