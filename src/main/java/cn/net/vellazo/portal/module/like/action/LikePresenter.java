/*
 * Sends like and cancel-like requests for one list item and reports the outcome to the attached
 * LikeView2. Each call builds an encrypted body from the given map, posts it through the secondary
 * API and passes pos back unchanged, so the view can tell which item the result belongs to.
 */
package cn.net.vellazo.portal.module.like.action;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;

import java.util.Map;

/**
 * 点赞逻辑
 */

public class LikePresenter extends LikeBasePresenter {
    public LikePresenter(Context context) {
        super(context);
    }


    /**
     * Failures go to the generic onError with false. cancelLike instead reports failures through
     * showLikeError with the position.
     */
    public void like(final int pos, Map<String, String> map) {
        subscribe2(getSecondaryApi().thread_admire(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {

            @Override
            public void onFailure(String errorMsg) {
                // The view is checked first, so a response that arrives with no view attached is
                // dropped.
                if (view != null) {
                    view.onError(errorMsg, false);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    view.showLikeResult(pos, response);
                }

            }
        });
    }

    public void cancelLike(final int pos, Map<String, String> map) {
        subscribe2(getSecondaryApi().thread_trample(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.showLikeError(pos, errorMsg);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    view.showCancelLikeResult(pos, response);
                }

            }
        });
    }

}
