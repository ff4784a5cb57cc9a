/*
 * Binds another user's posts in a BaseQuickAdapter list: title, first image, author, reply count,
 * time and a video marker, plus a pair of like and dislike buttons. The two buttons are kept
 * mutually exclusive. Switching one on clears the other and changes the admire count on the bound
 * bean by one or two, and LikeManager is told about it by tid. Each handler checks login first;
 * when logged out, it flips the button back and opens the login screen, leaving the bean
 * unchanged. The shown count never drops below zero, though the bean's count may.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.OtherCircleIssueBean;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.List;

public class OtherPeppleCircleFmPostAdapter extends BaseQuickAdapter<OtherCircleIssueBean, BaseViewHolder> {
    /**
     * These fields are overwritten on every convert call, so they point only at the views of the
     * row bound most recently. The listeners below use local variables instead.
     */
    private ImageView headPortrait;
    private TextView userName, msgNum, time, stickBtn, title, dayTime;
    private ImageView img;
    private IMyContextActClickListener myContextActClickListener;

    public OtherPeppleCircleFmPostAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setMyContextActClickListener(IMyContextActClickListener myContextActClickListener) {
        this.myContextActClickListener = myContextActClickListener;
    }


    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, OtherCircleIssueBean date) {
        TextView view = helper.getView(R.id.view);
        stickBtn = helper.getView(R.id.circle_style_tv_stick);
        title = helper.getView(R.id.circle_style_tv_title);
        img = helper.getView(R.id.circle_style_iv_img);
        headPortrait = helper.getView(R.id.circle_style_iv_user_head_portrait);
        userName = helper.getView(R.id.circle_style_tv_user_name);
        msgNum = helper.getView(R.id.circle_style_commit_num);
        time = helper.getView(R.id.circle_style_tv_time);
        ImageView multiImageIcon = helper.getView(R.id.circle_style_iv_img_icon);
        // The separator view and the stick label are hidden for every row here.
        view.setVisibility(View.GONE);
        stickBtn.setVisibility(View.GONE);
        title.setText(date.getTitle());
        List<OtherCircleIssueBean.ImageListBean> image_list = date.getImage_list();
        // Only the first image is loaded. The multi-image marker shows when there are two or more
        // images, and a null or empty list hides the picture.
        if (image_list != null && image_list.size() > 0) {
            if (image_list.size() > 1) {
                multiImageIcon.setVisibility(View.VISIBLE);
            } else {
                multiImageIcon.setVisibility(View.GONE);
            }
            GlideUtils.loadUri(mContext, image_list.get(0).getImage_url(), img);
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
        String avatar = date.getAvatar();
        GlideUtils.loadImageCircle(mContext, avatar, headPortrait);
        userName.setText(date.getNickname());
        msgNum.setText("" + date.getReply_count());
        time.setText(date.getPub_time());

        //att_type	 1：图文  2：视频
        int att_type = date.getAtt_type();
        ImageView videoIcon = helper.getView(R.id.circle_style_iv_video_icon);
        // A value of 1 hides the video marker and 2 shows it. Any other value leaves whatever
        // visibility the recycled view had before.
        if (att_type == 1) {
            videoIcon.setVisibility(View.GONE);
        } else if (att_type == 2) {
            videoIcon.setVisibility(View.VISIBLE);
        }
        TextView likeCount = helper.getView(R.id.circle_style_praise_num);
        LikeButton like = helper.getView(R.id.circle_nine_like);
        LikeButton unLike = helper.getView(R.id.circle_nine_unlike);
        // Each of likeCount, like and unLike is checked for null and skipped when absent,
        // independently of the others.
        if (likeCount != null) {
            likeCount.setText(String.valueOf(date.getAdmire_count()));
        }
        if (like != null) {
            // The button states come from the bean: admired == 1 means liked, and trampled == 1
            // below means disliked.
            like.setLiked(date.getAdmired() == 1);
            like.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    if (!Util.isUserLogin()) {
                        like.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    // The bean is updated at once, so a later rebind of this row shows the new
                    // state because convert reads these fields.
                    LikeManager.getInstance().like(date.getTid());
                    date.setAdmired(1);
                    if (unLike != null) {
                        int admire_count = date.getAdmire_count();
                        // Worked case: a count of 5 with the dislike on becomes 7, because
                        // removing the dislike adds one and the like adds one. With the dislike
                        // off, it becomes 6.
                        if (unLike.isLiked()) {
                            date.setAdmire_count(admire_count + 2);
                        } else {
                            date.setAdmire_count(admire_count + 1);
                        }
                        date.setTrampled(0);
                        unLike.setLiked(false);
                    } else {
                        int admire_count = date.getAdmire_count();
                        date.setAdmire_count(admire_count + 1);
                    }
                    if (likeCount != null) {
                        // A negative count is shown as 0, while the bean keeps the real value, so
                        // later changes are counted from it.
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
                        like.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    // Turning the like off also goes through LikeManager.like with the same tid,
                    // and it takes one from the count, for example 6 to 5.
                    LikeManager.getInstance().like(date.getTid());
                    date.setAdmired(0);
                    int admire_count = date.getAdmire_count();
                    date.setAdmire_count(admire_count - 1);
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
            unLike.setLiked(date.getTrampled() == 1);
            unLike.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    if (!Util.isUserLogin()) {
                        unLike.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    // Disliking mirrors liking: a count of 7 with the like on becomes 5, and with
                    // the like off it becomes 6. The like button and the admired flag are then
                    // cleared.
                    LikeManager.getInstance().unLike(date.getTid());
                    date.setTrampled(1);
                    // Without a like button, a dislike changes only the trampled flag and not the
                    // count.
                    if (like != null) {
                        int admire_count = date.getAdmire_count();
                        if (like.isLiked()) {
                            date.setAdmire_count(admire_count - 2);
                        } else {
                            date.setAdmire_count(admire_count - 1);
                        }
                        if (likeCount != null) {
                            if (date.getAdmire_count() <= 0) {
                                likeCount.setText(String.valueOf(0));
                            } else {
                                likeCount.setText(String.valueOf(date.getAdmire_count()));
                            }
                        }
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
                    // Removing the dislike gives one back, for example 5 to 6.
                    date.setTrampled(0);
                    int admire_count = date.getAdmire_count();
                    date.setAdmire_count(admire_count + 1);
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
