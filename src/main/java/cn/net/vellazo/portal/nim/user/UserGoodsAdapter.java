/*
 * Shows a user's posts as rows with a cover image, avatar, title, nickname and time, plus two
 * mutually exclusive vote buttons, "good" and "bad", that share one displayed counter. Each button
 * listener calls LikeManager, changes the item's admire_count by the net amount of the vote
 * change, and updates the admired/trampled flags so a rebound row shows the same state. The
 * counter is shown clamped at zero, but the stored value is not. Clicking a row routes to the post
 * detail by tid.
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
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.List;

public class UserGoodsAdapter extends BaseQuickAdapter<UserListBean.GoodListBean.ListBean, BaseViewHolder> {

    public UserGoodsAdapter(@Nullable List<UserListBean.GoodListBean.ListBean> data) {
        super(R.layout.item_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserListBean.GoodListBean.ListBean item) {
        LikeButton good = helper.getView(R.id.lb_good);
        final LikeButton bad = helper.getView(R.id.lb_bad);
        final TextView badCount = helper.getView(R.id.tv_bad_count);

        // The stored count can go negative through the listeners below, so zero is the floor for
        // display only.
        badCount.setText(String.valueOf(Math.max(0, item.getAdmire_count())));
        // Button states come from the item flags (1 means set), so a recycled row shows this
        // item's vote and not the previous item's.
        good.setLiked(item.getAdmired() == 1);
        good.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                LikeManager.getInstance().like(item.getTid());
                int badNum = item.getAdmire_count();
                // Switching from "bad" to "good" undoes the minus one and adds plus one, so the
                // count rises by 2; a fresh vote adds 1. For example, a count of 5 with "bad"
                // already pressed becomes 7.
                item.setAdmire_count(bad.isLiked() ? badNum + 2 : badNum + 1);
                item.setTrampled(0);
                item.setAdmired(1);
                // The two votes exclude each other, so "bad" is cleared here and trampled is reset
                // above to match.
                bad.setLiked(false);
                badCount.setText(item.getAdmire_count() <= 0 ?
                        String.valueOf(0) :
                        String.valueOf(item.getAdmire_count()));

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                LikeManager.getInstance().like(item.getTid());
                int badNum = item.getAdmire_count();
                // Withdrawing a "good" vote takes away the one point it added; admired is then
                // reset so rebinding shows the button off.
                item.setAdmire_count(badNum - 1);
                badCount.setText(item.getAdmire_count() <= 0 ?
                        String.valueOf(0) :
                        String.valueOf(item.getAdmire_count()));
                item.setAdmired(0);
            }
        });
        // Set after the "good" listener is attached but from the item's own flag, so both buttons
        // reflect the stored state before any click.
        bad.setLiked(item.getTrampled() == 1);
        bad.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                LikeManager.getInstance().unLike(item.getTid());
                int count = item.getAdmire_count();
                // This mirrors the "good" case: replacing a "good" vote subtracts 2, and a fresh
                // "bad" vote subtracts 1. For example, a count of 0 with no vote becomes -1 in the
                // item and still shows 0.
                item.setAdmire_count(good.isLiked() ? count - 2 : count - 1);
                badCount.setText(item.getAdmire_count() <= 0 ?
                        String.valueOf(0) :
                        String.valueOf(item.getAdmire_count()));
                good.setLiked(false);
                item.setAdmired(0);
                item.setTrampled(1);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                LikeManager.getInstance().unLike(item.getTid());
                int count = item.getAdmire_count();
                // Withdrawing a "bad" vote gives back the one point it removed.
                item.setAdmire_count(count + 1);
                badCount.setText(item.getAdmire_count() <= 0 ?
                        String.valueOf(0) :
                        String.valueOf(item.getAdmire_count()));
                item.setTrampled(0);
            }
        });
        helper.setText(R.id.tv_post_time, item.getPub_time());
        helper.setText(R.id.tv_content, item.getTitle());
        helper.setText(R.id.tv_label, item.getNickname());

        // 头像
        ImageView headImage = helper.getView(R.id.iv_biz_head);
        ImageUtil.loadImageCircle(mContext, item.getAvatar(), headImage);
        // 内容图片
        ImageView imageView = helper.getView(R.id.iv_pic);
        GlideImageLoader2.loadRoundedImageDefault(mContext, imageView, item.getCover(), 3);

        // 点击打开详情
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tid used for the votes also opens the detail page, so the row and its
                // buttons refer to the same post.
                RouterUtils.getInstance().gotoCircleDetail(item.getTid());
            }
        });
    }

}
