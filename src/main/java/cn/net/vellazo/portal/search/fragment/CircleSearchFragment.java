/*
 * Circle tab. The first page comes from searchFirstPage and later pages from searchNextPage, both
 * with type "circle". The presenter answers in onSearchSuccess and onSearchNextSuccess, which take
 * the circle list out of the reply and give it to updateList to replace or append. Tapping a row
 * opens that circle's main page.
 */
package cn.net.vellazo.portal.search.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.search.adapter.SearchCircleAdapter;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Map;

public class CircleSearchFragment extends BaseSearchFragment<SearchResultBean.CircleListBean> {

    @Override
    public void onSearchNextSuccess(BaseResponse<SearchResultBean> data) {
        super.onSearchNextSuccess(data);
        // Appends the next page; a null or empty circle list marks the list as having no more
        // data.
        updateList(true, false, toCircleListResponse(data));
    }

    @Override
    public void onSearchSuccess(BaseResponse<SearchResultBean> data) {
        super.onSearchSuccess(data);
        updateList(false, false, toCircleListResponse(data));
    }


    /**
     * A null result leaves the list unset, which updateList treats as empty: no-data on a first
     * page, or no more data on a later one.
     */
    private BaseResponse<List<SearchResultBean.CircleListBean>> toCircleListResponse(BaseResponse<SearchResultBean> data) {
        BaseResponse<List<SearchResultBean.CircleListBean>> response = createEmptyResponse(data);
        if (data.getResult() != null) {
            response.setResult(data.getResult().getCircle_list());
        }
        return response;
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = buildParams();
        map.put("type", "circle");
        if (mPresenter != null) {
            mPresenter.searchFirstPage(map);
        }
    }


    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> map = buildParams();
        map.put("type", "circle");
        mPresenter.searchNextPage(map);
    }


    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchCircleAdapter(R.layout.item_search_circle);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        showLoading();
        // The first search is sent once the views are built.
        getData();
        mAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            // The click position indexes the adapter's data directly to find the tapped circle.
            SearchResultBean.CircleListBean bean = (SearchResultBean.CircleListBean) mAdapter.getData().get(position);
            RouterUtils.getInstance().circleMain(bean.getCircle_id());
        });
    }
}
