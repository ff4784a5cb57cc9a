/*
 * Each method wraps its parameter map in a JSON object body, sends it to one endpoint of the
 * secondary API, and routes the outcome to a pair of view callbacks. Follow and unfollow report
 * refusals with the response's error message and transport failures through the generic onError.
 * Block reports both kinds without text. The count request reports the server status reason or the
 * transport message.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;

import java.util.Map;

/**
 * Requests of the circle management screen (a FollowView): push setting (followUser), dissolving
 * (unfollowUser), quitting (blockUser) and my post count in the circle (loadFollowCount).
 */
public class FollowPresenter extends FollowPresenterBase {

    public FollowPresenter(Context context) {
        super(context);
    }

    /**
     * Sends messageSettings; success calls onFollowed without passing on any data from the
     * response.
     */
    public void followUser(Map<String, Object> jsonObject) {
        subscribe(getSecondaryApi().messageSettings(RequestBodyBuilder.getInstance().buildObjectBody(jsonObject)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Returns before touching the response when no view is set, as every callback in
                // this class does.
                if (null == view) {
                    return;
                }
                if (response.isSuccess()) {
                    view.onFollowed();
                } else {
                    view.showFollowError(response.getErrorMsg());
                }

            }

            @Override
            public void onFailure(String error) {
                if (null == view) {
                    return;
                }
                view.onError(error,true);
            }
        });
    }

    /**
     * Sends delCircleByCircleId. A transport failure goes to onError with true as its second
     * argument, not to showUnfollowError.
     */
    public void unfollowUser(Map<String, Object> jsonObject) {
        subscribe(getSecondaryApi().delCircleByCircleId(RequestBodyBuilder.getInstance().buildObjectBody(jsonObject)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (null == view) {
                    return;
                }
                if (response.isSuccess()) {
                    view.onUnfollowed();
                } else {
                    view.showUnfollowError(response.getErrorMsg());
                }

            }

            @Override
            public void onFailure(String error) {
                if (null == view) {
                    return;
                }
                view.onError(error,true);
            }
        });
    }

    /**
     * Sends exitCircleV2. Refusals and failures both end in onBlockError with no argument, so the
     * view cannot distinguish them.
     */
    public void blockUser(Map<String, Object> jsonObject){
        subscribe(getSecondaryApi().exitCircleV2(RequestBodyBuilder.getInstance().buildObjectBody(jsonObject)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (null == view) {
                    return;
                }
                if (response.isSuccess()) {
                    view.onBlockSuccess();
                } else {
                    view.onBlockError();
                }

            }

            @Override
            public void onFailure(String error) {
                if (null == view) {
                    return;
                }
                view.onBlockError();
            }
        });
    }

    /**
     * Sends getUserCircleThreadCount and expects an Integer as the result.
     */
    public void loadFollowCount(Map<String, Object> jsonObject) {
        subscribe(getSecondaryApi().getUserCircleThreadCount(RequestBodyBuilder.getInstance().buildObjectBody(jsonObject)), new ResponseObserver<BaseResponse<Integer>>() {
            @Override
            public void onSuccess(BaseResponse<Integer> response) {
                if (null == view) {
                    return;
                }
                if (response.isSuccess()) {
                    // getResult() is unboxed into showFollowCount's int parameter, so a successful
                    // response with a null result throws NullPointerException here.
                    view.showFollowCount(response.getResult());
                } else {
                    view.showCountError(response.getStatus().getStatusReason());
                }

            }

            @Override
            public void onFailure(String error) {
                if (null == view) {
                    return;
                }
                view.showCountError(error);
            }
        });
    }
}
