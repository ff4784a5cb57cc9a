/*
 * Sends the followed-topic and recommended-topic requests through startHttpTask, each with the
 * caller's map as the body. Each reply goes to the view's matching success or failure callback.
 * The followed-topic path also reads the total count from the reply's page info. When mView is
 * null, replies are dropped.
 */
package cn.net.vellazo.portal.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicDetailBean;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class MainTopicFragmentPresenter extends MainTopicFragmentContacts.AbPresenter {

    public MainTopicFragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void getAttentionTopic(Map<String, Object> map) {

        startHttpTask(createApiRequestServiceLogin().getAttentionTopic(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<TopicDetailBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<TopicDetailBean>> response) {
                if (null != mView) {
                    if (response.isSuccess()) {
                        BaseResponse.PageInfo page = response.getPage();
                        // Defaults to 0 so a reply with no page info still reaches the view; for
                        // example, a success reply with a null page gives
                        // getAttentionTopicSuccess(list, 0).
                        int totalCount=0;
                        if (page!=null){
                            totalCount = page.getTotal_count();
                        }

                        mView.getAttentionTopicSuccess(response.getResult(),totalCount);
                    } else {
                        // A reply whose status is not success passes the server's status reason,
                        // while a transport failure passes the raw error text, both through the
                        // same failure callback.
                        mView.getAttentionTopicFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (null != mView) {
                    mView.getAttentionTopicFailure(error);
                }
            }
        });


    }

    @Override
    public void getRecommendTopic(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().getRecommendTopic(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<List<TopicDetailBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<TopicDetailBean>> response) {
                if (null != mView) {
                    if (response.isSuccess()) {

                        // Unlike the followed-topic path, no count is read here; only the result
                        // list is passed on.
                        mView.getRecommendTopicSuccess(response.getResult());
                    } else {
                        mView.getRecommendTopicFailure(response.getStatus().getStatusReason());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (null != mView) {
                    mView.getRecommendTopicFailure(error);
                }
            }
        });
    }
}
