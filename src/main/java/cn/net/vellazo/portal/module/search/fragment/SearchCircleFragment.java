/*
 * Lists circle search results. It builds the circle adapter, asks for the first page on init and
 * for further pages on load-more, both with type circle. Each success callback passes the circle
 * list to setData1 in the base class. Tapping a row opens that circle's main page.
 */
package cn.net.vellazo.portal.module.search.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.module.search.adapter.SearchCircleAdapter;
import cn.net.vellazo.portal.utils.RouterUtils;

import java.util.List;
import java.util.Map;

/**
 * Note: 圈子
 */

public class SearchCircleFragment extends SearchBaseFragment<SearchResultBean.CircleListBean>{
    @Override
    public void initViews() {
        super.initViews();
        // Created before init and getData so the result callbacks have an adapter to fill.
        mAdapter = new SearchCircleAdapter(R.layout.search_result_circle);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        showLoading();
        getData();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchResultBean.CircleListBean bean = (SearchResultBean.CircleListBean) mAdapter.getData().get(position);
            RouterUtils.getInstance().circleMain(bean.getCircle_id());
        });
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = getMap();
        map.put("type","circle");
        if (mPresenter != null){
            mPresenter.getSearchCir(map);
        }
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> map = getMap();
        map.put("type","circle");
        mPresenter.getSearchCirMore(map);
    }

    @Override
    public void onSuccessCir(BaseResponse<SearchResultBean> response) {
        super.onSuccessCir(response);
        // super only stops refreshing. setData1 with isLoadMore false replaces the list or shows
        // the empty state.
        setData1(false,false,getResult(response));
    }

    @Override
    public void onLoadSuccessCir(BaseResponse<SearchResultBean> response) {
        super.onLoadSuccessCir(response);
        // isLoadMore true appends rows, or marks no more data when the page is empty.
        setData1(true,false,getResult(response));
    }

    /**
     * Copies the status and, when the payload is present, picks out the circle list. A null
     * payload leaves the result unset, which setData1 handles as empty.
     */
    private BaseResponse<List<SearchResultBean.CircleListBean>> getResult(BaseResponse<SearchResultBean> response){
        BaseResponse<List<SearchResultBean.CircleListBean>> baseResponse = getBaseResponse(response);
        if(response.getResult() != null){
            baseResponse.setResult(response.getResult().getCircle_list());
        }
        return baseResponse;
    }
}
