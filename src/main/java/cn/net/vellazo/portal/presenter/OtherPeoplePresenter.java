/*
 * Loads another user's profile, caches it as JSON per user and replays cached data to the view.
 * The user id comes from the othersUserId int stored in Cfsp, so the two methods use the same
 * cache key only while that stored value is unchanged.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.OtherPeopleBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.Map;

public class OtherPeoplePresenter extends OtherPeopleBasePresenter {
	/**
	 * Cache store from DaoProvider holding JSON strings keyed by an SpKeys prefix followed by the
	 * user id.
	 */
	private final CacheDao cache = DaoProvider.getInstance().getCacheDao();

	public OtherPeoplePresenter(Context context) {
		super(context);
	}

	public void loadOtherPeople(Map<String, String> paramMap) {
		// Read before the request is sent, so the reply is cached under the id current at call
		// time even if othersUserId changes while the request is in flight.
		final int userId = Cfsp.getInstance().getInt("othersUserId");
		subscribe2(
		     getSecondaryApi().getOtherPeopleInfo(
		          RequestBodyBuilder.getInstance().buildEncryptedMapBody(paramMap)), new ResponseObserver<BaseResponse<OtherPeopleBean>>() {
			     @Override
			     public void onFailure(String e) {
				     if (view != null) {
					     view.onError(e, true);
				     }
			     }

			     @Override
			     public void onSuccess(BaseResponse<OtherPeopleBean> response) {
				     if (view != null) {
					     if (response.isSuccess()) {
						     // The key appends the captured userId to the OTHER_MINE_PRESENTER
						     // prefix; disposeAll rebuilds the same key to read the profile back.
						     cache.put(SpKeys.OTHER_MINE_PRESENTER + userId, JsonUtils.toJson(response.getResult()));
						     view.onLoadResult(response);
					     } else {
						     // An unsuccessful reply whose status is null reaches no view
						     // callback.
						     if (view != null && response.getStatus() != null) {
							     view.onLoadFail(response.getStatus().getStatusReason());
						     }
					     }
				     }
			     }
		     }
		    );
	}

	/**
	 * Restores cached data for the current othersUserId: it reads the profile JSON and the circle
	 * JSON and calls showOtherPeople only when the profile string is non-empty, parsing the circle
	 * string whatever its content.
	 */
	public void disposeAll() {
		int userId = Cfsp.getInstance().getInt("othersUserId");

		String presenterStr = cache.getValue(SpKeys.OTHER_MINE_PRESENTER + userId);
		String circleStr = cache.getValue(SpKeys.OTHER_MINE_CIRCLE + userId);
		if (view != null && !TextUtils.isEmpty(presenterStr)) {
			view.showOtherPeople(JsonUtils.fromJson(presenterStr, OtherPeopleBean.class), JsonUtils.fromJsonList(circleStr, CircleOtherPeopleCircleDataBean.class));
		}
	}
}
