/*
 * Runs three independent requests against the secondary API and reports each one to DiamondsView:
 * getJewel data in disposeAll, withdrawalPackageV2 data in loadExtractData, and a toExtract
 * submit. None of them reads or changes paging state or cache, so they can be called in any order.
 * Each reply is split on isSuccess into a loaded or a failed callback, and a network failure goes
 * to onError. A reply that arrives with no view attached is ignored.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.DiamondsDataBean;
import cn.net.vellazo.portal.bean.ExtractDataBean;

import java.util.Map;

public class DiamondsPresenter extends DiamondsBasePresenter {


    public DiamondsPresenter(Context context) {
        super(context);
    }

    /**
     * The map goes through buildObjectBody, not the encrypted string builder, so its values may be
     * of any type. The map is sent exactly as the caller built it.
     */
    public void submitDiamondsRequest(Map<String, Object> map) {
        subscribe2(getSecondaryApi().toExtract(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String failMsg) {
                if (view != null) {
                    view.onError(failMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse listBaseResponse) {
                if (view != null) {
                    if (listBaseResponse.isSuccess()) {
                        view.onSubmitSucceeded(listBaseResponse);
                    } else {
                        view.onSubmitFailed(listBaseResponse);
                    }
                }
            }
        });
    }


    /**
     * Starts the getJewel request. Despite the method's role elsewhere in this package, it reads
     * nothing from cache and keeps no state.
     */
    public void disposeAll() {
        // null is passed as the map, so the request takes no arguments from the caller.
        subscribe2(getSecondaryApi().getJewel(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)), new ResponseObserver<BaseResponse<DiamondsDataBean>>() {
            @Override
            public void onFailure(String failMsg) {
                if (view != null) {
                    view.onError(failMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<DiamondsDataBean> listBaseResponse) {
                if (view != null) {
                    if (listBaseResponse.isSuccess()) {
                        view.onDiamondsLoaded(listBaseResponse);
                    } else {
                        view.onDiamondsFailed(listBaseResponse);
                    }
                }
            }
        });
    }

    /**
     * Also passes a null map. It shares no state with disposeAll, so the two can run in either
     * order or at the same time.
     */
    public void loadExtractData() {
        subscribe2(getSecondaryApi().withdrawalPackageV2(RequestBodyBuilder.getInstance().buildEncryptedMapBody(null)), new ResponseObserver<BaseResponse<ExtractDataBean>>() {
            @Override
            public void onFailure(String failMsg) {
                if (view != null) {
                    view.onError(failMsg, true);
                }
            }

            @Override
            public void onSuccess(BaseResponse<ExtractDataBean> listBaseResponse) {
                if (view != null) {
                    if (listBaseResponse.isSuccess()) {
                        view.onExtractLoaded(listBaseResponse);
                    } else {
                        view.onExtractFailed(listBaseResponse);
                    }
                }
            }
        });
    }
}
