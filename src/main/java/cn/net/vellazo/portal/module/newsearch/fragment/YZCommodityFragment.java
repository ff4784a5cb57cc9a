/*
 * Shows a paged two-column product grid for a keyword, ordered by one of four sort tabs. The
 * chosen order is kept in orderBy as a field:direction string, and for the price tab also in
 * priceAscending. onViewClicked changes them, and updateTabs recolours the tabs and reloads from
 * page 1. loadData sends the keyword, order and paging to the presenter, which replies through
 * showYouzanList or showYouzanError; page lets those callbacks tell a first load from a load-more.
 * initViews starts on the created-time order, and its updateTabs call makes the first request.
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
import cn.net.vellazo.portal.bean.YouzanListBean;
import cn.net.vellazo.portal.home.adapter.YouzanAdapter;
import cn.net.vellazo.portal.shopsearch.YouzanPresenter;
import cn.net.vellazo.portal.shopsearch.YouzanView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 搜索结果有赞商品Fragment
 * </pre>
 */

public class YZCommodityFragment extends GfanBaseSearchFragment<YouzanView, YouzanPresenter> implements YouzanView {
    RecyclerView mRvShop;
    SmartRefreshLayout mSmartRefreshLayout;
    TextView mTvMultiple;
    TextView mTvPrice;
    TextView mTvSoldNum;
    TextView mTvNewProduct;

    private String keyword;
    private int page = 1;
    private YouzanAdapter adapter;
    /**
     * Sort string sent as orderBy. updateTabs matches it by exact text, so a new value must also
     * be added there before any tab highlights for it.
     */
    private String orderBy;
    /**
     * initViews starts this at 2, so the first price click gives price:asc.
     */
    private int priceAscending = 1;//1升序，2降序
    private Resources resources;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search_yz_product;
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

        adapter = new YouzanAdapter(R.layout.item_yzgoods);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mRvShop.setLayoutManager(manager);
        mRvShop.setAdapter(adapter);
        // Starts on the multiple tab's order, and updateTabs below then sends the first request.
        orderBy = "created_time:desc";
        priceAscending = 2;
        updateTabs();
    }

    @Override
    protected YouzanPresenter initPresenter() {
        return new YouzanPresenter(mContext);
    }

    public static YZCommodityFragment newInstance(String keyword) {
        YZCommodityFragment fragment = new YZCommodityFragment();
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
     * The keyword is sent as q and the page as pageNo, with page size fixed at 14. With refresh
     * true it rewinds to page 1, so the reply replaces the grid.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("q", keyword);
        map.put("orderBy", orderBy);
        map.put("pageNo", page);
        map.put("pageSize", 14);
        if (mPresenter != null) {
            mPresenter.loadYouzanList(map);
        }
    }


    @Override
    public void showYouzanError(String errorInfo) {
        // A failed first page shows the error state. A failed later page finishes load-more and
        // keeps the loaded items, and page is left as it is so a retry asks for the same page.
        if (page == 1) {
            showError();
        } else {
            showCompleted();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showYouzanList(YouzanListBean bean) {
        // Paging advances only when items arrive. A missing or empty item list stops load-more and
        // shows the empty state on page 1. An absent product block on page 1 also shows the empty
        // state, but leaves the no-more flag as it was.
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        YouzanListBean.ProductListBean productListBean = bean.getProductList();
        if (productListBean != null) {
            List<YouzanListBean.ProductListBean.ItemsBean> list = productListBean.getItems();
            if (list != null && list.size() > 0) {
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

    /**
     * Each tab maps to one orderBy string, and the price tab alternates: from priceAscending 2 a
     * click gives price:asc and 1, and the next click gives price:desc and 2. Every click, even on
     * an unknown id, ends in a reload from page 1.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_multiple:
                orderBy = "created_time:desc";
                break;
            case R.id.tv_sold_count:
                orderBy = "sold_num:desc";
                break;
            case R.id.tv_price:
                if (priceAscending == 1) {
                    priceAscending = 2;
                    orderBy = "price:desc";
                } else {
                    priceAscending = 1;
                    orderBy = "price:asc";
                }
                break;
            case R.id.tv_new_product:
                orderBy = "update_time:desc";
                break;
            default:
                break;
        }
        updateTabs();
    }

    /**
     * Highlights the tab whose string equals orderBy and greys the others. With a price order the
     * arrow drawable follows priceAscending; otherwise the neutral arrow is shown. Bounds come
     * from the drawable's minimum size because setCompoundDrawables needs them set in advance.
     */
    private void updateTabs() {
        mTvMultiple.setTextColor(TextUtils.equals(orderBy, "created_time:desc") ? resources.getColor(R.color.black_33) : resources.getColor(R.color.gray_86));
        mTvNewProduct.setTextColor(TextUtils.equals(orderBy, "update_time:desc") ? resources.getColor(R.color.black_33) : resources.getColor(R.color.gray_86));
        mTvSoldNum.setTextColor(TextUtils.equals(orderBy, "sold_num:desc") ? resources.getColor(R.color.black_33) : resources.getColor(R.color.gray_86));
        Drawable drawable;
        if (TextUtils.equals(orderBy, "price:asc") || TextUtils.equals(orderBy, "price:desc")) {
            mTvPrice.setTextColor(resources.getColor(R.color.black_33));
            drawable = priceAscending == 1 ? resources.getDrawable(R.drawable.filter_appso_price_hashigh) : resources.getDrawable(R.drawable.filter_appso_price_haslow);
        } else {
            mTvPrice.setTextColor(resources.getColor(R.color.gray_86));
            drawable = resources.getDrawable(R.drawable.filter_appso_price);
        }
        int drawableWidth = drawable.getMinimumWidth();
        int drawableHeight = drawable.getMinimumHeight();
        drawable.setBounds(0, 0, drawableWidth, drawableHeight);
        mTvPrice.setCompoundDrawables(null, null, drawable, null);
        // Reloading here makes every tab change, and the first call from initViews, fetch page 1.
        loadData(true);
    }

    @Override
    public void changeSearchKeyword(String keyword) {
        // An unchanged keyword, null included, is ignored; otherwise page 1 is fetched under the
        // current order.
        if (TextUtils.equals(keyword, this.keyword)) return;

        this.keyword = keyword;
        loadData(true);
    }
}
