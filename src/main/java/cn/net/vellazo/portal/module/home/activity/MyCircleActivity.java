/*
 * Lists the user's circles in a vertical list and opens a circle's main page when the user taps
 * one. On start it asks the presenter for cached circles and then for the first page. getData and
 * getLoadMore both call loadMyCircles with an empty map, and the boolean tells the presenter
 * whether the request is a load-more. onLoadMoreSuccess replaces the list, while onRefreshSuccess2
 * appends to it. Any UpdateMyCircleEB posted while the activity is registered reloads the list
 * from the start.
 */
package cn.net.vellazo.portal.module.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.bean.MyCircleBean;
import cn.net.vellazo.portal.eventbus.UpdateMyCircleEB;
import cn.net.vellazo.portal.home.feed.MyCirclePresenter;
import cn.net.vellazo.portal.home.feed.MyCircleView;
import cn.net.vellazo.portal.module.home.adapter.MyCircleAdapter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/my_circle")
public class MyCircleActivity extends BaseRecycleViewActivity<MyCircleView, MyCirclePresenter, MyCircleAdapter, MyCircleBean> implements MyCircleView {

  /**
   * Item clicks look up circles here. Only onLoadMoreSuccess assigns this field, and a tap does
   * nothing while it is null.
   */
  private List<MyCircleBean> circles;

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_circle;
  }

  @Override
  protected MyCirclePresenter initPresenter() {
    return new MyCirclePresenter(this);
  }

  @Override
  public void initViews() {
    super.initViews();
    ImmersionBar statusBar = ImmersionBar.with(mContext);
    statusBar.statusBarDarkFont(true);
    statusBar.init();
    enableSliding = true;
    setTitle("圈子列表");
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    mAdapter = new MyCircleAdapter();
    init(mAdapter);
    // The cache is requested first, so a stored list can appear before the network answer arrives.
    mPresenter.loadCache();
    getData();
  }

  @Override
  public void getData() {
    super.getData();
    Map<String, Object> params = new HashMap<>();
    mPresenter.loadMyCircles(params, false);
  }

  @Override
  public void getLoadMore() {
    super.getLoadMore();
    Map<String, Object> params = new HashMap<>();
    mPresenter.loadMyCircles(params, true);
  }

  @Override
  public void onRefreshSuccess2(List<MyCircleBean> circles) {
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore();
    }
    if (Utils.checkListNotNull(circles)) {
      mAdapter.addData(circles);
      bindItemClick();
    } else {
      ToastUtil.showToast(mContext, "没有更多的数据了~");
    }
  }

  @Override
  public void onRefreshError2(String errMsg) {
    ToastUtil.showToast(this, errMsg);
  }

  @Override
  public void onLoadMoreSuccess(List<MyCircleBean> circles) {
    // Ends the refresh and stores the list for click lookups. It then replaces the adapter data,
    // or shows the no-data prompt when the list is empty.
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    this.circles = circles;
    if (!Utils.checkListNotNull(circles)) {
      showNoData(getString(R.string.list_not_data_prompt_text));
    } else {
      mAdapter.setNewData(circles);
      bindItemClick();
    }
  }

  @Override
  public void onLoadMoreError(String errMsg) {
    showCompleted();
    ToastUtil.showToast(this, errMsg);
  }

  /**
   * Reinstalled after each data change. It reads the tapped position from the circles field to get
   * the circle id for routing.
   */
  private void bindItemClick() {
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (circles != null) {
          RouterUtils.getInstance().circleMain(circles.get(position).getId());
        }
      }
    });
  }


  @Override
  public void showCachedCircles(List<MyCircleBean> circles) {
    // Only a non-empty cache is shown. Otherwise the loading state stays in place for the network
    // result.
    if (Utils.checkListNotNull(circles)) {
      showCompleted();
      mAdapter.setNewData(circles);
      bindItemClick();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Pairs with the unregister in onDestroy; onMessageEvent can fire only between these two
    // calls.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UpdateMyCircleEB updateMyCircleEB) {
    getData();
  }
}
