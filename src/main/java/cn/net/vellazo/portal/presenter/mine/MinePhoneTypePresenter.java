/*
 * Fetches the phone model through getPhoneModel with a caller-supplied string form and passes a
 * successful response to the view. The presenter holds no state, and each call starts its own
 * request.
 */
package cn.net.vellazo.portal.presenter.mine;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MineMyPhoneTypeBean;

import java.util.Map;

public class MinePhoneTypePresenter extends MineMyPhoneTypeBasePresenter {

    public MinePhoneTypePresenter(Context context) {
        super(context);
    }

    /**
     * Accepts only string values, so it builds the body with buildEncryptedMapBody instead of buildObjectBody.
     */
    public void loadPhoneType(Map<String, String> form) {
        subscribe(getSecondaryApi().getPhoneModel(RequestBodyBuilder.getInstance().buildEncryptedMapBody(form)), new ResponseObserver<BaseResponse<MineMyPhoneTypeBean>>() {
            @Override
            public void onSuccess(BaseResponse<MineMyPhoneTypeBean> result) {
                // A response that arrives but is not successful is ignored: the view gets neither
                // onPhoneTypeLoaded nor onError. Only calls ending in onFailure reach onError.
                if (view != null && result.isSuccess()) {
                    view.onPhoneTypeLoaded(result);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onError(error, true);
                }
            }
        });
    }
}
