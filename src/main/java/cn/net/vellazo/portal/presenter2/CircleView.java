/*
 * Screen callbacks for CircleSelectPresenter: one success method and one string-error method each
 * for the circle list, categories and joining. Error strings hold either a transport message or
 * the server's status reason.
 */
package cn.net.vellazo.portal.presenter2;

import cn.net.vellazo.portal.bean.SelectCircleBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

/**
 * @des CircleView
 */
public interface CircleView extends PageView {
    void onCircleListError(String error);
    void onCategoryError(String error);
    void onJoinError(String error);
    void onCircleListSuccess(List<SelectCircleBean> result);
    void onJoinSuccess();
    void onCategoriesSuccess(List<SelectCircleBean.CircleListBean.CategoryListBean> result);
}
