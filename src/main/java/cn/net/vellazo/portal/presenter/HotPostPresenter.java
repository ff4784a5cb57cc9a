/*
 * Requests post lists for the view through the getCategoryThreadListInit endpoint. Both methods
 * send the caller's map unchanged as an object body and differ only in which view callbacks
 * receive the reply.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;

import java.util.List;
import java.util.Map;

public class HotPostPresenter extends ActivityPresenterBase {
	public HotPostPresenter(Context context) {
		super(context);
	}

	/**
	 * A reply whose isSuccess is true goes to showLatestPosts and any other reply goes to
	 * showHotPosts; both receive the whole BaseResponse, so the status travels with the list.
	 */
	public void loadHotPosts(Map<String, Object> paramMap) {
		subscribe2(
		     getSecondaryApi()
		          .getCategoryThreadListInit(RequestBodyBuilder.getInstance()
		               .buildObjectBody(paramMap))
		    ,
		    new ResponseObserver<BaseResponse<List<PostBean>>>() {
			    @Override
			    public void onFailure(String e) {
				    if (null != view) {
					    view.onError(e, true);
				    }
			    }

			    @Override
			    public void onSuccess(BaseResponse<List<PostBean>> response) {
				    if (null != view) {
					    if (response.isSuccess()) {
						    view.showLatestPosts(response);
					    } else {
						    view.showHotPosts(response);
					    }
				    }
			    }
		    }
		);
	}

	/**
	 * Same endpoint and request as loadHotPosts; a successful reply goes to showTopPosts and any
	 * other reply to showEssencePosts, each with the whole BaseResponse.
	 */
	public void loadLatestPosts(Map<String, Object> paramMap) {
		subscribe2(
		     getSecondaryApi()
		          .getCategoryThreadListInit(RequestBodyBuilder.getInstance()
		               .buildObjectBody(paramMap))
		    ,
		    new ResponseObserver<BaseResponse<List<PostBean>>>() {
			    @Override
			    public void onFailure(String e) {
				    if (null != view) {
					    view.onError(e, true);
				    }
			    }

			    @Override
			    public void onSuccess(BaseResponse<List<PostBean>> response) {
				    if (null != view) {
					    if (response.isSuccess()) {
						    view.showTopPosts(response);
					    } else {
						    view.showEssencePosts(response);
					    }
				    }
			    }
		    }
		);
	}
}
