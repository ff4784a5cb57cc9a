/*
 * Loads topic lists for a view through the topicList endpoint. Both methods send the caller's map
 * unchanged and handle the reply the same way; they differ only in whether results and errors go
 * to the style or the hot topic callbacks.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.StyleTopicBean;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;

import java.util.List;
import java.util.Map;

public class StyleTopicPresenter extends ObjectBasePresenterAlt {
	public StyleTopicPresenter(Context context) {
		super(context);
	}

	/**
	 * Both a transport failure and an unsuccessful reply end in showStyleTopicsError, the latter
	 * with getStatus().getStatusReason(); a success passes the whole response to showStyleTopics.
	 */
	public void loadStyleTopics(Map<String, Object> paramMap) {
		subscribe2(
		     getSecondaryApi()
		          .topicList(RequestBodyBuilder.getInstance()
		               .buildObjectBody(paramMap))
		    ,
		    new ResponseObserver<BaseResponse<List<StyleTopicBean>>>() {
			    @Override
			    public void onFailure(String e) {
				    if (view != null) {
					    view.showStyleTopicsError(e);
				    }
			    }

			    @Override
			    public void onSuccess(BaseResponse<List<StyleTopicBean>> response) {
				    if (view != null) {
					    if (response.isSuccess()) {
						    view.showStyleTopics(response);
					    } else {
						    view.showStyleTopicsError(response.getStatus().getStatusReason());
					    }
				    }
			    }
		    }
		);
	}

	/**
	 * Hot topic variant with the same request path and showHotTopics and showHotTopicsError as
	 * targets, so the two lists differ only by which method the caller uses and what paramMap
	 * holds.
	 */
	public void loadHotTopics(Map<String, Object> paramMap) {
		subscribe2(
		     getSecondaryApi()
		          .topicList(RequestBodyBuilder.getInstance()
		               .buildObjectBody(paramMap))
		    ,
		    new ResponseObserver<BaseResponse<List<StyleTopicBean>>>() {
			    @Override
			    public void onFailure(String e) {
				    if (view != null) {
					    view.showHotTopicsError(e);
				    }
			    }

			    @Override
			    public void onSuccess(BaseResponse<List<StyleTopicBean>> response) {
				    if (view != null) {
					    if (response.isSuccess()) {
						    view.showHotTopics(response);
					    } else {
						    view.showHotTopicsError(response.getStatus().getStatusReason());
					    }
				    }
			    }
		    }
		);
	}
}
