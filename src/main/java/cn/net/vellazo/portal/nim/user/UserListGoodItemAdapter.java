/*
 * Binds each good-list entry to a card with a like button, a dislike button, a count, title,
 * author, avatar and cover, and opens the entry's detail on tap. The two buttons act as mutually
 * exclusive choices: each listener reports the tap to the LikeManager singleton, adjusts the
 * item's admire_count, clears the other button and rewrites the admired and trampled flags on the
 * bean. Because the bean keeps this state, a recycled row redraws correctly when convert runs
 * again.
 */
package cn.net.vellazo.portal.nim.user;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.UserListBean;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.List;

public class UserListGoodItemAdapter extends
    BaseQuickAdapter<UserListBean.GoodListBean.ListBean, BaseViewHolder> {

  public UserListGoodItemAdapter(@Nullable List<UserListBean.GoodListBean.ListBean> data) {
    super(R.layout.nim_user_list_good_item_layout, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, final UserListBean.GoodListBean.ListBean item) {
    final LikeButton like = helper.getView(R.id.good_item_like);
    final LikeButton unLike = helper.getView(R.id.good_item_unlike);
    final TextView tvLikeCount = helper.getView(R.id.good_item_like_admire_count);
    tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
    // Button state always comes from the bean, never from a previously bound row.
    like.setLiked(item.getAdmired() == 1);
    like.setOnLikeListener(new OnLikeListener() {

      @Override
      public void liked(LikeButton likeButton) {
        LikeManager.getInstance().like(item.getTid());
        int likeCount = item.getAdmire_count();
        if (unLike.isLiked()) {
          // Switching from dislike to like first undoes the dislike's minus one and then adds the
          // like, so 5 becomes 7.
          likeCount = likeCount + 2;
          item.setAdmire_count(likeCount);
        } else {
          item.setAdmire_count(likeCount + 1);
        }
        item.setTrampled(0);
        item.setAdmired(1);
        unLike.setLiked(false);
        // Only the display is floored at zero; a stored count of -1 still shows as 0.
        if (item.getAdmire_count() <= 0) {
          tvLikeCount.setText(String.valueOf(0));
        } else {
          tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
        }
      }

      @Override
      public void unLiked(LikeButton likeButton) {
        LikeManager.getInstance().like(item.getTid());
        int likeCount = item.getAdmire_count();
        // Withdrawing a like takes back the point it gave, so 7 becomes 6.
        item.setAdmire_count(likeCount - 1);
        if (item.getAdmire_count() <= 0) {
          tvLikeCount.setText(String.valueOf(0));
        } else {
          tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
        }
        item.setAdmired(0);
      }
    });
    // Set before the listener is attached, so restoring the trampled flag does not count as a tap.
    unLike.setLiked(item.getTrampled() == 1);
    unLike.setOnLikeListener(new OnLikeListener() {

      @Override
      public void liked(LikeButton likeButton) {
        LikeManager.getInstance().unLike(item.getTid());
        int likeCount = item.getAdmire_count();
        if (like.isLiked()) {
          // Switching from like to dislike removes the like and adds the dislike, so 7 becomes 5.
          likeCount = likeCount - 2;
          item.setAdmire_count(likeCount);
        } else {
          item.setAdmire_count(likeCount - 1);
        }
        if (item.getAdmire_count() <= 0) {
          tvLikeCount.setText(String.valueOf(0));
        } else {
          tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
        }
        // Clearing the like button here keeps at most one of the two buttons active.
        like.setLiked(false);
        item.setAdmired(0);
        item.setTrampled(1);
      }

      @Override
      public void unLiked(LikeButton likeButton) {
        LikeManager.getInstance().unLike(item.getTid());
        int likeCount = item.getAdmire_count();
        // Withdrawing a dislike returns the point it took, so 5 becomes 6.
        item.setAdmire_count(likeCount + 1);
        if (item.getAdmire_count() <= 0) {
          tvLikeCount.setText(String.valueOf(0));
        } else {
          tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
        }
        item.setTrampled(0);
      }
    });

    helper.setText(R.id.good_item_tv_pub_time, item.getPub_time());
    helper.setText(R.id.good_item_tv_title, item.getTitle());
    helper.setText(R.id.good_item_iv_nickname, item.getNickname());
    ImageView ivAvater = helper.getView(R.id.good_item_iv_avatar);
    ImageUtil.loadImageCircle(mContext, item.getAvatar(), ivAvater);
    ImageView ivCover = helper.getView(R.id.good_item_iv_cover);
    ImageUtil.loadImageRound(mContext, ivCover, item.getCover());
    // Taps anywhere on the row open the detail screen for the item's tid.
    helper.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, UserListGoodItemAdapter.class);
        RouterUtils.getInstance().gotoCircleDetail(item.getTid());
      }
    });
  }
}
