/*
 * Binds IssueCollectBean posts into feed rows: the title, the first image with its badges, the
 * author's avatar and name, the time, the reply count, and a like and trample button pair. The two
 * buttons exclude each other and share one counter, admire_count: liking raises it and trampling
 * lowers it, so switching from one to the other moves it by two. Each tap updates the bean and the
 * label at once and tells LikeManager the post's tid. A signed-out tap sends the user to login and
 * puts the button back.
 */
package cn.net.vellazo.portal.adapter2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.IssueCollectBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.like.LikeButton;
import com.like.OnLikeListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * description: 我发布的adapter
 */
public class IssueCollectAdapter extends BaseQuickAdapter<IssueCollectBean, BaseViewHolder> {

    public IssueCollectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, IssueCollectBean item) {
        TextView tvTopTag = helper.getView(R.id.tv_topTag);
        View viewTopTagSplit = helper.getView(R.id.view_forumTopTag_split);
        TextView VPcateName = helper.getView(R.id.tv_vp_categoryName);
        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView ivFirstPic = helper.getView(R.id.ivPic);
        ImageView ivHead = helper.getView(R.id.iv_forumHead);
        TextView tvUser = helper.getView(R.id.tv_user);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvCommentCount = helper.getView(R.id.tv_commentCount);
        ImageView forumAttIcon = helper.getView(R.id.ivFirstPicTip);
        ImageView moreImageTypeIcon = helper.getView(R.id.imgTip);
        // init view
        tvTopTag.setVisibility(View.GONE);
        // Together with the line above, this hides the top tag, its divider and the category name
        // on every bind; this adapter never shows them.
        viewTopTagSplit.setVisibility(View.GONE);
        VPcateName.setVisibility(View.GONE);
        List<IssueCollectBean.ImageListBean> imageList = item.getImage_list();
        // Only the first image becomes the thumbnail. The multi-image badge appears for two or
        // more images, so three images show both. A null or empty list hides both the thumbnail
        // and the badge.
        if (imageList != null && imageList.size() > 0) {
            if (imageList.size() > 1) {
                moreImageTypeIcon.setVisibility(View.VISIBLE);
            } else {
                moreImageTypeIcon.setVisibility(View.GONE);
            }
            GlideImageLoader2.loadRoundedImageDefault(mContext, ivFirstPic, imageList.get(0).getImage_url(), 1);
            ivFirstPic.setVisibility(View.VISIBLE);
        } else {
            ivFirstPic.setVisibility(View.GONE);
            moreImageTypeIcon.setVisibility(View.GONE);
        }
        // 设置图集标识
        forumAttIcon.setVisibility(View.GONE);
        // att_type 2 with at least one image swaps the multi-image badge for the attachment badge,
        // so the two never show together. Any other type, or no images, leaves the attachment
        // badge hidden.
        int attType = item.getAtt_type();
        switch (attType) {
            case 2:
                if (imageList != null && imageList.size() > 0) {
                    forumAttIcon.setVisibility(View.VISIBLE);
                    moreImageTypeIcon.setVisibility(View.GONE);
                } else {
                    forumAttIcon.setVisibility(View.GONE);
                }
                break;
            default:
                forumAttIcon.setVisibility(View.GONE);
                break;
        }

        tvContent.setText(item.getTitle());
        GlideImageLoader2.loadCircleImage(mContext, item.getAvatar(), ivHead, false);
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a positive uid opens the author's profile; zero or negative ids do nothing.
                int userId = item.getUid();
                if (userId > 0) {
                    RouterUtils.getInstance().gotoUserCenter(mContext, userId);
                }
            }
        });
        tvUser.setText(item.getNickname());
        tvTime.setText(item.getPub_time());
        int replyCount = item.getReply_count();
        // A reply count of zero or below shows an empty label instead of 0.
        if (replyCount <= 0) {
            tvCommentCount.setText("");
        } else {
            tvCommentCount.setText(String.valueOf(replyCount));
        }

        // The like button, the trample button and the count label are all null-checked, so the row
        // layout may leave any of them out. Each handler then updates only the views that exist.
        LikeButton likeButton = helper.getView(R.id.like_icon);
        LikeButton tramplingButton = helper.getView(R.id.trampling_icon);
        TextView tvLike = helper.getView(R.id.tv_like);
        if (tvLike != null) {
            int likeCount = item.getAdmire_count();
            if (likeCount <= 0) {
                tvLike.setText("");
            } else {
                tvLike.setText(String.valueOf(likeCount));
            }
        }
        if (likeButton != null) {
            // Restores the like state from the bean on each bind; admired is 1 when liked.
            likeButton.setLiked(item.getAdmired() == 1);
            likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton button) {
                    // A signed-out tap undoes the button's toggle and opens login, leaving the
                    // bean and the count unchanged.
                    if (!UserSession.isLogin()) {
                        likeButton.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    LikeManager.getInstance().like(item.getTid());
                    item.setAdmired(1);
                    if (tramplingButton != null) {
                        // Liking a trampled post adds two, one to undo the trample and one for the
                        // like: 5 becomes 7, while from neutral 5 becomes 6. The trample is then
                        // cleared on both the bean and the button.
                        int likeCount = item.getAdmire_count();
                        if (tramplingButton.isLiked()) {
                            item.setAdmire_count(likeCount + 2);
                        } else {
                            item.setAdmire_count(likeCount + 1);
                        }
                        item.setTrampled(0);
                        tramplingButton.setLiked(false);
                    } else {
                        int likeCount = item.getAdmire_count();
                        item.setAdmire_count(likeCount + 1);
                    }
                    if (tvLike != null) {
                        // Counts of zero or below show an empty label, matching the initial bind.
                        tvLike.setText(item.getAdmire_count() <= 0 ? "" : String.valueOf(item.getAdmire_count()));
                    }
                }

                @Override
                public void unLiked(LikeButton button) {
                    if (!UserSession.isLogin()) {
                        likeButton.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    // Unliking calls the same LikeManager.like(tid) used for liking, then lowers
                    // the count by one, for example 7 to 6.
                    LikeManager.getInstance().like(item.getTid());
                    item.setAdmired(0);
                    int likeCount = item.getAdmire_count();
                    item.setAdmire_count(likeCount - 1);
                    if (tvLike != null) {
                        tvLike.setText(item.getAdmire_count() <= 0 ? "" : String.valueOf(item.getAdmire_count()));
                    }
                }
            });
        }
        if (tramplingButton != null) {
            // Trampled 1 restores the pressed trample button.
            tramplingButton.setLiked(item.getTrampled() == 1 ? true : false);
            tramplingButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton button) {
                    if (!UserSession.isLogin()) {
                        tramplingButton.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    LikeManager.getInstance().unLike(item.getTid());
                    item.setTrampled(1);
                    if (likeButton != null) {
                        // Trampling a liked post subtracts two, so 7 becomes 5, while from neutral
                        // 7 becomes 6. The count, the label and the like state change only when
                        // the layout has a like button.
                        int likeCount = item.getAdmire_count();
                        if (likeButton.isLiked()) {
                            item.setAdmire_count(likeCount - 2);
                        } else {
                            item.setAdmire_count(likeCount - 1);
                        }

                        if (tvLike != null) {
                            tvLike.setText(item.getAdmire_count() <= 0 ? "" : String.valueOf(item.getAdmire_count()));
                        }
                        likeButton.setLiked(false);
                        item.setAdmired(0);
                    }
                }

                @Override
                public void unLiked(LikeButton button) {
                    if (!UserSession.isLogin()) {
                        tramplingButton.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    // Removing a trample calls LikeManager.unLike(tid) again and adds one back,
                    // for example 5 becomes 6.
                    LikeManager.getInstance().unLike(item.getTid());
                    item.setTrampled(0);
                    int likeCount = item.getAdmire_count();
                    item.setAdmire_count(likeCount + 1);
                    if (tvLike != null) {
                        tvLike.setText(item.getAdmire_count() <= 0 ? "" : String.valueOf(item.getAdmire_count()));
                    }
                }
            });
        }
    }
}
