/*
 * Shows a paged list of circle replies in a pull-to-refresh RecyclerView, with the presenter as
 * the data source and this class as its view callback. initViews sets up the refresh layout and
 * adapter, calls disposeAll on the presenter, then asks for the first page. A pull-down calls
 * getData and a pull-up calls getLoadMore, and both send the same fixed filter map. Results come
 * back through the show methods: first-page and cached lists replace the adapter contents and
 * rebind the row click, next-page lists are appended, and the error callbacks end the spinner and
 * toast a message.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.portal.adapter.CircleReplyAdapter;
import cn.net.vellazo.portal.presenter.mine.CircleFmReplyPresenter;
import cn.net.vellazo.portal.presenter.mine.CircleFmReplyView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleReplyFragment
    extends BaseRecycleViewFragment<CircleFmReplyView, CircleFmReplyPresenter, CircleReplyAdapter, CircleOtherPeppleFmReplyBean>
    implements CircleFmReplyView {
  /**
   * Must run after super.initViews, because it uses mRefreshLayout, mRecyclerView and mContext
   * from the base class. It also creates mAdapter, which every show method below writes to.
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
    // Puts up the loading state before any request. The result callbacks and most error callbacks
    // clear it again through showCompleted.
    showLoading();
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setNestedScrollingEnabled(false);
    mAdapter = new CircleReplyAdapter(R.layout.other_people_reply_item_layout);
    mRecyclerView.setAdapter(mAdapter);
  }

  /**
   * 展示下一页动态回复
   *
   * @param response 下一页
   */
  @Override public void showMoreReplies(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response) {
    // Ends the load-more footer rather than the refresh header, because this path appends a
    // further page. When checkListNotNull rejects the result, the current rows stay and only a
    // toast appears.
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore();
    }
    if (Utils.checkListNotNull(response.getResult())) {
      mAdapter.addData(response.getResult());
    } else {
      ToastUtil.showToast(mContext, "没有更多数据了~");
    }
  }

  /**
   * 展示缓存的动态回复
   *
   * @param replies 回复列表
   */
  @Override public void showCachedReplies(List<CircleOtherPeppleFmReplyBean> replies) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    // The click listener is set again with each new list, so it reads URLs from the list passed to
    // this call rather than from the adapter.
    if (Utils.checkListNotNull(replies)) {
      mAdapter.setNewData(replies);
      mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          RouterUtils.getInstance()
              .intentPage(replies.get(position)
                  .getUrl());
        }
      });
    } else {
      showNoData("暂无数据");
    }
  }

  /**
   * 刷新最新的数据
   */
  @Override public void getData() {
    super.getData();

    // All three filters are sent as "0". getLoadMore builds the same map, so only the presenter
    // method called tells the first page from the next one.
    Map<String, String> map = new HashMap<>();
    map.put("category_id", String.valueOf(0));
    map.put("circle_id", String.valueOf(0));
    map.put("order_by", String.valueOf(0));
    mPresenter.loadFirstPage(map);
  }

  /**
   * @return R.layout.other_people_reply_fragment_layout
   */
  @Override public int getLayoutId() {
    return R.layout.other_people_reply_fragment_layout;
  }

  /**
   * 加载下一页
   */
  @Override public void getLoadMore() {
    super.getLoadMore();
    Map<String, String> map = new HashMap<>();
    map.put("category_id", String.valueOf(0));
    map.put("circle_id", String.valueOf(0));
    map.put("order_by", String.valueOf(0));
    mPresenter.loadNextPage(map);
  }

  /**
   *
   * @param response 第一页数据
   */
  @Override public void showReplies(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    if (Utils.checkListNotNull(response.getResult())) {
      mAdapter.setNewData(response.getResult());
      mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // position is looked up in this response's result list, which is the list captured when
          // the listener was set.
          RouterUtils.getInstance()
              .intentPage(response.getResult()
                  .get(position)
                  .getUrl());
        }
      });
    } else {
      showNoData("暂无数据");
    }
  }

  /**
   * @return new CircleFmReplyPresenter(getContext())
   */
  @Override protected CircleFmReplyPresenter initPresenter() {
    return new CircleFmReplyPresenter(getContext());
  }

  /**
   * 初始化View
   */
  @Override public void initViews() {
    super.initViews();
    initView(); //通用控件的配置
    // Runs before getData, so whatever disposeAll clears in the presenter is cleared before the
    // first page is asked for.
    mPresenter.disposeAll();
    getData();
  }

  /**
   * onLoadError and onRefreshError do the same thing: they end only the refresh header, so a
   * load-more footer started by getLoadMore is not finished here.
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
   * The toast text comes from the response's error message, while the two error callbacks above
   * take a plain string.
   */
  @Override public void showReplyFailure(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    ToastUtil.showToast(mContext, response.getErrorMsg());
  }

  /**
   * 展示下一页的时候出现错误
   *
   * @param response loadMore之后，出错之后的信息
   */
  @Override public void showMoreFailure(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response) {
    // Unlike the other error paths, this one does not call showCompleted; it only ends the
    // load-more footer.
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore();
    }
    ToastUtil.showToast(mContext, response.getErrorMsg());
  }
}
