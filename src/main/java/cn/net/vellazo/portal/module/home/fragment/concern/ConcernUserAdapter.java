/*
 * Binds one followed user's card: a portrait, a name, an optional label, a follow button and a
 * nested post list whose adapter comes from PostListBuilder. The user's thread list gets its types
 * from PostListBuilder.assignTypes. Its first three posts are shown, and the rest are appended
 * when the "more" row is tapped. The follow state is kept on the data bean, which the button's
 * callbacks flip and the next bind reads.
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
import cn.net.vellazo.portal.post.PostListBuilder;
import cn.net.vellazo.portal.utils.AttentionTextViewUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的用户及帖子
 */
public class ConcernUserAdapter extends BaseQuickAdapter<HomeConcernBean.ThreadBean.DataBean, com.chad.library.adapter.base.BaseViewHolder> {

  public ConcernUserAdapter() {
    super(R.layout.item_home_concern_user);
  }

  @Override
  protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, HomeConcernBean.ThreadBean.DataBean item) {
    ImageView iv_head = helper.getView(R.id.iv_head);
    TextView tv_name = helper.getView(R.id.tv_name);
    TextView tvIntroduction = helper.getView(R.id.tvIntroduction);

    helper.setOnClickListener(R.id.iv_head, v -> RouterUtils.getInstance().gotoUserCenter(mContext,item.getId()));

    TextView attention = helper.getView(R.id.attention);
    // The else branch makes the button visible again, so a recycled view that was hidden for a
    // followed user shows up for an unfollowed one.
    if (item.isConcerned()) {
      attention.setVisibility(View.GONE);
    } else {
      attention.setVisibility(View.VISIBLE);
      AttentionTextViewUtils.setAttentionStyle(mContext, attention, false);
    }

    attention.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Without a login, only the login screen is launched.
        if (!UserSession.isLogin()) {
          RouterUtils.getInstance().launchLogin();
          return;
        }
        // follow switches the flag and style in onStart2, and cancelFollow reverts them in
        // onFinish; the onValue and onError3 paths only show a toast.
        if (!item.isConcerned()) {
          LikeManager.getInstance().follow(item.getId(), new ValueCallback() {
            @Override
            public void onStart2() {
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
    // A null or empty label hides the introduction line.
    if (TextUtils.isEmpty(item.getLabel())) {
      tvIntroduction.setVisibility(View.GONE);
    } else {
      tvIntroduction.setVisibility(View.VISIBLE);
      tvIntroduction.setText(item.getLabel());
    }

    GlideImageLoader2.loadCircleImage(mContext, item.getPortrait(), iv_head, false);

    // The layout manager and post adapter are created on every bind, so the nested list doesn't
    // keep posts from the item this view held before.
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

    JacenVLayoutAdapter postAdapter = PostListBuilder.createAdapter(mContext, 300);
    recyclerView.setAdapter(postAdapter);

    List<PostBean> threadList = item.getThread();
    List<PostBean> collapsedList = new ArrayList<>();
    List<PostBean> expandedList = new ArrayList<>();

    // If Utils.checkListNotNull rejects the list, the nested adapter gets no data and the more row
    // is hidden.
    if (Utils.checkListNotNull(threadList)) {
      // Types are assigned to the whole list before the split, so collapsed and expanded posts
      // both carry them.
      PostListBuilder.assignTypes(threadList);

      final int threadCount = threadList.size();
      // threadList is split as given, without skipping entries: indices 0 to 2 are shown now and
      // the rest wait in expandedList.
      for (int i = 0; i < threadCount; i++) {
        PostBean postBean = threadList.get(i);
        if (i < 3) {
          collapsedList.add(postBean);
        } else {
          expandedList.add(postBean);
        }
      }

      postAdapter.updateList(collapsedList);

      // With seven posts the more row shows; a tap hides it and appends the four remaining posts
      // starting at getItemCount(), which is 3.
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
