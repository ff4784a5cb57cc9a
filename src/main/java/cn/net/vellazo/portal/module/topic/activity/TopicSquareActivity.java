/*
 * Shows the topic square list, reached through the "/app/topic_square" route, where each row can
 * be opened or followed. getData and getLoadMore ask the presenter for the first or next page,
 * which comes back through showSquareItems or showMoreSquareItems. topics holds the list last set
 * as the adapter's data, and follow states are written into it in two cases: after a follow
 * request from a row, and when a TopicSquareEB event arrives. The activity is registered on
 * EventBus from onCreate until onDestroy.
 */
package cn.net.vellazo.portal.module.topic.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicSquareItemBean;
import cn.net.vellazo.portal.eventbus.RefreshMyConcernTopicEB;
import cn.net.vellazo.portal.eventbus.TopicSquareEB;
import cn.net.vellazo.portal.module.topic.adapter.TopicSquareAdapter;
import cn.net.vellazo.portal.module.topic.mvp.TopicSquareView;
import cn.net.vellazo.portal.module.topic.mvp.TopicSquarePresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/topic_square")
public class TopicSquareActivity
    extends BaseRecycleViewActivity<TopicSquareView, TopicSquarePresenter, TopicSquareAdapter, TopicSquareItemBean>
    implements TopicSquareView {

  /**
   * Null until the first non-empty page arrives; the follow handlers look rows up in it by
   * position.
   */
  private List<TopicSquareItemBean> topics;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Pairs with unregister in onDestroy, so onMessageEvent receives events only between the two.
    EventBus.getDefault().register(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_topic_square;
  }

  @Override protected TopicSquarePresenter initPresenter() {
    return new TopicSquarePresenter(this);
  }

  @Override public void initViews() {
    super.initViews();
    ImmersionBar statusBar = ImmersionBar.with(mContext);
    statusBar.statusBarDarkFont(true);
    statusBar.init();
    enableSliding = true;

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    mAdapter = new TopicSquareAdapter(this);
    init(mAdapter);
    getData();
  }

  private void setItemListeners() {
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RouterUtils.getInstance().gotoTopicMainPage(mAdapter.getData().get(position).getId());
      }
    });

    // Only taps on the tv_follow child are handled. They show the progress dialog and pass the
    // topic id, the row position and the tapped view to the presenter, which answers through
    // onItemUpdated or onItemUpdateFailed.
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.tv_follow:
            showDialog();
            HashMap<String, Object> map = new HashMap<>();
            map.put("topic_id", topics.get(position).getId());
            mPresenter.updateItem(map, position, view);
            break;
        }
      }
    });
  }

  @Override public void getData() {
    super.getData();
    mPresenter.loadTopicSquare(new HashMap<String, Object>(), false);
  }

  @Override public void getLoadMore() {
    super.getLoadMore();
    mPresenter.loadTopicSquare(new HashMap<String, Object>(), true);
  }

  @Override public void showSquareItems(BaseResponse<List<TopicSquareItemBean>> children) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    // An empty first page shows the no-data view and keeps the old topics reference.
    if (!Utils.checkListNotNull(children.getResult())) {
      showNoData(getString(R.string.no_data));
    } else {
      topics = children.getResult();
      mAdapter.setNewData(topics);
      setItemListeners();
    }
  }

  @Override public void showMoreSquareItems(BaseResponse<List<TopicSquareItemBean>> children) {
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore();
    }
    if (Utils.checkListNotNull(children.getResult())) {
      // Later pages go to the adapter's addData instead of replacing topics; a page with no items
      // only shows a toast.
      mAdapter.addData(children.getResult());
      setItemListeners();
    } else {
      ToastUtil.showToast(mContext, "没有更多的数据了~");
    }
  }

  @Override public void onItemUpdated(int position, Integer followed, View view) {
    dismissDialog();
    if (mAdapter != null) {
      // When topics is null or empty, the dialog closes without touching any row or posting an
      // event.
      if (Utils.checkListNotNull(topics)) {
        topics.get(position).setFollowed(followed);
        TextView textView = (TextView) view;
        // A followed value of 1 shows the followed label and background; any other value, such as
        // 0, shows the follow label again. RefreshMyConcernTopicEB is then posted on EventBus for
        // other subscribers.
        if (followed == 1) {
          textView.setText("已关注");
          textView.setBackgroundResource(R.drawable.bg_followed);
        } else {
          textView.setText("关注");
          textView.setBackgroundResource(R.drawable.bg_unfollow);
        }
        EventBus.getDefault().post(new RefreshMyConcernTopicEB());
      }
    }
  }

  @Override public void onItemUpdateFailed(String message) {
    dismissDialog();
    ToastUtil.showToast(this, message);
  }

  @Override public void onLoadError(String message) {
    // The error view replaces the list only when nothing is shown yet; with rows already on screen
    // the failure changes nothing.
    if (mAdapter == null || !Utils.checkListNotNull(mAdapter.getData())) {
      showError();
    }
  }

  @Override public void onLoadMoreFailed(String message) {
    showCompleted();
    ToastUtil.showToast(this, message);
  }

  @Override public void onRefreshFailed(String message) {
    loadMoreError();
  }

  /**
   * Runs on the main thread. A topic id of 0 is ignored. Otherwise the first row whose id matches
   * takes the event's follow value, and the whole list is handed to the adapter again, even when
   * no id matched. For example, an event for topic 42 with follow 1 marks the row with id 42 as
   * followed and redraws the list.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(TopicSquareEB event) {
    if (event != null) {
      if (mAdapter != null && event.getTopicId() != 0) {
        if (topics != null) {
          for (int i = 0; i < topics.size(); i++) {
            if (event.getTopicId() == topics.get(i).getId()) {
              topics.get(i).setFollowed(event.getFollow());
              break;
            }
          }
          mAdapter.setNewData(topics);
        }
      }
    }
  }
}
