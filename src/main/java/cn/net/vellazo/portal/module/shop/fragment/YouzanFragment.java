/*
 * Runs a shop page made of a banner carousel, a strip of three recommended products and a
 * two-column product grid, with pull-to-refresh, paged load-more and four sort tabs. initViews
 * sets up the grid and the refresh listeners, asks for the first page through getData, and
 * highlights the created-time tab. The presenter's results come back through showShopList or
 * showCachedShopList, which replace the grid, and through onLoadSuccess, which appends a further
 * page. The sortOrder string is shared state: each sort tab rewrites it and reloads page one, and
 * later refreshes and load-mores reuse it. userSorting decides whether a reload also rebuilds the
 * banner and the recommended strip.
 */
package cn.net.vellazo.portal.module.shop.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.ad.AdLoader;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.YouzanListBean;
import cn.net.vellazo.portal.presenter.mine.YouzanPresenter;
import cn.net.vellazo.portal.presenter.mine.YouzanShopView;
import cn.net.vellazo.portal.kepler.shop.YouzanItem;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.MyBanner;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youzan.androidsdk.YouzanToken;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/fragment_youzan_list")
public class YouzanFragment extends GfanBaseFragment<YouzanShopView, YouzanPresenter> implements YouzanShopView {

    MyBanner bannerYouzan;
    ImageView ivTodayGoodOne;
    TextView tvProductNameOne;
    RelativeLayout rlGoodsOne;
    RelativeLayout rlGoodsTwo;
    RelativeLayout rlGoodsThree;
    TextView tvShopProductMarkLeft;
    TextView tvShopProductMarkRight;
    ImageView ivTodayGoodTwo;
    TextView tvTodayGoods;
    TextView tvProductNameTwo;
    ImageView ivTodayGoodThree;
    TextView tvProductNameThree;
    ImageView ivPriceOrder;
    LinearLayout llTodayGoods;
    CollapsingToolbarLayout collapsingToolbarYouzan;
    AppBarLayout appbarYouzan;
    RecyclerView rvProductsList;
    LinearLayout llBottomSheet;
    SmartRefreshLayout refreshLayout;
    TextView tvCreatedTime;
    TextView tvPrice;
    LinearLayout llPrice;
    TextView tvSoldNum;
    LinearLayout llProductOrder;
    TextView tvNewProduct;
    private YouzanItem adapter;
    private YouzanListBean listBean;
    private TextView tvGoodsOneTag;
    private TextView tvGoodsTwoTag;
    private TextView tvGoodsThreeTag;
    private TextView tvGoodsOneDesc;
    private TextView tvGoodsTwoDesc;
    private TextView tvGoodsThreeDesc;
    private String sortOrder;
    private int priceSortState; // 0: default, 1: asc, 2: desc
    /**
     * True after a sort tab is tapped and false after a pull-to-refresh. While it is true,
     * showShopList leaves the banner and the recommended strip as they are. It starts false, so
     * the first load builds them.
     */
    private boolean userSorting;
    private GridLayoutManager gridLayoutManager;
    /**
     * Kept so showShopList can remove the previous listener before adding a new one; otherwise
     * every reload would stack another listener on the app bar.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    /**
     * Brings item n to the top of the list. If n is at or above the first visible item, or below
     * the last visible one, it jumps with scrollToPosition. If n is on screen, it scrolls by that
     * child's top edge instead, for a smooth alignment. For example, with items 4 to 9 visible and
     * n = 6, child index 2 is used and the list scrolls by its top. If nothing is laid out, the
     * first and last positions are -1, so n = 0 falls to scrollToPosition.
     */
    public static void scrollToItem(GridLayoutManager layoutManager, RecyclerView recyclerView, int n) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(n);
        }
    }

    /**
     * Hides the banner when Utils.checkListNotNull rejects the list. Otherwise it shows one slide
     * per banner icon and advances every 5000 ms.
     */
    private void showBanners(List<YouzanListBean.BannerListBean> banners) {
        if (Utils.checkListNotNull(banners)) {
            bannerYouzan.setVisibility(View.VISIBLE);
            List dataList = new ArrayList<>();
            for (YouzanListBean.BannerListBean banner : banners) {
                dataList.add(banner.getIcon());
            }

            bannerYouzan.setImages(dataList)
                    .needPadding(true).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The slide position indexes straight back into banners, because dataList was
                    // filled in the same order.
                    RouterUtils.getInstance().gotoYouzan(banners.get(position).getRedirectUrl());
                }
            })
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setImageLoader(new GlideImageLoader())
                    .setBannerAnimation(Transformer.Default)
                    .setDelayTime(5000)
                    .setIndicatorGravity(BannerConfig.RIGHT)
                    .start();
        } else {
            bannerYouzan.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youzan;
    }

    @Override
    protected YouzanPresenter initPresenter() {
        return new YouzanPresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The cast assumes the refresh layout's header is a ClassicsHeader, or it throws here.
        ClassicsHeader classicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        classicsHeader.setAccentColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
        // Set before getData so that the first request already carries a sort key, in
        // "field:direction" form.
        sortOrder = "created_time:desc";

        gridLayoutManager = new GridLayoutManager(mContext, 2);
        adapter = new YouzanItem();
        rvProductsList.setLayoutManager(gridLayoutManager);
        rvProductsList.setAdapter(adapter);

        // Gives every cell a 2px bottom gap and a 2px left gap, except cells at even positions,
        // which are the left column of the 2-span grid. This leaves a single 2px gutter between
        // the columns. For example, position 3 is in the right column and keeps its left gap of 2.
        rvProductsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = 2;
                outRect.bottom = 2;
                int position = parent.getChildLayoutPosition(view);//即position
                if (position % 2 == 0) { //左侧
                    outRect.left = 0;
                }
            }
        });
        // Calls the presenter's disposeAll before the first request is issued.
        mPresenter.disposeAll();
        getData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                userSorting = false;//刷新列表时，重置用户排序
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Passes true with the current sortOrder, so the next page follows the sort the
                // user chose. onLoadSuccess appends the page and closes the load-more state.
                mPresenter.loadShopList(true, sortOrder);
            }
        });
        // Highlights the created-time tab and clears the price icon and state. sortOrder keeps the
        // same value it was given above.
        sortByCreatedTime();
    }

    @Override
    public void onLoadSuccess(BaseResponse<YouzanListBean> baseResponse) {
        showCompleted();
        refreshLayout.finishLoadMore();
        listBean = baseResponse.getResult();
        if (listBean != null && null != listBean.getProductList() && Utils.checkListNotNull(listBean.getProductList().getItems())) {
            adapter.addData(listBean.getProductList().getItems());
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();//没有更多数据
        }
    }

    /**
     * Needs at least three recommended products. Only the first three are shown, and with fewer
     * the strip and its heading are hidden. Each card's tag shows the first label when productType
     * is 1 and the second label for any other value. Each card opens that product's redirect URL.
     */
    private void showTodayGoods(List<YouzanListBean.RecommendProductBean> recommendProductBeans) {
        if (Utils.checkListNotNull(recommendProductBeans) && recommendProductBeans.size() >= 3) {
            llTodayGoods.setVisibility(View.VISIBLE);
            tvTodayGoods.setVisibility(View.VISIBLE);
            YouzanListBean.RecommendProductBean bean1 = recommendProductBeans.get(0);
            YouzanListBean.RecommendProductBean bean2 = recommendProductBeans.get(1);
            YouzanListBean.RecommendProductBean bean3 = recommendProductBeans.get(2);
            GlideImageLoader2.loadPlaceholderImage(mContext, bean1.getIcon(), ivTodayGoodOne);
            GlideImageLoader2.loadPlaceholderImage(mContext, bean2.getIcon(), ivTodayGoodTwo);
            GlideImageLoader2.loadPlaceholderImage(mContext, bean3.getIcon(), ivTodayGoodThree);
            tvProductNameOne.setText(bean1.getName());
            tvProductNameTwo.setText(bean2.getName());
            tvProductNameThree.setText(bean3.getName());


            // Each card has its own tag and description views with the same ids, so the lookup is
            // scoped to the card rather than to the whole layout.
            tvGoodsOneTag = rlGoodsOne.findViewById(R.id.tv_shop_product_mark_left);
            tvGoodsTwoTag = rlGoodsTwo.findViewById(R.id.tv_shop_product_mark_left);
            tvGoodsThreeTag = rlGoodsThree.findViewById(R.id.tv_shop_product_mark_left);

            rlGoodsOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoYouzan(bean1.getRedirectUrl());
                }
            });

            rlGoodsTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoYouzan(bean2.getRedirectUrl());
                }
            });

            rlGoodsThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().gotoYouzan(bean3.getRedirectUrl());
                }
            });

            tvGoodsOneDesc = rlGoodsOne.findViewById(R.id.tv_shop_product_mark_right);
            tvGoodsTwoDesc = rlGoodsTwo.findViewById(R.id.tv_shop_product_mark_right);
            tvGoodsThreeDesc = rlGoodsThree.findViewById(R.id.tv_shop_product_mark_right);

            if (1 == bean1.getProductType()) {
                tvGoodsOneTag.setText("爆");
            } else {
                tvGoodsOneTag.setText("新");
            }

            if (1 == bean2.getProductType()) {
                tvGoodsTwoTag.setText("爆");
            } else {
                tvGoodsTwoTag.setText("新");
            }

            if (1 == bean3.getProductType()) {
                tvGoodsThreeTag.setText("爆");
            } else {
                tvGoodsThreeTag.setText("新");
            }

            tvGoodsOneDesc.setText(bean1.getProductDesp());
            tvGoodsTwoDesc.setText(bean2.getProductDesp());
            tvGoodsThreeDesc.setText(bean3.getProductDesp());
        } else {
            llTodayGoods.setVisibility(View.GONE);
            tvTodayGoods.setVisibility(View.GONE);
        }
    }

    @Override
    public void showShopList(YouzanListBean listBean) {
        showCompleted();
        refreshLayout.finishRefresh();
        this.listBean = listBean;

        if (null != this.listBean) {
            if (!userSorting) {
                //刷新时顶部才会变化
                showBanners(this.listBean.getBannerList());
                showTodayGoods(this.listBean.getRecommendProduct());
            }

            if (null != this.listBean.getProductList()) {
                adapter.setNewData(this.listBean.getProductList().getItems());
                // Scrolls to the top because the new data can come from a different sort, and an
                // old scroll position would show the middle of an unrelated list.
                scrollToItem(gridLayoutManager, rvProductsList, 0);
            }

            appbarYouzan.removeOnOffsetChangedListener(offsetListener);
            offsetListener = new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                    int offset = Math.abs(i);
                    // The threshold depends on whether the recommended strip is shown: 408dp with
                    // it and 158dp without it. Once the app bar has collapsed past the threshold,
                    // the sort bar turns white; otherwise it stays grey. For example, with the
                    // strip hidden, an offset of 200dp is past 158dp and gives white.
                    if (offset > ScreenTools.dip2px(mContext, llTodayGoods.getVisibility() != View.GONE ? 408 : 158)) {
                        llProductOrder.setBackgroundColor(Color.WHITE);
                    } else {
                        llProductOrder.setBackgroundColor(mContext.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_f5f5f5));
                    }
                }
            };
            appbarYouzan.addOnOffsetChangedListener(offsetListener);
        }
    }

    @Override
    public void showLoginToken(YouzanToken youzanToken) {

    }

    @Override
    public void showCachedShopList(YouzanListBean listBean) {
        // A cached list is rendered exactly like a fresh one, including the header rule based on
        // userSorting.
        showShopList(listBean);
    }

    @Override
    public void showLoginEmpty() {

    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.loadShopList(false, sortOrder);
    }

    @Override
    public void onError(String msg, boolean showState) {
        refreshLayout.finishRefresh();
        showCompleted();
        ToastUtil.showToast(this.mContext, msg);
    }

    @Override
    public void onRefreshError(String msg) {
        refreshLayout.finishRefresh();
        showCompleted();
        ToastUtil.showToast(this.mContext, msg);
    }

    /**
     * Sets all four tabs to the normal color. Each sort method calls this first and then
     * highlights its own tab.
     */
    private void resetSortColors() {
        tvCreatedTime.setTextColor(mContext.getResources().getColor(R.color.youzan_sort_normal));
        tvPrice.setTextColor(mContext.getResources().getColor(R.color.youzan_sort_normal));
        tvSoldNum.setTextColor(mContext.getResources().getColor(R.color.youzan_sort_normal));
        tvNewProduct.setTextColor(mContext.getResources().getColor(R.color.youzan_sort_normal));
    }

    private void resetPriceOrder() {
        priceSortState = 0;
        ivPriceOrder.setImageResource(R.drawable.ic_price_order_none);
    }

    private void sortByCreatedTime() {
        resetPriceOrder();
        resetSortColors();
        sortOrder = "created_time:desc";
        tvCreatedTime.setTextColor(mContext.getResources().getColor(R.color.youzan_sort_selected));
    }

    private void sortByUpdateTime() {
        resetPriceOrder();
        resetSortColors();
        sortOrder = "update_time:desc";
        tvNewProduct.setTextColor(mContext.getResources().getColor(R.color.youzan_sort_selected));
    }

    /**
     * Cycles the price sort. From state 1 it goes to descending (state 2); from state 0 or 2 it
     * goes to ascending (state 1). So the first tap sorts ascending and later taps alternate. It
     * does not call resetPriceOrder, which is why the state survives between taps.
     */
    private void togglePriceOrder() {
        resetSortColors();
        if (priceSortState == 1) {
            sortOrder = "price:desc";
            priceSortState = 2;
            ivPriceOrder.setImageResource(R.drawable.ic_price_order_down);
        } else {
            sortOrder = "price:asc";
            priceSortState = 1;
            ivPriceOrder.setImageResource(R.drawable.ic_price_order_up);
        }
        tvPrice.setTextColor(mContext.getResources().getColor(R.color.youzan_sort_selected));
    }

    private void sortBySoldNum() {
        resetPriceOrder();
        resetSortColors();
        sortOrder = "sold_num:desc";
        tvSoldNum.setTextColor(mContext.getResources().getColor(R.color.youzan_sort_selected));
    }

    /**
     * userSorting is set before the reload so that the resulting showShopList keeps the current
     * header. Any click, even one whose id matches no case, reloads page one with whatever
     * sortOrder now holds.
     */
    public void onViewClicked(View view) {
        userSorting = true;
        switch (view.getId()) {
            case R.id.tv_created_time:
                sortByCreatedTime();
                break;
            case R.id.ll_price:
                togglePriceOrder();
                break;
            case R.id.tv_sold_num:
                sortBySoldNum();
                break;
            case R.id.tv_new_product:
                sortByUpdateTime();
                break;
        }
        mPresenter.loadShopList(false, sortOrder);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the page becomes visible to the user, an ad load is requested for this
            // placement key.
            AdLoader.getInstance().loadAd("mall.carefullychosen");
        }
    }
}
