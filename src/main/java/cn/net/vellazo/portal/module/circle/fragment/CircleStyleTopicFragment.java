/*
 * Lists the style topics of one circle in pages of 15, with pull-to-refresh and load-more. A
 * refresh resets page to 1 and calls loadStyleTopics, and that result replaces the adapter
 * contents. A load-more sends the current page to loadHotTopics, and that result is appended. Each
 * non-empty result increments page, so the next load-more asks for the following page. The circle
 * ID comes from the arguments; without arguments the fragment shows its error state instead of
 * loading.
 */
package cn.net.vellazo.portal.module.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.StyleTopicBean;
import cn.net.vellazo.portal.adapter.StyleTopicAdapter;
import cn.net.vellazo.portal.presenter.StyleTopicPresenter;
import cn.net.vellazo.portal.presenter.StyleTopicView;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleStyleTopicFragment extends BaseRecycleViewFragment<StyleTopicView, StyleTopicPresenter, BaseQuickAdapter, StyleTopicBean> implements StyleTopicView {

    private StyleTopicAdapter topicAdapter;
    /**
     * This is the next page to request: 1 after a refresh, and incremented only by non-empty
     * results.
     */
    private int page = 1;
    private int circleId = 0;

    @Override
    public void getData() {
        super.getData();
        loadTopicData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_topic;
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        loadTopicData(false);
    }

    @Override
    protected StyleTopicPresenter initPresenter() {
        return new StyleTopicPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The adapter is attached before the arguments are checked, so the list exists even when
        // the error state is shown.
        topicAdapter = new StyleTopicAdapter(R.layout.item_style_topic);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(topicAdapter);

        Bundle style = getArguments();
        if (style != null) {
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
            // A missing "circle" key falls back to 0, which is then sent as circle_id.
            circleId = style.getInt("circle", 0);
            getData();
        } else {
            // No refresh listener is installed in this branch, so pulling or scrolling triggers no
            // load.
            showError();
        }

    }

    @Override
    public void showStyleTopics(BaseResponse<List<StyleTopicBean>> response) {
        List<StyleTopicBean> result = response.getResult();
        // Null and empty are treated alike: the no-data view appears and further load-more is
        // blocked.
        if (result == null || result.size() == 0) {
            showNoData(null);
            mRefreshLayout.setNoMoreData(true);
        } else {
            // This replaces rather than appends, because it answers a refresh; page goes from 1 to
            // 2 here.
            topicAdapter.setNewData(result);
            page++;
        }
    }

    @Override
    public void showStyleTopicsError(String msg) {
        showCompleted();
        loadCompleted();
        showError();
    }

    @Override
    public void showHotTopics(BaseResponse<List<StyleTopicBean>> response) {
        List<StyleTopicBean> result = response.getResult();
        // A null result is ignored. An empty one only marks the end of data and leaves page
        // unchanged.
        if (result != null) {
            if (result.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            } else {
                topicAdapter.addData(result);
                page++;
            }
        }
    }

    @Override
    public void showHotTopicsError(String msg) {
        // A failed load-more keeps the current list and only reports msg, while a failed refresh
        // switches to the error view.
        loadCompleted();
        ToastUtil.showToast(mContext, msg);
    }


    /**
     * @param isRefresh 是否刷新
     */
    private void loadTopicData(boolean isRefresh) {
        // For example, after a refresh and one appended page, page is 3; a new refresh sets it
        // back to 1 before params are built.
        if (isRefresh) {
            page = 1;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("circle_id", circleId);
        params.put("page_no", page);
        params.put("page_size", 15);
        if (isRefresh) {
            mPresenter.loadStyleTopics(params);
        } else {
            mPresenter.loadHotTopics(params);
        }


    }
}
