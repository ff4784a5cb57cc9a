/*
 * Callbacks DiamondsPresenter calls: a loaded and a failed pair for each of its three requests.
 * onError comes from the extended interfaces.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.DiamondsDataBean;
import cn.net.vellazo.portal.bean.ExtractDataBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

public interface DiamondsView extends PageView, DataCallback {

    void onDiamondsLoaded(BaseResponse<DiamondsDataBean> baseResponse);

    void onDiamondsFailed(BaseResponse<DiamondsDataBean> baseResponse);

    void onExtractLoaded(BaseResponse<ExtractDataBean> baseResponse);

    void onExtractFailed(BaseResponse<ExtractDataBean> baseResponse);

    /**
     * Submit results use a raw BaseResponse, because the toExtract reply is not typed in
     * DiamondsPresenter.
     */
    void onSubmitSucceeded(BaseResponse baseResponse);

    void onSubmitFailed(BaseResponse baseResponse);
}
