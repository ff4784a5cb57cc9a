/*
 * Lets the user search topic tags within one circle and pick one, reached through the
 * "/app/topic_search" route. Pressing the keyboard search key sends the keyword and circleId to
 * the presenter, and the results come back through showTags. showSearchResult fills the same list
 * with sections for recent and hot tags. Both methods build TopicMultiItem rows, type 1 for
 * section titles and type 2 for tags, and share one adapter created on first use. Choosing a tag
 * broadcasts it on EventBus, returns it to the caller as the activity result and closes the
 * screen.
 */
package cn.net.vellazo.portal.module.topic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.TopicSearchBean;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.eventbus.OnTopicChangeEvent;
import cn.net.vellazo.portal.module.topic.adapter.TopicMultiItem;
import cn.net.vellazo.portal.module.topic.adapter.TopicMultiTagAdapter;
import cn.net.vellazo.portal.module.topic.callback.OnTagSelectedListener;
import cn.net.vellazo.portal.module.topic.mvp.TopicSearchView;
import cn.net.vellazo.portal.module.topic.mvp.TopicSearchPresenter;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/topic_search")
public class TopicSearchActivity extends GfanBaseActivity<TopicSearchView, TopicSearchPresenter>
    implements TopicSearchView, OnTagSelectedListener {

  /**
   * Set by TopicSearchActivity_ViewBinding; all three are null again after its unbind.
   */
  RecyclerView recyclerView;
  EditText editText;
  TextView tvCancel;
  private TopicMultiTagAdapter searchAdapter;

  /**
   * Read from the Intent by ARouter.inject in initViews and sent as circle_id with each search.
   */
  @Autowired(name = "circleId") int circleId;

  @Override protected int getLayoutId() {
    return R.layout.activity_topic_search;
  }

  @Override protected TopicSearchPresenter initPresenter() {
    return new TopicSearchPresenter(this);
  }

  @Override protected void initViews() {
    super.initViews();
    enableSliding = true;
    ARouter.getInstance().inject(this);
    ImmersionBar statusBar = ImmersionBar.with(mContext);
    statusBar.statusBarDarkFont(true);
    statusBar.init();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed, by returning true; other editor actions return false
        // and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {  // 判断是否是搜索键
          String key = String.valueOf(editText.getText());
          // An empty box shows a prompt and sends no request.
          if (TextUtils.isEmpty(key)) {
            ToastUtil.showToast(TopicSearchActivity.this, "请输入搜索内容");
          } else {
            // 关闭软键盘
            InputMethodManager imm = (InputMethodManager) editText.getContext()
                                                                  .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard using the window token of the view that currently holds focus,
            // before the search starts.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            search(key);
          }
          return true;
        }
        return false;
      }
    });
    // Gaining focus reveals the cancel text. Losing focus does not hide it; showSearchResult does
    // that.
    editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View view, boolean b) {
        if (b) {
          tvCancel.setVisibility(View.VISIBLE);
        }
      }
    });

    getData();
  }

  /**
   * Shows the loading state and passes both values as strings, so a circleId that was never set
   * goes out as "0".
   */
  private void search(String key) {
    showLoading();
    Map<String, String> map = new HashMap<>();
    map.put("keyword", key);
    map.put("circle_id", String.valueOf(circleId));
    mPresenter.loadTopicTags(map);
  }

  @Override public void showTags(BaseResponse<List<TopicTagBean>> tags) {
    showCompleted();
    List<TopicMultiItem> data = new ArrayList<>();
    List<TopicTagBean> allTags = tags.getResult();
    // A null result leaves the current rows in place. Each tag becomes a type-2 row, with no
    // section titles.
    if (allTags != null) {
      for (TopicTagBean allTag : allTags) {
        data.add(new TopicMultiItem(2, allTag));
      }
      if (searchAdapter == null) {
        searchAdapter = new TopicMultiTagAdapter(data, this);
        recyclerView.setAdapter(searchAdapter);
      } else {
        searchAdapter.setNewData(data);
      }
    }
  }

  @Override public void showSearchResult(BaseResponse<TopicSearchBean> result) {
    dismissDialog();
    showCompleted();
    // Resets the search box: hides cancel, clears the text and drops focus.
    // setFocusableInTouchMode(true) lets a later tap focus the box again.
    tvCancel.setVisibility(View.GONE);
    editText.setText(null);
    editText.setFocusable(false);
    editText.setFocusableInTouchMode(true);
    TopicSearchBean topicSearchBean = result.getResult();
    if (topicSearchBean != null) {
      // Example: 2 recent tags and 3 hot tags give seven rows, in this order: the recent title,
      // two tags, the hot title, three tags. An empty or null section adds no title at all.
      List<TopicMultiItem> newList = new ArrayList<>();
      List<TopicTagBean> hotList = topicSearchBean.getHot_topic_list();
      List<TopicTagBean> recentList = topicSearchBean.getRecent_use_list();
      //判断如果最近使用有数据的话添加进list
      if (recentList != null && recentList.size() > 0) {
        TopicMultiItem recentTitle = new TopicMultiItem(1, "最近使用");
        newList.add(recentTitle);
        for (TopicTagBean recent : recentList) {
          TopicMultiItem item = new TopicMultiItem(2, recent);
          newList.add(item);
        }
      }
      //如果热门有数据的话添加进list
      if (hotList != null && hotList.size() > 0) {
        TopicMultiItem hotTitle = new TopicMultiItem(1, "热门标签");
        newList.add(hotTitle);
        for (TopicTagBean hot : hotList) {
          TopicMultiItem item = new TopicMultiItem(2, hot);
          newList.add(item);
        }
      }

      // The adapter is built once, with this activity as its tag listener; later results only
      // replace its data.
      if (searchAdapter == null) {
        searchAdapter = new TopicMultiTagAdapter(newList, this);
        recyclerView.setAdapter(searchAdapter);
      } else {
        searchAdapter.setNewData(newList);
      }
    }
  }

  @Override public void onSearchError() {
    showError();
  }

  /**
   * Besides the EventBus event, the caller receives the tag as the Parcelable "topic" inside a
   * Bundle stored under the extra "bundle".
   */
  @Override public void onTagSelected(TopicTagBean tag) {
    EventBus.getDefault().post(new OnTopicChangeEvent(tag));
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putParcelable("topic", tag);
    intent.putExtra("bundle", bundle);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Bound to tv_cancel taps by the view binding. It reruns getData, which calls the presenter's
   * disposeAll, and then shows the dialog that showSearchResult later dismisses.
   */
  void clickCancel() {
    getData();
    showDialog();
  }

  @Override public void getData() {
    super.getData();
    mPresenter.disposeAll();
  }

  @Override public void onTagsError() {
    showError();
  }
}
