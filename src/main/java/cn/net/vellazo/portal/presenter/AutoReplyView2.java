/*
 * Callbacks AutoReplyPresenter2 drives: the list load reports through showAutoReplies or
 * showListError, and the save through onSaveSuccess or showSaveError.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AutoReplyBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface AutoReplyView2 extends PageView {

    void showAutoReplies(BaseResponse<List<AutoReplyBean>> response);

    void showListError(String msg);

    void showSaveError(String msg);

    void onSaveSuccess();
}
