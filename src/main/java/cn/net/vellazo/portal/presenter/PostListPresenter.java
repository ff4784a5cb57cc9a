/*
 * Pages through another user's posts from the getOtherThreadList endpoint, caches the first page
 * per user and can replay that cache. The inherited page counter is shared by all four load
 * methods: a first-page load or refresh resets it to 1 and each successful reply advances it by
 * one, so after a success it holds the next page to request. Next-page loads do nothing until a
 * first page has succeeded, and every request is an encrypted map body built from the caller's
 * map.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.dao.access.CacheDao;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class PostListPresenter extends BasePostPresenter {
	/**
	 * Cache store from DaoProvider; only first-page replies are written to it, as JSON under
	 * OTHER_MINE_POST followed by the user id.
	 */
	private final CacheDao postCache = DaoProvider.getInstance().getCacheDao();

	public PostListPresenter(Context context) {
		super(context);
	}

	public void loadFirstPage(Map<String, String> paramMap) {
		// Resetting before the request also blocks loadNextPage and loadMorePosts while this first
		// page is in flight, because both return when page is 1 or less.
		page = 1;
		// The page fields are written into the caller's map, so it must be mutable and still holds
		// them after the call.
		paramMap.put("page_no", String.valueOf(page));
		paramMap.put("page_size", String.valueOf(pageSize));
		final int userId = Cfsp.getInstance().getInt("othersUserId");
		subscribe2(
		     getSecondaryApi().getOtherThreadList(
		          RequestBodyBuilder.getInstance().buildEncryptedMapBody(paramMap)),
		     new ResponseObserver<BaseResponse<List<PostBean>>>() {
			     @Override
			     public void onFailure(String e) {
				     if (null != view) {
					     view.onLoadError(e);
				     }
			     }

			     @Override
			     public void onSuccess(BaseResponse<List<PostBean>> response) {
				     if (null != view) {
					     if (response.isSuccess()) {
						     // After page 1 succeeds page becomes 2, which loadNextPage then sends
						     // as page_no.
						     page++;
						     // The cache key comes from the othersUserId stored in Cfsp when the
						     // request was made, not from paramMap.
						     postCache.put(SpKeys.OTHER_MINE_POST + userId, JsonUtils.toJson(response.getResult()));
						     view.showFirstPosts(response);
					     } else {
						     view.showPostsError(response);
					     }
				     }
			     }
		     }
		    );
	}


	public void loadNextPage(Map<String, String> paramMap) {
		// Guard for next-page loads: page stays at 1 until a first-page load or refresh succeeds,
		// so a failed first load keeps further pages from being requested.
		if (page <= 1) {
			return;
		}
		// page already holds the next page number, for example 3 after two successful loads, so it
		// is sent as is; a failed reply leaves page unchanged and a retry asks for the same page.
		paramMap.put("page_no", String.valueOf(page));
		paramMap.put("page_size", String.valueOf(pageSize));
		subscribe2(
		     getSecondaryApi().getOtherThreadList(
		          RequestBodyBuilder.getInstance().buildEncryptedMapBody(paramMap)),
		     new ResponseObserver<BaseResponse<List<PostBean>>>() {

			     @Override
			     public void onFailure(String e) {
				     if (null != view) {
					     view.onLoadError(e);
				     }
			     }

			     @Override
			     public void onSuccess(BaseResponse<List<PostBean>> response) {
				     if (null != view) {
					     if (response.isSuccess()) {
						     page++;
						     view.showNextPosts(response);
					     } else {
						     view.showNextPostsError(response);
					     }
				     }
			     }
		     }
		    );
	}

	/**
	 * Same flow and endpoint (getOtherThreadList) as loadFirstPage.
	 */
	public void refreshPosts(Map<String, String> paramMap) {
		page = 1;
		paramMap.put("page_no", String.valueOf(page));
		paramMap.put("page_size", String.valueOf(pageSize));
		final int userId = Cfsp.getInstance().getInt("othersUserId");
		subscribe2(
		     getSecondaryApi().getOtherThreadList(
		          RequestBodyBuilder.getInstance().buildEncryptedMapBody(paramMap)),
		     new ResponseObserver<BaseResponse<List<PostBean>>>() {
			     @Override
			     public void onFailure(String e) {
				     if (null != view) {
					     view.onLoadError(e);
				     }
			     }

			     @Override
			     public void onSuccess(BaseResponse<List<PostBean>> response) {
				     if (null != view) {
					     if (response.isSuccess()) {
						     page++;
						     // As in loadFirstPage, a successful refresh overwrites this user's
						     // cached list with the new first page.
						     postCache.put(SpKeys.OTHER_MINE_POST + userId, JsonUtils.toJson(response.getResult()));
						     view.showFirstPosts(response);
					     } else {
						     view.showPostsError(response);
					     }
				     }
			     }
		     }
		    );
	}

	/**
	 * Next page of getOtherThreadList; it shares page with loadNextPage, so the two lists must not
	 * be paged at the same time.
	 */
	public void loadMorePosts(Map<String, String> paramMap) {
		if (page <= 1) {
			return;
		}
		paramMap.put("page_no", String.valueOf(page));
		paramMap.put("page_size", String.valueOf(pageSize));
		subscribe2(
		     getSecondaryApi().getOtherThreadList(
		          RequestBodyBuilder.getInstance().buildEncryptedMapBody(paramMap)),
		     new ResponseObserver<BaseResponse<List<PostBean>>>() {
			     @Override
			     public void onFailure(String e) {
				     if (null != view) {
					     view.onLoadError(e);
				     }
			     }

			     @Override
			     public void onSuccess(BaseResponse<List<PostBean>> response) {
				     if (null != view) {
					     if (response.isSuccess()) {
						     page++;
						     view.showNextPosts(response);
					     } else {
						     view.showNextPostsError(response);
					     }
				     }
			     }
		     }
		    );
	}

	/**
	 * Shows the cached first page for the current othersUserId through showCachedPosts; nothing is
	 * shown when no list is cached for that id, and the page counter is not touched.
	 */
	public void disposeAll() {
		int userId = Cfsp.getInstance().getInt("othersUserId");
		String value = postCache.getValue(SpKeys.OTHER_MINE_POST + userId);
		if (null != view && !TextUtils.isEmpty(value)) {
			view.showCachedPosts(JsonUtils.fromJsonList(value, PostBean.class));
		}
	}
}
