/*
 * Shows the post results of a search limited to one circle. The circle id comes from the fragment
 * arguments. initViews builds a vertical list on SearchPostAdapter and starts the first request at
 * once, and getLoadMore asks for further pages. Both requests send type "post" plus circleId
 * through the presenter. Their success callbacks cut the post list out of the SearchResultBean and
 * hand it to setData1.
 */
package cn.net.vellazo.portal.module.circle.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.module.search.adapter.SearchPostAdapter;

import java.util.List;
import java.util.Map;

/**
 * 搜索圈子文章
 */
public class SearchCircleArticleFragment extends SearchCircleBaseFragment<SearchResultBean.PostListBean> {
    /**
     * Stays 0 when no arguments, or no "circleId" key, arrive before getData runs, and 0 is then
     * sent as the circle.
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
    public void initViews() {
        super.initViews();
        mAdapter = new SearchPostAdapter(R.layout.search_post_item);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        showLoading();
        getData();
    }


    public void getData() {
        super.getData();
        Map<String, Object> map = getMap();
        map.put("type", "post");
        map.put("circleId", circleId);
        if (mPresenter != null)
            mPresenter.getSearchPostInCircle(map);
    }


    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, Object> map = getMap();
        map.put("type", "post");
        map.put("circleId", circleId);
        mPresenter.getSearchPostMoreInCircle(map);
    }


    /**
     * 圈子搜索
     */
    @Override
    public void onSuccessPost(BaseResponse<SearchResultBean> response) {
        super.onSuccessPost(response);
        // Passes false as the first argument, as this answers the first-page request from getData.
        setData1(false, false, getResult(response));
    }

    /**
     * 圈子搜索
     */
    @Override
    public void onLoadSuccessPost(BaseResponse<SearchResultBean> response) {
        super.onLoadSuccessPost(response);
        // Passes true as the first argument, as this answers getLoadMore, unlike onSuccessPost.
        setData1(true, false, getResult(response));
    }

    /**
     * Re-wraps the response through getBaseResponse and puts only post_list in it, so setData1
     * receives a plain list of posts. When the response carries no result, the list is not set
     * here.
     */
    private BaseResponse<List<SearchResultBean.PostListBean>> getResult(BaseResponse<SearchResultBean> response) {
        BaseResponse<List<SearchResultBean.PostListBean>> baseResponse = getBaseResponse(response);
        if (response.getResult() != null)
            baseResponse.setResult(response.getResult().getPost_list());
        return baseResponse;
    }
}
