/*
 * Loads one post through the getThreadDetail endpoint and reports it to a PostDetailView; the
 * caller's map is sent as an object body.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;

import java.util.Map;

public class PostDetailPresenter extends BasePostDetailPresenter {

	public PostDetailPresenter(Context context) {
		super(context);
	}

	public void loadPostDetail(Map<String, Object> paramMap) {
		subscribe2(getSecondaryApi().getThreadDetail(RequestBodyBuilder.getInstance().buildObjectBody(paramMap)),
		               new ResponseObserver<BaseResponse<PostBean>>() {
			               @Override
			               public void onFailure(String e) {
				               // A transport failure goes to showPostDetailError just like an
				               // unsuccessful reply, not to onError, so the view has one error
				               // path for both.
				               if (null != view) {
					               view.showPostDetailError(e);
				               }
			               }

			               @Override
			               public void onSuccess(BaseResponse<PostBean> response) {
				               if (null != view) {
					               if (response.isSuccess()) {
						               view.showPostDetail(response);
					               } else {
						               view.showPostDetailError(response.getStatus().getStatusReason());
					               }
				               }
			               }
		               }
		              );
	}
}
