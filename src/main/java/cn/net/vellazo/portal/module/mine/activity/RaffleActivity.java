/*
 * Lists raffle entries in a pull-to-refresh RecyclerView whose refresh and load-more gestures ask
 * RaffleListPresenter for the first or the next page. Results return through RaffleView callbacks:
 * a refresh result replaces the adapter data, a load-more result is appended, and a failure stops
 * the spinners and shows a toast. Every onResume cancels the presenter's pending work and reloads
 * the first page, so the list is also first filled there. Tapping a row opens that row's jump URL
 * through RouterUtils.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.RaffleBean;
import cn.net.vellazo.portal.adapter2.RaffleAdapter;
import cn.net.vellazo.portal.presenter.mine.RaffleListPresenter;
import cn.net.vellazo.portal.presenter.mine.RaffleView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

@Route(path = "/app/raffle_activity")
public class RaffleActivity extends BaseRecycleViewActivity<RaffleView,
    RaffleListPresenter, RaffleAdapter, RaffleBean> implements RaffleView {

  /**
   * Assigned by RaffleActivity_ViewBinding; mAdapter and mRefreshLayout belong to the base
   * activity.
   */
  RecyclerView mRecyclerView;

  @Override
  public void initViews() {
    super.initViews();
    enableSliding = true;
    ImmersionBar statusBar = ImmersionBar.with(mContext);
    statusBar.statusBarDarkFont(true);
    statusBar.init();
    // The adapter has to exist before it is attached here, and before the item-click listener
    // below is registered on it.
    mAdapter = new RaffleAdapter(R.layout.raffle_item_layout);
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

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

    mAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
      // Skips null rows; a non-null row hands its jump URL to RouterUtils.intentPage.
      if (mAdapter.getData().get(position) != null) {
        String jumpUrl = mAdapter.getData().get(position).getJumpUrl();
        RouterUtils.getInstance().intentPage(jumpUrl);
      }
    });
  }

  @Override
  public void getData() {
    super.getData();
    // The first-page request carries an empty parameter map.
    HashMap<String, Object> params = new HashMap<>();
    mPresenter.loadFirstPage(params);
  }

  @Override
  public void getLoadMore() {
    super.getLoadMore();
    HashMap<String, Object> params = new HashMap<>();
    mPresenter.loadNextPage(params);
  }

  @Override
  public void showRaffles(List<RaffleBean> raffles) {
    dismissDialog();
    showCompleted();

    // Guarded because mRefreshLayout may not be bound when a result arrives.
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    // An empty or null list shows the no-data placeholder instead of clearing the adapter.
    if (Utils.checkListNotNull(raffles)) {
      mAdapter.setNewData(raffles);
    } else {
      showNoData("暂无数据");
    }
  }

  /**
   * Finishes both the refresh and the load-more indicators, so whichever gesture is pending stops
   * spinning.
   */
  @Override
  public void onLoadError(String message) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
      mRefreshLayout.finishLoadMore();
    }
    ToastUtil.showToast(mContext, message);
  }

  @Override
  public void onRefreshError(String message) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    ToastUtil.showToast(mContext, message);
  }

  /**
   * disposeAll runs before getData, so a request left over from earlier cannot deliver into the
   * list after the new first page.
   */
  @Override
  public void onResume() {
    super.onResume();
    mPresenter.disposeAll();
    getData();
  }

  @Override
  public void onRaffleRefreshFailed(BaseResponse<List<RaffleBean>> response) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    ToastUtil.showToast(mContext, response.getErrorMsg());
  }

  @Override
  public void onRaffleRefreshed(BaseResponse<List<RaffleBean>> response) {
    dismissDialog();
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    List<RaffleBean> result = response.getResult();
    // A refresh replaces the whole list; an empty result shows the no-data placeholder instead.
    if (Utils.checkListNotNull(result)) {
      mAdapter.setNewData(result);
    } else {
      showNoData("暂无数据");
    }
  }

  @Override
  public void onRaffleMoreLoaded(BaseResponse<List<RaffleBean>> response) {
    showCompleted();
    dismissDialog();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore();
    }
    // A non-empty page is appended; an empty page leaves the list as it is and only shows a "no
    // more data" toast.
    if (Utils.checkListNotNull(response.getResult())) {
      mAdapter.addData(response.getResult());
    } else {
      ToastUtil.showToast(mContext, "没有更多数据了~");
    }
  }

  @Override
  public void onRaffleMoreFailed(BaseResponse<List<RaffleBean>> response) {
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore();
    }
    ToastUtil.showToast(mContext, response.getErrorMsg());
  }

  @Override
  protected RaffleListPresenter initPresenter() {
    return new RaffleListPresenter(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_raffle;
  }

}
