/*
 * Product tab, driven by refreshList and loadMoreList with type "product". Unlike the other tabs,
 * it sends its first request from onResume rather than initViews. It therefore searches again with
 * the current keyword each time the fragment resumes, replacing the rows. A tapped row opens the
 * product's circle only when the product has a circle id above 0.
 */
package cn.net.vellazo.portal.search.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.search.adapter.SearchProductAdapter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Map;

/**
 * Product tab. It requests type "product" and replaces the list in onRefreshSuccess and appends to
 * it in onLoadSuccess.
 */
public class ProductSearchFragment extends BaseSearchFragment<SearchResultBean.ProductListBean> {

    @Override
    public void onLoadSuccess(BaseResponse<SearchResultBean> data) {
        super.onLoadSuccess(data);
        // Appends a later page; an empty product list marks the list as having no more data.
        updateList(true, false, toProductListResponse(data));
    }

    @Override
    public void onRefreshSuccess(BaseResponse<SearchResultBean> data) {
        super.onRefreshSuccess(data);
        updateList(false, false, toProductListResponse(data));
    }

    /**
     * Keeps the reply's status and only its product list; a null result leaves the list unset and
     * updateList treats it as empty.
     */
    private BaseResponse<List<SearchResultBean.ProductListBean>> toProductListResponse(BaseResponse<SearchResultBean> data) {
        BaseResponse<List<SearchResultBean.ProductListBean>> response = createEmptyResponse(data);
        if (data.getResult() != null) {
            response.setResult(data.getResult().getProduct_list());
        }
        return response;
    }


    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = buildParams();
        map.put("type", "product");
        // The request is sent only when mParents is non-null.
        if (mParents != null) mPresenter.refreshList(map);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> map = buildParams();
        map.put("type", "product");
        mPresenter.loadMoreList(map);
    }

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchProductAdapter(R.layout.item_search_product);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            SearchResultBean.ProductListBean bean = (SearchResultBean.ProductListBean) mAdapter.getData().get(position);
            // A circle id of 0 or below means there is no product circle: a toast is shown and
            // nothing opens.
            if (bean.getCircle_id() <= 0) {
                ToastUtil.showToast(mContext, R.string.none_product_circle);
                return;
            }
            // The product circle is opened by product id; the circle id only decides whether
            // navigation happens.
            RouterUtils.getInstance().gotoProductCircle(bean.getProduct_id());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this tab reloads the first page with whatever
        // keyword is in the search field.
        showLoading();
        getData();
    }


}
