/*
 * Lists the members of either a circle or a team, with pull-to-refresh, paging and a nickname
 * search, and lets a member be removed by swiping the row. initViews fixes the scope: a non-zero
 * routed circleId selects circle mode, and otherwise the launch URI's teamId query parameter
 * becomes groupId. Requests go through the presenter as parameter maps, and the UserListView
 * callbacks either rebuild the shared items list or append to it. The searching flag decides
 * whether refresh and load-more repeat the nickname search or the plain listing. A power id stored
 * from each response decides whether rows may be swiped.
 */
package cn.net.vellazo.portal.nim.user;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.UserListBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.nim.user.mvp.UserListPresenter;
import cn.net.vellazo.portal.nim.user.mvp.UserListView;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户列表
 */
@Route(path = "/app/nim_user_list")
public class UserListActivity extends GfanBaseActivity<UserListView, UserListPresenter> implements UserListView {

    @BindView(R.id.recycler)
    SlideRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    private UserListAdapter adapter;
    /**
     * Backing rows in display order, label rows included; the click and slide callbacks index into
     * it with adapter positions.
     */
    private List<UserListItem> items = new ArrayList<>();
    /**
     * Filled by ARouter.inject in initViews; 0 means no circle was passed, and the team path is
     * then used.
     */
    @Autowired
    int circleId;
    /**
     * Read from the teamId query parameter; it stays null when the launch intent has no URI.
     */
    private String groupId;
    private boolean isCircle;
    /**
     * Row taken by the last child click; onActionSuccess removes exactly this object.
     */
    private UserListItem selectedItem;
    /**
     * Last submitted search text, reused when search results are paged.
     */
    private String keyword;
    /**
     * Set by a non-empty search and cleared once the field is emptied; it routes refresh and
     * load-more.
     */
    private boolean searching;

    @Override
    protected UserListPresenter initPresenter() {
        return new UserListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        ImmersionBar bar = ImmersionBar.with(mContext);
        bar.statusBarDarkFont(true);
        bar.init();
        // Must run before isCircle is computed, since it is what fills circleId.
        ARouter.getInstance().inject(this);
        isCircle = circleId != 0;
        Uri uri = getIntent().getData();
        Log.i("dbgtag", "data======" + uri);
        if (uri != null) {
            String groupIdStr = uri.getQueryParameter("teamId");
            Log.i("dbgtag", "teamId======" + groupIdStr);
            groupId = groupIdStr;
        }
        setupListeners();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> params = new HashMap<>();
        // Circle mode refreshes through refreshUserList and team mode through searchUserList; each
        // map carries only the scope id.
        if (isCircle) {
            params.put("circleId", String.valueOf(circleId));
            mPresenter.refreshUserList(params);
        } else {
            params.put("groupId", groupId);
            mPresenter.searchUserList(params);
        }

    }

    public void getLoadMore() {
        Map<String, String> params = new HashMap<>();
        // The paging maps also carry only the scope id, with no page index.
        if (isCircle) {
            params.put("circleId", String.valueOf(circleId));
            mPresenter.loadMoreUserList(params);
        } else {
            params.put("groupId", groupId);
            mPresenter.loadMoreSearchUsers(params);
        }
    }

