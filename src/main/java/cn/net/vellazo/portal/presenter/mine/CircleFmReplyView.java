/*
 * Callbacks for the reply-thread list: first-page and next-page results and failures arrive as
 * whole responses, while cached replies arrive as an already parsed list.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface CircleFmReplyView extends PageView, DataCallback {
    void showReplies(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response);
    void showMoreReplies(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response);
    /**
     * Fed from the cache, so it receives beans rather than a response.
     */
    void showCachedReplies(List<CircleOtherPeppleFmReplyBean> beans);
    void showMoreFailure(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response);
    void showReplyFailure(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response);
}
