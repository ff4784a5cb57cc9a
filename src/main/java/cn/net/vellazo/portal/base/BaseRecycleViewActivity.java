/*
 * Base activity for a pull-to-refresh list that uses the shared recycler layout. Subclasses call
 * init with their adapter, which attaches it and routes pull-down to getData and pull-up to
 * getLoadMore. Subclasses then pass each response to setData, which replaces, prepends or appends
 * items and ends the matching refresh or load-more animation. The error callbacks stop refreshing
 * and show the error state only when the adapter holds no items, so a failed refresh keeps an
 * already filled list on screen.
 */
package cn.net.vellazo.portal.base;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.presenter3.PageView;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseRecycleViewActivity<V extends PageView, P extends BasePresenter<V>,
        T2 extends BaseQuickAdapter, T3> extends GfanBaseActivity<V, P> {

    public SmartRefreshLayout mRefreshLayout;
    public FrameLayout mFlHeader;
    public RecyclerView mRecyclerView;
    /**
     * init does not assign this field, but setData and the error callbacks read it, so subclasses
     * must set it themselves.
     */
    public T2 mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.base_recycler_activity;
    }

    @Override
    public void initViews() {
        super.initViews();
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
    }

    public void init(T2 adapter) {
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getLoadMore();
            }
        });
    }

    @Override
    public void getData() {

    }

    public void getLoadMore() {

    }

    public void refreshCompleted() {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }


    public void loadCompleted() {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    public void loadMoreError() {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    public void onLoadError(BaseResponse response) {
        loadMoreError();
    }

    public void onRefreshError(String msg) {
        refreshCompleted();
        showError();
    }


    @Override
    public void onRefreshFail(BaseResponse response) {
        super.onRefreshFail(response);
        refreshCompleted();
        // The error state appears only when mAdapter is null or has no items; with items, the old
        // list stays.
        if (mAdapter == null || !Utils.checkListNotNull(mAdapter.getData())) {
            showError();
        }
    }

    @Override
    public void onError(String msg, boolean tag) {
        super.onError(msg, tag);
        refreshCompleted();
        if (mAdapter == null || !Utils.checkListNotNull(mAdapter.getData())) {
            showError();
        }
    }


    public void setData(boolean loadMore, boolean isTop, BaseResponse<List<T3>> response) {
        dismissDialog();
        refreshCompleted();
        showCompleted();
        if (!loadMore) {
            // An empty first page shows the no-data state and returns without touching the
            // adapter, so any earlier items stay in it.
            if (response.getResult() == null || response.getResult().size() == 0) {
                showNoData(getString(R.string.load_no_data));
                return;
            }
            if (isTop) {
                // When isTop is set, items are prepended only if the adapter already has data;
                // with an empty adapter, 5 incoming items are dropped and nothing is added.
                if (Utils.checkListNotNull(mAdapter.getData())) {
                    mAdapter.addData(0, response.getResult());
                }
            } else {
                mAdapter.setNewData(response.getResult());
            }
        } else {
            // On an empty page the load-more animation ends as successful and nothing else
            // changes; no no-more-data flag is set.
            loadCompleted();
            if (response.getResult() != null && response.getResult().size() > 0) {
                mAdapter.addData(response.getResult());
            }
        }
    }
}
