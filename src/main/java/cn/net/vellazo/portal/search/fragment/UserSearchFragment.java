/*
 * Lists the user results of a keyword search vertically and lets the viewer open a profile, or
 * follow and unfollow a listed user. getData and getLoadMore add type=user to the built parameters
 * and ask the presenter for the first or the next page. The presenter answers through
 * onFirstPageSuccess or onLoadMoreSuccess, which cut the response down to its user list before
 * handing it to updateList. Follow and unfollow answers flip the row's cached is_fan flag and
 * redraw only that row, so no reload is needed. Each onResume shows the loading state and reloads
 * from the first page.
 */
package cn.net.vellazo.portal.search.fragment;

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

public class UserSearchFragment extends BaseSearchFragment<SearchResultBean.UserListBean> {

    FollowUserAdapter userAdapter;

    // Narrows a search result response down to its user list
    private BaseResponse<List<SearchResultBean.UserListBean>> toUserListResponse(BaseResponse<SearchResultBean> response) {
        // Status fields come from createEmptyResponse, and the user list is copied in only when a
        // result exists, so a null result never leads to getUser_list being called on null.
        BaseResponse<List<SearchResultBean.UserListBean>> userListResponse = createEmptyResponse(response);
        if (response.getResult() != null) {
            userListResponse.setResult(response.getResult().getUser_list());
        }
        return userListResponse;
    }

    @Override
    public void onLoadMoreSuccess(BaseResponse<SearchResultBean> resultBeanBaseResponse) {
        super.onLoadMoreSuccess(resultBeanBaseResponse);
        // Same conversion as onFirstPageSuccess; the two differ only in the first flag given to
        // updateList, true here and false there.
        updateList(true, false, toUserListResponse(resultBeanBaseResponse));
    }

    @Override
    public void onFirstPageSuccess(BaseResponse<SearchResultBean> response) {
        super.onFirstPageSuccess(response);
        updateList(false, false, toUserListResponse(response));
    }

    @Override
    public void onFollowSuccess(BaseResponse response, int position) {
        super.onFollowSuccess(response, position);
        ToastUtil.showToast(mContext, R.string.followed);
        toggleFollow(position);
    }

    private void toggleFollow(int position) {
        // The position is the adapter index that went into followUser or unfollowUser and came
        // back with the answer, so it must still point at the same row when the answer arrives.
        SearchResultBean.UserListBean userListBean = (SearchResultBean.UserListBean) mAdapter.getData().get(position);
        // 0 becomes 1 and any other value becomes 0; for example, is_fan 1 after an unfollow gives
        // 0.
        int isFan = userListBean.getIs_fan() == 0 ? 1 : 0;
        userListBean.setIs_fan(isFan);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onUnfollowSuccess(BaseResponse response, int position) {
        super.onUnfollowSuccess(response, position);
        toggleFollow(position);
        ToastUtil.showToast(mContext,R.string.unfollowed);
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> params = buildParams();
        params.put("type", "user");
        // Without mParents no request is sent, though super.getData has already run.
        if (mParents != null) {
            mPresenter.reloadFirstPage(params);
        }
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> params = buildParams();
        params.put("type", "user");
        // The page number is not set here; the presenter sends its own counter, which its last
        // successful load left one past the last page shown.
        mPresenter.loadNextUserPage(params);
    }

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new FollowUserAdapter(R.layout.item_search_user);
        // Typed view of the same adapter object, needed to call the FollowUserAdapter method
        // setListener.
        userAdapter = (FollowUserAdapter) mAdapter;
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        mAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            SearchResultBean.UserListBean topicResultBean = (SearchResultBean.UserListBean) mAdapter.getData().get(position);
            // A tap on the viewer's own entry opens their own page instead of the other-user page.
            if (topicResultBean.getUser_id() == UserSession.getUserId()) {
                // 查看自己
                RouterUtils.getInstance().intentSelf(mContext);
                return;
            }
            RouterUtils.getInstance().otherPeople(topicResultBean.getUser_id());
        });
        userAdapter.setListener((position, userListBean) -> {
            // Following needs a session, so a logged-out viewer is sent to login and no request is
            // made.
            if (!UserSession.isLogin()) {
                RouterUtils.getInstance().launchLogin();
                return;
            }
            showDialog();
            Map<String, String> followParams = new HashMap<>();
            followParams.put("uid", String.valueOf(userListBean.getUser_id()));
            // is_fan 0 means the row is not yet followed, so the tap follows; any other value
            // unfollows.
            if (userListBean.getIs_fan() == 0) {
                mPresenter.followUser(followParams, position);
            } else {
                mPresenter.unfollowUser(followParams, position);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so the list is refetched from page 1 each time.
        showLoading();
        getData();
    }
}
