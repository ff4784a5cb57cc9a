/*
 * Lists the users that match a search inside one circle, page by page, with a follow toggle on
 * each row. getData starts again from the first page through searchUserFirstPage, and getLoadMore
 * asks for the next page. Both replies are narrowed by extractUsers to the user list and passed to
 * showResult, with true for next pages and false for the first page. Tapping the follow button
 * sends a follow or an unfollow depending on is_fan, and a successful reply flips that row's flag
 * through toggleFollow. onResume reloads from the first page each time the fragment resumes.
 */
package cn.net.vellazo.portal.module.circle.search.result;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.search.adapter.FollowUserAdapter;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSearchFragment extends SearchResultFragment<SearchResultBean.UserListBean> {
    FollowUserAdapter userAdapter;
    /**
     * Read from the "circleId" argument, defaulting to 0, and sent with both first-page and
     * load-more requests.
     */
    private int circleId;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            circleId = args.getInt("circleId", 0);
        }
    }

    @Override
    public void onUserNextPageSuccess(BaseResponse<SearchResultBean> response) {
        super.onUserNextPageSuccess(response);
        showResult(true, false, extractUsers(response));
    }

    @Override
    public void onUserFirstPageSuccess(BaseResponse<SearchResultBean> response) {
        super.onUserFirstPageSuccess(response);
        showResult(false, false, extractUsers(response));
    }

    @Override
    public void onFollowSuccess(BaseResponse response, int position) {
        super.onFollowSuccess(response, position);
        ToastUtil.showToast(mContext, R.string.follow_success);
        toggleFollow(position);
    }

    @Override
    public void onUnfollowSuccess(BaseResponse response, int position) {
        super.onUnfollowSuccess(response, position);
        toggleFollow(position);
        ToastUtil.showToast(mContext, R.string.unfollow_success);
    }

    /**
     * The position comes back from the presenter unchanged, so it must still index the same row
     * when the reply arrives. The flag flips 0 to 1, and any other value to 0.
     */
    private void toggleFollow(int position) {
        SearchResultBean.UserListBean userListBean = (SearchResultBean.UserListBean) mAdapter.getData().get(position);
        userListBean.setIs_fan(userListBean.getIs_fan() == 0 ? 1 : 0);
        mAdapter.notifyItemChanged(position);
    }

    /**
     * When the reply has no result, the converted response is returned without a user list being
     * set on it.
     */
    private BaseResponse<List<SearchResultBean.UserListBean>> extractUsers(BaseResponse<SearchResultBean> response) {
        BaseResponse<List<SearchResultBean.UserListBean>> usersResponse = convertResponse(response);
        if (response.getResult() != null) {
            usersResponse.setResult(response.getResult().getUser_list());
        }
        return usersResponse;
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> params = buildParams();
        params.put("type", "user");
        params.put("circleId", circleId);
        // The first-page request is sent only when mParents is non-null.
        if (mParents != null) {
            mPresenter.searchUserFirstPage(params);
        }
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, Object> params = buildParams();
        params.put("type", "user");
        params.put("circleId", circleId);
        mPresenter.searchUserNextPage(params);
    }

    @Override
    public void initViews() {
        super.initViews();
        this.mAdapter = new FollowUserAdapter(R.layout.item_user_search_result);
        userAdapter = (FollowUserAdapter) mAdapter;
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, view, position) -> {
            // The row is read from the adapter's current data at the tapped position, and the
            // logged-in user's own entry opens the own profile.
            SearchResultBean.UserListBean userListBean = (SearchResultBean.UserListBean) mAdapter.getData().get(position);
            if (userListBean.getUser_id() == UserSession.getUserId()) {
                RouterUtils.getInstance().intentSelf(mContext);
            } else {
                RouterUtils.getInstance().otherPeople(userListBean.getUser_id());
            }
        });
        userAdapter.setListener((position, userListBean) -> {
            // Logged-out users are sent to login and no request is made.
            if (!UserSession.isLogin()) {
                RouterUtils.getInstance().launchLogin();
                return;
            }
            showDialog();
            Map<String, String> map = new HashMap<>();
            map.put("uid", String.valueOf(userListBean.getUser_id()));
            // is_fan 0 means not yet followed, so a follow request is sent; any other value sends
            // an unfollow.
            if (userListBean.getIs_fan() == 0) {
                mPresenter.followUser(map, position);
            } else {
                mPresenter.unfollowUser(map, position);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the loading state and reloads page 1, so the list and the follow flags
        // are refreshed and paging starts over.
        showLoading();
        getData();
    }
}
