/*
 * A dialog that shows a circle's categories in a three-column grid. The categories, the circle and
 * a CategoryCallback are passed in at construction and handed to a CategoryAdapter when the
 * content is built. The dialog passes itself to the adapter as the ActionCallback, so onFinish
 * closes it. A tap on the root view closes it through clickDismiss.
 */
package cn.net.vellazo.portal.module.post.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseAlphaDialog;
import cn.net.vellazo.portal.bean.SelectCircleBean;
import cn.net.vellazo.portal.circle.adapter2.CategoryAdapter;
import cn.net.vellazo.portal.circle.callback.ActionCallback;
import cn.net.vellazo.portal.circle.callback.CategoryCallback;
import cn.net.vellazo.portal.presenter3.BasePresenter;

import java.util.List;

public class SelectCategoryDialog extends BaseAlphaDialog implements ActionCallback {
    /**
     * Assigned by SelectCategoryDialog_ViewBinding, not by this class.
     */
    RecyclerView mRvCategory;
    private List<SelectCircleBean.CircleListBean.CategoryListBean> categories;
    private SelectCircleBean.CircleListBean circle;
    private CategoryCallback listener;

    public SelectCategoryDialog(@NonNull Context context, List<SelectCircleBean.CircleListBean.CategoryListBean> categories, SelectCircleBean.CircleListBean
            circle, CategoryCallback listener) {
        super(context);
        this.categories = categories;
        this.listener = listener;
        this.circle = circle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_category;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initContent() {
        // Three columns per row, so for example seven categories take three rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mRvCategory.setLayoutManager(manager);
        // The adapter gets the caller's CategoryCallback for the selection itself and this dialog
        // as the ActionCallback that ends it.
        CategoryAdapter adapter = new CategoryAdapter(R.layout.item_select_cat, categories, circle, listener, this);
        mRvCategory.setAdapter(adapter);
    }

    void clickDismiss() {
        this.dismiss();
    }

    /**
     * Reached through the ActionCallback given to the adapter in initContent; it closes the
     * dialog.
     */
    @Override
    public void onFinish() {
        this.dismiss();
    }
}
