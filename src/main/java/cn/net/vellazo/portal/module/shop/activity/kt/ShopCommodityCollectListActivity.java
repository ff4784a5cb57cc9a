/*
 * Screen that lists the user's favourite shop items page by page and lets the user select items
 * and delete them. The presenter loads pages with pageNum and pageSize, and showCollectList
 * replaces the list for page 1 or appends later pages. The "管理" nav button toggles selection mode
 * on the shared SelectableShopItem, slides the bottom delete panel in or out, and disables
 * pull-to-refresh and load-more while selecting. The delete button sends the selected ids to the
 * presenter. onCollectSynced then leaves selection mode and removes the matching items, while
 * onCollectSyncFailed only closes the dialog.
 */
package cn.net.vellazo.portal.module.shop.activity.kt;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.module.kepler.mvp.CollectListPresenter;
import cn.net.vellazo.portal.module.kepler.mvp.CollectListPresenterBase;
import cn.net.vellazo.portal.module.kepler.mvp.CollectListView;
import cn.net.vellazo.portal.kepler.shop.SelectableShopItem;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.iswsc.view.animation.AnimationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @description 商品收藏
 */
@Route(path = "/app/shop_collect_list")
public final class ShopCommodityCollectListActivity extends GfanBaseActivity<CollectListView, CollectListPresenterBase> implements CollectListView {
    /**
     * Created in initViews with the selection as a constructor argument; null until then.
     */
    @Nullable
    private JacenRecyclerViewAdapter<ShopBean> adapter;
    /**
     * Holds selection mode and the selected ids. The adapter, the manage button and the sync
     * callbacks all read and flip the same instance.
     */
    @Nullable
    private SelectableShopItem selection;
    /**
     * 1-based page of the next request. showCollectList compares it with 1 to decide between
     * replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Page size for every request; a returned page smaller than this marks the end of the data.
     */
    private int pageSize = 20;
    /**
     * Raw map from a boxed view id to its View, filled lazily by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    /**
     * Wires the refresh and load-more gestures to getData. The current pageNum decides what
     * showCollectList does with the result.
     */
    private final void initSmartRefresh() {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.mSmartRefreshLayout)).setRefreshHeader(new GfanRefreshHeader(this));
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.mSmartRefreshLayout)).setRefreshFooter(new ClassicsFooter(this));
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.mSmartRefreshLayout)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(@NotNull RefreshLayout it) {
                // Resetting to page 1 makes the next result replace the whole list instead of
                // being appended.
                ShopCommodityCollectListActivity.this.setPageNum(1);
                ShopCommodityCollectListActivity.this.getData();
            }
        });
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.mSmartRefreshLayout)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(@NotNull RefreshLayout it) {
                // Advances pageNum and requests the next page.
                ShopCommodityCollectListActivity.this.setPageNum(pageNum + 1);
                ShopCommodityCollectListActivity.this.getData();
            }
        });
    }

    @Override
    public void onCollectSyncFailed(@Nullable List<Long> it) {
        // On failure the selection mode, panel and list stay as they were; only the progress
        // dialog from the delete click is closed.
        this.dismissDialog();
    }

    /**
     * Ends both refresh and load-more animations first, whichever one triggered the request, then
     * places the items according to pageNum.
     */
    @Override
    public void showCollectList(@NotNull List<ShopBean> shopBeanList) {
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.mSmartRefreshLayout)).finishRefresh();
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.mSmartRefreshLayout)).finishLoadMore();
        this.showCompleted();
        int currentPage = pageNum;
        boolean noMoreData = false;
        if (currentPage == 1) {
            JacenRecyclerViewAdapter<ShopBean> firstPageAdapter = adapter;
            if (firstPageAdapter != null) {
                firstPageAdapter.updateList(shopBeanList);
            }
        } else {
            JacenRecyclerViewAdapter<ShopBean> nextPageAdapter = adapter;
            if (nextPageAdapter != null) {
                // Appending at the current item count puts the new page after all rows already
                // shown.
                int insertPosition = nextPageAdapter.getItemCount();
                nextPageAdapter.addList(shopBeanList, insertPosition);
            }
        }

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this._$_findCachedViewById(R.id.mSmartRefreshLayout);
        JacenRecyclerViewAdapter<ShopBean> currentAdapter = adapter;

        // Compares the size of this page with pageSize (20). A page with fewer items than that
        // gives noMoreData true. adapter is not null-checked below; initViews sets it before the
        // first request.
        if (shopBeanList.size() < pageSize) {
            noMoreData = true;
        }

        // Written on every result, so a full page after a refresh sets the flag back to false
        // after an earlier short page set it to true.
        refreshLayout.setNoMoreData(noMoreData);
        currentAdapter = adapter;
        if (currentAdapter != null) {
            int itemCount = currentAdapter.getItemCount();
            // The empty placeholder appears only when the adapter holds no rows after the update,
            // for example when page 1 returns zero items.
            if (itemCount == 0) {
                this.showNoData("暂无数据~");
            }
        }

    }

    /**
     * Used by the anonymous listeners in initViews to reach the adapter.
     */
    @Nullable
    public final JacenRecyclerViewAdapter<ShopBean> getAdapter() {
        return adapter;
    }

    @Nullable
    public final SelectableShopItem getSelection() {
        return selection;
    }

    /**
     * Closes the dialog, flips selection mode, and restores refresh and load-more to the inverse
     * of the new selectable state. It then removes each synced id from the list and resets the
     * panel and counter.
     */
    @Override
    public void onCollectSynced(@Nullable List<Long> collectIds) {
        this.dismissDialog();
        SelectableShopItem currentSelection;
        if (this.selection != null) {
            currentSelection = this.selection;
            currentSelection.setSelectable(!currentSelection.isSelectable());
        }

        currentSelection = this.selection;

        boolean selectable = currentSelection.isSelectable();
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.mSmartRefreshLayout)).setEnableRefresh(!selectable);
        currentSelection = this.selection;

        selectable = currentSelection.isSelectable();
        ((SmartRefreshLayout) this._$_findCachedViewById(R.id.mSmartRefreshLayout)).setEnableLoadMore(!selectable);
        // The adapter is redrawn right after the flip so rows reflect the new selection mode
        // before the removals.
        RecyclerView.Adapter recyclerAdapter = adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }

        // Each id is searched from the start of the current data. Positions from earlier removals
        // have already shifted, so every index is correct when it is removed.
        Iterator<Long> idIterator = collectIds.iterator();

        while (idIterator.hasNext()) {
            long collectId = ((Number) idIterator.next()).longValue();
            JacenRecyclerViewAdapter<ShopBean> itemAdapter = adapter;

            Iterator<ShopBean> beanIterator = itemAdapter.getData().iterator();

            // position of the bean with this id, -1 if absent
            int position = 0;

            ShopBean shopBean;
            // Linear search that matches a bean's num_iid against the id. position ends as the
            // index of the first match or -1. With ids [5, 9, 12] and collectId 9, position is 1
            // and removeData(1) leaves [5, 12].
            while (true) {
                if (!beanIterator.hasNext()) {
                    position = -1;
                    break;
                }

                shopBean = beanIterator.next();

                if (shopBean.getNum_iid() == collectId) {
                    break;
                }

                ++position;
            }

            // Ids with no matching row are skipped, so a repeated or unknown id removes nothing.
            if (position >= 0) {
                JacenRecyclerViewAdapter<ShopBean> removeAdapter = adapter;
                if (removeAdapter != null) {
                    removeAdapter.removeData(position);
                }
            }
        }

        // After a sync the delete panel is slid out, the counter shows 0, and delete is disabled,
        // matching the state when selection mode is left by the manage button.
        AnimationUtil.translateOutToBottom(this, (RelativeLayout) this._$_findCachedViewById(R.id.mShopCollectRl), 8);
        TextView selectCountTv = (TextView) this._$_findCachedViewById(R.id.mShopSelectCountTv);
        selectCountTv.setText(String.format("已选%d个", 0));
        ((TextView) this._$_findCachedViewById(R.id.mShopDeleteTv)).setEnabled(false);
        JacenRecyclerViewAdapter<ShopBean> remainingAdapter = adapter;
        if (remainingAdapter != null) {
            int itemCount = remainingAdapter.getItemCount();
            if (itemCount == 0) {
                this.showNoData("暂无数据~");
            }
        }

    }

    /**
     * Each id is looked up with findViewById once, and later calls return the stored View. A null
     * result is also stored, so a missing view is looked up again on each call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    public final void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Requests the page in pageNum with pageSize items. Callers set pageNum first: 1 for refresh
     * and the first load, and pageNum + 1 for load-more.
     */
    @Override
    public void getData() {
        super.getData();
        CollectListPresenterBase presenter = this.mPresenter;
        if (presenter != null) {
            presenter.loadCollectList(pageNum, pageSize);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_activity_commidity_collect;
    }

    @Override
    @NotNull
    protected CollectListPresenter initPresenter() {
        // The presenter receives this activity as its CollectListView, so its results come back
        // through showCollectList and the sync callbacks.
        return new CollectListPresenter(this);
    }

    /**
     * Sets up the status bar, loading pager, title, colours and manage button. It then creates the
     * selection and adapter before wiring the list, refresh layout and delete button, and asks for
     * page 1.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(this.mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        NetLoadView loadingPager = (NetLoadView) this._$_findCachedViewById(R.id.loading_pager);
        // The loading pager is shown before the first request.
        loadingPager.setVisibility(View.VISIBLE);
        this.showLoading();
        this.setTitle("我的商品");
        // Sets enableSliding to true; the flag belongs to the base activity.
        this.enableSliding = true;
        this.initTopMenu((RelativeLayout) this._$_findCachedViewById(R.id.rootView));
        ((RelativeLayout) this._$_findCachedViewById(R.id.rootView)).setBackgroundColor(this.getResources().getColor(R.color.shop_F5F5F5));
        this.mNavView.setBackgroundColor(this.getResources().getColor(R.color.shop_F5F5F5));
        ((RecyclerView) this._$_findCachedViewById(R.id.mRecyclerView)).setBackgroundColor(this.getResources().getColor(R.color.shop_F5F5F5));
        this.mNavView.getRightTv().setText("管理");
        // Manage toggles selection mode. Taps during a refresh or load are ignored so the list
        // does not change under the selection.
        this.mNavView.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ShopCommodityCollectListActivity.this._$_findCachedViewById(R.id.mSmartRefreshLayout);
                // The toggle acts only when both isRefreshing() and isLoading() return false.
                if (!refreshLayout.isRefreshing()) {
                    refreshLayout = (SmartRefreshLayout) ShopCommodityCollectListActivity.this._$_findCachedViewById(R.id.mSmartRefreshLayout);
                    if (!refreshLayout.isLoading()) {
                        SelectableShopItem currentSelection;
                        if (ShopCommodityCollectListActivity.this.getSelection() != null) {
                            currentSelection = ShopCommodityCollectListActivity.this.getSelection();

                            currentSelection.setSelectable(!currentSelection.isSelectable());
                        }

                        // Redraws all rows so each one picks up the new selectable state.
                        RecyclerView.Adapter recyclerAdapter = ShopCommodityCollectListActivity.this.getAdapter();
                        if (recyclerAdapter != null) {
                            recyclerAdapter.notifyDataSetChanged();
                        }

                        currentSelection = ShopCommodityCollectListActivity.this.getSelection();

                        // In selection mode the bottom delete panel slides in; when leaving it,
                        // the panel slides out.
                        if (currentSelection.isSelectable()) {
                            AnimationUtil.translateInFromBottom(ShopCommodityCollectListActivity.this, (RelativeLayout) ShopCommodityCollectListActivity.this._$_findCachedViewById(R.id.mShopCollectRl), 0);
                        } else {
                            AnimationUtil.translateOutToBottom(ShopCommodityCollectListActivity.this, (RelativeLayout) ShopCommodityCollectListActivity.this._$_findCachedViewById(R.id.mShopCollectRl), 8);
                        }

                        TextView selectCountTv = (TextView) ShopCommodityCollectListActivity.this._$_findCachedViewById(R.id.mShopSelectCountTv);
                        // Every toggle resets the counter text to 0 and disables delete, whether
                        // entering or leaving selection mode.
                        selectCountTv.setText(String.format("已选%d个", 0));
                        ((TextView) ShopCommodityCollectListActivity.this._$_findCachedViewById(R.id.mShopDeleteTv)).setEnabled(false);
                        refreshLayout = (SmartRefreshLayout) ShopCommodityCollectListActivity.this._$_findCachedViewById(R.id.mSmartRefreshLayout);
                        currentSelection = ShopCommodityCollectListActivity.this.getSelection();

                        // Refresh and load-more are turned off while selectable and back on when
                        // not, so paging cannot change the rows during selection.
                        refreshLayout.setEnableRefresh(!currentSelection.isSelectable());
                        refreshLayout = (SmartRefreshLayout) ShopCommodityCollectListActivity.this._$_findCachedViewById(R.id.mSmartRefreshLayout);
                        currentSelection = ShopCommodityCollectListActivity.this.getSelection();

                        refreshLayout.setEnableLoadMore(!currentSelection.isSelectable());
                    }
                }

            }
        });
        ((RecyclerView) this._$_findCachedViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(this));
        // The selection must exist before the adapter, because the adapter is built with it.
        this.selection = new SelectableShopItem();
        this.adapter = new JacenRecyclerViewAdapter<>(this.mContext, null, this.selection);
        SelectableShopItem newSelection = this.selection;
        if (newSelection != null) {
            newSelection.setListener(new SelectableShopItem.OnSelectionChangedListener() {
                @Override
                public final void onSelectedCountChanged(int selectedCount) {
                    TextView selectCountTv = (TextView) ShopCommodityCollectListActivity.this._$_findCachedViewById(R.id.mShopSelectCountTv);
                    selectCountTv.setText(String.format("已选%s个", selectedCount));
                    ((TextView) ShopCommodityCollectListActivity.this._$_findCachedViewById(R.id.mShopDeleteTv)).setEnabled(selectedCount > 0);
                }
            });
        }
        ((RecyclerView) this._$_findCachedViewById(R.id.mRecyclerView)).setAdapter(adapter);
        ((RecyclerView) this._$_findCachedViewById(R.id.mRecyclerView)).addItemDecoration(new CollectItemDecoration());
        // Must follow the adapter setup, since the listeners it installs lead to showCollectList,
        // which writes into the adapter.
        this.initSmartRefresh();
        // The cached first page is shown before the first getData request.
        CollectListPresenterBase presenter = this.mPresenter;
        // disposeAll is called on the presenter just before the first getData.
        if (presenter != null) {
            presenter.disposeAll();
        }

        // pageNum is still 1 here, so the first result replaces the list.
        this.getData();
        ((TextView) this._$_findCachedViewById(R.id.mShopDeleteTv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ShopCommodityCollectListActivity.this.showDialog();
                // The selected ids are copied into a new list before it is passed to
                // syncCollectIds.
                List<Long> collectIds = new ArrayList<>();

                // The ids come from the shared selection. The progress dialog opened above is
                // closed by onCollectSynced or onCollectSyncFailed.
                Iterator idIterator = ShopCommodityCollectListActivity.this.getSelection().getSelectedIds().iterator();

                while (idIterator.hasNext()) {
                    collectIds.add((Long) idIterator.next());
                }

                CollectListPresenterBase presenter = ShopCommodityCollectListActivity.this.mPresenter;
                if (presenter != null) {
                    presenter.syncCollectIds(collectIds);
                }

            }
        });
    }
}
