/*
 * Callbacks PostDetailPresenter drives: the whole post reply on success, or a message for either
 * kind of failure.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface PostDetailView extends PageView {
	void showPostDetail(BaseResponse<PostBean> response);

	void showPostDetailError(String msg);
}
