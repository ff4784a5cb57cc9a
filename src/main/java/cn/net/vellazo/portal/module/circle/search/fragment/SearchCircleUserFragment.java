/*
 * Lists the users found by a search inside one circle and lets the viewer follow or unfollow each
 * of them. The list is fetched on every onResume with type "user" and circleId, and getLoadMore
 * asks for further pages. Both success callbacks pass only user_list on to setData1. Tapping a row
 * opens a profile. The follow button sends a request carrying the row position, which returns in
 * the success callback so updateAbout can flip that row.
 */
package cn.net.vellazo.portal.module.circle.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

/**
 * 搜索圈子User
 */
public class SearchCircleUserFragment extends SearchCircleBaseFragment<SearchResultBean.UserListBean> {


    /**
     * Set from the arguments, and 0 when none, or no "circleId" key, arrive.
     */
    private int circleId;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            circleId = args.getInt("circleId", 0);
        }
    }

    SearchUserListAdapter searchUserListAdapter;

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchUserListAdapter(R.layout.search_result_user_list);
        searchUserListAdapter = (SearchUserListAdapter) mAdapter;
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row's bean is taken from the adapter data by position. The signed-in user's own
            // entry opens their own page.
            SearchResultBean.UserListBean clickUserListBean = (SearchResultBean.UserListBean) mAdapter.getData().get(position);
            if (clickUserListBean.getUser_id() == UserInfoControl.getUserId()) {
                RouterUtils.getInstance().intentSelf(mContext);
            } else {
                RouterUtils.getInstance().otherPeople(clickUserListBean.getUser_id());
            }
        });
        searchUserListAdapter.setOnclickListener((position, clickUserListBean) -> {
            // A guest is sent to login, and no request goes out.
            if (!UserInfoControl.isLogin()) {
                RouterUtils.getInstance().launchLogin();
            } else {
                showDialog();
                Map<String, String> map = new HashMap<>();
                map.put("uid", String.valueOf(clickUserListBean.getUser_id()));
                // is_fan 0 means not followed, so a follow is sent; any other value sends an
                // unfollow.
                if (clickUserListBean.getIs_fan() == 0) {
                    mPresenter.setAttention(map, position);
                } else {
                    mPresenter.setUnAttention(map, position);
                }
            }
        });


    }

    @Override
    public void onResume() {
        // Fetching here rather than in initViews reloads the first page every time the fragment
        // resumes, not just once.
        super.onResume();
        showLoading();
        getData();
    }

    public void getData() {
        super.getData();
        Map<String, Object> map = getMap();
        map.put("type", "user");
        map.put("circleId", circleId);
        if (mPresenter != null)
            mPresenter.getSearchUserInCircle(map);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, Object> map = getMap();
        map.put("type", "user");
        map.put("circleId", circleId);
        mPresenter.getSearchUserMoreInCircle(map);
    }


    /**
     * 圈子搜索
     */
    @Override
    public void onSuccessUser(BaseResponse<SearchResultBean> response) {
        super.onSuccessUser(response);
        // Passes false first, as this answers the first-page request from getData.
        setData1(false, false, getResult(response));
    }

    /**
     * 圈子搜索
     */
    @Override
    public void onLoadSuccessUser(BaseResponse<SearchResultBean> response) {
        super.onLoadSuccessUser(response);
        // Passes true first, as this answers getLoadMore.
        setData1(true, false, getResult(response));
    }

    /**
     * Keeps only user_list from the response, so setData1 receives a plain user list. With no
     * result the list is not set here.
     */
    private BaseResponse<List<SearchResultBean.UserListBean>> getResult(BaseResponse<SearchResultBean> response) {
        BaseResponse<List<SearchResultBean.UserListBean>> baseResponse = getBaseResponse(response);
        if (response.getResult() != null)
            baseResponse.setResult(response.getResult().getUser_list());
        return baseResponse;
    }


    /**
     * 取消关注
     */
    @Override
    public void onSuccessUnAttention(BaseResponse baseResponse, int position) {
        super.onSuccessUnAttention(baseResponse, position);
        updateAbout(position);
        ToastUtil.showToast(mContext, R.string.toast_msg_search_user_unabout_success);
    }

    /**
     * 关注
     */
    @Override
    public void onSuccessAttention(BaseResponse baseResponse, int position) {
        super.onSuccessAttention(baseResponse, position);
        ToastUtil.showToast(mContext, R.string.toast_msg_search_user_about_success);
        updateAbout(position);

    }

    private void updateAbout(int position) {
        // Flips is_fan locally without refetching: 0 becomes 1 after a follow, and any nonzero
        // value becomes 0 after an unfollow. Then only that row is redrawn. The position must
        // still point to the same row when the reply arrives.
        SearchResultBean.UserListBean userListBean = (SearchResultBean.UserListBean) mAdapter.getData().get(position);
        userListBean.setIs_fan(userListBean.getIs_fan() == 0 ? 1 : 0);
        mAdapter.notifyItemChanged(position);
    }
}
