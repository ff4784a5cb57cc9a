package cn.net.vellazo.portal.base;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.presenter3.PageView;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.j_2;
import com.scwang.smartrefresh.layout.g.d_2;

import d.e.a.c.a.b_2;

import java.util.List;

public abstract class BaseRecycleViewActivity<V extends PageView, P extends BasePresenter<V>,
        T2 extends b_2, T3> extends GfanBaseActivity<V, P> {

    public SmartRefreshLayout mRefreshLayout;
    public FrameLayout mFlHeader;
    public RecyclerView mRecyclerView;
    public T2 mAdapter;

    @Override
    public int getLayoutId() {
        // An override must keep the ids bound in BaseRecycleViewActivity_ViewBinding.
        return 2131427497;
    }

    @Override
    public void initViews() {
        super.initViews();
        // mRefreshLayout must already be bound here, or this call throws.
        mRefreshLayout.a(new GfanRefreshHeader(mContext));
    }

    /**
     * mAdapter is not assigned here. setData and the error handlers read mAdapter, so subclasses
     * must set it themselves.
     */
    public void init(T2 adapter) {
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.a(new d_2() {
            @Override
            public void onRefresh(j_2 refreshlayout) {
                getData();

            }

            @Override
            public void onLoadMore(j_2 refreshlayout) {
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
            mRefreshLayout.e();
        }
    }


    public void loadCompleted() {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.c();
        }
    }

    public void loadMoreError() {
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.f(false);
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
        // The error page appears only when no rows are shown. Rows already listed stay visible on
        // failure.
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


    /**
     * response must be non-null. A first page with no results shows the no-data page and leaves
     * the adapter unchanged.
     */
    public void setData(boolean loadMore, boolean isTop, BaseResponse<List<T3>> response) {
        dismissDialog();
        refreshCompleted();
        showCompleted();
        if (!loadMore) {
            if (response.getResult() == null || response.getResult().size() == 0) {
                showNoData(getString(2131689941));
                return;
            }
            if (isTop) {
                // With isTop, results are inserted at index 0 only when the list already has rows.
                // If the list is empty, they are dropped.
                if (Utils.checkListNotNull(mAdapter.getData())) {
                    mAdapter.a(0, response.getResult());
                }
            } else {
                mAdapter.setNewData(response.getResult());
            }
        } else {
            // An empty load-more page adds nothing.
            if (response.getResult() != null && response.getResult().size() > 0) {
                mAdapter.a(response.getResult());
            }
        }
    }
}
