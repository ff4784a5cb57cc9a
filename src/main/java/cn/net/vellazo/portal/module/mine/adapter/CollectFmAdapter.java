/*
 * Binds each IssueCollectBean into a post row of a BaseQuickAdapter list: title, optional rounded
 * cover, circular avatar, nickname, publish time, reply count and a net praise count. The praise
 * and tread LikeButtons act as two mutually exclusive toggles that share the bean as state. Each
 * handler first requires a logged-in user, then calls LikeManager, updates the admired/trampled
 * flags and admire_count on the bean, clears the opposite button and redraws the count. Because
 * the bean is changed in place, a later rebind of the same row shows the new state.
 */
package cn.net.vellazo.portal.module.mine.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.IssueCollectBean;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Strings;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

public class CollectFmAdapter extends BaseQuickAdapter<IssueCollectBean, BaseViewHolder> {

    /**
     * layoutResId is the row layout and must hold the views looked up in convert; the praise count
     * and both LikeButtons are null-checked, so a layout may leave them out.
     */
    public CollectFmAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final IssueCollectBean date) {
        TextView viewTv = helper.getView(R.id.view);
        TextView top = helper.getView(R.id.circle_style_tv_stick);
        TextView name = helper.getView(R.id.circle_style_tv_title);
        ImageView headImg = helper.getView(R.id.circle_style_iv_img);
        ImageView userImg = helper.getView(R.id.circle_style_iv_user_head_portrait);
        TextView userName = helper.getView(R.id.circle_style_tv_user_name);
        TextView time = helper.getView(R.id.circle_style_tv_time);
        TextView commitNum = helper.getView(R.id.circle_style_commit_num);
        // Both views are hidden on every bind, so a recycled row never shows them.
        viewTv.setVisibility(View.GONE);
        //是否置顶
        top.setVisibility(View.GONE);
        name.setText(date.getTitle());
        //如果没有发贴封面则不显示封面视图
        if (!Strings.isBlank(date.getCover())) {
            // The cover URL is kept as a view tag keyed by the view's own id, and Glide is only
            // called when it differs: rebinding a recycled view whose tag already equals the URL
            // skips the load, while a different URL reloads and updates the tag.
            if (!TextUtils.equals(date.getCover(), (String) headImg.getTag(headImg.getId()))) {
                GlideUtils.loadImageRound(mContext, headImg, date.getCover());
                headImg.setTag(headImg.getId(), date.getCover());
            }
            headImg.setVisibility(View.VISIBLE);
        } else {
            // A blank cover hides the image but leaves the cached tag as it was.
            headImg.setVisibility(View.GONE);
        }
        GlideUtils.loadImageCircle(mContext, date.getAvatar(), userImg);
        //查看用户中心
        userImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CollectFmAdapter.class);
                int uid = date.getUid();
                // A uid of zero or below opens nothing.
                if (uid > 0) {
                    RouterUtils.getInstance().gotoUserCenter(mContext, uid);
                }
            }
        });
        userName.setText(date.getNickname());
        time.setText(date.getPub_time());
        commitNum.setText(date.getReply_count() + "");

        final TextView likeCount = helper.getView(R.id.circle_style_praise_num);
        final LikeButton like = helper.getView(R.id.circle_nine_like);
        final LikeButton unLike = helper.getView(R.id.circle_nine_unlike);

        if (likeCount != null) {
            likeCount.setText(String.valueOf(date.getAdmire_count()));
        }

        if (like != null) {
            // Buttons are recycled, so both states are set from the bean on each bind rather than
            // left over from the previous row.
            like.setLiked((date.getAdmired() == 1));
            like.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // Without a login the press is undone with setLiked(false) and the login
                    // screen is opened; the bean and the count stay unchanged.
                    if (!Util.isUserLogin()) {
                        like.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    LikeManager.getInstance().like(date.getTid());
                    date.setAdmired(1);
                    if (unLike != null) {
                        // admire_count is a net value that an active tread lowered by one, so
                        // switching from tread to praise adds two: 10 with tread on becomes 12,
                        // and 10 with neither on becomes 11.
                        int count = date.getAdmire_count();
                        if (unLike.isLiked()) {
                            date.setAdmire_count(count + 2);
                        } else {
                            date.setAdmire_count(count + 1);
                        }
                        date.setTrampled(0);
                        // The tread button is cleared only after its isLiked() was read above,
                        // since that read decides between +2 and +1.
                        unLike.setLiked(false);
                    } else {
                        int count = date.getAdmire_count();
                        date.setAdmire_count(count + 1);
                    }
                    if (likeCount != null) {
                        // The stored count may drop below zero; the label clamps it, so -1 is
                        // shown as 0.
                        if (date.getAdmire_count() <= 0) {
                            likeCount.setText(String.valueOf(0));
                        } else {
                            likeCount.setText(String.valueOf(date.getAdmire_count()));
                        }
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (!Util.isUserLogin()) {
                        // The button is set back to liked because the press tried to remove the
                        // praise.
                        like.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    LikeManager.getInstance().like(date.getTid());
                    date.setAdmired(0);
                    int count = date.getAdmire_count();
                    // Removing a praise subtracts one, 11 becomes 10, and the tread button is not
                    // touched.
                    date.setAdmire_count(count - 1);
                    if (likeCount != null) {
                        if (date.getAdmire_count() <= 0) {
                            likeCount.setText(String.valueOf(0));
                        } else {
                            likeCount.setText(String.valueOf(date.getAdmire_count()));
                        }
                    }
                }
            });
        }
        if (unLike != null) {
            // The tread state likewise comes from the bean on each bind.
            unLike.setLiked(date.getTrampled() == 1);
            unLike.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    if (!Util.isUserLogin()) {
                        unLike.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    LikeManager.getInstance().unLike(date.getTid());
                    date.setTrampled(1);
                    // Mirror of praising: 12 with praise on becomes 10, and 11 with neither on
                    // becomes 10. When the praise button is absent, only LikeManager and the
                    // trampled flag change and the label is not redrawn.
                    if (like != null) {
                        int count = date.getAdmire_count();
                        if (like.isLiked()) {
                            date.setAdmire_count(count - 2);
                        } else {
                            date.setAdmire_count(count - 1);
                        }
                        if (likeCount != null) {
                            if (date.getAdmire_count() <= 0) {
                                likeCount.setText(String.valueOf(0));
                            } else {
                                likeCount.setText(String.valueOf(date.getAdmire_count()));
                            }
                        }
                        // Praise is cleared after isLiked() was read above, because that read
                        // picks between -2 and -1.
                        like.setLiked(false);
                        date.setAdmired(0);
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (!Util.isUserLogin()) {
                        unLike.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    LikeManager.getInstance().unLike(date.getTid());
                    date.setTrampled(0);
                    int count = date.getAdmire_count();
                    // Removing a tread gives back the one it took: 9 becomes 10.
                    date.setAdmire_count(count + 1);
                    if (likeCount != null) {
                        if (date.getAdmire_count() <= 0) {
                            likeCount.setText(String.valueOf(0));
                        } else {
                            likeCount.setText(String.valueOf(date.getAdmire_count()));
                        }
                    }
                }
            });
        }
    }

}
