/*
 * Shows an order list screen whose presenter callbacks only settle UI state: every result or error
 * ends both the pull-to-refresh and load-more animations and clears the loading view, and errors
 * also appear as a toast. It creates an OrderPresenter on the fragment context and uses the order
 * list layout, but the orders passed to showOrders are not handed to any list here.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.OrderBean;
import cn.net.vellazo.portal.presenter.mine.OrderPresenter;
import cn.net.vellazo.portal.presenter.mine.OrderView;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class AllOrderFragment extends GfanBaseFragment<OrderView, OrderPresenter> implements OrderView {
  @BindView(R.id.rv_all_order)
  RecyclerView rvAllOrder;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  @Override protected int getLayoutId() {
    return R.layout.fragment_order_list;
  }

  @Override protected OrderPresenter initPresenter() {
    return new OrderPresenter(mContext);
  }

  @Override
  public void showOrderCount(Integer id, int count) {
    dismissDialog();
  }

  @Override
  public void showLoadError(String msg,boolean isLoadMore) {
    // Both animations are finished because the error may answer either a refresh or a load-more
    // request, and isLoadMore is not checked.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    showCompleted();
    ToastUtil.showToast(mContext,msg);
  }

  @Override
  public void showOrders(List<OrderBean> beans, boolean isLoadMore) {
    // Both gestures are switched back on for every successful result before the animations are
    // stopped.
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(true);
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    showCompleted();
  }

  @Override
  public void showCountError(String msg) {
    dismissDialog();
    ToastUtil.showToast(mContext,msg);
  }
}
