/*
 * Shows the circles related to one data item, reached through the "/app/topic_related_circle"
 * route. initViews reads the dataId extra, sets up the list and asks the presenter for the first
 * page. The presenter answers through refreshCircles, appendCircles, showRelatedCircles or the
 * error callbacks. circleList holds the rows the adapter shows: a first load replaces it and later
 * pages grow it. Pull-to-refresh is turned off, so new pages arrive only through load-more.
 */
package cn.net.vellazo.portal.module.topic.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicRelatedCircleBean;
import cn.net.vellazo.portal.module.topic.adapter.TopicRelatedCircleAdapter;
import cn.net.vellazo.portal.module.topic.mvp.RelatedCircleView;
import cn.net.vellazo.portal.module.topic.mvp.RelatedCirclePresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/topic_related_circle")
public class TopicRelatedCircleActivity
    extends BaseRecycleViewActivity<RelatedCircleView, RelatedCirclePresenter, TopicRelatedCircleAdapter, TopicRelatedCircleBean>
    implements RelatedCircleView {

  /**
   * Filled by ARouter.inject in initViews and sent as data_id with every page request.
   */
  @Autowired(name = "dataId") int dataId;
  private List<TopicRelatedCircleBean> circleList = new ArrayList<>();

  @Override public int getLayoutId() {
    return R.layout.activity_topic_related_circle;
  }

  @Override protected RelatedCirclePresenter initPresenter() {
    return new RelatedCirclePresenter(this);
  }

  @Override public void initViews() {
    super.initViews();
    enableSliding = true;
    // This runs before the ARouter injection below, so dataId has not been read from the Intent at
    // this point.
    mPresenter.showCachedCircles();
    ImmersionBar statusBar = ImmersionBar.with(mContext);
    statusBar.statusBarDarkFont(true);
    statusBar.init();
    mRefreshLayout.setEnableRefresh(false);

    // Must run before getData so the first request carries the routed dataId instead of 0.
    ARouter.getInstance().inject(this);  // 注意这句话，负责解析隐式传递的参数
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    mAdapter = new TopicRelatedCircleAdapter(this);
    init(mAdapter);
    getData();
  }


  /**
   * Called again after every data change. The click reads the bean at the tapped position from the
   * adapter's current data and routes to its url.
   */
  private void setItemClickListener() {
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RouterUtils.getInstance().intentPage(mAdapter.getData().get(position).getUrl());
      }
    });
  }

  /**
   * A null or empty list is ignored, leaving the rows already shown in place.
   */
  @Override public void showRelatedCircles(List<TopicRelatedCircleBean> tagBeans) {
    if (!Utils.checkListNotNull(tagBeans)) {
      return;
    }
    circleList = tagBeans;
    mAdapter.setNewData(circleList);
    setItemClickListener();
  }

  @Override public void showRefreshError(String message) {
    showCompleted();
    ToastUtil.showToast(this, message);
  }

  @Override public void getData() {
    super.getData();
    Map<String, Object> map = new HashMap<>();
    map.put("data_id", dataId);
    mPresenter.loadRelatedCircles(map, false);
  }

  @Override public void getLoadMore() {
    super.getLoadMore();
    Map<String, Object> map = new HashMap<>();
    map.put("data_id", dataId);
    mPresenter.loadRelatedCircles(map, true);
  }

  /**
   * The load-more spinner is closed first, whatever the outcome. An empty page only shows a toast
   * saying there is no more data. A non-empty page is appended to circleList, and the whole list
   * is handed to the adapter again.
   */
  @Override public void appendCircles(BaseResponse<List<TopicRelatedCircleBean>> children) {
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore();
    }
    if (Utils.checkListNotNull(children.getResult())) {
      circleList.addAll(children.getResult());
      mAdapter.setNewData(circleList);
      setItemClickListener();
    } else {
      ToastUtil.showToast(mContext, "没有更多的数据了~");
    }
  }

  @Override public void showLoadMoreError(String message) {
    loadMoreError();
  }

  /**
   * An empty first page shows the no-data view and leaves circleList unchanged; otherwise the
   * result replaces circleList outright.
   */
  @Override public void refreshCircles(BaseResponse<List<TopicRelatedCircleBean>> children) {
    showCompleted();
    if (!Utils.checkListNotNull(children.getResult())) {
      showNoData(getString(R.string.no_data));
    } else {
      circleList = children.getResult();
      mAdapter.setNewData(circleList);
      setItemClickListener();
    }
  }
}
