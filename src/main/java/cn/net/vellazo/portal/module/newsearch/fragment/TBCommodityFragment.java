/*
 * Shows product search results for a keyword in a two-column grid with four sort tabs. initViews
 * reads the keyword, sets up the grid and load-more, picks the first sort and calls updateTabs,
 * which recolours the tabs and starts a reload from page 1. Every tab click goes through
 * onViewClicked and then back into updateTabs. sortType and priceAscending hold the chosen order
 * and go into each request that loadData builds. page tracks paging and lets the presenter
 * callbacks tell a first load from a load-more. The view fields are set by the matching binding
 * class.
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
import cn.net.vellazo.portal.home.adapter.ShopAdapter;
import cn.net.vellazo.portal.shopsearch.ShopRecommendPresenter;
import cn.net.vellazo.portal.shopsearch.ShopRecommendView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 搜索结果商品Fragment
 * </pre>
 */

public class TBCommodityFragment extends GfanBaseSearchFragment<ShopRecommendView, ShopRecommendPresenter> implements ShopRecommendView {
    RecyclerView mRvShop;
    SmartRefreshLayout mSmartRefreshLayout;
    TextView mTvMultiple;
    TextView mTvPrice;
    TextView mTvSoldNum;
    TextView mTvNewProduct;
    private String keyword;
    private int page = 1;
    private ShopAdapter adapter;
    /**
     * Sort code sent as sort, set in onViewClicked: 1 for the multiple tab, 2 for sold count, 3
     * and 4 for the two price directions, 5 for new product.
     */
    private int sortType;
    /**
     * Each price-tab click toggles this between 1 and 2, and updateTabs uses it to pick the price
     * arrow drawable.
     */
    private int priceAscending = 1;
    private Resources resources;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_search_shop;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
        }
        // Kept for updateTabs, which needs colours and drawables on every tab change.
        resources = mContext.getResources();

        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        adapter = new ShopAdapter(R.layout.item_tbgoods);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mRvShop.setLayoutManager(manager);
        mRvShop.setAdapter(adapter);
        // Starts on the multiple tab with priceAscending at 1.
        sortType = 1;
        priceAscending = 1;
        // The first request is sent from here, because updateTabs ends with loadData(true).
        updateTabs();
    }

    @Override
    protected ShopRecommendPresenter initPresenter() {
        return new ShopRecommendPresenter(mContext);
    }

    public static TBCommodityFragment newInstance(String keyword) {
        TBCommodityFragment fragment = new TBCommodityFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void getData() {
        super.getData();
        loadData(true);
    }

    /**
     * Sends the keyword, sort code and paging to the presenter; page size is fixed at 14 and the
     * numbers go into the map as Integers, not strings. With refresh true it rewinds to page 1, so
     * the reply replaces the grid.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("appKey", "YOUR_APP_KEY");
        map.put("sort", sortType);
        map.put("page", page);
        map.put("pageSize", 14);
        if (mPresenter != null) {
            mPresenter.loadRecommendShops(map);
        }
    }

    @Override
    public void showRecommendShops(List<ShopBean> list) {
        // Paging advances only for a non-empty list. An empty list stops further load-more, and a
        // null list on page 1 shows the empty state without setting the no-more flag.
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        if (list != null) {
            if (list.size() > 0) {
                mSmartRefreshLayout.setNoMoreData(false);
                if (page == 1) {
                    // A first page, for example after a re-sort, starts from the top of the grid.
                    mRvShop.smoothScrollToPosition(0);
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                ++page;
            } else {
                if (page == 1) {
                    showNoData("暂无数据");
                }
                mSmartRefreshLayout.setNoMoreData(true);
            }
        } else {
            if (page == 1) {
                showNoData("暂无数据");
            }
        }
    }

    @Override
    public void showRecommendError(String errorInfo) {
        mSmartRefreshLayout.finishLoadMore();
        // A failed first page shows the error state. A failed later page keeps the loaded items
        // and calls showCompleted, and page stays as it is so the next load-more asks for the same
        // page again.
        if (page == 1) {
            showError();
        } else {
            showCompleted();
        }
    }

    /**
     * Each recognised click sets a new order, and every click, even on an unknown id, ends in
     * updateTabs and a reload from page 1. Price clicks alternate: from priceAscending 1 a click
     * gives sortType 4 and priceAscending 2, and the next click gives 3 and 1.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_multiple:
                sortType = 1;
                break;
            case R.id.tv_sold_count:
                sortType = 2;
                break;
            case R.id.tv_price:
                if (priceAscending == 1) {
                    priceAscending = 2;
                    sortType = 4;
                } else {
                    priceAscending = 1;
                    sortType = 3;
                }
                break;
            case R.id.tv_new_product:
                sortType = 5;
                break;
            default:
                break;
        }
        updateTabs();
    }

    /**
     * Highlights the tab whose code matches sortType and greys the others. While price sorting is
     * active, the price tab's right-hand arrow is chosen by priceAscending; otherwise it gets the
     * neutral arrow. Bounds are set from the drawable's minimum size because setCompoundDrawables
     * draws nothing without bounds.
     */
    private void updateTabs() {
        mTvMultiple.setTextColor(sortType == 1 ? resources.getColor(R.color.black_33) : resources.getColor(R.color.gray_86));
        mTvNewProduct.setTextColor(sortType == 5 ? resources.getColor(R.color.black_33) : resources.getColor(R.color.gray_86));
        mTvSoldNum.setTextColor(sortType == 2 ? resources.getColor(R.color.black_33) : resources.getColor(R.color.gray_86));
        Drawable drawable;
        if (sortType == 4 || sortType == 3) {
            mTvPrice.setTextColor(resources.getColor(R.color.black_33));
            drawable = priceAscending == 1 ? resources.getDrawable(R.drawable.filter_appso_price_haslow) : resources.getDrawable(R.drawable.filter_appso_price_hashigh);
        } else {
            mTvPrice.setTextColor(resources.getColor(R.color.gray_86));
            drawable = resources.getDrawable(R.drawable.filter_appso_price);
        }
        int drawableWidth = drawable.getMinimumWidth();
        int drawableHeight = drawable.getMinimumHeight();
        drawable.setBounds(0, 0, drawableWidth, drawableHeight);
        mTvPrice.setCompoundDrawables(null, null, drawable, null);
        // Every tab change reloads, and this call also makes the initial load.
        loadData(true);
    }

    @Override
    public void changeSearchKeyword(String keyword) {
        // The same keyword, null included, is ignored. A new keyword reloads page 1 and keeps the
        // current sort.
        if (TextUtils.equals(keyword, this.keyword)) return;

        this.keyword = keyword;
        loadData(true);
    }
}
