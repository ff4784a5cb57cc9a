/*
 * Binds one followed user's card in the concern feed: a portrait, a name, an optional label, a
 * follow button and a nested list of that user's posts. convert gives each post a view type from
 * its ad flag, ad style or view mode. It shows the first three posts and keeps the rest behind a
 * "more" row that appends them when tapped. The follow state lives on the data bean, so the
 * button's callbacks and the next bind read the same flag.
 */
package cn.net.vellazo.portal.module.home.fragment.concern;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HomeConcernBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.callback.ErrorFinishCallback;
import cn.net.vellazo.portal.callback.ValueCallback;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.post.ad.AdIconPostDelegate;
import cn.net.vellazo.portal.post.ad.AdPostDelegate;
import cn.net.vellazo.portal.feed.adapter.ImagePostDelegate;
import cn.net.vellazo.portal.feed.adapter.PostItemDelegate;
import cn.net.vellazo.portal.feed.adapter.SimpleVideoPostDelegate;
import cn.net.vellazo.portal.utils.AttentionTextViewUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的feed
 */
public class ConcernFeedAdapter extends BaseQuickAdapter<HomeConcernBean.ThreadBean.DataBean, com.chad.library.adapter.base.BaseViewHolder> {

  public ConcernFeedAdapter() {
    super(R.layout.item_home_concern_user);
  }

  /**
   * Runs on every bind, so the listeners and the nested adapter are rebuilt each time, and their
   * closures capture this item and these views.
   */
  @Override
  protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, HomeConcernBean.ThreadBean.DataBean item) {
    ImageView iv_head = helper.getView(R.id.iv_head);
    TextView tv_name = helper.getView(R.id.tv_name);
    TextView tvIntroduction = helper.getView(R.id.tvIntroduction);

    helper.setOnClickListener(R.id.iv_head, v -> RouterUtils.getInstance().gotoUserCenter(mContext, item.getId()));

    TextView attention = helper.getView(R.id.attention);
    // A followed user's button is hidden entirely; only unfollowed users get the not-followed
    // style.
    if (item.isConcerned()) {
      attention.setVisibility(View.GONE);
    } else {
      AttentionTextViewUtils.setAttentionStyle(mContext, attention, false);
    }

    attention.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A logged-out user is sent to login and no follow request is made.
        if (!UserSession.isLogin()) {
          RouterUtils.getInstance().launchLogin();
          return;
        }
        // The branch is picked from the bean's current flag, so a tap after a successful follow
        // takes the unfollow path.
        if (!item.isConcerned()) {
          LikeManager.getInstance().follow(item.getId(), new ValueCallback() {
            @Override
            public void onStart2() {
              // The flag and style switch in onStart2; onValue only shows the returned text as a
              // toast.
              item.setConcerned(true);
              AttentionTextViewUtils.setAttentionStyle(mContext, attention, true);
            }

            @Override
            public void onValue(String value) {
              ToastUtil.showToast(mContext, value);
            }
          });
        } else {
          LikeManager.getInstance().cancelFollow(item.getId(), new ErrorFinishCallback() {
            @Override
            public void onError3(String value) {
              ToastUtil.showToast(mContext, value);
            }

            @Override
            public void onFinish() {
              // Unfollow reverts the flag and style in onFinish; onError3 only shows the message.
              item.setConcerned(false);
              AttentionTextViewUtils.setAttentionStyle(mContext, attention, false);
            }
          });
        }
      }
    });

    RecyclerView recyclerView = helper.getView(R.id.recyclerView);
    RelativeLayout rl_more = helper.getView(R.id.rl_more);
    tv_name.setText(item.getUsername());
    // A null or empty label hides the introduction line instead of showing blank text.
    if (TextUtils.isEmpty(item.getLabel())) {
      tvIntroduction.setVisibility(View.GONE);
    } else {
      tvIntroduction.setVisibility(View.VISIBLE);
      tvIntroduction.setText(item.getLabel());
    }

    GlideImageLoader2.loadCircleImage(mContext, item.getPortrait(), iv_head, false);

    // A new layout manager and post adapter are set on every bind, replacing whatever the recycled
    // view held.
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

    // 视图类型与后面的条目代理按顺序一一对应
    JacenVLayoutAdapter postAdapter = new JacenVLayoutAdapter(mContext, null,
        new LinearLayoutHelper(),
        new int[]{4, 5, 7, 8, 9},
        new AdIconPostDelegate(),
        new AdPostDelegate(),
        new PostItemDelegate(),
        new ImagePostDelegate(),
        new SimpleVideoPostDelegate());

    recyclerView.setAdapter(postAdapter);


    List<PostBean> threadList = item.getThread();

    List<PostBean> collapsedList = new ArrayList<>();
    List<PostBean> expandedList = new ArrayList<>();

    // A null or empty thread list leaves the nested adapter empty and hides the more row.
    if (threadList != null && threadList.size() > 0) {
      List<PostBean> postItems = new ArrayList<>();

      for (PostBean postBean : threadList) {
        // Null posts are dropped before the split, so the three-post cut counts only non-null
        // posts.
        if (postBean != null) {
          // Ads with style 1 get type 4 and style 2 get type 5, pairing with the two ad delegates
          // in the array order; an ad with no ad info or another style keeps its existing type.
          if (postBean.getIs_ad() == 1) {
            PostBean.AdInfo adInfo = postBean.getAd_info();
            if (adInfo != null) {
              if (adInfo.getStyle_id() == 1) {
                postBean.setType(4);
              } else if (adInfo.getStyle_id() == 2) {
                postBean.setType(5);
              }
            }

          } else {
            // Non-ads get type 8 for "TD20" and 9 for "TD12", which pairs them with the image and
            // video delegates; any other view mode gets 7, the plain post delegate.
            if (TextUtils.equals("TD20", postBean.getView_mode())) {
              postBean.setType(8);
            } else if (TextUtils.equals("TD12", postBean.getView_mode())) {
              postBean.setType(9);
            } else {
              postBean.setType(7);
            }
          }

          postItems.add(postBean);
        }
      }

      final int threadCount = postItems.size();
      // Indices 0 to 2 go to the collapsed list and the rest to the expanded list; with five
      // posts, three are shown and two wait.
      for (int i = 0; i < threadCount; i++) {
        PostBean postBean = postItems.get(i);
        if (i < 3) {
          collapsedList.add(postBean);
        } else {
          expandedList.add(postBean);
        }
      }

      postAdapter.updateList(collapsedList);

      // With five posts the more row shows; a tap hides it and appends the two hidden posts at
      // getItemCount(), which is 3. With exactly three posts nothing is held back, so the row
      // stays gone.
      if (threadCount > 3) {
        rl_more.setVisibility(View.VISIBLE);
        rl_more.setOnClickListener(v -> {
          rl_more.setVisibility(View.GONE);
          postAdapter.addList(expandedList, postAdapter.getItemCount());
        });
      } else {
        rl_more.setVisibility(View.GONE);
      }
    } else {
      rl_more.setVisibility(View.GONE);
    }

  }
}
