/*
 * Shows post results for a circle search and opens a post's detail page when tapped. The circle id
 * comes from the fragment arguments. Requests add that id and the type "post" to the base
 * parameters, and the presenter's first-page and next-page callbacks unwrap post_list into the
 * shared showResult path. Loading begins as soon as the views are set up.
 */
package cn.net.vellazo.portal.module.circle.search.result;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.search.adapter.SearchPostAdapter;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Map;

public class PostSearchFragment extends SearchResultFragment<SearchResultBean.PostListBean> {

    /**
     * Filled in setArguments, which runs before initViews triggers the first request. It stays 0
     * when the arguments lack the key.
     */
    private int circleId;

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchPostAdapter(R.layout.search_post_item);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        showLoading();
        getData();

        mAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            // post_id is a string and is parsed to int, so a non-numeric id throws
            // NumberFormatException.
            SearchResultBean.PostListBean postBean = (SearchResultBean.PostListBean) mAdapter.getData().get(position);
            ThreadDetailUtils.gotoThreadDetail(postBean.getLink_mode(),
                    Integer.parseInt(postBean.getPost_id()), true, false);
        });
    }

    @Override
    public void onFirstPageSuccess(BaseResponse<SearchResultBean> response) {
        super.onFirstPageSuccess(response);
        // A first page replaces the list rather than inserting at the top.
        showResult(false, false, toPostList(response));
    }
    private BaseResponse<List<SearchResultBean.PostListBean>> toPostList(BaseResponse<SearchResultBean> response) {
        // Only the status is copied. When the result is null the list stays null, and showResult
        // treats that as no data.
        BaseResponse<List<SearchResultBean.PostListBean>> result = convertResponse(response);
        if (response.getResult() != null) {
            result.setResult(response.getResult().getPost_list());
        }
        return result;
    }
    @Override
    public void onNextPageSuccess(BaseResponse<SearchResultBean> response) {
        super.onNextPageSuccess(response);
        // A next page is appended, or no-more-data is set when it is empty.
        showResult(true, false, toPostList(response));
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> map = buildParams();
        map.put("circleId", circleId);
        // The "post" type, together with circleId, is added on top of the keyword from
        // buildParams.
        map.put("type", "post");
        if (mPresenter != null) mPresenter.searchFirstPage(map);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, Object> map = buildParams();
        map.put("circleId", circleId);
        map.put("type", "post");
        if (mPresenter != null) mPresenter.searchNextPage(map);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            circleId = args.getInt("circleId", 0);
        }
    }
}
