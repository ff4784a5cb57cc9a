/*
 * Shows a paged list of topics for one circle. initViews sets up the adapter and the refresh and
 * load-more listener, reads the circle id from the arguments and starts the first request.
 * getPageData builds the query map and routes it to the presenter's first-page or more-page call.
 * The presenter callbacks then replace or append adapter data. mPage is the state shared across
 * these calls: it is reset to 1 on refresh and advanced only after a non-empty page arrives.
 */
package cn.net.vellazo.portal.module.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.StyleTopicBean;
import cn.net.vellazo.portal.module.circle.adapter.StyleTopicAdapter;
import cn.net.vellazo.portal.module.circle.mvp.StyleTopicContacts;
import cn.net.vellazo.portal.module.circle.mvp.StyleTopicPresenter;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StyleTopicFragment extends BaseRecycleViewFragment<StyleTopicContacts.IView, StyleTopicPresenter, BaseQuickAdapter, StyleTopicBean>
        implements StyleTopicContacts.IView {

    private StyleTopicAdapter mAdapter;
    private int mCircleId;//版块id
    /**
     * Next page number to request. After pages 1 and 2 have loaded it holds 3, and a refresh puts
     * it back to 1.
     */
    private int mPage = 1;

    @Override
    protected StyleTopicPresenter initPresenter() {
        return new StyleTopicPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new StyleTopicAdapter(R.layout.circle_style_topic);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        Bundle bundle = getArguments();
        // Without arguments there is no circle id, so no listener is attached and no request is
        // sent; only the error view is shown.
        if (bundle != null) {
            mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    getLoadMore();
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    getData();
                }
            });
            // If the "circle" key is absent this yields 0, and 0 is then sent as circle_id
            // unchanged.
            mCircleId = bundle.getInt("circle", 0);
            getData();
        } else {
            showError();
        }
    }

    @Override
    public void getData() {
        super.getData();
        getPageData(true);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        getPageData(false);
    }

    /**
     * With refresh true, paging restarts at page 1 and the request goes to getFirstPageTopic; with
     * false, the current mPage is kept and getMorePageTopic is used. Page size is fixed at 15.
     */
    private void getPageData(boolean refresh) {
        if (refresh) {
            mPage = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("circle_id", mCircleId);
        map.put("page_no", mPage);
        map.put("page_size", 15);
        if (refresh) {
            mPresenter.getFirstPageTopic(map);
        } else {
            mPresenter.getMorePageTopic(map);
        }
    }

    @Override
    public void onGetFirstPageTopicSuccess(BaseResponse<List<StyleTopicBean>> response) {
        List<StyleTopicBean> data = response.getResult();
        // A null or empty first page shows the no-data view and marks the layout as having no more
        // data, so load-more stops; mPage stays at 1.
        if (data == null || data.size() == 0) {
            showNoData(null);
            mRefreshLayout.setNoMoreData(true);
        } else {
            // setNewData replaces the earlier list, and mPage then moves to 2 so the next
            // load-more asks for page 2.
            mAdapter.setNewData(data);
            mPage++;
        }
    }

    @Override
    public void onGetFirstPageTopicFailure(String errorMsg) {
        showCompleted();
        loadCompleted();
        showError();
    }

    @Override
    public void onGetMoreTopicSuccess(BaseResponse<List<StyleTopicBean>> response) {
        List<StyleTopicBean> data = response.getResult();
        // A null result changes nothing. An empty list ends paging, and a non-empty one is
        // appended and advances mPage.
        if (data != null) {
            if (data.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            } else {
                mAdapter.addData(data);
                mPage++;
            }
        }

    }

    @Override
    public void onGetMoreTopicFailure(String errorMsg) {
        // A failed load-more leaves both the list and mPage unchanged, so the next load-more asks
        // for the same page again.
        loadCompleted();
        ToastUtil.showToast(mContext, errorMsg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_style_topic;
    }

    @Override
    public void onLoadSuccess(BaseResponse genericityResponse) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse genericityResponse) {

    }
}
