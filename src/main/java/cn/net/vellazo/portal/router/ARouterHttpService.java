/*
 * Declares an ARouter provider that looks up keyword tips and a chat URL, handing results to a
 * ResultCallback.
 */
package cn.net.vellazo.portal.router;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ARouterHttpService extends IProvider {

    void queryTipsKeyWord(String key, ResultCallback resultCallback);

    void queryChatUrl(String userId,ResultCallback resultCallback);
}
