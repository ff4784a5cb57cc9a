/*
 * Data callback over PostBean lists with a separate display hook for each of four listings
 * (latest, hot, top and essence). Each hook takes the full response.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface PostListView extends DataCallback<List<PostBean>> {

    void showLatestPosts(BaseResponse<List<PostBean>> pair);

    void showHotPosts(BaseResponse<List<PostBean>> pair);

    void showTopPosts(BaseResponse<List<PostBean>> pair);

    void showEssencePosts(BaseResponse<List<PostBean>> pair);
}
