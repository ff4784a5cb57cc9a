/*
 * Shows article (post) search results in a vertical list. initViews builds the adapter and sends
 * the first query. getData and getLoadMore send the shared keyword map, tagged with type post, to
 * the presenter. The post success callbacks pull out the post list and pass it to setData1 in the
 * base class, which replaces or appends rows. Tapping a row opens the thread detail for that post.
 */
package cn.net.vellazo.portal.module.search.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.module.search.adapter.SearchPostAdapter;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;

import java.util.List;
import java.util.Map;

/**
 * Note:文章
 */

public class SearchArticleFragment extends SearchBaseFragment<SearchResultBean.PostListBean>{

    @Override
    public void initViews() {
        super.initViews();
        // The adapter must exist before init and getData run, because the result callbacks write
        // into mAdapter.
        mAdapter = new SearchPostAdapter(R.layout.search_post_item);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        showLoading();
        getData();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchResultBean.PostListBean bean = (SearchResultBean.PostListBean)mAdapter.getData().get(position);
            // post_id arrives as a string and is parsed to an int here, so the bean must carry a
            // numeric id.
            ThreadDetailUtils.gotoThreadDetail(bean.getLink_mode(),
                    Integer.parseInt(bean.getPost_id()),true,false);
        });
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = getMap();
        map.put("type","post");
        if (mPresenter != null){
            mPresenter.getSearchPost(map);
        }
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> map = getMap();
        map.put("type","post");
        if (mPresenter != null){
            mPresenter.getSearchPostMore(map);
        }
    }

    @Override
    public void onSuccessPost(BaseResponse<SearchResultBean> response) {
        super.onSuccessPost(response);
        // With false, false, a first page replaces the adapter data instead of being prepended to
        // it.
        setData1(false,false,getResult(response));
    }

    @Override
    public void onLoadSuccessPost(BaseResponse<SearchResultBean> response) {
        super.onLoadSuccessPost(response);
        setData1(true,false,getResult(response));
    }

    /**
     * Copies the status through getBaseResponse and, when the payload is present, narrows it to
     * its post list. On a null payload the result stays unset. setData1 treats that as no data on
     * a first page, or as no more data on load-more.
     */
    private BaseResponse<List<SearchResultBean.PostListBean>> getResult(BaseResponse<SearchResultBean> response){
        BaseResponse<List<SearchResultBean.PostListBean>> baseResponse = getBaseResponse(response);
        if(response.getResult() != null){
            baseResponse.setResult(response.getResult().getPost_list());
        }
        return baseResponse;
    }
}
