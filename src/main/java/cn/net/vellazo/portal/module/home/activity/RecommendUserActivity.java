/*
 * Shows a refreshable, paged list of recommended users on top of BaseRecycleViewActivity. The
 * routed "flag" value picks which presenter call, loadRecommendUsers or loadRecommendUserList,
 * serves both the first load and load-more, each sent with an empty parameter map and a boolean
 * telling the two apart. Results come back through the RecommendUserView callbacks, which end both
 * refresh animations and then replace or append adapter data. Tapping a row opens that user's
 * center through RouterUtils.
 */
package cn.net.vellazo.portal.module.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.bean.RecommendUserBean;
import cn.net.vellazo.portal.home.feed.RecommendUserPresenter;
import cn.net.vellazo.portal.home.feed.RecommendUserView;
import cn.net.vellazo.portal.module.home.adapter.RecommendUserAdapter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

@Route(path = "/app/recommend_user")
public class RecommendUserActivity extends BaseRecycleViewActivity<RecommendUserView, RecommendUserPresenter, RecommendUserAdapter, RecommendUserBean> implements RecommendUserView {

    /**
     * Filled from the "flag" extra by ARouter injection in initViews, and false when that extra is
     * absent.
     */
    @Autowired(name = "flag")
    boolean useFollowList;
    @Autowired
    String pageTitle;

    @Override
    public void onUsersLoaded(List<RecommendUserBean> data, boolean isLoadMore) {
        onMoreUsersLoaded(data, isLoadMore);
    }

    @Override
    public void onMoreUsersLoaded(List<RecommendUserBean> data, boolean isLoadMore) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (isLoadMore) {
            if (Utils.checkListNotNull(data)) {
                mAdapter.addData(data);
            }
        } else {
            if (Utils.checkListNotNull(data)) {
                mAdapter.setNewData(data);
            } else {
                showNoData("暂无数据");
            }
        }
    }

    @Override
    public void onUsersError(String error, boolean isLoadMore) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtil.showToast(RecommendUserActivity.this, error);

    }

    @Override
    public void onMoreUsersError(String error, boolean isLoadMore) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtil.showToast(RecommendUserActivity.this, error);
    }

    @Override
    public void getData() {
        super.getData();
        if (useFollowList) {
            mPresenter.loadRecommendUsers(new HashMap<>(), false);
        } else {
            mPresenter.loadRecommendUserList(new HashMap<>(), false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_user;
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        if (useFollowList) {
            mPresenter.loadRecommendUsers(new HashMap<>(), true);
        } else {
            mPresenter.loadRecommendUserList(new HashMap<>(), true);
        }
    }

    @Override
    protected RecommendUserPresenter initPresenter() {
        return new RecommendUserPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        com.gyf.barlibrary.ImmersionBar statusBar = com.gyf.barlibrary.ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        setTitle(pageTitle);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new RecommendUserAdapter();
        init(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes the adapter's current data, and that user's id is
                // passed to gotoUserCenter.
                RouterUtils.getInstance().gotoUserCenter(RecommendUserActivity.this, mAdapter.getData().get(position).getId());
            }
        });
        getData();
    }

}
