/*
 * Lists one circle's categories and links to the add, edit and reorder screens. initViews injects
 * circleId, and each onResume calls getData, which asks CategoryPresenter for the list keyed by
 * that id. The presenter answers through showCategories or showCategoriesError, which end the
 * loading state, rebuild the rows and show or hide the right nav icon. Every row, the add row and
 * the right icon navigate away with circleId, and coming back triggers onResume and a new load.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CECategoryInitBean;
import cn.net.vellazo.portal.bean.CategoryBean;
import cn.net.vellazo.portal.adapter.CategoryAdapter;
import cn.net.vellazo.portal.presenter.CategoryPresenter;
import cn.net.vellazo.portal.presenter.CategoryView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.header.CommonListItem;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/circle_category_list")
public class CategoryListActivity extends GfanBaseActivity<CategoryView, CategoryPresenter> implements CategoryView {

    /**
     * These three views are assigned by CategoryListActivity_ViewBinding and set back to null by
     * its unbind.
     */
    NavView navView;
    RecyclerView categoryListRV;
    CommonListItem addCategoryCLI;
    /**
     * Filled from the intent in initViews; stays 0 if the launcher sent no circleId.
     */
    @Autowired
    int circleId;
    /**
     * The click handlers read this field when clicked rather than capturing it, so they see the
     * most recent load.
     */
    private List<CategoryBean> categories;
    private CategoryAdapter adapter;

    @Override
    public void getData() {
        super.getData();
        // The circle goes under the key "id", e.g. {id=12} for circleId 12.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        mPresenter.loadCategories(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cricle_category_list;
    }

    @Override
    protected CategoryPresenter initPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Injection has to come before any getData call, or the request is sent with circleId
        // still 0.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        categoryListRV.setNestedScrollingEnabled(false);
        addCategoryCLI.hideDivider();
    }


    @Override
    public void showCategories(BaseResponse<List<CategoryBean>> response) {
        showCompleted();
        categories = response.getResult();
        // On a null or empty result, the previous rows are cleared; the right-icon listener stays
        // as it was.
        if (Utils.checkListNotNull(categories)) {
            // A new layout manager and adapter are built on each successful load, so every
            // onResume reload replaces the previous adapter.
            categoryListRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            adapter = new CategoryAdapter(this,false);
            categoryListRV.setAdapter(adapter);
            adapter.setNewData(categories);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the editor with the tapped row's theme name and id.
                    RouterUtils.getInstance().gotoEditCategory(circleId, categories.get(position).getThemeName(), categories.get(position).getId());
                }
            });
            navView.getRightIV().setVisibility(View.VISIBLE);
            navView.getRightIV().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands circleId and the whole current list to the reorder and delete screen.
                    RouterUtils.getInstance().gotoCircleCategoryListOnSet(circleId, categories);
                }
            });
        } else if (adapter != null) {
            adapter.setNewData(null);
        }

    }


    /**
     * Called by the add row's click listener in the view binding; it passes a null name and id 0
     * instead of an existing category.
     */
    public void toAddCategory() {
        RouterUtils.getInstance().gotoEditCategory(circleId, null, 0);
    }

    @Override
    public void showCategoriesError(String msg) {
        showCompleted();
        // With the icon gone, the reorder screen cannot be opened after a failed load.
        navView.getRightIV().setVisibility(View.GONE);
        ToastUtil.showToast(this, msg);
    }

    /**
     * This screen only lists categories, so the remaining CategoryView callbacks do nothing.
     */
    @Override
    public void showCategoryInit(BaseResponse<CECategoryInitBean> response) {

    }

    @Override
    public void showCategoryInitError(String msg) {

    }

    @Override
    public void showFollowed() {

    }

    @Override
    public void showUnfollowed() {

    }

    @Override
    public void showCategoryAddError(String msg) {

    }

    @Override
    public void showCategoryUpdateError(String msg) {

    }

    @Override
    public void onCategoryAddSuccess(int position) {

    }

    @Override
    public void showCategoryRemoveError(String msg) {

    }

    @Override
    public void onCategoryDeleteSuccess() {

    }

    @Override
    public void onCategoryRemoveSuccess() {

    }

    @Override
    public void onResume() {
        // Reloading here shows changes made in the edit or reorder screens once the user returns.
        super.onResume();
        getData();
    }
}
