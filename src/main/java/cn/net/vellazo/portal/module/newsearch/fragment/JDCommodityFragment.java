/*
 * Shows commodity search results in a two-column grid, with four sort labels and load-more paging.
 * The keyword arrives in arguments; initViews sets up the list and the default sort. Every sort
 * change, keyword change or getData call runs loadShops, which sends a request map to
 * ShopListPresenter. Results return through showShops or showShopError, which use the page counter
 * to choose between replacing the list, appending to it, or showing an empty or error state.
 */
package cn.net.vellazo.portal.module.newsearch.fragment;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseSearchFragment;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.home.adapter.ShopResultAdapter;
import cn.net.vellazo.portal.shopsearch.ShopListPresenter;
import cn.net.vellazo.portal.shopsearch.ShopListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JDCommodityFragment extends GfanBaseSearchFragment<ShopListView, ShopListPresenter> implements ShopListView {

    RecyclerView mRvShop;
    TextView mTvMultiple;
    TextView mTvPrice;
    TextView mTvSoldNum;
    TextView mTvNewProduct;
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a non-empty
     * result, so a failed or empty load asks for the same page again.
     */
    private int page = 1;
    /**
     * Sort code sent as "sort": 1 for tv_multiple, 2 for tv_sold_num, 3 or 4 for tv_price, and 5
     * for tv_new_product, as set in onViewClicked.
     */
    private int sortType;
    private int priceOrder = 1;//1降序，2升序

    private String keyword;
    private Resources resource;


    /**
     * A refresh resets page before the map is built, so the request asks for page 1. A load-more
     * keeps the page that showShops last advanced to. Nothing is sent while the presenter is null.
     */
    private void loadShops(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("appKey", "YOUR_JD_APP_KEY");
        map.put("sort", sortType);
        map.put("page", page);
        map.put("pageSize", 14);
        if (mPresenter != null) {
            mPresenter.loadShops(map);
        }

    }

    private ShopResultAdapter adapter;

    public static JDCommodityFragment newInstance(String keyword) {
        JDCommodityFragment searchResultShopFragment = new JDCommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        searchResultShopFragment.setArguments(bundle);
        return searchResultShopFragment;
    }




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result_shop;
    }

    @Override
    protected ShopListPresenter initPresenter() {
        return new ShopListPresenter(mContext);
    }




    @Override
    protected void initViews() {
        super.initViews();
        Bundle arguments = getArguments();

        if (arguments != null) {
            keyword = arguments.getString("keyword");
        }
        resource = mContext.getResources();

        // Pull-to-refresh is off, so apart from sort and keyword changes, only load-more at the
        // bottom triggers requests.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadShops(false);
            }
        });

        adapter = new ShopResultAdapter(R.layout.item_shop_commodity);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mRvShop.setLayoutManager(layoutManager);
        mRvShop.setAdapter(adapter);

        //设置默认排序方式
        sortType = 1;
        priceOrder = 1;
        // refreshSortUi ends with loadShops(true), so opening the page sends a first-page request
        // with sort code 1.
        refreshSortUi();
    }

    @Override
    public void changeSearchKeyword(String keyword) {
        // An equal keyword, including both being null, returns early, so resubmitting the same
        // text sends no request.
        if (TextUtils.equals(keyword, this.keyword)) {
            return;
        }
        this.keyword = keyword;
        loadShops(true);
    }

    @Override
    public void getData() {
        super.getData();
        loadShops(true);
    }

    private void refreshSortUi() {
        // Each plain label takes colorBlueTheme only when sortType equals its code; otherwise it
        // takes color999999.
        mTvMultiple.setTextColor(sortType == 1 ? resource.getColor(R.color.colorBlueTheme) : resource.getColor(R.color.color999999));
        mTvNewProduct.setTextColor(sortType == 5 ? resource.getColor(R.color.colorBlueTheme) : resource.getColor(R.color.color999999));
        mTvSoldNum.setTextColor(sortType == 2 ? resource.getColor(R.color.colorBlueTheme) : resource.getColor(R.color.color999999));
        Drawable drawable;
        // Both price codes highlight the price label, and the arrow follows priceOrder; for
        // example, priceOrder 2 shows icon_sort_green_up.
        if (sortType == 3 || sortType == 4) {

            mTvPrice.setTextColor(resource.getColor(R.color.colorBlueTheme));
            drawable = priceOrder == 1 ? resource.getDrawable(R.drawable.icon_sort_green_down) : resource.getDrawable(R.drawable.icon_sort_green_up);
        } else {

            mTvPrice.setTextColor(resource.getColor(R.color.color999999));
            drawable = resource.getDrawable(R.drawable.icon_sort_down);
        }

        // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvPrice.setCompoundDrawables(null, null, drawable, null);
        // Every sort change reloads from page 1.
        loadShops(true);
    }


    @Override
    public void showShops(List<ShopBean> data) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        if (data != null) {
            // For a non-empty list, page 1 replaces the items and scrolls to the top, and later
            // pages append. page then advances; for example, after the first response it becomes
            // 2.
            if (data.size() > 0) {
                mSmartRefreshLayout.setNoMoreData(false);

                if (page == 1) {
                    //回到第一条
                    mRvShop.smoothScrollToPosition(0);
                    adapter.setNewData(data);

                } else {
                    adapter.addData(data);
                }
                page++;
            } else {
                // For an empty list, the empty state appears only on page 1, and load-more is
                // marked exhausted either way.
                if (page == 1) {
                    showNoData("暂无数据");
                }
                mSmartRefreshLayout.setNoMoreData(true);
            }
        } else {
            // A null list on page 1 also shows the empty state, but unlike an empty list it leaves
            // the no-more-data flag as it was.
            if (page == 1) {
                showNoData("暂无数据");
            }
        }
    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_multiple:
                sortType = 1;
                break;
            case R.id.tv_new_product:
                sortType = 5;
                break;
            case R.id.tv_sold_num:
                sortType = 2;
                break;
            // Each tap on price flips priceOrder and pairs it with a sort code: from 1 it becomes
            // 2 with code 4, and from 2 it becomes 1 with code 3.
            case R.id.tv_price:
                if (priceOrder == 1) {
                    priceOrder = 2;

                    sortType = 4;
                } else {
                    priceOrder = 1;

                    sortType = 3;
                }
                break;
            default:
                break;
        }
        // This runs for every id, including ones the switch does not match, so each click reloads
        // page 1.
        refreshSortUi();
    }











    @Override
    public void showShopError(String msg) {
        // A first-page failure replaces the content with the error state. A later-page failure
        // only ends the load-more spinner and keeps the items already loaded.
        if (page == 1) {
            showError();
        } else {

            showCompleted();
            mSmartRefreshLayout.finishLoadMore();
        }
    }
}
