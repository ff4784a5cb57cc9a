/*
 * Shows the user's topics in a vertical list with pull-to-refresh and pull-up load-more, driving a
 * presenter and rendering its callbacks. On setup the view builds the list, then asks the
 * presenter for cached topics before starting the network fetch. Refresh and cache results replace
 * the adapter's rows, while load-more results are appended after them. The result callbacks end
 * the refresh layout's animation and, on failure, toast the error. Tapping a row opens that
 * topic's main page by its id, and rapid repeat taps are ignored.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MineIssueTopicBean;
import cn.net.vellazo.portal.adapter2.TopicAdapter;
import cn.net.vellazo.portal.module.mine.mvp.TopicFragmentContacts;
import cn.net.vellazo.portal.module.mine.mvp.TopicFragmentPresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

/**
 * Acts both as the view handed to the presenter and as the owner of the list adapter.
 * mRefreshLayout, mRecyclerView, mPresenter, mContext and the loading and empty-state helpers are
 * not declared here, so they come from the base class.
 */
public class TopicFragment extends BaseRecycleViewFragment<TopicFragmentContacts.IView, TopicFragmentPresenter, TopicAdapter, MineIssueTopicBean> implements TopicFragmentContacts.IView {
    /**
     * Position of the last tapped row, written by both click listeners.
     */
    private int positionIndex;
    /**
     * Created in initView; every result callback dereferences it, so initView must run before any
     * reply arrives.
     */
    private TopicAdapter mAdapter;

    @Override
    protected TopicFragmentPresenter initPresenter() {
        return new TopicFragmentPresenter(getContext());
    }

    @Override
    public void initViews() {
        // The base setup runs first because initView dereferences mRefreshLayout and
        // mRecyclerView.
        super.initViews();
        initView();
        // Cached topics are requested before getData, so stored rows can fill the list while the
        // network request is outstanding.
        mPresenter.setCache();
        getData();
    }

    private void initView() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }

            //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // The loading state stays up until a callback calls showCompleted.
        showLoading();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new TopicAdapter(R.layout.topic_adapter_item);
        mRecyclerView.setAdapter(mAdapter);
        // Nested scrolling is turned off so the recycler view does not hand its scroll events to a
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void getData() {
        super.getData();
        // The map stays empty, so the presenter receives no parameters from this class.
        HashMap<String, String> map = new HashMap<>();
        mPresenter.getTopicDataList(map);
    }

    /**
     * 上拉加载
     */
    @Override
    public void getLoadMore() {
        super.getLoadMore();
        HashMap<String, String> map = new HashMap<>();
        // Sends the same empty map as getData, but through the presenter's load-more call.
        mPresenter.getMoreTopicDataList(map);
    }

    /**
     * 下拉刷新成功
     *
     * @param enity
     */
    @Override
    public void onSuccessGetTopicDataList(final BaseResponse<List<MineIssueTopicBean>> enity) {
        showCompleted();

        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

        // If the result list fails the check, the adapter keeps its previous rows and showNoData
        // is shown instead.
        if (Utils.checkListNotNull(enity.getResult())) {
            mAdapter.setNewData(enity.getResult());
            // Each successful refresh installs a new listener that captures this response's list.
            // A tap at position p reads element p of that list, so tapping row 2 opens the topic
            // with id enity.getResult().get(2).getId().
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (Utils.isFastClick()) {
                        return;
                    }
                    positionIndex = position;
                    int id = enity.getResult().get(position).getId();
                    RouterUtils.getInstance().gotoTopicMainPage(id);
                }
            });
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onFailureGetTopicDataList(BaseResponse<List<MineIssueTopicBean>> enity) {
        showCompleted();

        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

        // The list is left unchanged and only the server's error message is toasted.
        ToastUtil.showToast(mContext, enity.getErrorMsg());
    }

    /**
     * 上拉加载成功
     *
     * @param enity
     */
    @Override
    public void onSuccessGetMoreTopicDataList(BaseResponse<List<MineIssueTopicBean>> enity) {
        showCompleted();

        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(enity.getResult())) {
            // Appends after the existing rows, so 10 rows plus a page of 5 gives 15.
            mAdapter.addData(enity.getResult());
        } else {
            // An empty or missing page only toasts; load-more is finished but stays enabled.
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFailureGetMoreTopicDataList(BaseResponse<List<MineIssueTopicBean>> enity) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, enity.getErrorMsg());
    }

    @Override
    public void setCache(final List<MineIssueTopicBean> enity) {
        showCompleted();

        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

        if (Utils.checkListNotNull(enity)) {
            mAdapter.setNewData(enity);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (Utils.isFastClick()) {
                        return;
                    }
                    positionIndex = position;
                    int id = enity.get(position).getId();
                    RouterUtils.getInstance().gotoTopicMainPage(id);
                }
            });
        } else {
            showNoData("暂无数据");
        }
    }

    /**
     * No action is taken for an unfollow result.
     */
    @Override
    public void onSuccessUnFollowTopic(BaseResponse response) {

    }

    /**
     * Generic base-view callbacks: the success variants clear the loading state and finish the
     * refresh, and the error variants also toast the message.
     */
    @Override
    public void onRefreshSuccess(BaseResponse response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefreshError(String message) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onLoadSuccess(BaseResponse response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadError(String message) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the refresh layout and recycler view that the base class binds.
        return R.layout.mine_topic_fragment;
    }

}
