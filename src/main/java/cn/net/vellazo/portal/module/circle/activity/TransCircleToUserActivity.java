/*
 * Lists the members of a circle so the user can pick exactly one to hand the circle over to.
 * initViews injects circleId, sets up the refresh layout, adapter and search box, then calls
 * getData to request the first page of members. Member pages and search pages both go into the
 * shared userItems list, which backs UserListAdapter. The isSearching flag decides whether
 * load-more pages members or search results. The top-right button sends the single checked user to
 * the presenter's followUser. On success, onFollowSuccess posts OnTransCircleSuccessEvent and
 * closes the screen.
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
import cn.net.vellazo.portal.adapter.UserListAdapter;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.UserListBean;
import cn.net.vellazo.portal.eventbus.OnTransCircleSuccessEvent;
import cn.net.vellazo.portal.nim.user.UserListItem;
import cn.net.vellazo.portal.nim.user.mvp.UserListPresenter;
import cn.net.vellazo.portal.nim.user.mvp.UserListView;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.header.NavView;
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
 * 选择用户转让圈子页面
 */
@Route(path = "/app/trans_circle_to_user")
public class TransCircleToUserActivity extends GfanBaseActivity<UserListView, UserListPresenter> implements UserListView {
    @BindView(R.id.nav_view)
    NavView navView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * ARouter.inject in initViews fills this before getData runs, and every request built here
     * sends it.
     */
    @Autowired
    int circleId;

    private TextView transferButton;
    /**
     * The adapter is built on this same list instance and is handed it again through setNewData;
     * refresh handlers clear it, and load-more handlers append to it.
     */
    private List<UserListItem> userItems = new ArrayList<>();

    private UserListAdapter userAdapter;
    /**
     * Set by the search action and reset to false by pull-to-refresh, so a refresh always returns
     * to paging plain members.
     */
    private boolean isSearching;
    /**
     * Keeps the last submitted search text so search paging reuses it, even if the field is edited
     * afterwards.
     */
    private String searchKeyword;
    private List<UserListBean.ListBeanX> allUsers;

    @Override
    public void onLoadError(String errorString) {
        showCompleted();
        showError(errorString);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trans_circle_to_user;
    }

