/*
 * Fragment version of the pull-to-refresh list base, using the same recycler layout. init attaches
 * the adapter and routes pull-down to getData and pull-up to getLoadMore; setData merges each
 * response and ends the refresh animation. Compared with the activity version, it resets the
 * no-more-data flag on each first-page response and sets it when a load-more page comes back
 * empty. It also skips the no-data view when the adapter has header views, and its
 * refreshCompleted switches the page back to the completed state.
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

public abstract class BaseRecycleViewFragment<V extends PageView, P extends BasePresenter<V>, T2 extends BaseQuickAdapter, T3> extends GfanBaseFragment<V, P> {

    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    public T2 mAdapter;
    protected FrameLayout mFlBottom;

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
        // Clearing any error or no-data view here lets callers such as onRefreshError show the
        // error state again afterwards.
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }


    public void loadCompleted() {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(true);
        }
    }

    public void loadMoreError() {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    public void onLoadError(String msg) {
        loadMoreError();
    }

    @Override
    public void onRefreshError(String msg) {
        refreshCompleted();
        showError();
    }

    public void onRefreshFail(BaseResponse response) {
        dismissDialog();
        refreshCompleted();
        // The error state appears only when mAdapter is null or has no items, so a failed refresh
        // keeps a filled list visible.
        if (mAdapter == null || !Utils.checkListNotNull(mAdapter.getData())) {
            showError();
        }
    }

    @Override
    public void onError(String msg, boolean tag) {
        super.onError(msg, tag);
        refreshCompleted();
        // Both the refresh and the load-more animations end; loadCompleted finishes load-more as
        // successful.
        loadCompleted();
    }


    public void setData(boolean loadMore, boolean isTop, BaseResponse<List<T3>> response) {
        dismissDialog();
        refreshCompleted();
        showCompleted();
        if (!loadMore) {
            // Runs for every first-page response, including empty ones. The load-more branch calls
            // setNoMoreData(true) only on an empty page.
            mRefreshLayout.setNoMoreData(false);
            if (response.getResult() == null || response.getResult().size() == 0) {
                // With header views present, an empty first page leaves the headers on screen
                // instead of the no-data view. For example, a header count of 1 skips showNoData,
                // while a count of 0 shows it.
                if (mAdapter == null || mAdapter.getHeaderLayoutCount() <= 0) {
                    showNoData(getString(R.string.load_no_data));
                }

                return;
            }
            if (isTop) {
                // As in the activity version, a top insert into an empty adapter is dropped.
                if (Utils.checkListNotNull(mAdapter.getData())) {
                    mAdapter.addData(0, response.getResult());
                }
            } else {
                mAdapter.setNewData(response.getResult());
            }
        } else {
            loadCompleted();
            if (response.getResult() != null && response.getResult().size() > 0) {
                mAdapter.addData(response.getResult());
            } else {
                if (mRefreshLayout != null) {
                    // An empty load-more page marks the footer as having no more data; the next
                    // first-page response clears the flag again.
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        }
    }

    protected void setError() {
        refreshCompleted();
        dismissDialog();
        // mAdapter must be set before this call, because it is read without a null check. For
        // example, 0 items shows the error state, while 3 items shows the completed state.
        if (mAdapter.getData().size() <= 0) {
            showError();
        } else {
            showCompleted();
        }
    }


}
