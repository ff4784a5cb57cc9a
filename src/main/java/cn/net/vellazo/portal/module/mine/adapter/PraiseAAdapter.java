/*
 * Binds post entries into list rows with a title, optional cover, author avatar and name, time,
 * reply count, and a pair of like and dislike buttons whose taps change the post's state in place.
 * The two buttons share one count, admire_count, as a net score: a like adds one, a dislike takes
 * one away, and switching directly between them moves the count by two. Each tap first checks that
 * a user is logged in. If not, it puts the button back as it was and opens login without changing
 * the bean. State is written to the bound bean, so the new values show when the row is rebound.
 */
package cn.net.vellazo.portal.module.mine.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PraiseAFragmentBean;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Strings;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

public class PraiseAAdapter extends BaseQuickAdapter<PraiseAFragmentBean, BaseViewHolder> {


    public PraiseAAdapter(int layoutResId) {
        super(layoutResId);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final PraiseAFragmentBean date) {
        TextView markleTv = helper.getView(R.id.view);
        TextView tvStick = helper.getView(R.id.circle_style_tv_stick);

        TextView itemTitleTv = helper.getView(R.id.circle_style_tv_title);
        ImageView itemSmTialImg = helper.getView(R.id.circle_style_iv_img);
        ImageView itemSyHeadImg = helper.getView(R.id.circle_style_iv_user_head_portrait);
        TextView itemSyNameTv = helper.getView(R.id.circle_style_tv_user_name);
        TextView itemTimeTv = helper.getView(R.id.circle_style_tv_time);
        TextView commitNumTv = helper.getView(R.id.circle_style_commit_num);

        // The marker and stick views are always hidden for this list.
        markleTv.setVisibility(View.GONE);
        tvStick.setVisibility(View.GONE);
        itemTitleTv.setText(date.getTitle());

        String localImageUrl = date.getCover();
        // A blank cover hides the image view. Otherwise the URL is loaded only when it differs
        // from the one tagged on this recycled view.
        if (!Strings.isBlank(localImageUrl)) {
            if (!TextUtils.equals(localImageUrl,(String) itemSmTialImg.getTag(itemSmTialImg.getId()))) {
                GlideUtils.loadImageRound(mContext, itemSmTialImg, localImageUrl);
                itemSmTialImg.setTag(itemSmTialImg.getId(),localImageUrl);
            }
            itemSmTialImg.setVisibility(View.VISIBLE);
        } else {
            itemSmTialImg.setVisibility(View.GONE);
        }
        String localImageAvatarUrl = date.getAvatar();

        GlideUtils.loadImageCircle(mContext, localImageAvatarUrl, itemSyHeadImg);
        itemSyHeadImg.setOnClickListener(v -> {

            int uid = date.getUid();

            // Only positive user ids open the user center. Zero or negative ids leave the tap
            // without effect.
            if (uid > 0) {

                RouterUtils.getInstance().gotoUserCenter(mContext, uid);
            }
        });

        itemSyNameTv.setText(date.getNickname());
        itemTimeTv.setText(date.getPub_time());
        // Appending an empty string turns the numeric reply count into text.
        commitNumTv.setText(date.getReply_count() + "");

        TextView tvPraise = helper.getView(R.id.circle_style_praise_num);
        LikeButton likeButton = helper.getView(R.id.circle_nine_like);
        LikeButton unLikeButton = helper.getView(R.id.circle_nine_unlike);

        // Each of these three views may be null, and every use below is guarded, so a layout
        // without one of them just skips that part.
        if (tvPraise != null) {
            tvPraise.setText(String.valueOf(date.getAdmire_count()));
        }

        if (likeButton != null) {

            // An admired value of 1 shows the button as liked. Any other value shows it as not
            // liked.
            likeButton.setLiked(date.getAdmired() == 1);
            likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton button) {

                    if (Util.isUserLogin()) {
                        LikeManager.getInstance().like(date.getTid());
                        date.setAdmired(1);
                        if (unLikeButton != null) {
                            // Example: a count of 5 with the dislike active becomes 7, because the
                            // dislike's -1 is undone and the like's +1 is added. Without a dislike
                            // it becomes 6. isLiked is read before unLikeButton is cleared below,
                            // or the two-step case would never be seen.
                            int praiseNum = date.getAdmire_count();
                            // switching from a dislike removes that one as well
                            if (unLikeButton.isLiked()) {
                                date.setAdmire_count(praiseNum + 2);
                            } else {
                                date.setAdmire_count(praiseNum + 1);
                            }
                            date.setTrampled(0);
                            unLikeButton.setLiked(false);
                        } else {
                            int praiseNum = date.getAdmire_count();
                            date.setAdmire_count(praiseNum + 1);
                        }
                        if (tvPraise != null) {
                            // A count at or below zero is shown as 0, while the stored value may
                            // stay negative for later arithmetic. For example, -1 displays as 0.
                            if (date.getAdmire_count() <= 0) {
                                tvPraise.setText(String.valueOf(0));
                            } else {
                                tvPraise.setText(String.valueOf(date.getAdmire_count()));
                            }
                        }
                    } else {
                        // Reverting the button keeps it in step with the unchanged bean when no
                        // user is logged in.
                        likeButton.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                    }
                }

                @Override
                public void unLiked(LikeButton button) {


                    if (Util.isUserLogin()) {
                        // Taking back a like lowers the count by one, for example from 6 to 5, and
                        // clears the admired flag.
                        LikeManager.getInstance().like(date.getTid());
                        date.setAdmired(0);
                        int praiseNum = date.getAdmire_count();
                        date.setAdmire_count(praiseNum - 1);
                        if (tvPraise != null) {
                            if (date.getAdmire_count() <= 0) {
                                tvPraise.setText(String.valueOf(0));
                            } else {
                                tvPraise.setText(String.valueOf(date.getAdmire_count()));
                            }
                        }
                    } else {
                        likeButton.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                    }
                }
            });
        }


        if (unLikeButton != null) {
            // A trampled value of 1 shows the dislike as active.
            unLikeButton.setLiked(date.getTrampled() == 1);
            unLikeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton button) {

                    if (Util.isUserLogin()) {
                        LikeManager.getInstance().unLike(date.getTid());
                        date.setTrampled(1);
                        // The count and the like button are adjusted only when a like button
                        // exists. The trampled flag is set either way.
                        if (likeButton != null) {
                            // Example: a count of 5 with the like active drops to 3, because the
                            // like's +1 and the new dislike's -1 both come off. Otherwise it drops
                            // to 4. The like state is read before likeButton is cleared.
                            int praiseNum = date.getAdmire_count();
                            // switching from a like removes that one as well
                            if (likeButton.isLiked()) {
                                date.setAdmire_count(praiseNum - 2);
                            } else {
                                date.setAdmire_count(praiseNum - 1);
                            }

                            if (tvPraise != null) {
                                if (date.getAdmire_count() <= 0) {
                                    tvPraise.setText(String.valueOf(0));
                                } else {
                                    tvPraise.setText(String.valueOf(date.getAdmire_count()));
                                }
                            }
                            likeButton.setLiked(false);
                            date.setAdmired(0);
                        }
                    } else {
                        unLikeButton.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                    }
                }

                @Override
                public void unLiked(LikeButton button) {

                    if (Util.isUserLogin()) {
                        LikeManager.getInstance().unLike(date.getTid());
                        // Taking back a dislike raises the count by one, for example from -1 back
                        // to 0.
                        date.setTrampled(0);
                        int praiseNum = date.getAdmire_count();
                        date.setAdmire_count(praiseNum + 1);

                        if (tvPraise != null) {
                            if (date.getAdmire_count() <= 0) {
                                tvPraise.setText(String.valueOf(0));
                            } else {
                                tvPraise.setText(String.valueOf(date.getAdmire_count()));
                            }
                        }

                    } else {
                        // Puts the dislike back on when no user is logged in, matching the
                        // unchanged bean.
                        unLikeButton.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                    }
                }
            });
        }
    }
}
