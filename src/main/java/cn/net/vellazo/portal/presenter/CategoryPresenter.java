/*
 * Sends category requests through getSecondaryApi and reports each outcome to the attached view.
 * Every method builds a request body from the caller's map with
 * RequestBodyBuilder.buildObjectBody, subscribes with subscribe2 and handles the reply in a
 * ResponseObserver. A transport failure goes to view.onError, a reply whose isSuccess is true goes
 * to a success callback, and in most methods any other reply goes to an error callback. Each
 * callback checks view first, so a reply that arrives while view is null is dropped without
 * effect.
 */
package cn.net.vellazo.portal.presenter;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CECategoryInitBean;
import cn.net.vellazo.portal.bean.CategoryBean;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryPresenter extends NoticeBasePresenter {
	public CategoryPresenter(Context context) {
		super(context);
	}

	/**
	 * Maps the Boolean result onto the view: false calls showUnfollowed and true calls
	 * showFollowed. A reply whose isSuccess is false calls nothing on the view, so the view keeps
	 * whatever follow state it showed before.
	 */
	public void checkFollowed(Map<String, Object> paramMap) {
		subscribe2(getSecondaryApi().checkCategoryFollowed(RequestBodyBuilder.getInstance().buildObjectBody(paramMap)),
		               new ResponseObserver<BaseResponse<Boolean>>() {
			               @Override
			               public void onFailure(String e) {
				               if (view != null) {
					               view.onError(e, true);
				               }
			               }

			               @Override
			               public void onSuccess(BaseResponse<Boolean> response) {
				               if (null != view) {
					               if (response.isSuccess()) {
						               if (!response.getResult()) {
							               view.showUnfollowed();
						               } else {
							               view.showFollowed();
						               }
					               }
				               }
			               }
		               }
		              );
	}

	/**
	 * Requests the list through the queryRoleAndPowerAddicon endpoint and hands the whole
	 * BaseResponse, not just its result, to showCategories; an unsuccessful reply passes
	 * getErrorMsg to showCategoriesError.
	 */
	public void loadCategories(Map<String, Object> paramMap) {
		subscribe2(getSecondaryApi().queryRoleAndPowerAddicon(RequestBodyBuilder.getInstance().buildObjectBody(paramMap)),
		               new ResponseObserver<BaseResponse<List<CategoryBean>>>() {
			               @Override
			               public void onFailure(String e) {
				               if (view != null) {
					               view.onError(e, true);
				               }
			               }

			               @Override
			               public void onSuccess(BaseResponse<List<CategoryBean>> response) {
				               if (view != null) {
					               if (response.isSuccess()) {
						               view.showCategories(response);
					               } else {
						               view.showCategoriesError(response.getErrorMsg());
					               }
				               }
			               }
		               }
		              );
	}

	/**
	 * Loads the initial category data from the showClassify endpoint; success passes the full
	 * response to showCategoryInit, and an unsuccessful reply passes getErrorMsg to
	 * showCategoryInitError.
	 */
	public void loadCategoryInit(Map<String, Object> paramMap) {
		subscribe2(getSecondaryApi().showClassify(RequestBodyBuilder.getInstance().buildObjectBody(paramMap)),
		               new ResponseObserver<BaseResponse<CECategoryInitBean>>() {
			               @Override
			               public void onFailure(String e) {
				               if (view != null) {
					               view.onError(e, true);
				               }
			               }

			               @Override
			               public void onSuccess(BaseResponse<CECategoryInitBean> response) {
				               if (view != null) {
					               if (response.isSuccess()) {
						               view.showCategoryInit(response);
					               } else {
						               view.showCategoryInitError(response.getErrorMsg());
					               }
				               }
			               }
		               }
		              );
	}

	/**
	 * A successful removal calls onCategoryRemoveSuccess, and a failed status shows the status
	 * reason through showCategoryRemoveError.
	 */
	public void removeCategory(Map<String, Object> paramMap) {
		subscribe2(getSecondaryApi().removeCategory(RequestBodyBuilder.getInstance().buildObjectBody(paramMap)),
		               new ResponseObserver<BaseResponse>() {
			               @Override
			               public void onFailure(String e) {
				               if (view != null) {
					               view.onError(e, true);
				               }
			               }

			               @Override
			               public void onSuccess(BaseResponse response) {
				               if (view != null) {
					               if (response.isSuccess()) {
						               view.onCategoryRemoveSuccess();
					               } else {
						               // The message here is read from
						               // getStatus().getStatusReason(), whereas the other error
						               // callbacks in this class use getErrorMsg.
						               view.showCategoryRemoveError(response.getStatus().getStatusReason());
					               }
				               }
			               }
		               }
		              );
	}

	/**
	 * The method does not put followCategoryNum into the request; the anonymous observer captures
	 * it and hands it back unchanged, so addCategory(3, map) ends, on success, in
	 * onCategoryAddSuccess(3).
	 */
	public void addCategory(int followCategoryNum, HashMap<String, Object> paramMap) {
		subscribe2(getSecondaryApi().addCategory(RequestBodyBuilder.getInstance().buildObjectBody(paramMap)),
		               new ResponseObserver<BaseResponse>() {
			               @Override
			               public void onFailure(String e) {
				               if (view != null) {
					               view.onError(e, true);
				               }
			               }

			               @Override
			               public void onSuccess(BaseResponse response) {
				               if (view != null) {
					               if (response.isSuccess()) {
						               view.onCategoryAddSuccess(followCategoryNum);
					               } else {
						               view.showCategoryAddError(response.getErrorMsg());
					               }
				               }
			               }
		               }
		              );
	}

	/**
	 * Calls the deleteTheme endpoint; success calls onCategoryDeleteSuccess, while an unsuccessful
	 * reply reuses showCategoryRemoveError with getErrorMsg, so the view shows remove and delete
	 * failures through the same callback.
	 */
	public void deleteCategory(HashMap<String, Object> paramMap) {
		subscribe2(getSecondaryApi().deleteTheme(RequestBodyBuilder.getInstance().buildObjectBody(paramMap)),
		               new ResponseObserver<BaseResponse>() {
			               @Override
			               public void onFailure(String e) {
				               if (view != null) {
					               view.onError(e, true);
				               }
			               }

			               @Override
			               public void onSuccess(BaseResponse response) {
				               if (null != view) {
					               if (response.isSuccess()) {
						               view.onCategoryDeleteSuccess();
					               } else {
						               view.showCategoryRemoveError(response.getErrorMsg());
					               }
				               }
			               }
		               }
		              );
	}
}
