/*
 * Lists the posts the user has liked in a pull-to-refresh RecyclerView, implementing CollectView,
 * whose collect and issue callbacks are left empty here. initViews wires the layout and adapter
 * through initView, asks the presenter for the cached praise list, then sends the first request. A
 * pull-down calls getData, which goes to refreshPraise, and a pull-up calls getLoadMore, which
 * goes to loadMorePraise; both send the same fixed circle and order filters. showCachedPraise and
 * showPraiseMore replace the list and rebind the tap handler, showPraiseFirstPage appends rows,
 * and the failure callbacks finish the spinners and toast the error.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.IssueCollectBean;
import cn.net.vellazo.portal.bean.PraiseAFragmentBean;
import cn.net.vellazo.portal.adapter2.PraiseAdapter;
import cn.net.vellazo.portal.presenter.mine.CollectPresenter;
import cn.net.vellazo.portal.presenter.mine.CollectView;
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

/**
 * 帖子点赞
 */
public class PraiseFragment
    extends BaseRecycleViewFragment<CollectView, CollectPresenter, PraiseAdapter, PraiseAFragmentBean>
    implements CollectView {

  /**
   * Created in initView. The praise callbacks write to this field rather than the inherited
   * mAdapter.
   */
  private PraiseAdapter adapter;

  /**
   * The collect and issue callbacks of CollectView do nothing in this fragment.
   */
  @Override public void showCollectFirstPage(BaseResponse<List<IssueCollectBean>> response) {

  }

  /**
   * Ends the load-more footer and appends rows, so it handles a pull-up result. When
   * checkListNotNull rejects the result, it only toasts and keeps the current rows.
   */
  @Override public void showPraiseFirstPage(BaseResponse<List<PraiseAFragmentBean>> response) {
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

  /**
   * Ends only the load-more footer; unlike showPraiseMoreFail below, it does not call
   * showCompleted.
   */
  @Override public void showPraiseFailure(BaseResponse<List<PraiseAFragmentBean>> response) {
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore();
    }
    ToastUtil.showToast(mContext, response.getErrorMsg());
  }

  @Override public void showCollectMoreFail(BaseResponse<List<IssueCollectBean>> response) {

  }

  /**
   * Ends the refresh header and toasts the error text taken from the response.
   */
  @Override public void showPraiseMoreFail(BaseResponse<List<PraiseAFragmentBean>> response) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    ToastUtil.showToast(mContext, response.getErrorMsg());
  }

  @Override public void showCollectFail(BaseResponse<List<IssueCollectBean>> response) {

  }

  @Override public void showCachedIssues(List<IssueCollectBean> issueList,
      List<IssueCollectBean> collectList) {

  }

  /**
   * Fills the list from the cache that initViews asks for before the network request.
   * showPraiseMore also calls setNewData, so whichever of the two arrives later decides the rows.
   */
  @Override public void showCachedPraise(List<PraiseAFragmentBean> praises) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    if (Utils.checkListNotNull(praises)) {
      adapter.setNewData(praises);
      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // Reads the URL from the cached list captured here, so position refers to that list.
          RouterUtils.getInstance()
              .intentPage(praises.get(position)
                  .getUrl());
        }
      });
    } else {
      showNoData("暂无数据");
    }
  }

  @Override public void getData() {
    super.getData();

    // Only circle_id and order_by are sent, both as "0". getLoadMore builds the same map, so the
    // presenter method called is what picks the first page or the next one.
    Map<String, String> map = new HashMap<>();
    map.put("circle_id", String.valueOf(0));
    map.put("order_by", String.valueOf(0));
    mPresenter.refreshPraise(map);
  }

  @Override public int getLayoutId() {
    return R.layout.collect_fragment_layout;
  }

  @Override public void getLoadMore() {
    super.getLoadMore();
    Map<String, String> map = new HashMap<>();
    map.put("circle_id", String.valueOf(0));
    map.put("order_by", String.valueOf(0));
    mPresenter.loadMorePraise(map);
  }

  @Override protected CollectPresenter initPresenter() {
    return new CollectPresenter(getContext());
  }

  @Override public void initViews() {
    super.initViews();
    // initView must come before the presenter calls, because it creates adapter, which the
    // callbacks write to.
    initView();
    // The cached list is shown before the first request of this view.
    mPresenter.loadCachedPraise();
    getData();
  }

  @Override public void onLoadError(String message) {
    showCompleted();
    if (mRefreshLayout != null) {
      // A failed refresh and a failed load-more both report here.
      mRefreshLayout.finishRefresh();
      mRefreshLayout.finishLoadMore();
    }
    ToastUtil.showToast(mContext, message);
  }

  /**
   * Ends only the refresh header, unlike onLoadError, which ends both the header and the footer.
   */
  @Override public void onRefreshError(String message) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    ToastUtil.showToast(mContext, message);
  }

  @Override public void showCollectMore(BaseResponse<List<IssueCollectBean>> response) {

  }

  /**
   * Finishes the refresh header and replaces the rows with this response's list, or shows the
   * empty state when checkListNotNull rejects it.
   */
  @Override public void showPraiseMore(BaseResponse<List<PraiseAFragmentBean>> response) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    if (Utils.checkListNotNull(response.getResult())) {
      adapter.setNewData(response.getResult());
      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // position is looked up in this response's list; rows added later by showPraiseFirstPage
          // are not in it.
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
   * Depends on mRefreshLayout and mRecyclerView from super.initViews, and calls showLoading, which
   * the callbacks clear through showCompleted.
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
    mRecyclerView.setNestedScrollingEnabled(false);
    adapter = new PraiseAdapter(R.layout.praise_item_layout);
    mRecyclerView.setAdapter(adapter);
  }
}
