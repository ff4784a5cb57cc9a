/*
 * Shows the user tab of search results as a vertical list, loading the first page on every resume
 * and further pages on load-more, both through the shared presenter with type set to user.
 * Presenter callbacks take the user list out of the search result and pass it to the base class.
 * Tapping a row opens the signed-in user's own page or another user's page. Tapping the row's
 * follow control sends a follow or unfollow request, and on success that row's is_fan flag is
 * flipped and the row is redrawn.
 */
package cn.net.vellazo.portal.module.search.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.module.search.adapter.SearchUserListAdapter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchUserFragment extends SearchBaseFragment<SearchResultBean.UserListBean> {

    SearchUserListAdapter searchUserListAdapter;

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchUserListAdapter(R.layout.search_result_user_list);
        // Kept as the concrete adapter type because the follow-click listener is set on
        // SearchUserListAdapter, not on the base adapter type.
        searchUserListAdapter = (SearchUserListAdapter) mAdapter;
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchResultBean.UserListBean userListBean = (SearchResultBean.UserListBean) mAdapter.getData().get(position);
            // A row matching the signed-in user's id routes to the own-profile screen instead of
            // the other-user screen.
            if (userListBean.getUser_id() == UserInfoControl.getUserId()) {
                RouterUtils.getInstance().intentSelf(mContext);
            } else {
                RouterUtils.getInstance().otherPeople(userListBean.getUser_id());
            }
        });

        // i is the row position and b is its bean; the position travels with the request so the
        // success callback can update that exact row.
        searchUserListAdapter.setOnclickListener((i, b) -> {
            if (!UserInfoControl.isLogin()) {
                RouterUtils.getInstance().launchLogin();
            } else {
                showDialog();
                Map<String, String> map = new HashMap<>();
                map.put("uid", String.valueOf(b.getUser_id()));
                // With is_fan 0 the click follows; with any other value it unfollows.
                if (b.getIs_fan() == 0) {
                    mPresenter.setAttention(map, i);
                } else {
                    mPresenter.setUnAttention(map, i);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this tab always reloads the first page.
        showLoading();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = getMap();
        map.put("type", "user");
        // No search is sent while mParents is null.
        if (mParents != null) {
            mPresenter.getSearchUser(map);
        }
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> map = getMap();
        map.put("type", "user");
        mPresenter.getSearchUserMore(map);
    }

    @Override
    public void onSuccessUser(BaseResponse<SearchResultBean> baseResponse) {
        super.onSuccessUser(baseResponse);
        setData1(false, false, getResult(baseResponse));
    }

    @Override
    public void onLoadSuccessUser(BaseResponse<SearchResultBean> baseResponse) {
        super.onLoadSuccessUser(baseResponse);
        // Same as onSuccessUser except that the first flag is true, the only difference between
        // the refresh and load-more paths.
        setData1(true, false, getResult(baseResponse));
    }

    private BaseResponse<List<SearchResultBean.UserListBean>> getResult(BaseResponse<SearchResultBean> baseResponse) {
        BaseResponse<List<SearchResultBean.UserListBean>> response = getBaseResponse(baseResponse);
        // When the response has no result, the wrapper keeps whatever getBaseResponse put in it
        // rather than a user list.
        if (baseResponse.getResult() != null) {
            response.setResult(baseResponse.getResult().getUser_list());
        }
        return response;
    }

    @Override
    public void onSuccessUnAttention(BaseResponse baseResponse, int position) {
        super.onSuccessUnAttention(baseResponse, position);
        updateAbout(position);
        ToastUtil.showToast(mContext, R.string.toast_msg_search_user_unabout_success);
    }

    @Override
    public void onSuccessAttention(BaseResponse baseResponse, int position) {
        super.onSuccessAttention(baseResponse, position);
        ToastUtil.showToast(mContext, R.string.toast_msg_search_user_about_success);
        updateAbout(position);
    }

    private void updateAbout(int position) {
        SearchResultBean.UserListBean userListBean = (SearchResultBean.UserListBean) mAdapter.getData().get(position);
        // Toggles locally instead of refetching: 0 becomes 1, and 1 (or any nonzero value) becomes
        // 0, so the next tap on this row sends the opposite request.
        userListBean.setIs_fan(userListBean.getIs_fan() == 0 ? 1 : 0);
        mAdapter.notifyItemChanged(position);
    }
}
