/*
 * Product search tab: it requests products for the current keyword, lists them through
 * ProductAdapter, and on a tap returns type 2 with the product's link and name to the caller of
 * AboutActivity.
 */
package cn.net.vellazo.portal.module.post.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.about.adapter.ProductAdapter;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 描述：产品话题
 */
public class AboutProductFragment extends AboutBaseFragment {

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new ProductAdapter(R.layout.about_product_item);
        mRefreshLayout.setEnableLoadMore(false);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        showLoading();
        getData();
        // position indexes the adapter's current data, so it matches the row last set by
        // setNewData.
        mAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            AboutBean.ProductListBean productListBean = (AboutBean.ProductListBean)
                    mAdapter.getData().get(position);
            // Type 2 marks a product in the result read by the caller.
            setResultAndFinish(2, productListBean.getRelated_link(), productListBean.getProduct_name());
        });
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<AboutBean.ProductListBean>> baseResponse) {
        super.onRefreshSuccess(baseResponse);
        // An empty or missing list goes to onLoadError and leaves the adapter's current rows in
        // place.
        if (Utils.getListSize(baseResponse.getResult()) <= 0) {
            onLoadError(mContext.getString(R.string.no_data));
        } else {
            mAdapter.setNewData(baseResponse.getResult());
        }
    }

    @Override
    public void getData() {
        super.getData();
        HashMap<String, String> map = new HashMap<>();
        // A null keyword is sent as an empty string.
        map.put("keyword", keyword == null ? "" : keyword);
        mPresenter.loadProducts(map);
    }
}
