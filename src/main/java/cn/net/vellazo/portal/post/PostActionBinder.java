/*
 * Static helpers that bind a post's shared list-item controls from a PostBean. The like and follow
 * click handlers write the toggled state back into that same bean and re-read it on every click,
 * so later clicks and later binds see the change. Both handlers require a logged-in session;
 * otherwise they route to login and leave the bean unchanged. Server updates go through
 * LikeManager, analytics go through EventTracker, and grid and circle images load through
 * GlideImageLoader2.
 */
package cn.net.vellazo.portal.post;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.utils.AttentionTextViewUtils;
import cn.net.vellazo.portal.utils.LikeAnimatorUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.WithTextImageView;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.nine.NineGridAdapter;
import cn.net.vellazo.portal.widget.nine.NineGridImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共功能，绑定 分享，点赞，关注，圈子，图片列表
 */
public class PostActionBinder {

    /**
     * The display at bind time comes from the bean; after that, the click handler reads the bean
     * afresh on each click. Nothing is bound if either view or the post is null.
     */
    public static void bindLikeButton(Context context, ImageView like, TextView likeCount, final PostBean post) {
        if (like == null || likeCount == null || post == null) {
            return;
        }
        final boolean admiredBefore = post.getAdmired() == 1;
        // 设置初始点赞数量
        likeCount.setText(String.valueOf(post.getAdmire_count()));
        // 设置初始点赞状态
        like.setImageResource(admiredBefore ? R.drawable.icon_zan_selected : R.drawable.icon_zan_normal);

        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                boolean followed = post.getIs_follow() == 1;
                // The first flag is true for a like (post not yet admired) and false for an
                // unlike; it is read before the bean is flipped below.
                EventTracker.trackPraise(post.getAdmired() != 1, post.getTitle(), null, post.getCircle_name(), null, post.getUsername(), followed, "帖子");
                int admWrite = post.getAdmire_count();
                // Flips the state and moves the stored count by one, e.g. admired 1 with count 5
                // becomes admired 0 with count 4.
                if (post.getAdmired() == 1) {
                    LikeAnimatorUtils.changeLikeStateNo(like);
                    post.setAdmired(0);
                    post.setAdmire_count(admWrite - 1);
                } else {
                    LikeAnimatorUtils.changeLikeState(like);
                    post.setAdmired(1);
                    post.setAdmire_count(admWrite + 1);
                }
                // The same call is made for a like and for an unlike, after the bean has been
                // updated.
                LikeManager.getInstance().like(post.getTid());
                admWrite = post.getAdmire_count();
                // Only the shown number is clamped: unliking an admired post with count 0 stores
                // -1 but displays 0.
                if (admWrite < 0) {
                    admWrite = 0;
                }
                likeCount.setText(String.valueOf(admWrite));
                like.setImageResource(post.getAdmired() == 1 ? R.drawable.icon_zan_selected : R.drawable.icon_zan_normal);
            }
        });
    }

    /**
     * 绑定圈子
     */
    public static void bindCircle(Context context, LinearLayout container, TextView circleName, ImageView circleLogo, PostBean post) {
        // Held in a local so the click opens the id read at bind time; id 0 means no circle and
        // hides the whole badge.
        final int circleId = post.getCircle_id();
        if (circleId == 0) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            circleName.setText(post.getCircle_name());
            GlideImageLoader2.loadRoundedImageDefault(context, circleLogo, post.getCircle_logo(), 2);
            container.setOnClickListener(v -> {
                RouterUtils.getInstance().circleMain(circleId);
            });
        }
    }

    /**
     * 绑定关注按钮点击事件
     */
    public static void bindFollowButton(Context context, TextView follow, PostBean post) {
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // Toggles is_follow, restyles the button and sends a follow or unfollow for the
                // author's uid; the tracked flag is true for a follow.
                if (post.getIs_follow() == 1) {
                    post.setIs_follow(0);
                    AttentionTextViewUtils.setAttentionStyle(context, follow, false);
                    LikeManager.getInstance().cancelFollowWithEvent(post.getUid());
                    EventTracker.trackFollow("圈子", post.getUsername(), String.valueOf(post.getUid()), false);
                } else {
                    post.setIs_follow(1);
                    EventTracker.trackFollow("圈子", post.getUsername(), String.valueOf(post.getUid()), true);
                    AttentionTextViewUtils.setAttentionStyle(context, follow, true);
                    LikeManager.getInstance().followWithEvent(post.getUid());
                }
            }
        });
    }

    /**
     * 帖子分享
     */
    public static void sharePost(Context context, PostBean post) {
        ShareDispatcher.sharePost(post, false);
    }

    /**
     * 帖子图片列表
     */
    public static void bindImages(Context context, PostBean post, NineGridImageView<String> container) {
        // Thumbnail URLs keep image_list order, so index i in thumbs matches entry i of image_list
        // below; a null list gives no images.
        List<String> thumbs = new ArrayList<>();
        List<PostBean.ImageListBeanX> imageList = post.getImage_list();
        if (imageList != null) {
            int length = imageList.size();
            for (int index = 0; index < length; index++) {
                thumbs.add(imageList.get(index).getThumb_url());
            }
        }
        // loadImage stays empty and the loop below loads the images; tapping a cell opens the
        // picture page for the post at that cell's index.
        NineGridAdapter<String> adapter = new NineGridAdapter<String>() {
            @Override
            protected void loadImage(Context context, ImageView imageView, String path) {

            }

            @Override
            protected void onItemClick(Context context, ImageView imageView, int index, List<String> list) {
                super.onItemClick(context, imageView, index, list);
                RouterUtils.getInstance().gotoNewPicturePage(post, index);
            }
        };
        container.setAdapter(adapter);
        container.setImagesData(thumbs);
        int imageCount = container.getChildCount();
        // Runs only when the grid built one child per thumbnail, because children, thumbs and
        // image_list are all read with the same index; on any mismatch nothing is loaded here.
        if (imageCount == thumbs.size()) {
            for (int imageIndex = 0; imageIndex < imageCount; imageIndex++) {
                WithTextImageView imageView = (WithTextImageView) container.getChildAt(imageIndex);
                String url = thumbs.get(imageIndex);
                // A cell with an empty URL gets neither a type nor an image.
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                PostBean.ImageListBeanX imageBean = post.getImage_list().get(imageIndex);
                // Types 1 and 2 pass through; any other value, e.g. 5, is shown as type 0.
                if (imageBean.getImage_type() == 1) {
                    imageView.setImageType(1);
                } else if (imageBean.getImage_type() == 2) {
                    imageView.setImageType(2);
                } else {
                    imageView.setImageType(0);
                }
                GlideImageLoader2.loadRoundedImageDefault(context, imageView, url, 3);
            }
        }
    }


}
