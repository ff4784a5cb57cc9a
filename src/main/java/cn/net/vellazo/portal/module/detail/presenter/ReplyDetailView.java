/*
 * Callbacks through which ReplyDetailLoader delivers a reply detail result or an error message.
 */
package cn.net.vellazo.portal.module.detail.presenter;

import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface ReplyDetailView extends PageView {
    void showReplyDetail(ReplyCircleDetailBean bean);
    void showError3(String msg);
}
