/*
 * Callbacks for TopicPostPresenter: a display and failure pair for the first load, another for
 * further loads, and an action pair that receives the whole response either way.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface TopicPostView extends DataCallback {

    void showPosts(BaseResponse<List<PostBean>> response);

    void onPostsFailed();

    void showMorePosts(BaseResponse<List<PostBean>> response);

    void onMorePostsFailed();

    void onActionSuccess(BaseResponse response);

    void onActionFailed(BaseResponse response);

}
