/*
 * Page view that ReplyPresenter2 notifies with the reply result or an error message.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.bean.PublicCircleReplyBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface ReplyView2 extends PageView {

    void showReplySuccess(PublicCircleReplyBean data);

    void showReplyError(String msg);
}
