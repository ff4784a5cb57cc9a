/*
 * Callbacks PostListPresenter drives: the first page and its error, later pages and their error,
 * and the cached first page, which arrives as a plain list rather than a BaseResponse.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface PostListView2 extends PageView, DataCallback {
	void showFirstPosts(BaseResponse<List<PostBean>> response);

	void showCachedPosts(List<PostBean> beans);

	void showNextPosts(BaseResponse<List<PostBean>> response);

	void showNextPostsError(BaseResponse<List<PostBean>> response);

	void showPostsError(BaseResponse<List<PostBean>> response);
}
