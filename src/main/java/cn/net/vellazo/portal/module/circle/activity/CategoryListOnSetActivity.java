/*
 * Lets the user delete and reorder a circle's categories from a list passed in the intent.
 * initViews reads that list, shows it through a CategoryAdapter built with the flag true, and sets
 * up two paths. A confirmed tap on a row's cat_out_edit_delete child sends that row's themeId to
 * the presenter, and a finished drag sends the themeId with its new index. Results come back
 * through onCategoryAddSuccess, showCategoryAddError, onCategoryDeleteSuccess and
 * showCategoryRemoveError, which update the adapter, close the progress dialog or post circle-info
 * change events.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CECategoryInitBean;
import cn.net.vellazo.portal.bean.CategoryBean;
import cn.net.vellazo.portal.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.adapter.CategoryAdapter;
import cn.net.vellazo.portal.presenter.CategoryPresenter;
import cn.net.vellazo.portal.presenter.CategoryView;
import cn.net.vellazo.portal.utils.SortItemUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.portal.widget.header.CommonListItem;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/circle_category_list_onset")
public class CategoryListOnSetActivity extends GfanBaseActivity<CategoryView, CategoryPresenter> implements CategoryView {

    NavView navView;
    RecyclerView categoryListRV;
    CommonListItem addCategoryCLI;
    /**
     * Injected from the intent in initViews; neither request made here sends it.
     */
    @Autowired
    int circleId;
    /**
     * The intent's list, shown by the adapter and handed to SortItemUtil for dragging.
     */
    private List<CategoryBean> categories;
    private CategoryAdapter adapter;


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
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        categoryListRV.setNestedScrollingEnabled(false);
        // Null when the intent has no "categoryList" extra, and the check below then skips
        // building the list.
        categories = getIntent().getParcelableArrayListExtra("categoryList");
        // The right icon and add row are hidden, and loading ends at once because this list needs
        // no request.
        navView.hideRightIcon();
        addCategoryCLI.setVisibility(View.GONE);
        showCompleted();
        if (Utils.checkListNotNull(categories)) {
            categoryListRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            adapter = new CategoryAdapter(this,true);
            categoryListRV.setAdapter(adapter);
            adapter.setNewData(categories);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Any child click opens this confirmation, but only a click on
                    // cat_out_edit_delete sends a request once confirmed; other children just
                    // close the dialog.
                    new PositiveNegativeDialog(CategoryListOnSetActivity.this, R.style.dialog, "确认要删除主题分类吗?删除的主题分类下的内容将会统一放在动态下\n", new PositiveNegativeDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // delete the theme category once the user confirms
                            if (confirm) {
                                if (view.getId() == R.id.cat_out_edit_delete) {
                                    // The progress dialog shown here is closed by
                                    // showCategoryAddError or onCategoryAddSuccess.
                                    showDialog();
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("themeId", categories.get(position).getId());
                                    // The row position is passed along with the map, and
                                    // onCategoryAddSuccess removes the adapter row at the position
                                    // it receives.
                                    mPresenter.addCategory(position, map);
                                }
                            }
                            // The dialog closes whether the user confirmed or cancelled.
                            dialog.dismiss();
                        }
                    }).setTitle("删除分类").show();
                }
            });
            SortItemUtil sortItemUtil = new SortItemUtil(this, categoryListRV, categories, new SortItemUtil.Listener() {
                @Override
                public void onTouchDown(View itemView) {
                    // While the row is held it gets the drag background and hides its
                    // topic_list_on_set_activity_view child; onTouchUp restores both.
                    itemView.setBackgroundResource(R.drawable.item_drag_bg);
                    itemView.findViewById(R.id.topic_list_on_set_activity_view).setVisibility(View.GONE);
                }

                @Override
                public void onTouchUp(View itemView, int position) {
                    itemView.setBackgroundColor(Color.TRANSPARENT);
                    itemView.findViewById(R.id.topic_list_on_set_activity_view).setVisibility(View.VISIBLE);
                    // save the dragged item's new 1-based position
                    HashMap<String, Object> map = new HashMap<>();
                    // The id comes from the adapter's item at the drop position; e.g. a drop at
                    // position 0 sends index 1.
                    map.put("themeId", adapter.getItem(position).getId());
                    map.put("index", position + 1);
                    mPresenter.deleteCategory(map);
                }
            });
            // Dragging is bound only inside the non-empty check, so an empty or missing list gets
            // no sorting.
            sortItemUtil.bindSort();
        }
    }


    /**
     * The list comes from the intent, so showCategories and the follow and init callbacks do
     * nothing here.
     */
    @Override
    public void showCategories(BaseResponse<List<CategoryBean>> response) {

    }

    @Override
    public void showCategoriesError(String msg) {

    }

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
        // Closes the progress dialog opened on confirmation, then shows msg as a toast.
        dismissDialog();
        ToastUtil.showToast(this, msg);

    }

    @Override
    public void showCategoryUpdateError(String msg) {

    }

    @Override
    public void onCategoryAddSuccess(int position) {
        dismissDialog();
        if (adapter != null) {
            // The null check covers a result arriving when no adapter was built because the list
            // was empty.
            adapter.remove(position);
        }
        // Only the top-info event is posted here; a reorder success posts the bottom-info event as
        // well.
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());

    }

    @Override
    public void showCategoryRemoveError(String msg) {
        // There is no dialog to close, because the drag path shows none before calling the
        // presenter.
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onCategoryDeleteSuccess() {
        if (adapter != null) {
            // Redraws all rows without changing the adapter's data.
            adapter.notifyDataSetChanged();
        }
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        EventBus.getDefault().post(new OnChangeCircleBottomInfoEvent());
    }

    @Override
    public void onCategoryRemoveSuccess() {

    }
}