    private void setupListeners() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // While searching, paging repeats the nickname query with the saved keyword
                // instead of the plain listing.
                if (searching) {
                    searchWithKeyword();
                } else {
                    getLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (searching) {
                    searchByNick(keyword);
                } else {
                    getData();
                }
            }
        });
        // Shows the loading state before initViews sends the first request.
        showLoading();
        // SlideRecyclerView casts its layout manager to LinearLayoutManager in pointToPosition, so
        // the manager set here has to be one.
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(this, RecyclerViewNoBugLinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new UserListAdapter(items);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnScrollListener(new SlideRecyclerView.OnSlideListener() {
            @Override
            public boolean canSlide(int position) {
                // A row may slide only when a row was hit, the session holds a non-empty stored
                // power id, the row has a listItem, and that item's uid differs from the signed-in
                // user's id.
                return position >= 0 && !TextUtils.isEmpty(UserSession.getExitCircle()) && items.get(position).listItem != null && items.get(position).listItem.getUid() != UserSession.getUserId();
            }
        });
        adapter.setChildClickListener(new UserListAdapter.ChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // onActionSuccess removes the row saved here, even if the list changes between
                // the click and the reply.
                selectedItem = items.get(position);
                Map<String, String> params = new HashMap<>();
                // The action request names the row's circle id and the row's user id.
                params.put("id", String.valueOf(items.get(position).listItem.getCircleId()));
                params.put("userId", String.valueOf(items.get(position).listItem.getUid()));
                mPresenter.submitUserAction(params);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed even when the keyword is empty; other editor
                // actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        showDialog();
                        searchByNick(keyword);
                        searching = true;
                        hideSoftInput();
                    } else {
                        ToastUtil.showToast(mContext, "搜索内容不能为空哦～");
                    }
                    return true;
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit: each time the field becomes empty, search mode ends and the
                // plain list is requested again, even if no search was run.
                if (TextUtils.isEmpty(mEtSearch.getText())) {
                    searching = false;
                    getData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void searchByNick(String text) {
        Map<String, String> params = new HashMap<>();
        // The scope key mirrors getData, with leaguerNick added; refreshTopicList is the first
        // page, and searchWithKeyword pages on with loadMoreTopicList.
        if (isCircle) {
            params.put("circleId", String.valueOf(circleId));
        } else {
            params.put("groupId", String.valueOf(groupId));
        }
        params.put("leaguerNick", text);
        mPresenter.refreshTopicList(params);
    }

    private void searchWithKeyword() {
        Map<String, String> params = new HashMap<>();
        if (isCircle) {
            params.put("circleId", String.valueOf(circleId));
        } else {
            params.put("groupId", String.valueOf(groupId));
        }
        params.put("leaguerNick", keyword);
        mPresenter.loadMoreTopicList(params);
    }

    //隐藏软键盘
    public void hideSoftInput() {

        // peekDecorView gives null before the window's decor exists, and then nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onLoadError(String error) {
        // Ends the loading state before the error view replaces it.
        showCompleted();
        showError(error);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefreshSuccess6(BaseResponse<UserListBean> response) {
        showCompleted();
        SmartRefreshLayout refreshLayout = mRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        UserListBean userListBean = response.getResult();
        // Stores the id when any power equals CL018. If checkListNotNull fails, the stored value
        // is cleared, but a passing list without CL018 leaves it unchanged. canSlide reads this
        // value, and every success callback repeats the same block.
        if (Utils.checkListNotNull(userListBean.getPowers())) {
            for (UserListBean.PowersBean bean : userListBean.getPowers()) {
                if ("CL018".equals(bean.getId())) {
                    UserSession.saveExitCircle(bean.getId());
                }
            }
        } else {
            if (!TextUtils.isEmpty(UserSession.getExitCircle())) {
                UserSession.saveExitCircle("");
            }
        }
        // Rebuilds only if either list passes the check; otherwise the old rows stay and the 暂无数据
        // error is shown. A goodList of 2 and a list of 3 give 7 rows: a label, 2 USERS_TOPICS
        // rows, a label and 3 SEARCH_USER rows.
        if (Utils.checkListNotNull(userListBean.getGoodList()) || Utils.checkListNotNull(userListBean.getList())) {
            items.clear();
            adapter.notifyDataSetChanged();
            if (Utils.getListSize(userListBean.getGoodList()) > 0) {
                items.add(new UserListItem(UserListItem.LABEL, "达人列表"));
                for (UserListBean.GoodListBean bean : userListBean.getGoodList()) {
                    items.add(new UserListItem(UserListItem.USERS_TOPICS, bean));
                }
            }
            if (Utils.getListSize(userListBean.getList()) > 0) {
                items.add(new UserListItem(UserListItem.LABEL, "活跃用户"));
                for (UserListBean.ListBeanX bean : userListBean.getList()) {
                    items.add(new UserListItem(UserListItem.SEARCH_USER, bean));
                }
            }
            adapter.setNewData(items);
        } else {
            showError("暂无数据");
        }
    }

    @Override
    public void onRefreshFailure(BaseResponse<UserListBean> response) {
        showCompleted();
        SmartRefreshLayout refreshLayout = mRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onLoadMoreSuccess(BaseResponse<UserListBean> response) {
        SmartRefreshLayout refreshLayout = mRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        UserListBean bean = response.getResult();
        if (Utils.checkListNotNull(bean.getPowers())) {
            for (UserListBean.PowersBean powersBean : bean.getPowers()) {
                if ("CL018".equals(powersBean.getId())) {
                    UserSession.saveExitCircle(powersBean.getId());
                }
            }
        } else {
            if (!TextUtils.isEmpty(UserSession.getExitCircle())) {
                UserSession.saveExitCircle("");
            }
        }
        // Load-more appends only list entries as SEARCH_USER rows, with no labels and no goodList;
        // an empty page toasts and keeps the existing rows.
        if (Utils.checkListNotNull(bean.getList())) {
            for (UserListBean.ListBeanX listBeanX : bean.getList()) {
                items.add(new UserListItem(UserListItem.SEARCH_USER, listBeanX));
            }
            adapter.setNewData(items);
        } else {
            ToastUtil.showToast(this, "没有更多数据了~");
        }
    }

    @Override
    public void onLoadMoreFailure(BaseResponse<UserListBean> response) {
        SmartRefreshLayout refreshLayout = mRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        // Load-more failures go to showError, while refresh failures only toast.
        showError(response.getErrorMsg());
    }

    @Override
    public void onFollowSuccess() {

    }

    @Override
    public void onFollowFailure(String errorMsg) {

    }

    @Override
    public void onUnfollowSuccess() {

    }

    @Override
    public void onUnfollowFailure(String errorMsg) {

    }

    @Override
    public void onActionSuccess(BaseResponse response) {
        // Removes the row saved at click time without refetching, then posts
        // OnChangeCircleTopInfoEvent.
        items.remove(selectedItem);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        ToastUtil.showToast(mContext, "删除成功！");
    }

    @Override
    public void onActionFailure(BaseResponse response) {
        // The action failure shows the status reason rather than getErrorMsg.
        ToastUtil.showToast(mContext, response.getStatus().getStatusReason());
    }

    @Override
    public void onTopicRefreshSuccess(BaseResponse<UserListBean> response) {
        dismissDialog();
        SmartRefreshLayout refreshLayout = mRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // Unlike the plain refresh, a search clears the rows before looking at the result, so an
        // empty result leaves an empty list under the showNoData message.
        items.clear();
        adapter.notifyDataSetChanged();
        UserListBean userListBean = response.getResult();
        if (Utils.checkListNotNull(userListBean.getPowers())) {
            for (UserListBean.PowersBean bean : userListBean.getPowers()) {
                if ("CL018".equals(bean.getId())) {
                    UserSession.saveExitCircle(bean.getId());
                }
            }
        } else {
            if (!TextUtils.isEmpty(UserSession.getExitCircle())) {
                UserSession.saveExitCircle("");
            }
        }
        // Search results are flat SEARCH_USER rows with no section labels.
        if (Utils.checkListNotNull(userListBean.getList())) {
            for (UserListBean.ListBeanX bean : userListBean.getList()) {
                items.add(new UserListItem(UserListItem.SEARCH_USER, bean));
            }
            // The completed state is only shown when results exist; the empty case goes to
            // showNoData.
            showCompleted();
            adapter.setNewData(items);
        } else {
            showNoData("当前用户不存在哦~");
        }
    }

    @Override
    public void onTopicRefreshFailure(BaseResponse<UserListBean> response) {
        dismissDialog();
        SmartRefreshLayout refreshLayout = mRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // The search dialog is dismissed on failure as well as on success.
        showError(response.getErrorMsg());
    }

    @Override
    public void onTopicLoadMoreSuccess(BaseResponse<UserListBean> response) {
        SmartRefreshLayout refreshLayout = mRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        UserListBean userListBean = response.getResult();
        if (Utils.checkListNotNull(userListBean.getPowers())) {
            for (UserListBean.PowersBean powersBean : userListBean.getPowers()) {
                if ("CL018".equals(powersBean.getId())) {
                    UserSession.saveExitCircle(powersBean.getId());
                }
            }
        } else {
            if (!TextUtils.isEmpty(UserSession.getExitCircle())) {
                UserSession.saveExitCircle("");
            }
        }
        // Search paging appends to the current results; an empty page toasts and keeps them.
        if (Utils.checkListNotNull(userListBean.getList())) {
            for (UserListBean.ListBeanX bean : userListBean.getList()) {
                items.add(new UserListItem(UserListItem.SEARCH_USER, bean));
            }
            adapter.setNewData(items);
        } else {
            ToastUtil.showToast(this, "没有更多搜索结果了~");
        }
    }

    @Override
    public void onTopicLoadMoreFailure(BaseResponse<UserListBean> response) {
        SmartRefreshLayout refreshLayout = mRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        showError(response.getErrorMsg());
    }

    /**
     * Handled the same way as onRefreshSuccess6: the stored power is updated, then the list is
     * rebuilt in two sections.
     */
    @Override
    public void onSearchSuccess(BaseResponse<UserListBean> response) {
        showCompleted();
        SmartRefreshLayout refreshLayout = mRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        UserListBean userListBean = response.getResult();
        if (Utils.checkListNotNull(userListBean.getPowers())) {
            for (UserListBean.PowersBean powersBean : userListBean.getPowers()) {
                if ("CL018".equals(powersBean.getId())) {
                    UserSession.saveExitCircle(powersBean.getId());
                }
            }
        } else {
            if (!TextUtils.isEmpty(UserSession.getExitCircle())) {
                UserSession.saveExitCircle("");
            }
        }
        if (Utils.checkListNotNull(userListBean.getGoodList()) || Utils.checkListNotNull(userListBean.getList())) {
            items.clear();
            adapter.notifyDataSetChanged();
            if (Utils.getListSize(userListBean.getGoodList()) > 0) {
                items.add(new UserListItem(UserListItem.LABEL, "达人列表"));
                for (UserListBean.GoodListBean bean : userListBean.getGoodList()) {
                    items.add(new UserListItem(UserListItem.USERS_TOPICS, bean));
                }
            }
            if (Utils.getListSize(userListBean.getList()) > 0) {
                items.add(new UserListItem(UserListItem.LABEL, "活跃用户"));
                for (UserListBean.ListBeanX bean : userListBean.getList()) {
                    items.add(new UserListItem(UserListItem.SEARCH_USER, bean));
                }
            }
            adapter.setNewData(items);
        } else {
            showError("暂无数据");
        }
    }

    @Override
    public void onSearchFailure(BaseResponse<UserListBean> response) {
        showCompleted();
        SmartRefreshLayout refreshLayout = mRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // Like onRefreshFailure, only a toast is shown, so the current rows stay on screen.
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }
}