    @Override
    public void onRefreshSuccess6(BaseResponse<UserListBean> btr) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        UserListBean userListBean = btr.getResult();
        userItems.clear();
        allUsers = userListBean.getList();
        if (Utils.checkListNotNull(allUsers)) {

            // 0 为标题行，1 为用户行
            userItems.add(new UserListItem(0, "所有用户"));
            for (UserListBean.ListBeanX user : allUsers) {
                if (UserSession.getUserId() != user.getUid()) {
                    userItems.add(new UserListItem(1, user));
                }
            }
            userAdapter.setNewData(userItems);
        } else {
            showError("暂无数据");
        }
    }

    @Override
    public void onRefreshFailure(BaseResponse<UserListBean> btr) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, btr.getErrorMsg());
    }

    @Override
    public void onLoadMoreFailure(BaseResponse<UserListBean> btr) {

    }

    @Override
    public void onLoadMoreSuccess(BaseResponse<UserListBean> btr) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        UserListBean userListBean = btr.getResult();
        if (Utils.checkListNotNull(userListBean.getList())) {
            for (UserListBean.ListBeanX user : userListBean.getList()) {
                if (UserSession.getUserId() != user.getUid()) {
                    userItems.add(new UserListItem(1, user));
                }
            }
            userAdapter.setNewData(userItems);
        } else {
            ToastUtil.showToast(this, "没有更多数据了~");
        }
    }

    @Override
    public void onFollowSuccess() {
        dismissDialog();
        ToastUtil.showToast(this, "转让成功");
        OnTransCircleSuccessEvent onTransCircleSuccessEvent = new OnTransCircleSuccessEvent(circleId);
        EventBus.getDefault().post(onTransCircleSuccessEvent);
        finish();
    }

    @Override
    public void onFollowFailure(String errMsg) {
        dismissDialog();
        ToastUtil.showToast(this, errMsg);
    }

    @Override
    public void onUnfollowSuccess() {

    }

    @Override
    public void onUnfollowFailure(String errMsg) {
        ToastUtil.showToast(this, errMsg);
    }

    @Override
    public void onActionSuccess(BaseResponse btr) {

    }

    @Override
    public void onActionFailure(BaseResponse btr) {

    }

    @Override
    public void onTopicRefreshSuccess(BaseResponse<UserListBean> btr) {
        dismissDialog();
        userItems.clear();
        UserListBean userListBean = btr.getResult();
        List<UserListBean.PowersBean> powers = userListBean.getPowers();
        if (Utils.checkListNotNull(powers)) {
            for (UserListBean.PowersBean power : powers) {
                String powerCode = power.getId();
                if ("CL018".equals(powerCode)) {
                    UserSession.saveExitCircle(powerCode);
                }
            }
        }
        if (Utils.checkListNotNull(userListBean.getList())) {
            for (UserListBean.ListBeanX user : userListBean.getList()) {
                if (UserSession.getUserId() != user.getUid()) {
                    userItems.add(new UserListItem(1, user));
                }
            }
            showCompleted();
            userAdapter.setNewData(userItems);
            userAdapter.notifyDataSetChanged();
        } else {
            // An empty search result shows a no-data state rather than an error.
            showNoData("当前用户不存在哦~");
        }
    }

    @Override
    public void onTopicRefreshFailure(BaseResponse<UserListBean> btr) {
        dismissDialog();
        showError(btr.getErrorMsg());
    }

    @Override
    public void onTopicLoadMoreFailure(BaseResponse<UserListBean> btr) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        showError(btr.getErrorMsg());
    }

    @Override
    public void onTopicLoadMoreSuccess(BaseResponse<UserListBean> btr) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        // Search paging appends to userItems and hands the whole list to the adapter again.
        UserListBean userListBean = btr.getResult();
        if (Utils.checkListNotNull(userListBean.getList())) {
            for (UserListBean.ListBeanX user : userListBean.getList()) {
                userItems.add(new UserListItem(1, user));
            }
            userAdapter.setNewData(userItems);
        } else {
            ToastUtil.showToast(this, "没有更多搜索结果了~");
        }
    }

    @Override
    public void onSearchSuccess(BaseResponse<UserListBean> btr) {

    }

    @Override
    public void onSearchFailure(BaseResponse<UserListBean> btr) {

    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> params = new HashMap<>();
        params.put("circleId", String.valueOf(circleId));
        mPresenter.refreshUserList(params);
    }

    /**
     * Used by the load-more listener when not searching, with the same parameters as getData.
     */
    public void getLoadMore() {
        Map<String, String> params = new HashMap<>();
        params.put("circleId", String.valueOf(circleId));
        mPresenter.loadMoreUserList(params);
    }

    @Override
    protected UserListPresenter initPresenter() {
        return new UserListPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        ImmersionBar configurator = ImmersionBar.with(mContext);
        configurator.statusBarDarkFont(true);
        configurator.init();
        ARouter.getInstance().inject(this);
        initRefreshAndList();
        // The navigation bar's right-hand text view is reused as the transfer button and is made
        // visible only on this screen.
        transferButton = findViewById(R.id.tv_right);
        transferButton.setVisibility(View.VISIBLE);
        transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferCircle();
            }
        });
        //获取当前圈子所有用户，过滤自己
        getData();

    }

    /**
     * 转让圈子
     */
    private void transferCircle() {
        //检测有无选择用户
        if (null != userAdapter) {
            // Gathers the adapter rows whose bean is checked. Rows without a bean are skipped, so
            // they can never count as a selection.
            List<UserListItem> mSelectList = new ArrayList<>();
            List<UserListItem> userListItemData = userAdapter.getData();
            if (userListItemData.size() > 0) {
                for (UserListItem user : userListItemData) {
                    UserListBean.ListBeanX listBean = user.listItem;
                    if (null != listBean) {
                        if (listBean.isChecked()) {
                            mSelectList.add(user);
                        }
                    }
                }
            }
            // Exactly one selection is required. Zero or two checked users both show the same
            // toast and send no request.
            if (mSelectList.size() != 1) {
                ToastUtil.showToast(this, "请选择一个用户");
            } else {
                //执行转让圈子动作
                showDialog();
                // Unlike the list requests, this map holds raw values: the circle id under "id"
                // and the chosen member's uid under "opId".
                Map<String, Object> params = new HashMap<>();
                params.put("id", circleId);
                params.put("opId", mSelectList.get(0).listItem.getUid());
                mPresenter.followUser(params);
            }
        }
    }

    /**
     * 加载搜索数据
     */
    private void loadMoreSearchResults() {
        // Pages search results with the stored searchKeyword and the same "leaguerNick" key that
        // searchUsers uses.
        Map<String, String> params = new HashMap<>();
        params.put("circleId", String.valueOf(circleId));
        params.put("leaguerNick", searchKeyword);
        mPresenter.loadMoreTopicList(params);
    }

    private void initRefreshAndList() {
        //下拉刷新
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Load-more picks search paging or member paging from isSearching. Refresh first leaves
        // search mode, then reloads the full member list.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isSearching) {
                    loadMoreSearchResults();
                } else {
                    getLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isSearching = false;
                getData();
            }
        });

        // Stays shown until a response handler calls showCompleted, or until the error path
        // replaces it.
        showLoading();
        // 线性管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Passing userItems itself means later clear and add calls change the data the adapter
        // holds.
        userAdapter = new UserListAdapter(userItems, new UserListAdapter.ListItem() {
        });

        mRecyclerView.setAdapter(userAdapter);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword = v.getText().toString();
                    showDialog();
                    searchUsers(searchKeyword);
                    // Turned on only by the search action. From then on, load-more pages search results.
                    isSearching = true;
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 搜索用户
     */
    private void searchUsers(String conditions) {
        // Sends the text as "leaguerNick" alongside circleId. An empty string is still sent as a
        // search.
        Map<String, String> params = new HashMap<>();
        params.put("circleId", String.valueOf(circleId));
        params.put("leaguerNick", conditions);
        mPresenter.refreshTopicList(params);
    }
}
