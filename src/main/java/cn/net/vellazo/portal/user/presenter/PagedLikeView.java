/*
 * Callbacks for PagedLikePresenter's first-page and next-page requests. Each has a success and an
 * error method, and all of them receive the whole LikeAndCollectionBean list response.
 */
package cn.net.vellazo.portal.user.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface PagedLikeView extends DataCallback<List<LikeAndCollectionBean>> {

    void onNextPageSuccess(BaseResponse<List<LikeAndCollectionBean>> t);

    void onNextPageError(BaseResponse<List<LikeAndCollectionBean>> t);

    void onFirstPageError(BaseResponse<List<LikeAndCollectionBean>> t);

    void onFirstPageSuccess(BaseResponse<List<LikeAndCollectionBean>> t);
}
