/*
 * Shows a paged list of media for one id, sorted ascending or descending. initViews reads the id
 * and title from the intent, attaches the adapter and requests the first page. The sort buttons
 * change sortDesc and reload from the start, and the load-more gesture asks for further pages.
 * Refresh results replace the list and load-more results append to it. A page with fewer than 15
 * items turns load-more off.
 */
package cn.net.vellazo.portal.module.topic.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicMediaBean;
import cn.net.vellazo.portal.module.topic.adapter.TopicMediaAdapter;
import cn.net.vellazo.portal.module.topic.mvp.TopicMediaPresenter;
import cn.net.vellazo.portal.module.topic.mvp.TopicMediaView;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

@Route(path = "/app/topic_media")
public class TopicMediaActivity extends BaseRecycleViewActivity<TopicMediaView, TopicMediaPresenter,
        BaseQuickAdapter, TopicMediaBean> implements TopicMediaView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_asc)
    TextView tvAsc;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    private TopicMediaAdapter topicAdapter;

    /**
     * Read from the "mt_id" extra, and 0 when that extra is absent.
     */
    private int mtId;

    /**
     * The value 1 means descending and is the starting order, while 0 means ascending. It is sent
     * with every request, refresh or load-more.
     */
    private int sortDesc = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_media;
    }

    @Override
    protected TopicMediaPresenter initPresenter() {
        return new TopicMediaPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true);
        fullScreen();
        enableSliding = true;

        // Only load-more is offered, because pull-to-refresh is switched off.
        mRefreshLayout.setEnableRefresh(false);
        mtId = getIntent().getIntExtra("mt_id", 0);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        topicAdapter = new TopicMediaAdapter(R.layout.item_topic_media_list_2);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(topicAdapter);

        // The loading state is shown before the first request, and showRefreshedMedia or
        // onMediaRefreshFailed replaces it.
        showLoading();
        loadData(true);

        tvAsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is set before loadData so that the reload uses it. The list then
                // starts again from its first page.
                sortDesc = 0;
                loadData(true);
                showDialog();

                tvAsc.setBackgroundResource(R.drawable.sort_tab_selected_bg);
                tvDesc.setBackground(null);

                tvAsc.setTextColor(getResources().getColor(R.color.sort_unselected));
                tvDesc.setTextColor(getResources().getColor(R.color.sort_selected));
            }
        });

        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortDesc = 1;
                loadData(true);
                showDialog();

                tvDesc.setBackgroundResource(R.drawable.sort_tab_selected_bg);
                tvAsc.setBackground(null);

                tvAsc.setTextColor(getResources().getColor(R.color.sort_selected));
                tvDesc.setTextColor(getResources().getColor(R.color.sort_unselected));
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
    }

    /**
     * The true branch asks the presenter for a fresh first load and the false branch for the next
     * page. Both pass the current mtId and sortDesc.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            mPresenter.refreshMedia(mtId, sortDesc);
        } else {
            mPresenter.loadMoreMedia(mtId, sortDesc);
        }
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        finish();
    }

    @Override
    public void showMoreMedia(BaseResponse<List<TopicMediaBean>> result) {
        loadCompleted();
        List<TopicMediaBean> data = result.getResult();

        // A page of 15 items leaves load-more on and one of 9 turns it off. An empty page shows a
        // toast, turns load-more off and appends nothing.
        if (data.size() == 0) {
            ToastUtil.showToast(this, "没有更多数据了");
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            if (data.size() < 15) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            // Appends to the rows already shown.
            topicAdapter.addData(result.getResult());
        }
    }

    @Override
    public void showRefreshedMedia(BaseResponse<List<TopicMediaBean>> result) {
        dismissDialog();
        showCompleted();

        List<TopicMediaBean> data = result.getResult();

        // An empty first page switches to the no-data view and turns off load-more.
        if (data.size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);

            showNoData(null);
        } else {
            if (data.size() < 15) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            // Replaces all rows, which drops the old order's items after a sort change.
            topicAdapter.setNewData(result.getResult());
        }
    }

    @Override
    public void onMediaFailed() {
        // A failed page ends the load-more spinner and keeps the rows already shown.
        loadCompleted();
        ToastUtil.showToast(this, "加载更多失败");
    }

    @Override
    public void onMediaRefreshFailed() {
        // A failed first load dismisses the sort dialog and shows the error view in place of the
        // list.
        dismissDialog();
        showError();
    }

    @Override
    public void getData() {
        // Reloads from the first page using the current sort order.
        super.getData();
        loadData(true);
    }
}
