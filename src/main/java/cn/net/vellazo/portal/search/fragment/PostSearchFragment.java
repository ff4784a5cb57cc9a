/*
 * Searches posts with reloadResults for the first page and loadMoreResults for later pages, both
 * with type "post". Each reply is reduced to its post list by toPostListResponse and merged by
 * updateList. Tapping a row gives the post's link mode and numeric id to ThreadDetailUtils.
 */
package cn.net.vellazo.portal.search.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.search.adapter.SearchPostAdapter;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Map;

/**
 * Post tab. It requests type "post" and replaces the list in onReloadSuccess and appends to it in
 * onLoadMoreResultsSuccess.
 */
public class PostSearchFragment extends BaseSearchFragment<SearchResultBean.PostListBean> {

    /**
     * Keeps the reply's status and only its post list; with a null result the list stays unset, so
     * updateList shows no-data or marks no more data.
     */
    private BaseResponse<List<SearchResultBean.PostListBean>> toPostListResponse(BaseResponse<SearchResultBean> data) {
        BaseResponse<List<SearchResultBean.PostListBean>> response = createEmptyResponse(data);
        if (data.getResult() != null) {
            response.setResult(data.getResult().getPost_list());
        }
        return response;
    }

    @Override
    public void onReloadSuccess(BaseResponse<SearchResultBean> data) {
        super.onReloadSuccess(data);
        // The base method does nothing, so this call alone replaces the rows with the first page.
        updateList(false, false, toPostListResponse(data));
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = buildParams();
        map.put("type", "post");
        if (mPresenter != null) {
            mPresenter.reloadResults(map);
        }
    }


    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> map = buildParams();
        map.put("type", "post");
        if (mPresenter != null) {
            mPresenter.loadMoreResults(map);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchPostAdapter(R.layout.item_search_posts);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        showLoading();
        // The first search is sent as soon as the views are built.
        getData();
        mAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            SearchResultBean.PostListBean bean = (SearchResultBean.PostListBean) mAdapter.getData().get(position);
            // post_id is parsed with Integer.parseInt, so a non-numeric id throws here.
            ThreadDetailUtils.gotoThreadDetail(bean.getLink_mode(), Integer.parseInt(bean.getPost_id()), true, false);
        });
    }

    @Override
    public void onLoadMoreResultsSuccess(BaseResponse<SearchResultBean> data) {
        super.onLoadMoreResultsSuccess(data);
        // An empty later page is not appended; updateList sets no more data instead.
        updateList(true, false, toPostListResponse(data));
    }
}
