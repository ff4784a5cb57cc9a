/*
 * Lists the entries of one group in a vertical RecyclerView backed by LeaguerNickAdapter.
 * initViews injects groupId, installs the adapter and calls getData for the first page. getData
 * and getLoadMore both send groupId to GroupManagePresenter.loadLeaguers and differ only in the
 * boolean flag. The presenter answers through showLeaguers or showMoreLeaguers, or their error
 * callbacks. Tapping a row opens the user center for the uid at that position in leaguerList.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.adapter.LeaguerNickAdapter;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.bean.GroupManageBean;
import cn.net.vellazo.portal.home.feed.GroupManagePresenter;
import cn.net.vellazo.portal.home.feed.GroupManageView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/group_user")
public class GroupUserActivity extends BaseRecycleViewActivity<GroupManageView, GroupManagePresenter, LeaguerNickAdapter, GroupManageBean.CircleLeaguerListBean> implements GroupManageView {

    /**
     * Set only by showLeaguers. The row click reads uids from it by adapter position.
     */
    private List<GroupManageBean.CircleLeaguerListBean> leaguerList;

    @Autowired
    long groupId;

    @Override
    protected GroupManagePresenter initPresenter() {
        return new GroupManagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_user;
    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        // groupId must be injected before the getData call at the end of this method builds its
        // request.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBarConfigurator = ImmersionBar.with(mContext);
        statusBarConfigurator.statusBarDarkFont(true);
        statusBarConfigurator.init();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new LeaguerNickAdapter();
        init(mAdapter);
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> params = new HashMap<>();
        // The id is sent as a string; for example, groupId 42 becomes "42", and a missing extra
        // sends "0".
        params.put("groupId", "" + groupId);
        // false asks for the first page, which comes back through showLeaguers. getLoadMore passes
        // true instead.
        mPresenter.loadLeaguers(params, false);
    }

    /**
     * Called after each change to the adapter's data. Setting the listener again replaces the
     * previous one rather than adding a second.
     */
    private void bindItemClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouterUtils.getInstance().gotoUserCenter(GroupUserActivity.this, leaguerList.get(position).getUid());
            }
        });
    }

    @Override
    public void showMoreLeaguers(List<GroupManageBean.CircleLeaguerListBean> leaguerList) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        // A null or empty page counts as the end of the list. Nothing is appended, and a toast
        // saying there is no more data is shown.
        if (Utils.checkListNotNull(leaguerList) && mAdapter != null) {
            mAdapter.addData(leaguerList);
            bindItemClick();
        } else {
            ToastUtil.showToast(mContext, "没有更多的数据了~");
        }
    }

    @Override
    public void showMoreLeaguersError(String err) {
        loadMoreError();
    }

    @Override
    public void showLeaguers(List<GroupManageBean.CircleLeaguerListBean> leaguerList) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

        this.leaguerList = leaguerList;
        // A null or empty first page shows the no-data view and leaves the adapter's existing rows
        // untouched, since setNewData is skipped.
        if (!Utils.checkListNotNull(this.leaguerList)) {
            showNoData(getString(R.string.no_data));
        } else {
            mAdapter.setNewData(this.leaguerList);
            bindItemClick();
        }
    }

    @Override
    public void showLeaguersError(String err) {
        showCompleted();
        ToastUtil.showToast(this, err);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", "" + groupId);
        // true marks a load-more request. Its results arrive through showMoreLeaguers or
        // showMoreLeaguersError.
        mPresenter.loadLeaguers(params, true);
    }
}
