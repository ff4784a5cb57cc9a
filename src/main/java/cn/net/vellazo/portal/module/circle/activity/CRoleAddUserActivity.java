/*
 * Lists the members of one circle in a pull-to-refresh list, lets the user search them by
 * nickname, and posts the adapter's final selection through EventBus when the screen is left.
 * initViews reads circleId from the intent, sets up the list and search box in initView, then
 * calls getData for the first page. Refresh and search clear multipleItems and refill it, while
 * both load-more paths append to it. The isSearch flag picks which load-more request is sent. Each
 * presenter callback closes the matching refresh animation, load-more animation, loading view or
 * dialog.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.UserListBean;
import cn.net.vellazo.portal.eventbus.RoleAddUserEB;
import cn.net.vellazo.portal.module.circle.adapter.RoleAddUserAdapter;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.nim.user.UserListMultipleItem;
import cn.net.vellazo.portal.nim.user.mvp.UserListView;
import cn.net.vellazo.portal.nim.user.mvp.UserListPresenter;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.header.NavView;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName CRoleAddUserActivity
 * @Description 添加成员
 */
@Route(path = "/app/circle_role_add_user")
public class CRoleAddUserActivity extends GfanBaseActivity<UserListView, UserListPresenter>
        implements UserListView {

    /**
     * The adapter is built on this list, and every success callback refills it before passing it
     * back through setNewData.
     */
    private List<UserListMultipleItem> multipleItems = new ArrayList<>();
    private int roleId;
    /**
     * Read from the intent and 0 when the extra is absent. It goes into every request map as a
     * string.
     */
    private int circleId;
    private RoleAddUserAdapter mAdapter;
    @BindView(R.id.user_list_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The search action sets this, and a pull-to-refresh sets it back to false. Load-more pages
     * search results only while the last loaded list came from a search.
     */
    private boolean isSearch;
    /**
     * Keeps the last submitted search text so getSearchMore can ask for the next page of the same
     * search.
     */
    private String leaguerNick;
    @BindView(R.id.role_nav_title)
    NavView navView;

    @Override
    protected UserListPresenter initPresenter() {
        return new UserListPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true)
                .init();
        ARouter.getInstance().inject(this);
        // The extras are read before initView and getData, because getData builds its request from
        // circleId.
        roleId = getIntent().getIntExtra("roleId", 0);
        circleId = getIntent().getIntExtra("circleId", 0);
        initView();
        navView.getLeftIV().setImageResource(R.drawable.ic_back);
        navView.setListener(new NavView.NavListener() {
            @Override
            public void onLeftClick(View v) {
                // Both the back arrow and the system back key post the same event before closing.
                // Subscribers get getFinalList however the user leaves.
                if (mAdapter != null) {
                    EventBus.getDefault().post(new RoleAddUserEB(mAdapter.getFinalList()));
                }
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Runs after initView so that mAdapter exists when onRefreshSuccess6 writes into it.
        getData();
    }

    @Override
    public void onBackPressed() {
        if (mAdapter != null) {
            EventBus.getDefault().post(new RoleAddUserEB(mAdapter.getFinalList()));
        }
        super.onBackPressed();
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = new HashMap<>();
        map.put("circleId", String.valueOf(circleId));
        // Requests the first page of circle members. onRefreshSuccess6 then replaces the
        // whole list.
        mPresenter.refreshUserList(map);
    }

    private void initView() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After a search, load-more pages the search results (getSearchMore). Otherwise it
                // pages the plain member list (getLoadMore).
                if (isSearch) {
                    getSearchMore();
                } else {
                    getLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always reloads the plain member list, so the search mode is
                // dropped before getData.
                isSearch = false;
                getData();
            }
        });
        // The loading view stays until a callback calls showCompleted, showError or showNoData.
        showLoading();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new RoleAddUserAdapter(multipleItems);
        mRecyclerView.setAdapter(mAdapter);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning true consumes that
                // action, and returning false lets any other action go through its default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    leaguerNick = v.getText().toString();
                    showDialog();
                    searchUserKey(leaguerNick);
                    isSearch = true;
                    return true;
                }
                return false;
            }

        });
    }

    /**
     * Same map as searchUserKey but sent through loadMoreTopicList, whose answer arrives in
     * onTopicLoadMoreSuccess or onTopicLoadMoreFailure.
     */
    private void getSearchMore() {
        Map<String, String> map = new HashMap<>();
        map.put("circleId", String.valueOf(circleId));
        map.put("leaguerNick", leaguerNick);
        mPresenter.loadMoreTopicList(map);
    }

    /**
     * refreshTopicList is answered by onTopicRefreshSuccess, which replaces the whole list with
     * the results.
     */
    private void searchUserKey(String leaguerNick) {
        Map<String, String> map = new HashMap<>();
        map.put("circleId", String.valueOf(circleId));
        map.put("leaguerNick", leaguerNick);
        mPresenter.refreshTopicList(map);
    }

    @Override
    public void onRefreshError(String msg) {
        showError(msg);
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }


    @Override
    public void onLoadError(String msg) {
        // Ends the loading state before the error is shown.
        showCompleted();
        showError(msg);
    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onSearchSuccess(BaseResponse<UserListBean> response) {

    }

    @Override
    public void onRefreshSuccess6(BaseResponse<UserListBean> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        UserListBean result = response.getResult();
        // For each power whose id equals "CL018", that id is stored through
        // UserInfoControl.saveExitCircleStatus. Other ids are ignored, and nothing is stored when
        // checkListNotNull rejects the list.
        if (Utils.checkListNotNull(result.getPowers())) {
            for (int i = 0; i < result.getPowers().size(); i++) {
                UserListBean.PowersBean powersBean = result.getPowers().get(i);
                if ("CL018".equals(powersBean.getId())) {
                    UserInfoControl.saveExitCircleStatus(powersBean.getId());
                }
            }
        }

        // Cleared before the result is checked, so an empty result shows the error view without
        // rebuilding the list.
        multipleItems.clear();
        if (Utils.checkListNotNull(result.getList())) {
            // A header row comes first, then one row per member except the current user. For
            // example, three members that include the current user give a header plus two rows,
            // three items in all.
            multipleItems.add(new UserListMultipleItem(UserListMultipleItem.USER_HEARD, "圈子用户"));
            for (UserListBean.ListBeanX listBeanX : result.getList()) {
                if (UserInfoControl.getUserId() != listBeanX.getUid())
                    multipleItems.add(new UserListMultipleItem(UserListMultipleItem.USER_LIST, listBeanX));
            }
            mAdapter.setNewData(multipleItems);
        } else {
            showError("暂无数据");
        }
    }

    @Override
    public void onSearchFailure(BaseResponse<UserListBean> response) {

    }

    @Override
    public void onRefreshFailure(BaseResponse<UserListBean> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // A failed first load keeps the current list and only shows the server's error text.
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }


    @Override
    public void onLoadMoreSuccess(BaseResponse<UserListBean> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        UserListBean result = response.getResult();
        if (Utils.checkListNotNull(result.getPowers())) {
            for (int i = 0; i < result.getPowers().size(); i++) {
                UserListBean.PowersBean powersBean = result.getPowers().get(i);
                if ("CL018".equals(powersBean.getId())) {
                    UserInfoControl.saveExitCircleStatus(powersBean.getId());
                }
            }
        }
        // Each returned member is appended after the existing rows, with no header and no user
        // filtering. The same list is then handed back to the adapter.
        if (Utils.checkListNotNull(result.getList())) {
            for (UserListBean.ListBeanX listBeanX : result.getList()) {
                multipleItems.add(new UserListMultipleItem(UserListMultipleItem.USER_LIST, listBeanX));
            }
            mAdapter.setNewData(multipleItems);
        } else {
            // An empty page leaves the list as it is and only shows a toast.
            ToastUtil.showToast(this, "没有更多数据了~");
        }
    }

    @Override
    public void onLoadMoreFailure(BaseResponse<UserListBean> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        // Stops the load-more animation before showing the error.
        showError(response.getErrorMsg());
    }

    @Override
    public void onFollowSuccess() {
    }

    @Override
    public void onFollowFailure(String reason) {
    }

    @Override
    public void onUnfollowSuccess() {
    }

    @Override
    public void onUnfollowFailure(String reason) {
    }

    @Override
    public void onActionSuccess(BaseResponse response) {

    }

    @Override
    public void onActionFailure(BaseResponse response) {

    }

    @Override
    public void onTopicRefreshSuccess(BaseResponse<UserListBean> response) {
        // Closes the dialog opened by the search action, then clears the list so that it holds
        // only search results.
        dismissDialog();
        multipleItems.clear();
        UserListBean result = response.getResult();
        if (Utils.checkListNotNull(result.getPowers())) {
            for (int i = 0; i < result.getPowers().size(); i++) {
                UserListBean.PowersBean powersBean = result.getPowers().get(i);
                if ("CL018".equals(powersBean.getId())) {
                    UserInfoControl.saveExitCircleStatus(powersBean.getId());
                }
            }
        }
        // Search rows have no header row. For example, two matches give exactly two items.
        if (Utils.checkListNotNull(result.getList())) {
            for (UserListBean.ListBeanX listBeanX : result.getList()) {
                multipleItems.add(new UserListMultipleItem(UserListMultipleItem.USER_LIST, listBeanX));
            }
            showCompleted();
            mAdapter.setNewData(multipleItems);
            mAdapter.notifyDataSetChanged();

        } else {
            // With no match, the list is already empty and the no-data view is shown instead.
            showNoData("当前用户不存在哦~");
        }
    }

    @Override
    public void onTopicRefreshFailure(BaseResponse<UserListBean> response) {
        dismissDialog();
        showError(response.getErrorMsg());
    }

    @Override
    public void onTopicLoadMoreSuccess(BaseResponse<UserListBean> response) {
        // Search paging: same steps as onLoadMoreSuccess, appending to the rows from the current
        // search.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        UserListBean result = response.getResult();
        if (Utils.checkListNotNull(result.getPowers())) {
            for (int i = 0; i < result.getPowers().size(); i++) {
                UserListBean.PowersBean powersBean = result.getPowers().get(i);
                if ("CL018".equals(powersBean.getId())) {
                    UserInfoControl.saveExitCircleStatus(powersBean.getId());
                }
            }
        }
        if (Utils.checkListNotNull(result.getList())) {
            for (UserListBean.ListBeanX listBeanX : result.getList()) {
                multipleItems.add(new UserListMultipleItem(UserListMultipleItem.USER_LIST, listBeanX));
            }
            mAdapter.setNewData(multipleItems);
        } else {
            ToastUtil.showToast(this, "没有更多搜索结果了~");
        }
    }

    @Override
    public void onTopicLoadMoreFailure(BaseResponse<UserListBean> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        showError(response.getErrorMsg());
    }

    /**
     * 加载更多
     */
    public void getLoadMore() {
        // Sends only circleId, the same map as getData, but through loadMoreUserList.
        Map<String, String> map = new HashMap<>();
        map.put("circleId", String.valueOf(circleId));
        // Answered by onLoadMoreSuccess or onLoadMoreFailure.
        mPresenter.loadMoreUserList(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_role_add_user;
    }
}
