/*
 * Data callback over PostBean lists with extra hooks for a plain error message, a failed or
 * successful page response, and cached posts.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface CirclePostsView extends DataCallback<List<PostBean>> {

    void showError2(String msg);

    void showPostsFailure(BaseResponse<List<PostBean>> data);

    void showPostsSuccess(BaseResponse<List<PostBean>> data);

    void showCachedPosts(BaseResponse<List<PostBean>> data);

}
