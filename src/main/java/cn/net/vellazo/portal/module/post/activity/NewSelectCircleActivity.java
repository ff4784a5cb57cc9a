/*
 * Lists circles in groups and returns the chosen circle plus one category to the caller as an
 * activity result. The presenter reports the groups to onCircleListSuccess, which builds the
 * adapter once. joinCircle stores circleId and sends a join request; onJoinSuccess then requests
 * that circle's categories. onCategoriesSuccess marks the circle joined and either picks its
 * single category or opens a dialog. A chosen category reaches onCategorySelected, which copies
 * the chosen fields into a CircleBean and finishes with it under INTENT_SLECT_DATA.
 */
package cn.net.vellazo.portal.module.post.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleBean;
import cn.net.vellazo.portal.bean.SelectCircleBean;
import cn.net.vellazo.portal.bean.SelectCircleBean.CircleListBean;
import cn.net.vellazo.portal.circle.callback.CategoryCallback;
import cn.net.vellazo.portal.circle.callback.CircleJoinCallback;
import cn.net.vellazo.portal.presenter2.CircleSelectPresenter;
import cn.net.vellazo.portal.presenter2.CircleView;
import cn.net.vellazo.portal.circle.adapter2.CircleGroupAdapter;
import cn.net.vellazo.portal.module.post.dialog.SelectCategoryDialog;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/new_publish_select_circle")
public class NewSelectCircleActivity extends GfanBaseActivity<CircleView, CircleSelectPresenter> implements CircleView, CircleJoinCallback, CategoryCallback {

    /**
     * Injected from "isJumpToCircle". When true, groups named "私密圈子" are left out of the list, and
     * the flag is also passed to the adapter.
     */
    @Autowired
    boolean jumpToCircle;
    LinearLayout mRootView;

    RecyclerView mRvCircle;

    private CircleGroupAdapter circleAdapter;

    /**
     * Shared between joinCircle and the later join and category callbacks, which read this field
     * rather than an id passed back to them.
     */
    private int circleId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_publish_select_circle;
    }

    @Override
    protected CircleSelectPresenter initPresenter() {
        return new CircleSelectPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Must run before the list callback can read jumpToCircle.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.fitsSystemWindows(true);
        statusBar.init();
        initTopMenu(mRootView);
        mRvCircle.setLayoutManager(new LinearLayoutManager(this));
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.disposeAll();
    }

    @Override
    public void onCircleListSuccess(List<SelectCircleBean> beans) {
        // The adapter is built only once, so later list results are ignored. A null or empty list
        // leaves the screen without an adapter, and onCategoriesSuccess then returns early.
        if (circleAdapter == null && beans != null && beans.size() > 0) {
            List<SelectCircleBean> temps = null;
            if (jumpToCircle) {
                temps = new ArrayList<>();
                for (SelectCircleBean circle :
                        beans) {
                    // TextUtils.equals compares group names by exact text, so a null group name
                    // never matches and is kept.
                    if (TextUtils.equals(circle.getGroup_name(), "私密圈子"))
                        continue;
                    temps.add(circle);
                }

            } else temps = beans;
            circleAdapter = new CircleGroupAdapter(R.layout.item_new_publish, temps, this, this, jumpToCircle);
            mRvCircle.setAdapter(circleAdapter);
        }
    }

    @Override
    public void onCircleListError(String errorMsg) {
    }

    @Override
    public void joinCircle(int circleId) {
        this.circleId = circleId;
        // The nick and portrait sent with the join request are read from Cfsp under the keys
        // "userName" and "portrait".
        String portrait = Cfsp.getInstance().getString("portrait");
        String userName = Cfsp.getInstance().getString("userName");
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        map.put("leaguerNick", userName);
        map.put("leaguerImage", portrait);
        mPresenter.joinCircle(map);
    }

    @Override
    public void onJoinError(String errorMsg) {
        ToastUtil.showToast(mContext, errorMsg);
    }

    @Override
    public void onJoinSuccess() {
        Map<String, Object> map = new HashMap<>();
        map.put("circle_id", circleId);
        mPresenter.loadCategories(map);
    }

    @Override
    public void onCategoriesSuccess(List<CircleListBean.CategoryListBean> beans) {
        // Searches every group for the circle whose id equals circleId. Only the first match is
        // updated, then the method returns. Example: if group 2 holds circle 15 and circleId is
        // 15, that circle is marked joined and adapter item 2 is refreshed.
        if (circleAdapter == null) return;
        List<SelectCircleBean> data = circleAdapter.getData();
        int size = data.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                List<CircleListBean> circles = data.get(i).getCircle_list();
                if (circles != null && circles.size() > 0) {
                    for (CircleListBean circle :
                            circles) {
                        if (circle.getCircle_id() == circleId) {
                            circle.setIs_join(1);
                            circle.setCategory_list(beans);
                            circleAdapter.notifyItemChanged(i);
                            // With exactly one category, that category is chosen without asking.
                            // With several, a dialog lets the user pick. A null or empty list only
                            // marks the circle joined and leaves the screen open.
                            if (beans != null && beans.size() > 0) {
                                if (beans.size() == 1) {
                                    onCategorySelected(circle, beans.get(0));
                                } else {
                                    SelectCategoryDialog categoryDialog = new SelectCategoryDialog(this, beans, circle, this);
                                    categoryDialog.show();
                                }
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCategoryError(String errorMsg) {
        ToastUtil.showToast(mContext, errorMsg);
    }

    @Override
    public void onCategorySelected(CircleListBean circle, CircleListBean.CategoryListBean category) {
        // Copies only the display fields and the single chosen category into a new CircleBean, so
        // the result carries a one-item category list.
        CircleBean circleBean = new CircleBean();
        circleBean.setCircle_logo(circle.getCircle_logo());
        circleBean.setCircle_name(circle.getCircle_name());
        circleBean.setCircle_id(circle.getCircle_id());
        circleBean.setCircle_desc(circle.getCircle_desc());
        CircleBean.CategoryListBean newCategory = new CircleBean.CategoryListBean();
        newCategory.setCategory_id(category.getCategory_id());
        newCategory.setCategory_name(category.getCategory_name());
        newCategory.setView_mode(category.getView_mode());
        List<CircleBean.CategoryListBean> categories = new ArrayList<>();
        categories.add(newCategory);
        circleBean.setCategory_list(categories);
        finishWithCircle(circleBean);
    }

    /**
     * Sets RESULT_OK even when circle is null, so callers must handle a missing INTENT_SLECT_DATA
     * value.
     */
    private void finishWithCircle(CircleBean circle) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_SLECT_DATA", circle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Back also reports RESULT_OK, with a null circle.
     */
    void clickBack() {
        finishWithCircle(null);
        finish();
    }


}
