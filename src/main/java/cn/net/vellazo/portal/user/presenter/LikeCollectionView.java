/*
 * Callbacks for LikeCollectionPresenter. Paging and reply results pass only the list or an error
 * string. Status results pass the whole response. showCachedLikes receives the list parsed back
 * from the local cache.
 */
package cn.net.vellazo.portal.user.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface LikeCollectionView extends DataCallback<List<LikeAndCollectionBean>> {

    void onStatusError(BaseResponse<List<LikeAndCollectionBean>> t);

    void showCachedLikes(List<LikeAndCollectionBean> t);

    void onRefreshSuccess3(List<LikeAndCollectionBean> t);

    void onReplySuccess();

    void onLoadMoreSuccess(List<LikeAndCollectionBean> t);

    void onReplyError(String t);

    void onStatusSuccess(BaseResponse<List<LikeAndCollectionBean>> t);

    void onRefreshError3(String t);

    void onLoadMoreError(String t);
}
