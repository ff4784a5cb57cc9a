/*
 * Reports a chosen category together with the circle it belongs to; both the category list and the
 * circle grid call it.
 */
package cn.net.vellazo.portal.circle.callback;

import cn.net.vellazo.portal.bean.SelectCircleBean;

/**
 * @des CategoryCallback
 */
public interface CategoryCallback {
    void onCategorySelected(SelectCircleBean.CircleListBean bean, SelectCircleBean.CircleListBean.CategoryListBean categoryBean);
}
