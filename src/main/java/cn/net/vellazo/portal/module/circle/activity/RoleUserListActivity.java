/*
 * Lets the user pick circle members to attach to one role. It loads the circle's members in pages
 * through UserListPresenter and pre-selects those whose id matches an entry of the roleUserList
 * extra. On submit it sends the selected member ids together with the role id. A search box swaps
 * the list for a nickname search, and the isSearching flag decides whether load-more pages the
 * search or the plain list. ARouter injection must run before the first getData so that circleId
 * and roleId hold intent values. A successful submit posts the selections on EventBus and closes
 * the screen.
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
import cn.net.vellazo.portal.bean.RoleUsersBean;
import cn.net.vellazo.portal.bean.UserListBean;
import cn.net.vellazo.portal.eventbus.UpdateRoleUserEB;
import cn.net.vellazo.portal.adapter.MemberAdapter;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.nim.user.UserListItem;
import cn.net.vellazo.portal.nim.user.mvp.UserListView;
import cn.net.vellazo.portal.nim.user.mvp.UserListPresenter;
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
 * 选择圈子成员并添加到指定头衔
 */
@Route(path = "/app/circle_role_user_list")
public class RoleUserListActivity extends GfanBaseActivity<UserListView, UserListPresenter> implements UserListView {

    /**
     * Filled by ARouter from the "circleId" extra and sent as a string parameter on every list and
     * search request; it stays 0 when the extra is missing.
     */
    @Autowired
    int circleId;
    @BindView(R.id.nav_view)
    NavView navView;
    @BindView(R.id.rv_user_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private MemberAdapter userAdapter;

    /**
     * Filled from the "roleId" extra; the submit sends it as the only element of the roleIds
     * array.
     */
    @Autowired
    int roleId;//用户头衔id

    /**
     * The same list instance backs userAdapter. The refresh paths clear it, and the load-more
     * paths append to it.
     */
    private List<UserListItem> userList = new ArrayList<UserListItem>();
    /**
     * Replaced in initViews by the roleUserList parcelable extra; addMembers matches members
     * against these entries by id.
     */
    private List<RoleUsersBean> roleUsers = new ArrayList<>();
    /**
     * Set to true on a search and reset by pull-to-refresh. While set, load-more pages search
     * results.
     */
    private boolean isSearching;
    /**
     * Keeps the last submitted search text so that loadSearchPage can ask for further pages of the
     * same search.
     */
    private String searchKeyword;
    private TextView tvSubmit;

    /**
     * Starts a fresh nickname search for the circle. Its results replace the whole list rather
     * than adding to it.
     */
    private void searchUsers(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("circleId", circleId + "");
        params.put("leaguerNick", content);
        mPresenter.refreshTopicList(params);
    }

    /**
     * Asks for the next page of the current search, reusing searchKeyword instead of the box's
     * current text.
     */
    private void loadSearchPage() {
        Map<String, String> params = new HashMap<>();
        params.put("circleId", circleId + "");
        params.put("leaguerNick", searchKeyword);
        mPresenter.loadMoreTopicList(params);
    }


    private void initListViews() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Picks which paging sequence to continue, so later pages of a search never mix in
                // unfiltered members.
                if (isSearching) {
                    loadSearchPage();
                } else {
                    getLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Returns to the plain member list; the text in the search box is not cleared.
                isSearching = false;
                getData();
            }
        });
        showLoading();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is built over userList itself, so later edits to that list show after a
        // notify or setNewData.
        userAdapter = new MemberAdapter(userList);
        mRecyclerView.setAdapter(userAdapter);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, and returning true consumes
                // it; other actions return false and fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword = v.getText().toString();
                    showDialog();
                    searchUsers(searchKeyword);
                    // Set after the request is sent, so any load-more from now on pages this
                    // search until a pull-to-refresh resets it.
                    isSearching = true;
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onSearchSuccess(BaseResponse<UserListBean> data) {

    }

    @Override
    public void onSearchFailure(BaseResponse<UserListBean> data) {


    }

    @Override
    public void onActionSuccess(BaseResponse data) {

    }

    @Override
    public void onActionFailure(BaseResponse data) {

    }

    /**
     * Requests the first page of the circle's unfiltered member list, with circleId as the only
     * parameter.
     */
    @Override
    public void getData() {
        super.getData();
        Map<String, String> params = new HashMap<>();
        params.put("circleId", circleId + "");
        mPresenter.refreshUserList(params);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.nim_activity_user_list;
    }

    /**
     * Requests the next page of the unfiltered list with the same circleId parameter as getData.
     */
    public void getLoadMore() {
        Map<String, String> params = new HashMap<>();
        params.put("circleId", circleId + "");
        mPresenter.loadMoreUserList(params);
    }

    @Override
    public void onFollowSuccess() {

    }

    @Override
    public void onFollowFailure(String errMsg) {

    }


    @Override
    protected UserListPresenter initPresenter() {
        return new UserListPresenter(this);
    }

    /**
     * Injection and reading the roleUserList extra come before initListViews and the final
     * getData, so the adapter, roleUsers and both ids are ready before the first response arrives.
     */
    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        ImmersionBar instance = ImmersionBar.with(mContext);
        instance.statusBarDarkFont(true);
        instance.init();
        ARouter.getInstance().inject(this);
        roleUsers = getIntent().getParcelableArrayListExtra("roleUserList");
        initListViews();
        tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setVisibility(View.VISIBLE);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userAdapter != null) {
                    // getRoleIds turns the adapter's selected users into an int array. A null or
                    // empty array shows a toast and sends nothing.
                    int[] users = mPresenter.getRoleIds(userAdapter.getSelectedUsers());
                    if (users != null && users.length > 0) {
                        Map<String, Object> params = new HashMap<>();
                        // Sends every selected member id and a one-element role id array, e.g.
                        // members {12, 40} with roleId 3 gives leaguerId [12, 40] and roleIds [3].
                        params.put("leaguerId", users);
                        params.put("roleIds", new int[]{roleId});
                        // The progress dialog is dismissed on failure. On success the activity
                        // finishes instead.
                        showDialog();
                        mPresenter.unfollowUser(params);
                    } else {
                        ToastUtil.showToast(RoleUserListActivity.this, "请选择用户添加到此头衔");
                    }
                }
            }
        });
        getData();
    }

    @Override
    public void onUnfollowSuccess() {
        if (userAdapter != null) {
            // Posts the adapter's selected users on the default EventBus before finishing, so that
            // subscribers receive the final selection.
            EventBus.getDefault().post(new UpdateRoleUserEB(userAdapter.getSelectedUsers()));
        }
        finish();
    }

    @Override
    public void onUnfollowFailure(String errMsg) {
        dismissDialog();
        ToastUtil.showToast(this, errMsg);
    }

    /**
     * Rebuilds the list from page one. It stops the loading and refresh indicators, stores the
     * "CL018" power if the response lists it, and clears the list. It then adds a type-0 header
     * followed by the filtered members. An empty member list shows the error state instead.
     */
    @Override
    public void onRefreshSuccess6(BaseResponse<UserListBean> data) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        UserListBean result = data.getResult();
        if (Utils.checkListNotNull(result.getPowers())) {
            for (UserListBean.PowersBean bean : result.getPowers()) {
                // Only a power whose id equals "CL018" is stored in UserSession; every other power
                // is ignored.
                if ("CL018".equals(bean.getId())) {
                    UserSession.saveExitCircle(bean.getId());
                }
            }
        }
        userList.clear();
        // Notifies right after clearing so the adapter never holds positions that no longer exist
        // while the new items are added.
        userAdapter.notifyDataSetChanged();
        if (Utils.checkListNotNull(result.getList())) {
            // The type-0 header row is added only when the page has members, and only on this
            // first-page path.
            userList.add(new UserListItem(0, "所有用户"));
            addMembers(result.getList());
            userAdapter.setNewData(userList);
        } else {
            showError("暂无数据");
        }
    }

    @Override
    public void onRefreshFailure(BaseResponse<UserListBean> errResponse) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, errResponse.getErrorMsg());
    }

    /**
     * Appends the next page of the plain list. It runs the same power check as the first page, and
     * an empty page shows a no-more-data toast while leaving the list unchanged.
     */
    @Override
    public void onLoadMoreSuccess(BaseResponse<UserListBean> data) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        UserListBean result = data.getResult();
        if (Utils.checkListNotNull(result.getPowers())) {
            for (UserListBean.PowersBean bean : result.getPowers()) {
                if ("CL018".equals(bean.getId())) {
                    UserSession.saveExitCircle(bean.getId());
                }
            }
        }
        if (Utils.checkListNotNull(result.getList())) {

            // Later pages apply the same role and current-user checks as the first page.
            addMembers(result.getList());
            userAdapter.setNewData(userList);
        } else {
            ToastUtil.showToast(this, "没有更多数据了~");
        }
    }

    /**
     * Skips the current user by comparing uids. Each other member becomes type 2 and selected when
     * a roleUsers entry has its id, otherwise type 1. For example, with roleUsers ids {5} and a
     * page holding ids 5 and 7 plus the current user, it adds a selected type 2 for 5, a type 1
     * for 7, and nothing for the current user.
     */
    private void addMembers(List<UserListBean.ListBeanX> list) {
        for (UserListBean.ListBeanX listBeanX : list) {
            if (UserSession.getUserId() == listBeanX.getUid()) {
                continue;
            }
            boolean hasRight = false;
            for (RoleUsersBean roleUser : roleUsers) {
                if (roleUser.getId() == listBeanX.getId()) {
                    hasRight = true;
                    UserListItem userListItem = new UserListItem(2, listBeanX);
                    userListItem.setSelected(true);
                    userList.add(userListItem);
                    // Stops at the first matching role entry, so duplicate ids in roleUsers still
                    // add the member only once.
                    break;
                }
            }
            if (!hasRight) {
                userList.add(new UserListItem(1, listBeanX));
            }
        }
    }

    @Override
    public void onLoadMoreFailure(BaseResponse<UserListBean> data) {

    }

    /**
     * Leaves the loading state and shows the error message in its place.
     */
    @Override
    public void onLoadError(String errMsg) {
        showCompleted();
        showError(errMsg);
    }

    /**
     * Replaces the list with search results after closing the dialog that the search opened. Every
     * result becomes type 1, with no header, no role pre-selection and no skipping of the current
     * user. An empty result shows the no-data state.
     */
    @Override
    public void onTopicRefreshSuccess(BaseResponse<UserListBean> data) {
        dismissDialog();
        userList.clear();
        userAdapter.notifyDataSetChanged();
        UserListBean result = data.getResult();
        if (Utils.checkListNotNull(result.getPowers())) {
            for (UserListBean.PowersBean bean : result.getPowers()) {
                if ("CL018".equals(bean.getId())) {
                    UserSession.saveExitCircle(bean.getId());
                }
            }
        }
        if (Utils.checkListNotNull(result.getList())) {
            for (UserListBean.ListBeanX listBeanX : result.getList()) {
                userList.add(new UserListItem(1, listBeanX));
            }
            showCompleted();
            userAdapter.setNewData(userList);
            userAdapter.notifyDataSetChanged();
        } else {
            showNoData("当前用户不存在哦~");
        }

    }

    @Override
    public void onTopicRefreshFailure(BaseResponse<UserListBean> errResponse) {
        dismissDialog();
        showError(errResponse.getErrorMsg());
    }

    /**
     * Appends a further page of search results as type 1 items; an empty page shows a toast and
     * leaves the list unchanged.
     */
    @Override
    public void onTopicLoadMoreSuccess(BaseResponse<UserListBean> data) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        UserListBean result = data.getResult();
        if (Utils.checkListNotNull(result.getPowers())) {
            for (UserListBean.PowersBean bean : result.getPowers()) {
                if ("CL018".equals(bean.getId())) {
                    UserSession.saveExitCircle(bean.getId());
                }
            }
        }
        if (Utils.checkListNotNull(result.getList())) {

            for (UserListBean.ListBeanX listBeanX : result.getList()) {
                userList.add(new UserListItem(1, listBeanX));
            }
            userAdapter.setNewData(userList);
        } else {
            ToastUtil.showToast(this, "没有更多搜索结果了~");
        }
    }

    /**
     * Stops the load-more indicator before showing the error, so paging can be retried.
     */
    @Override
    public void onTopicLoadMoreFailure(BaseResponse<UserListBean> errResponse) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        showError(errResponse.getErrorMsg());
    }
}
