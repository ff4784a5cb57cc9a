/*
 * Fetches topic tags and the initial publish-topic data through the secondary API, both with
 * encrypted map bodies, and reports to a TopicSearchView. The two requests are independent and
 * keep no state. Each one folds transport failure and server rejection into a single error
 * callback with no argument.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicSearchBean;
import cn.net.vellazo.portal.bean.TopicTagBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicSearchPresenter extends BaseTopicSearchPresenter {

    public TopicSearchPresenter(Context context) {
        super(context);
    }

    /**
     * The caller's String params become the encrypted body for searchPublishTopic; the tag list
     * reaches showTags still wrapped in its response.
     */
    public void loadTopicTags(Map<String, String> params) {
        subscribe2(getSecondaryApi().searchPublishTopic(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)),
                new ResponseObserver<BaseResponse<List<TopicTagBean>>>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onTagsError();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<TopicTagBean>> response) {
                        if (view != null) {
                            if (response.isSuccess()) {
                                view.showTags(response);
                            } else {
                                view.onTagsError();
                            }
                        }
                    }
                });
    }

    public void disposeAll() {
        // A fresh empty map on every call, so the initPublishTopic request carries no caller
        // input. Success goes to showSearchResult and every failure to onSearchError.
        Map<String, String> params = new HashMap<>();
        subscribe2(getSecondaryApi().initPublishTopic(RequestBodyBuilder.getInstance().buildEncryptedMapBody(params)),
                new ResponseObserver<BaseResponse<TopicSearchBean>>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onSearchError();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<TopicSearchBean> response) {
                        if (view != null) {
                            if (response.isSuccess()) {
                                view.showSearchResult(response);
                            } else {
                                view.onSearchError();
                            }
                        }
                    }
                });
    }

}
