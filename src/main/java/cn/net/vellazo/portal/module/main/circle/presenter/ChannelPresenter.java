/*
 * Drives the circle channel screen with two independent server requests whose results go to
 * ChannelView. disposeAll fetches the channel list, and checkHasCircleData asks for a single
 * social circle entry only to learn whether any exist. Every callback that touches the view checks
 * it for null first, so a response arriving after the view is gone is dropped.
 */
package cn.net.vellazo.portal.module.main.circle.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.HomeChannelBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelPresenter extends ChannelPresenterBase {

    public ChannelPresenter(Context context) {
        super(context);
    }

    public void disposeAll() {
        // Passes null as the body object. A failed call and a response whose status is not
        // successful both end in showChannelError.
        this.subscribe(getSecondaryApi().getCircleChannelList(RequestBodyBuilder.getInstance().buildObjectBody(null)),
                new ResponseObserver<BaseResponse<List<HomeChannelBean>>>() {
                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.showChannelError();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<HomeChannelBean>> response) {
                        if (view != null) {
                            if (response.isSuccess()) {
                                view.showChannels(response.getResult());
                            } else {
                                view.showChannelError();
                            }
                        }
                    }
                });
    }

    public void checkHasCircleData() {
        Map<String, String> requestBody = new HashMap<>();
        // Page 1 with size 1 is the smallest request that answers the question: one returned entry
        // is enough to know data exists.
        requestBody.put("page", String.valueOf(1));
        requestBody.put("pageSize", String.valueOf(1));

        this.subscribe(getSecondaryApi().listSocialCircle(RequestBodyBuilder.getInstance().buildEncryptedMapBody(requestBody)), new ResponseObserver<BaseResponse<List<CircleOtherPeopleCircleDataBean>>>() {
            // Failures are ignored, so the view keeps whatever state it already had.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSuccess(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response) {
                if (view == null) {
                    return;
                }
                // Reports true only when the result list is non-null and non-empty. An
                // unsuccessful status makes no view call at all.
                if (response.isSuccess()) {
                    view.showHasCircleData(response.getResult() != null && !response.getResult().isEmpty());
                }
            }
        });
    }
}
