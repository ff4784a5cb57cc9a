/*
 * Callbacks CategoryPresenter drives: followed or unfollowed state, the category list and init
 * data with their error messages, and the outcomes of add, remove and delete requests.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CECategoryInitBean;
import cn.net.vellazo.portal.bean.CategoryBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface CategoryView extends PageView<CECategoryInitBean> {
	void showFollowed();

	void showUnfollowed();

	void showCategories(BaseResponse<List<CategoryBean>> response);

	void showCategoriesError(String msg);

	void showCategoryInit(BaseResponse<CECategoryInitBean> response);

	void showCategoryInitError(String msg);

	/**
	 * 显示操作失败提示信息
	 */
	void showCategoryAddError(String msg);

	void showCategoryRemoveError(String msg);

	/**
	 * Receives the count the caller passed to addCategory, returned unchanged after a successful
	 * add.
	 */
	void onCategoryAddSuccess(int followCategoryNum);

	/**
	 * 操作成功之后提示栏目
	 */
	void onCategoryRemoveSuccess();

	/**
	 * 操作成功之后提示栏目删除
	 */
	void onCategoryDeleteSuccess();

	/**
	 * 显示更新失败提示信息
	 */
	void showCategoryUpdateError(String msg);
}
