/*
 * Shows one circle module as a paged list. initViews applies the route extras, sets up the status
 * bar and picks a list adapter from moduleType. getData then sends moduleId, moduleType, page and
 * a page size of 15 to the presenter. The presenter answers through showCircleModules or
 * showCircleModulesError, which share the page counter with getData: each delivered page replaces
 * the list (page 1) or extends it, then advances page, so the next getData asks for the following
 * page. Pull-to-refresh is turned off, and the back view bound in
 * NewCircleModuleActivity_ViewBinding finishes the activity.
 */
package cn.net.vellazo.portal.module.newcircle;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleModuleitemBen;
import cn.net.vellazo.portal.module.newcircle.adapter.CircleAdapter;
import cn.net.vellazo.portal.module.newcircle.adapter.ShortcutAdapter;
import cn.net.vellazo.portal.module.newcircle.adapter.ThreadItemAdapter;
import cn.net.vellazo.portal.module.newcircle.presenter.CircleModuleView;
import cn.net.vellazo.portal.module.newcircle.presenter.CircleModulePresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/new_circle_module_list")
public class NewCircleModuleActivity extends GfanBaseActivity<CircleModuleView, CircleModulePresenter> implements CircleModuleView {

    private BaseQuickAdapter adapter;

    @Autowired
    int moduleId;
    @Autowired
    String moduleType;
    @Autowired
    String title;
    /**
     * Next page to request, starting at 1. Only showCircleModules advances it.
     */
    private int page =1;

    TextView tvTitle;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_item_new_circle_module;
    }

    @Override
    protected CircleModulePresenter initPresenter() {
        return new CircleModulePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.fitsSystemWindows(true);
        statusBar.init();
        enableSliding = true;
        // Injection must come before getData and tvTitle.setText, because both read the injected
        // moduleId, moduleType and title.
        ARouter.getInstance().inject(this);
        getData();
        refreshLayout.setEnableRefresh(false);

        tvTitle.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The module type decides which item layout the list uses
        if (TextUtils.equals(moduleType, "0")) {
            adapter = new ThreadItemAdapter(R.layout.circle_style_geneary_img, null);
        } else if (TextUtils.equals(moduleType, "2")) {
            adapter = new CircleAdapter(R.layout.item_topic_related_circle, null);
        } else if (TextUtils.equals(moduleType, "3")) {
            adapter = new ShortcutAdapter(R.layout.item_handpicked_app, null);
        }
        // For any moduleType other than "0", "2" or "3", adapter stays null, so the RecyclerView
        // gets no adapter and showCircleModules drops its data.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> map = new HashMap<>();
        map.put("moduleId", moduleId);
        map.put("moduleType", moduleType);
        map.put("page", page);
        // Must match the 15 that showCircleModules compares against to detect the last page.
        map.put("pagesize", 15);
        mPresenter.fetchCircleModules(map);
    }

    @Override
    public void showCircleModules(List<CircleModuleitemBen> data) {
        showCompleted();
        refreshLayout.finishLoadMore();
        // A page shorter than the page size means there is nothing more to load
        if (data.size() < 15) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // This check comes after the no-more-data flag, so the footer state is still set when
        // there is no adapter. In that case page is not advanced.
        if (adapter == null) {
            return;
        }
        if (page == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // For example, when a first page of 15 items arrives, page goes from 1 to 2 and the footer
        // still allows loading more.
        page++;
    }

    @Override
    public void showCircleModulesError(String msg) {
        // Only a failed first page shows the error view. A failed later page leaves the shown
        // items and the page counter unchanged.
        if (page == 1) {
            showError();
        }
    }

    public void onViewClicked() {
        finish();
    }
}
