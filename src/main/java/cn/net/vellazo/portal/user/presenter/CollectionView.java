/*
 * Result callbacks for CollectionPresenter. Each callback receives the whole response: first-page
 * and next-page results have a success and an error method each, and the status query has only a
 * success method.
 */
package cn.net.vellazo.portal.user.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface CollectionView extends DataCallback<List<LikeAndCollectionBean>> {

    void onNextPageSuccess(BaseResponse<List<LikeAndCollectionBean>> t);

    void onNextPageError(BaseResponse<List<LikeAndCollectionBean>> t);

    void onFirstPageSuccess(BaseResponse<List<LikeAndCollectionBean>> t);

    void onStatusSuccess(BaseResponse<List<LikeAndCollectionBean>> t);

    void onFirstPageError(BaseResponse<List<LikeAndCollectionBean>> t);
}
