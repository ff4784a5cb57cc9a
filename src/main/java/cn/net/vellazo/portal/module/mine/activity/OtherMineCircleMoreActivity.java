/*
 * Shows a paged vertical list of another user's circles, selected by the otherUid intent extra,
 * with pull-to-refresh and load-more. initViews injects the extras, sets the title, wires the
 * refresh layout and adapter, and then requests the first page. A refresh calls getData again and
 * a load-more calls getLoadMore, and both send otherUid to the presenter. The presenter answers
 * through the CircleView callbacks: first-page results replace the adapter data or show an empty
 * message, next-page results are appended, and error callbacks stop the indicators and show a
 * toast. Tapping a circle opens it through RouterUtils.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.SettingCircleNoticeBean;
import cn.net.vellazo.portal.adapter2.CircleListAdapter;
import cn.net.vellazo.portal.adapter2.ItemActionListener;
import cn.net.vellazo.portal.presenter.mine.CircleOtherPeopleCirclePresenter;
import cn.net.vellazo.portal.presenter.mine.CircleView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/other_mine_circle_more")
public class OtherMineCircleMoreActivity
    extends BaseRecycleViewActivity<CircleView, CircleOtherPeopleCirclePresenter, CircleListAdapter, CircleOtherPeopleCircleDataBean>
    implements CircleView {
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.not_circle)
  TextView mNotCircle;
  private int selectedPosition;

  @Autowired String title;
  /**
   * The key "uid" matches the extra name the injector reads. The value is sent to the server as
   * the otherUid request parameter.
   */
  @Autowired(name = "uid") int otherUid;

  @Override protected CircleOtherPeopleCirclePresenter initPresenter() {
    return new CircleOtherPeopleCirclePresenter(this);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_mine_circle_more;
  }

  /**
   * Stops only the load-more indicator, leaving any refresh animation running, and toasts the
   * response's error message.
   */
  @Override public void onCircleLoadFailed(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response) {
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore();
    }
    ToastUtil.showToast(mContext, response.getErrorMsg());
  }

  /**
   * Ends the loading state and the refresh indicator, and toasts the response's error message. The
   * list is left as it was.
   */
  @Override public void onCircleRefreshed(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    ToastUtil.showToast(mContext, response.getErrorMsg());
  }

  /**
   * A list that passes Utils.checkListNotNull replaces the adapter contents. Otherwise the no-data
   * message is shown and the adapter keeps its old items.
   */
  @Override public void showCircles(List<CircleOtherPeopleCircleDataBean> circles) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    if (Utils.checkListNotNull(circles)) {
      mAdapter.setNewData(circles);
    } else {
      showNoData("暂无数据");
    }
  }

  @Override public void showCachedCircles(List<CircleOtherPeopleCircleDataBean> circles) {
    // do nothing
  }

  /**
   * Handles a first-page result the same way as showCircles, except that the list is read from the
   * response.
   */
  @Override public void onCircleLoaded(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    if (Utils.checkListNotNull(response.getResult())) {
      mAdapter.setNewData(response.getResult());
    } else {
      showNoData("暂无数据");
    }
  }

  /**
   * Handles a next-page result: items are appended with addCircles instead of replacing the data.
   * An empty page ends in a "no more data" toast, while load-more still stops.
   */
  @Override public void onOtherCirclesLoaded(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore();
    }
    if (Utils.checkListNotNull(response.getResult())) {
      mAdapter.addCircles(response.getResult());
    } else {
      ToastUtil.showToast(mContext, "没有更多数据了~");
    }
  }

  @Override public void onCircleSettingDeleted(BaseResponse response) {

  }

  @Override public void onCircleSettingSaved(BaseResponse response) {

  }

  @Override public void onCircleNoticesLoaded(BaseResponse<List<SettingCircleNoticeBean>> response) {

  }

  /**
   * Stops both indicators, since this callback does not say which request failed.
   */
  @Override public void onLoadError(String error) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
      mRefreshLayout.finishLoadMore();
    }
    ToastUtil.showToast(mContext, error);
  }

  @Override public void onRefreshError(String error) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    ToastUtil.showToast(mContext, error);
  }

  /**
   * ARouter injection must come before setTitle and getData, which read title and otherUid. Before
   * injection those fields hold only their defaults.
   */
  @Override public void initViews() {
    super.initViews();
    enableSliding = true;
    ImmersionBar statusBarConfig = ImmersionBar.with(mContext);
    statusBarConfig.statusBarDarkFont(true);
    statusBarConfig.init();
    ARouter.getInstance().inject(this);
    setTitle(title);
    setupRefreshAndList();
    // Any work the presenter still holds is disposed before the first request is sent.
    mPresenter.disposeAll();
    getData();
  }

  private void setupRefreshAndList() {
    // Pull-down reloads the first page and pull-up fetches the next one. showLoading runs once
    // here, and each result or error callback later calls showCompleted.
    mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshlayout) {
        getLoadMore();
      }

      @Override public void onRefresh(RefreshLayout refreshlayout) {
        getData();
      }
    });
    showLoading();
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    // The adapter is created here, so mAdapter stays null until setupRefreshAndList has run. The
    // callbacks that use it depend on initViews having finished.
    mAdapter = new CircleListAdapter(R.layout.item_mine_circle);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setListener(new ItemActionListener() {
      @Override public void onItemClick(View view, int position) {

      }

      @Override public void onItemSelected(int position) {
        selectedPosition = position;
      }

      // Only a circle tap navigates. Plain item taps and text taps are ignored.
      @Override public void onCircleClick(View view, int position, int circleId) {
        RouterUtils.getInstance().circleMain(circleId);
      }

      @Override public void onTextClick(int position, TextView textView) {

      }
    });
  }

  /**
   * The base getData runs first. Then the first page is requested with otherUid as a decimal
   * string; for example, 42 becomes "42".
   */
  @Override public void getData() {
    super.getData();
    Map<String, String> params = new HashMap<>();
    params.put("otherUid", String.valueOf(otherUid));
    mPresenter.loadFirstPage(params);
  }

  /**
   * Uses the same parameters as getData. Which page comes next is left to the presenter.
   */
  @Override public void getLoadMore() {
    super.getLoadMore();
    Map<String, String> params = new HashMap<>();
    params.put("otherUid", String.valueOf(otherUid));
    mPresenter.loadNextPage(params);
  }
}
