/*
 * Shows a topic's media items in a vertical list that grows as the user pulls up to load more.
 * Pull-down refresh is switched off, so a full reload happens only through getData. initViews
 * wires the refresh layout and adapter and then calls getData, which shows a loading state and
 * asks the presenter to refresh. The presenter answers through the TopicMediaView callbacks, which
 * close the spinner, replace or append the adapter's data and turn load-more on or off by batch
 * size. topicId comes from the arguments set by newInstance.
 */
package cn.net.vellazo.portal.module.topic.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.TopicMediaBean;
import cn.net.vellazo.portal.module.topic.adapter.TopicMediaAdapter;
import cn.net.vellazo.portal.module.topic.mvp.TopicMediaView;
import cn.net.vellazo.portal.module.topic.mvp.TopicMediaPresenter;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MediaTrackingFragment extends GfanBaseFragment<TopicMediaView, TopicMediaPresenter> implements TopicMediaView {
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecycleView;

    TopicMediaAdapter adapter;
    int topicId;

    /**
     * A true refresh goes to refreshMedia and anything else to loadMoreMedia. Both get the current
     * topicId and a constant 0.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            mPresenter.refreshMedia(topicId, 0);
        } else {
            mPresenter.loadMoreMedia(topicId, 0);
        }
    }

    /**
     * The id is stored under "topic_id", the key onAttach reads back. A fragment created without
     * this keeps topicId at 0.
     */
    public static MediaTrackingFragment newInstance(int topic_id) {
        MediaTrackingFragment trackingFragment = new MediaTrackingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("topic_id", topic_id);
        trackingFragment.setArguments(bundle);
        return trackingFragment;
    }

    /**
     * This must run before getData, since the result callbacks use mRefreshLayout and adapter.
     */
    private void initView() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // A zero-height header with refresh disabled means pull-down never reaches onRefresh. Only
        // the load-more gesture triggers the listener.
        mRefreshLayout.setHeaderHeight(0.0F);
        mRefreshLayout.setEnableRefresh(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(layoutManager);
        // Turning off change animations stops a rebound item from cross-fading when it is updated
        // in place.
        RecyclerView.ItemAnimator animator = mRecycleView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        adapter = new TopicMediaAdapter(R.layout.item_tracking_media);
        // RecyclerView refuses to change stable-id mode once an adapter has observers, so this has
        // to happen before setAdapter.
        adapter.setHasStableIds(true);
        mRecycleView.setAdapter(adapter);
    }

    /**
     * The null check covers results that arrive after the binding has cleared the view fields.
     */
    public void loadCompleted() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    public void refreshCompleted() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showMoreMedia(BaseResponse<List<TopicMediaBean>> response) {
        loadCompleted();
        List<TopicMediaBean> mediaBeans = response.getResult();
        // An empty page shows a toast and stops further load-more attempts.
        if (mediaBeans.size() == 0) {
            ToastUtil.showToast(mContext, "没有更多数据了");
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            // A short batch is taken as the last page. For example, 7 items disables load-more,
            // while 10 or more keeps it enabled.
            if (mediaBeans.size() < 10) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            adapter.addData(response.getResult());
        }
    }

    @Override
    public void showRefreshedMedia(BaseResponse<List<TopicMediaBean>> response) {
        // This ends the loading state that getData started.
        showCompleted();
        refreshCompleted();
        List<TopicMediaBean> mediaBeans = response.getResult();
        // An empty first page shows the empty state instead of a list.
        if (mediaBeans.size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
            showNoData(null);
        } else {
            if (mediaBeans.size() < 10) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            // setNewData replaces the list, while showMoreMedia appends with addData.
            adapter.setNewData(response.getResult());
        }
    }

    @Override
    public void onMediaFailed() {
        // A failed load-more only shows a toast, so items already shown stay visible.
        ToastUtil.showToast(mContext, "加载更多失败");
    }

    @Override
    public void onMediaRefreshFailed() {
        // A failed refresh replaces the content with the error state.
        showError();
    }

    @Override
    public void getData() {
        super.getData();
        showLoading();
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_tracking;
    }

    @Override
    protected TopicMediaPresenter initPresenter() {
        return new TopicMediaPresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initView();
        getData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, topicId keeps its default of 0.
            topicId = bundle.getInt("topic_id");
        }
    }
}
