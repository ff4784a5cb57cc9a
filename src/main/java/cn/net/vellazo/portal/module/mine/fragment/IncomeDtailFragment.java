/*
 * Shows paged income or expense records for the type given in the fragment's arguments, with a
 * header line holding the running total. newInstance stores type in a Bundle, onAttach reads it
 * back, and initViews builds the list and header before loading the first page. Refresh and
 * load-more both send a map holding only type. The presenter answers through four callbacks, each
 * of which ends the loading view and the matching animation, and the success callbacks then
 * replace data, append it or report that none is left.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.IncomeDetailBean;
import cn.net.vellazo.portal.adapter2.IncomeDetailAdapter;
import cn.net.vellazo.portal.presenter.mine.IncomeDetailPresenter;
import cn.net.vellazo.portal.presenter.mine.IncomeDetailView;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心钻石收入支出详情
 */
public class IncomeDtailFragment extends GfanBaseFragment<IncomeDetailView, IncomeDetailPresenter> implements IncomeDetailView {


  @BindView(R.id.recycle_view)
  RecyclerView mRecycleView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.loading_pager)
  NetLoadView mLoadingPager;
  IncomeDetailAdapter adapter;
  private TextView totalView;
  /**
   * type travels in the arguments Bundle, which the framework keeps when the fragment is
   * recreated, and onAttach copies it back into the field.
   */
  public static IncomeDtailFragment newInstance(int type) {
    IncomeDtailFragment incomeDtail = new IncomeDtailFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    incomeDtail.setArguments(bundle);
    return incomeDtail;
  }
  /**
   * This is 0 until onAttach reads the arguments and is sent with every request. A value of 1
   * selects the income total label, and any other value selects the expense label.
   */
  private int type;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_income_dtail;
  }

  @Override
  protected IncomeDetailPresenter initPresenter() {
    return new IncomeDetailPresenter(getContext());
  }


  @Override
  protected void initViews() {
    super.initViews();
    // initView must run before getData so that the adapter and totalView exist when results
    // arrive.
    initView();
    getData();

  }



  private void initView() {
    mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        getData();
      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        getLoadMore();
      }

    });

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    mRecycleView.setLayoutManager(linearLayoutManager);
    RecyclerView.ItemAnimator itemAnimator = mRecycleView.getItemAnimator();
    // Turning off change animations stops items from flashing when they are updated in place. This
    // applies only when the animator is a SimpleItemAnimator, which RecyclerView's default
    // animator is.
    if (itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }
    adapter = new IncomeDetailAdapter(R.layout.item_income_detail_list);

    // With stable ids, RecyclerView expects the adapter to return a unique id per item from
    // getItemId.
    adapter.setHasStableIds(true);
    // The header is inflated without a parent and added through the adapter, so it scrolls with
    // the records. totalView keeps a reference to it for later updates.
    View header = View.inflate(mContext, R.layout.item_income_header, null);
    totalView = header.findViewById(R.id.total);
    adapter.addHeaderView(header);
    mRecycleView.setAdapter(adapter);
  }

  @Override
  public void onIncomeRefreshed(BaseResponse<List<IncomeDetailBean>> data) {
    showCompleted();
    refreshCompleted();
    if (Utils.checkListNotNull(data.getResult())) {
      // Only the first record's total is shown. For example, type 1 with a first record total of
      // 120 shows "累计收入：120 金钻".
      totalView.setText((type == 1 ? "累计收入：" : "累计支出：") + data.getResult().get(0).getTotalIncomeOrPay() + " 金钻");
      adapter.setNewData(data.getResult());
    } else {
      // An empty or null first page shows the no-data state, and the adapter and header text are
      // not touched.
      showNoData("暂无数据～");
    }
  }

  @Override
  public void onIncomeRefreshFailed(BaseResponse<List<IncomeDetailBean>> data) {
    // A failed refresh only stops the indicators and shows no message here.
    showCompleted();
    refreshCompleted();

  }

  @Override
  public void onIncomeMoreLoaded(BaseResponse<List<IncomeDetailBean>> data) {
    showCompleted();
    loadCompleted();
    if (Utils.checkListNotNull(data.getResult())) {
      adapter.addData(data.getResult());
    } else {
      // An empty page is reported with a toast, and load-more stays enabled.
      ToastUtil.showToast(mContext, "没有更多数据～");
    }
  }

  @Override
  public void onIncomeMoreFailed(BaseResponse<List<IncomeDetailBean>> data) {
    showCompleted();
    loadCompleted();

  }

  @Override
  public void getData() {
    super.getData();
    // Refresh and load-more build the same map with only type, so the page fetched depends on
    // which presenter method is called.
    Map<String, Object> map = new HashMap<>();
    map.put("type", type);
    mPresenter.loadIncomeDetails(map);
  }

  private void getLoadMore() {

    Map<String, Object> map = new HashMap<>();
    map.put("type", type);
    mPresenter.loadMoreIncomeDetails(map);
  }

  /**
   * The null check is needed because unbind sets mLoadingPager to null, and a presenter callback
   * may still arrive after that.
   */
  @Override
  protected void showCompleted() {
    if (mLoadingPager != null) {
      mLoadingPager.showContent();
    }
  }

  @Override
  protected void showError() {
    if (mLoadingPager != null) {
      mLoadingPager.showErrorMessage(null);
    }
  }

  /**
   * The same null check applies here, since unbind also clears mRefreshLayout.
   */
  public void refreshCompleted() {
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
  }

  public void loadCompleted() {
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore();
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Bundle arguments = getArguments();
    if(arguments != null){
      // If there are no arguments, type stays 0 and the expense label is used.
      type = arguments.getInt("type");
    }
  }
}
