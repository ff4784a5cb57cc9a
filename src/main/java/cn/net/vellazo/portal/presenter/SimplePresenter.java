/*
 * Sends one request, turning the caller's map into a JSON object body for submitProductContent,
 * and tells the view of success or an error text.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;

import java.util.Map;

/**
 * Submits a product appraisal (product/pub_content) for a SimpleView.
 */
public class SimplePresenter extends SimplePresenterBase {

    public SimplePresenter(Context context) {
        super(context);
    }

    public void submitSimpleForm(Map<String, Object> jsonObject) {
        subscribe(getSecondaryApi().submitProductContent(RequestBodyBuilder.getInstance().buildObjectBody(jsonObject)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if(null == view){
                    return;
                }
                // A refusal shows the server's status reason and a transport failure shows the raw
                // error string, both through showSubmitError; nothing runs when no view is set.
                if (response.isSuccess()){
                    view.onSubmitSuccess();
                }else {
                    view.showSubmitError(response.getStatus().getStatusReason());
                }

            }

            @Override
            public void onFailure(String error) {
                if(null == view){
                    return;
                }
                view.showSubmitError(error);
            }
        });
    }
}
