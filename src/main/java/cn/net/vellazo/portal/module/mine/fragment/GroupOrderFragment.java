/*
 * Lists the orders for one status, which arrives through routing arguments, with pull-to-refresh,
 * paging and a per-order action. initViews injects status, sets up the refresh layout, adapter and
 * spacing, then requests cached orders followed by a fresh first page. The presenter answers
 * through the OrderView callbacks, which stop the animations and then replace, append or show an
 * empty state. An order action opens a dialog and requests a count, and the result is passed with
 * the adapter to OrderJumpHelper.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.OrderBean;
import cn.net.vellazo.portal.session.OrderJumpHelper;
import cn.net.vellazo.portal.adapter2.OrderAdapter;
import cn.net.vellazo.portal.presenter.mine.OrderPresenter;
import cn.net.vellazo.portal.presenter.mine.OrderView;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单分组列表
 */
@Route(path = "/app/fragment_order_group_list")
public class GroupOrderFragment extends GfanBaseFragment<OrderView, OrderPresenter> implements OrderView {
  @BindView(R.id.rv_all_order) RecyclerView rvAllOrder;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  /**
   * ARouter.inject in initViews fills this from the "status" argument. Until then it is 0, and it
   * chooses which orders every load request fetches.
   */
  @Autowired(name = "status") int status;

  OrderAdapter adapter;


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_order_group_list;
  }

  @Override
  protected OrderPresenter initPresenter() {
    return new OrderPresenter(mContext);
  }

  @Override
  protected void initViews() {
    super.initViews();
    // This must come before the load calls below, or they would be sent with status 0.
    ARouter.getInstance().inject(this);
    refreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        getData();
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more passes true, so showOrders appends the page instead of replacing the list.
        mPresenter.loadOrders(status, true);
      }
    });
    adapter = new OrderAdapter(new OrderAdapter.OrderActionListener() {
      @Override
      public void onOrderAction(int id, int orderSource) {
        // The dialog stays open until showOrderCount or showCountError closes it.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("orderSource", orderSource);

        // id is passed separately so the count result can be matched to its order in the adapter.
        mPresenter.loadOrderCount(map, id);
      }
    });
    rvAllOrder.setLayoutManager(new LinearLayoutManager(mContext));
    rvAllOrder.setAdapter(adapter);
    rvAllOrder.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets 10dp on each side and 6dp below, and only position 0 also gets 6dp
        // above. The list therefore opens and closes with 6dp, and consecutive cards are 6dp
        // apart.
        outRect.left = ScreenTools.dip2px(getActivity(), 10);
        outRect.right = ScreenTools.dip2px(getActivity(), 10);
        if (parent.getChildAdapterPosition(view) == 0) {
          outRect.top = ScreenTools.dip2px(getActivity(), 6);
        }
        outRect.bottom = ScreenTools.dip2px(getActivity(), 6);
      }
    });

    // Cached orders are requested first, then getData asks for a fresh first page with isLoadMore
    // false.
    mPresenter.loadCachedOrders(status);
    getData();
  }

  @Override
  public void getData() {
    super.getData();
    mPresenter.loadOrders(status, false);
  }

  @Override
  public void showOrderCount(Integer id, int count) {
    dismissDialog();
    OrderJumpHelper.markJewelReceived(mContext, adapter, id, count);
  }

  @Override
  public void showLoadError(String msg, boolean isLoadMore) {
    // The error may belong to either request type, so both animations are stopped. Unlike
    // showOrders, this leaves the items and gesture states unchanged.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    showCompleted();
    ToastUtil.showToast(mContext, msg);
  }

  @Override
  public void showOrders(List<OrderBean> beans, boolean isLoadMore) {
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(true);
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();

    showCompleted();
    // A load-more with an empty or null list appends nothing. A refresh with an empty list keeps
    // the items already shown and reports no data only when the adapter holds nothing.
    if (isLoadMore) {
      if (Utils.checkListNotNull(beans)) {
        adapter.addData(beans);
      }
    } else {
      if (Utils.checkListNotNull(beans)) {
        adapter.setNewData(beans);
      } else {
        // The empty view appears only when nothing is displayed. Both gestures then stay off until
        // the next showOrders call turns them back on.
        if (adapter.getItemCount() == 0) {
          showNoData("暂无订单");
          refreshLayout.setEnableRefresh(false);
          refreshLayout.setEnableLoadMore(false);
        }

      }
    }
  }

  @Override
  public void showCountError(String msg) {
    dismissDialog();
    ToastUtil.showToast(mContext, msg);
  }
}
