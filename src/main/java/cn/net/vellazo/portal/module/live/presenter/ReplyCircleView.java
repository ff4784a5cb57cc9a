/*
 * Callbacks a reply page implements: a reply list with an error that carries no message, plus a
 * single reply with an error that carries text.
 */
package cn.net.vellazo.portal.module.live.presenter;

import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface ReplyCircleView extends PageView {

    void showReplyList(List<ReplyCircleDetailBean> list);
    void showListError();

    void showReplyDetail(ReplyCircleDetailBean bean);

    void showDetailError(String message);
}
