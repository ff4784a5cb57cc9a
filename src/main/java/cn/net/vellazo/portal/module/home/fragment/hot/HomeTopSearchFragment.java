/*
 * Shows a refreshable list of topics, each wrapped in a HomeTopSearchFragmentMultiple whose item
 * type comes from the topic's type. initViews builds the adapter over topicItems, asks the
 * presenter for cached data, then starts a first-page load. Refresh and load-more gestures call
 * getData and getLoadMore, which send category_id to the presenter. The presenter answers through
 * the TopSearchView callbacks: showTopicList and showHotTopics replace topicItems, and
 * showTopicBanners appends to it and ends a load-more. The other callbacks only end the refresh or
 * load-more, and some also show a message.
 */
package cn.net.vellazo.portal.module.home.fragment.hot;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HomeTopSearchBean;
import cn.net.vellazo.portal.bean.HomeTopSearchFragmentMultiple;
import cn.net.vellazo.portal.home.feed.HomeTopSearchPresenter;
import cn.net.vellazo.portal.home.feed.TopSearchView;
import cn.net.vellazo.portal.module.home.adapter.HomeTopSearchAdapter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTopSearchFragment extends BaseRecycleViewFragment<TopSearchView, HomeTopSearchPresenter,
    HomeTopSearchAdapter, HomeTopSearchBean>
    implements TopSearchView {

  /**
   * Shared by the list callbacks: showTopicList and showHotTopics clear it first, showTopicBanners
   * appends to it, and each then passes it to setNewData.
   */
  private List<HomeTopSearchFragmentMultiple> topicItems = new ArrayList<>();
  private HomeTopSearchAdapter adapter;
  /**
   * Never reassigned in this class, so every request sends category_id "-1".
   */
  private int categoryId = -1;

  @Override
  public void showTopicList(List<HomeTopSearchBean.TopicListBean> result) {
    dismissDialog();
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    // The click listener is reset on each delivery; it reads the clicked entry from the adapter's
    // data, opens that topic's main page, and skips entries with no topic bean.
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeTopSearchFragmentMultiple homeTopSearchFragmentMultiple = HomeTopSearchFragment.this.adapter.getData().get(position);
        HomeTopSearchBean.TopicListBean topicListBean = homeTopSearchFragmentMultiple.getHomeTopSearchFragmentBean();
        if (topicListBean != null) {
          RouterUtils.getInstance().gotoTopicMainPage(topicListBean.getTopic_id());
        }
      }
    });
    if (Utils.checkListNotNull(result)) {

      // This method clears topicItems before refilling, so each delivery replaces the shown topics.
      topicItems.clear();
      for (int i = 0; i < result.size(); i++) {
        HomeTopSearchBean.TopicListBean postsBean = result.get(i);
        HomeTopSearchFragmentMultiple multiple;
        if (postsBean != null) {
          // Type 1 topics become item type 1, and every other type, including unknown ones,
          // becomes 2.
          if (postsBean.getType() == 1) {
            multiple = new HomeTopSearchFragmentMultiple(1);
          } else {
            multiple = new HomeTopSearchFragmentMultiple(2);
          }
          multiple.setHomeTopSearchFragmentBean(postsBean);
          topicItems.add(multiple);
        }
      }
      adapter.setNewData(topicItems);
    } else {
      // A null or empty result leaves topicItems untouched and shows the no-data state.
      showNoData("暂无数据");
    }
  }

  @Override
  public void showTopTopics(BaseResponse<List<HomeTopSearchBean.TopicListBean>> response) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    // Only the response's error message is shown; its result list isn't read here.
    ToastUtil.showToast(mContext, response.getErrorMsg());
  }

  @Override
  public void showHotTopics(BaseResponse<List<HomeTopSearchBean.TopicListBean>> response) {
    dismissDialog();
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    // The list comes out of a BaseResponse, and topicItems is cleared only after data is known to
    // be present.
    if (Utils.checkListNotNull(response.getResult())) {
      topicItems.clear();
      List<HomeTopSearchBean.TopicListBean> data = response.getResult();
      // Navigates the same way as showTopicList's listener, and also passes a "click_topic" event
      // with the topic id and name to setOnClickState.
      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          HomeTopSearchFragmentMultiple homeTopSearchFragmentMultiple = HomeTopSearchFragment.this.adapter.getData().get(position);
          HomeTopSearchBean.TopicListBean topicListBean = homeTopSearchFragmentMultiple.getHomeTopSearchFragmentBean();
          if (topicListBean != null) {
            RouterUtils.getInstance().gotoTopicMainPage(topicListBean.getTopic_id());

            Map<String, String> params = new HashMap<>();
            params.put("topicId", String.valueOf(topicListBean.getTopic_id()));
            params.put("topicName", topicListBean.getTopic_name());
            HomeTopSearchFragment.this.setOnClickState("click_topic", params);
          }
        }
      });
      for (int i = 0; i < data.size(); i++) {
        HomeTopSearchBean.TopicListBean topicListBean = data.get(i);
        if (topicListBean != null) {
          HomeTopSearchFragmentMultiple multiple;
          if (topicListBean.getType() == 1) {
            multiple = new HomeTopSearchFragmentMultiple(1);
          } else {
            multiple = new HomeTopSearchFragmentMultiple(2);
          }
          multiple.setHomeTopSearchFragmentBean(topicListBean);
          topicItems.add(multiple);
        }
      }
      adapter.setNewData(topicItems);
    } else {
      showNoData("暂无数据");
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_refresh_layout;
  }

  @Override
  public void getData() {
    // The base getData runs first, then the first page is requested for the category.
    super.getData();
    Map<String, String> map = new HashMap<>();
    map.put("category_id", String.valueOf(categoryId));
    mPresenter.loadFirstPage(map);
  }

  @Override
  public void getLoadMore() {
    // Sends the same category map as getData but asks for the next page; the callbacks here that
    // end a load-more are showTopicBanners and showNewTopics.
    super.getLoadMore();
    Map<String, String> map = new HashMap<>();
    map.put("category_id", String.valueOf(categoryId));
    mPresenter.loadNextPage(map);
  }

  @Override
  public void showNewTopics(BaseResponse<List<HomeTopSearchBean.TopicListBean>> response) {
    if (mRefreshLayout != null) {
      // Ends the load-more spinner and shows the error message; the list stays as it is.
      mRefreshLayout.finishLoadMore();
    }
    ToastUtil.showToast(mContext, response.getErrorMsg());
  }

  @Override
  protected HomeTopSearchPresenter initPresenter() {
    return new HomeTopSearchPresenter(mContext);
  }


  @Override
  public void initViews() {
    super.initViews();
    // The adapter is created before the refresh listener and the loads below, because every view
    // callback dereferences it.
    adapter = new HomeTopSearchAdapter(topicItems);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    // The empty view is inflated without a parent and handed to the adapter to show when it has no
    // items.
    View view = View.inflate(mContext, R.layout.layout_empty_view, null);
    adapter.setEmptyView(view);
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

    // The cache is shown before the first getData call made from here.
    mPresenter.loadCache();
    getData();
  }

  @Override
  public void onLoadError(String message) {
    // Ends the refresh without a toast; onRefreshError also shows the message.
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
  }

  @Override
  public void onRefreshError(String message) {
    showCompleted();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    ToastUtil.showToast(mContext, message);
  }

  @Override
  public void showTopicBanners(BaseResponse<List<HomeTopSearchBean.TopicListBean>> response) {
    // Finishes load-more rather than refresh, and appends to topicItems without clearing, so each
    // delivery extends the current list.
    showCompleted();
    dismissDialog();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore();
    }
    if (response != null) {
      List<HomeTopSearchBean.TopicListBean> data = response.getResult();
      // An empty page shows a no-more-data toast; a null response does nothing beyond ending the
      // spinner.
      if (Utils.checkListNotNull(data)) {
        for (int i = 0; i < data.size(); i++) {
          HomeTopSearchBean.TopicListBean topicListBean = data.get(i);
          if (topicListBean != null) {
            HomeTopSearchFragmentMultiple multiple;
            if (topicListBean.getType() == 1) {
              multiple = new HomeTopSearchFragmentMultiple(1);
            } else {
              multiple = new HomeTopSearchFragmentMultiple(2);
            }
            multiple.setHomeTopSearchFragmentBean(topicListBean);
            topicItems.add(multiple);
          }
        }
        adapter.setNewData(topicItems);
      } else {
        ToastUtil.showToast(mContext, "没有更多数据了~");
      }
    }
  }
}
