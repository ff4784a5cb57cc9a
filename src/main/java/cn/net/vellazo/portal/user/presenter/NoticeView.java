package cn.net.vellazo.portal.user.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.NewNoticeListBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

/**
 * There are three result pairs: the unpaged list from loadNoticeList or setAllRead, paged refresh and load-more,
 * and notice submission.
 */
public interface NoticeView extends DataCallback<List<NewNoticeListBean>> {

    void onListError(BaseResponse<List<NewNoticeListBean>> t);

    void onListSuccess(BaseResponse<List<NewNoticeListBean>> t);

    void onLoadMoreSuccess(BaseResponse<List<NewNoticeListBean>> t);

    void onSubmitError(BaseResponse t);

    void onRefreshError4(BaseResponse<List<NewNoticeListBean>> t);

    void onLoadMoreError(BaseResponse<List<NewNoticeListBean>> t);

    void onRefreshSuccess4(BaseResponse<List<NewNoticeListBean>> t);

    void onSubmitSuccess(BaseResponse t);
}
