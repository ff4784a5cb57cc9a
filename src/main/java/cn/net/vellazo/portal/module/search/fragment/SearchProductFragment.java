/*
 * Lists product search results. Unlike the other tabs it queries in onResume, so the list reloads
 * with the current search box text each time the fragment resumes. It binds data in
 * onRefreshSuccess and onLoadSuccess rather than in product-specific callbacks. Tapping a product
 * opens its product circle, or shows a toast when the product has no circle.
 */
package cn.net.vellazo.portal.module.search.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.module.search.adapter.SearchProListAdapter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;

import java.util.List;
import java.util.Map;

/**
 * Note:产品
 */

public class SearchProductFragment extends SearchBaseFragment<SearchResultBean.ProductListBean> {
    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchProListAdapter(R.layout.search_product_list_item);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchResultBean.ProductListBean bean = (SearchResultBean.ProductListBean)mAdapter.getData().get(position);
            // A circle_id of 0 or less means there is no circle to open, so the tap only shows a
            // toast.
            if(bean.getCircle_id() <= 0){
                ToastUtil.showToast(mContext,R.string.toast_msg_pro_cir_no_exit);
                return;
            }
            RouterUtils.getInstance().gotoProductCircle(bean.getProduct_id());
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading view is shown before each resume query, so the old list is hidden while the
        // query runs.
        showLoading();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = getMap();
        map.put("type","product");
        if (mParents != null){
            mPresenter.getSearchProduct(map);
        }
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> map = getMap();
        map.put("type","product");
        mPresenter.getSearchProductMore(map);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<SearchResultBean> response) {
        super.onRefreshSuccess(response);
        // setData1 with isLoadMore false replaces the list; an empty product list shows the
        // no-data view.
        setData1(false,false,getResult(response));
    }

    @Override
    public void onLoadSuccess(BaseResponse<SearchResultBean> response) {
        super.onLoadSuccess(response);
        // Appends further products; an empty page turns on the no-more-data state.
        setData1(true,false,getResult(response));
    }

    /**
     * Copies the status and, when the payload is present, picks out the product list. Otherwise
     * the result stays unset and is treated as empty.
     */
    private BaseResponse<List<SearchResultBean.ProductListBean>> getResult(BaseResponse<SearchResultBean> response){
        BaseResponse<List<SearchResultBean.ProductListBean>> baseResponse = getBaseResponse(response);
        if(response.getResult() != null){
            baseResponse.setResult(response.getResult().getProduct_list());
        }
        return baseResponse;
    }
}
