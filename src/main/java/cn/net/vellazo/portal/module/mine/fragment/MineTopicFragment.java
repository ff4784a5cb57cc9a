/*
 * Lists the topics the user has published in a pull-to-refresh RecyclerView and opens a topic's
 * main page when a row is tapped. initViews wires the refresh layout and creates the adapter
 * through initView, calls disposeAll on the presenter and requests the first page. Pull-down and
 * pull-up call getData and getLoadMore, which pass an empty map to loadFirstPage and loadNextPage.
 * Results come back through the MineIssueTopicView callbacks: showTopicFirst and showCachedTopics
 * replace the list, showTopicFail appends rows, and the remaining callbacks end the spinners and
 * toast a message.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MineIssueTopicBean;
import cn.net.vellazo.portal.adapter2.TopicAdapter;
import cn.net.vellazo.portal.presenter.mine.MineIssueTopicPresenter;
import cn.net.vellazo.portal.presenter.mine.MineIssueTopicView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 发布过的话题
 */
public class MineTopicFragment
    extends BaseRecycleViewFragment<MineIssueTopicView, MineIssueTopicPresenter, TopicAdapter, MineIssueTopicBean>
    implements MineIssueTopicView {
  /**
   * Created in initView. The callbacks use this field rather than the inherited mAdapter.
   */
  private TopicAdapter adapter;
  /**
   * Position of the last tapped row, written by both item click listeners.
   */
  private int selectedIndex;

  @Override public void showTopicFirst(BaseResponse<List<MineIssueTopicBean>> response) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    // When checkListNotNull rejects the result, the empty state is shown instead of calling
    // setNewData.
    if (Utils.checkListNotNull(response.getResult())) {
      adapter.setNewData(response.getResult());
      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          selectedIndex = position;
          // The id is read from this response's list, so position is looked up in the first page
          // captured here.
          int id = response.getResult()
              .get(position)
              .getId();
          RouterUtils.getInstance()
              .gotoTopicMainPage(id);
        }
      });
    } else {
      showNoData("暂无数据");
    }
  }

  /**
   * This callback ends the load-more footer and appends the returned rows. When nothing usable
   * came back, it only toasts and keeps the current rows.
   */
  @Override public void showTopicFail(BaseResponse<List<MineIssueTopicBean>> response) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore();
    }
    if (Utils.checkListNotNull(response.getResult())) {
      adapter.addData(response.getResult());
    } else {
      ToastUtil.showToast(mContext, "没有更多数据了~");
    }
  }

  @Override public void showCachedTopics(List<MineIssueTopicBean> topics) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    if (Utils.checkListNotNull(topics)) {
      adapter.setNewData(topics);
      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // Reads the id from the cached list captured by this listener.
          selectedIndex = position;
          int id = topics.get(position)
              .getId();
          RouterUtils.getInstance()
              .gotoTopicMainPage(id);
        }
      });
    } else {
      showNoData("暂无数据");
    }
  }

  /**
   * Ends only the load-more footer and shows the response's error text; showCompleted is not
   * called here.
   */
  @Override public void showTopicMore(BaseResponse<List<MineIssueTopicBean>> response) {
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore();
    }
    ToastUtil.showToast(mContext, response.getErrorMsg());
  }

  @Override public void getData() {
    super.getData();
    // The map is sent empty, so only the presenter method called tells the first page from the
    // next one.
    HashMap<String, String> map = new HashMap<>();
    mPresenter.loadFirstPage(map);
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_mine_topic;
  }

  @Override public void getLoadMore() {
    super.getLoadMore();
    HashMap<String, String> map = new HashMap<>();
    mPresenter.loadNextPage(map);
  }

  @Override protected MineIssueTopicPresenter initPresenter() {
    return new MineIssueTopicPresenter(getContext());
  }

  @Override public void initViews() {
    super.initViews();
    initView();
    // disposeAll runs before getData, so the presenter is cleared before the first page is
    // requested rather than after.
    mPresenter.disposeAll();
    getData();
  }

  /**
   * Both error callbacks end only the refresh header and toast the given message.
   */
  @Override public void onLoadError(String message) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    ToastUtil.showToast(mContext, message);
  }

  @Override public void onRefreshError(String message) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    ToastUtil.showToast(mContext, message);
  }

  /**
   * Ends the refresh header and takes its toast text from the response's error message.
   */
  @Override public void showTopicRefresh(BaseResponse<List<MineIssueTopicBean>> response) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    ToastUtil.showToast(mContext, response.getErrorMsg());
  }

  /**
   * Uses mRefreshLayout, mRecyclerView and mContext from the base class, so it must run after
   * super.initViews. Its showLoading call is undone by showCompleted in the result callbacks.
   */
  private void initView() {
    mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) //加载下一页
      {
        getLoadMore();
      }
      @Override public void onRefresh(RefreshLayout refreshLayout) //刷新首页
      {
        getData();
      }
    });
    showLoading();
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    // Assigned here, so every callback that touches adapter depends on initViews having run first.
    adapter = new TopicAdapter(R.layout.topic_item_layout);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setNestedScrollingEnabled(false);
  }
}
