/*
 * Shows a list of posts, each row a video player with its title, circle name, first topic, avatar,
 * text and like, collect, comment, share and menu buttons. addItem appends posts one at a time,
 * onCreateViewHolder inflates a row, PostViewHolder caches its views, and onBindViewHolder sets up
 * the player and wires each button to LikeManager, RouterUtils, ShareDispatcher and EventTracker.
 * The bind writes like and collect changes back into the bound PostBean, so a later rebind shows
 * them. Long text is shown collapsed, with a toggle built by expandText.
 */
package cn.net.vellazo.portal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.login.view.NoUnderlineSpan;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.video.CustomVideoPlayer;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import media.image.loader.core.ImageLoadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PostAdapter extends RecyclerView.Adapter {

    /**
     * Play tag set on every player in this list; together with the play position it lets the video
     * library tell which row's player is the one playing.
     */
    private static final String TAG = "w0";

    /**
     * Rows in display order; created empty in the constructor and only grown by addItem.
     */
    private List<PostBean> posts;
    private Context context;


    public PostAdapter(Context context) {
        this.context = context;
        this.posts = new ArrayList<>();
    }

    /**
     * Rebuilds the TextView from scratch on each call: it clears it, appends either the short or
     * the full text, then appends a toggle whose click calls this method again with the opposite
     * flag. For example, with short text "abc" and full text "abcdef", the collapsed view reads
     * "abc 展开>" and one click turns it into "abcdef 收起>".
     */
    private void expandText(TextView content, String shortText, String text, boolean isContentExpand) {
        content.setText("");
        SpannableString string = null;
        if (isContentExpand) {
            string = new SpannableString(" 收起>");
            content.append(text);
        } else {
            string = new SpannableString(" 展开>");
            content.append(shortText);
        }

        // The span covers only the toggle label, from 0 to its length, so the post text itself is
        // not clickable; the click handler captures the same arguments, so toggling never reads
        // the bean again.
        string.setSpan(new NoUnderlineSpan() {
            @Override
            public void onClick(View widget) {
                if (isContentExpand) {
                    expandText(content, shortText, text, false);
                } else {
                    expandText(content, shortText, text, true);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.login_btn_bg_enable));
            }
        }, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.append(string);
        // Without LinkMovementMethod the TextView does not pass taps to the span, and the toggle
        // would do nothing.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * This builds a separate bean for sharing. Only the listed fields are copied: the summary
     * becomes the content, user_title goes into user_label, and att_type is set to 2 with just the
     * thumbnail, which stays null when post.getVideo_info() is null.
     */
    private PostBean copyPost(PostBean post) {
        PostBean postBean = new PostBean();
        postBean.setTid(post.getTid());
        postBean.setCircle_logo(post.getCircle_logo());
        postBean.setCircle_name(post.getCircle_name());
        postBean.setCircle_desc(post.getCircle_desc());
        postBean.setAvatar(post.getAvatar());
        postBean.setUser_label(post.getUser_title());
        postBean.setNickname(post.getNickname());
        postBean.setTitle(post.getTitle());
        postBean.setContent(post.getSummary());
        postBean.setPub_time(post.getPub_time());
        postBean.setLink_mode(post.getLink_mode());

        PostBean.VideoInfoBean videoInfo = new PostBean.VideoInfoBean();
        postBean.setAtt_type(2);
        videoInfo.setThumb_url(post.getVideo_info() != null ? post.getVideo_info().getThumb_url() : null);
        postBean.setVideo_info(videoInfo);
        return postBean;
    }

    public PostBean getItem(int position) {
        return posts.get(position);
    }

    /**
     * Appends one post and notifies only that slot; for a list of 3 posts, index 3 is reported as
     * inserted and the rows already shown are not rebound.
     */
    public void addItem(PostBean postBean) {
        posts.add(postBean);
        notifyItemInserted(posts.size() - 1);
    }

    public void setHasMore(boolean hasMore) {

    }

    @Override
    public int getItemCount() {
        return posts == null ? 0 : posts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception thrown while binding is printed and swallowed, so a row can be left with
        // only the views set before the throw.
        try {
            PostBean post = posts.get(position);
            PostViewHolder postHolder = (PostViewHolder) holder;
            // Position and tag are set on every bind because a recycled holder can move to another
            // position.
            postHolder.videoPlayer.setPlayPosition(position);
            postHolder.videoPlayer.setPlayTag(TAG);
            // A player that is already playing keeps its source, so a rebind does not restart it;
            // otherwise the video URL, or null when there is no video info, is set up lazily,
            // cached under FileUtil's cache directory and titled with the post title.
            if (!postHolder.videoPlayer.getCurrentPlayer().isInPlayingState()) {
                postHolder.videoPlayer.setUpLazy(post.getVideo_info() != null ? post.getVideo_info().getVideo_url() : null, true, new File(FileUtil.getCacheDir()), null, post.getTitle());
            }

            // Strips the player's controls: no title, back or fullscreen button, controls hidden
            // after 1000 ms, looping playback and touch gestures off.
            postHolder.videoPlayer.getTitleTextView().setVisibility(View.GONE);
            postHolder.videoPlayer.setDismissControlTime(1000);
            postHolder.videoPlayer.getBackButton().setVisibility(View.GONE);
            postHolder.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
            postHolder.videoPlayer.setLooping(true);
            postHolder.videoPlayer.setAutoFullWithSize(true);
            postHolder.videoPlayer.setReleaseWhenLossAudio(true);
            postHolder.videoPlayer.setShowFullAnimation(true);
            postHolder.videoPlayer.setIsTouchWiget(false);
            // The cover shows only when the post's position string is empty; its image is the
            // video thumbnail, or null when there is no video info.
            postHolder.videoPlayer.coverImage.setVisibility(TextUtils.isEmpty(post.getPosition()) ? View.VISIBLE : View.GONE);
            postHolder.videoPlayer.loadCoverImage(post.getVideo_info() != null ? post.getVideo_info().getThumb_url() : null);
            postHolder.videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onStartPrepared(String url, Object... objects) {
                    // Every row except position 0 brings its cover back while the video prepares;
                    // position 0 keeps the cover state the bind gave it.
                    if (position != 0) {
                        postHolder.videoPlayer.coverImage.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPrepared(String url, Object... objects) {
                    ImageLoadManager.loadCenterCrop(context, postHolder.videoPlayer.coverImage);
                    VideoPlayerManager.getInstance().setNeedMute(false);
                }

                @Override
                public void onComplete(String url, Object... objects) {
                    postHolder.videoPlayer.coverImage.setVisibility(View.VISIBLE);
                }
            });
            postHolder.title.setText(post.getTitle());
            // Button states come from the bean, where 1 means collected or admired and any other
            // value means not.
            postHolder.collectButton.setLiked(post.getCollected() == 1);
            postHolder.likeButton.setLiked(post.getAdmired() == 1);

            // Both share entries send a copy built by copyPost; the share button passes true and
            // the menu passes false to the dispatcher.
            postHolder.shareButton.setOnClickListener(v -> {
                PostBean postBean = copyPost(post);
                ShareDispatcher.sharePost(postBean, true);
            });

            postHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PostBean postBean = copyPost(post);
                    ShareDispatcher.sharePost(postBean, false);
                }
            });

            postHolder.commentButton.setOnClickListener(v -> {
                RouterUtils.getInstance().gotoCommmentPage(post.getTid(), post.getReply_count(), false);
            });

            postHolder.collectButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // Collecting needs a login. When logged in, the same LikeManager.collect call
                    // is made in both directions and the bean's collected flag is updated. When
                    // logged out, the button is set back, the login page opens and the bean is
                    // left unchanged.
                    if (UserSession.isLogin()) {
                        LikeManager.getInstance().collect(post.getTid());
                        post.setCollected(1);
                    } else {
                        postHolder.collectButton.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (UserSession.isLogin()) {
                        LikeManager.getInstance().collect(post.getTid());
                        post.setCollected(0);
                    } else {
                        postHolder.collectButton.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                    }
                }
            });
            // The follow state is read once at bind time and sent with every praise event from
            // this row, even if it changes later.
            final boolean isFollow = post.getIs_follow() == 1;
            // Likes follow the same login rule as collecting; in both directions they call
            // LikeManager.like, update the admired flag and send a praise event with true or
            // false.
            postHolder.likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    if (UserSession.isLogin()) {
                        LikeManager.getInstance().like(post.getTid());
                        post.setAdmired(1);

                        EventTracker.trackPraise(true, post.getTitle(), null, post.getCircle_name(), null, post.getUsername(), isFollow,"帖子");
                    } else {
                        postHolder.likeButton.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (UserSession.isLogin()) {
                        LikeManager.getInstance().like(post.getTid());
                        post.setAdmired(0);

                        EventTracker.trackPraise(false, post.getTitle(), null, post.getCircle_name(), null, post.getUsername(), isFollow,"帖子");
                    } else {
                        postHolder.likeButton.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                    }
                }
            });

            List<PostBean.TopicListBeanX> topicList = post.getTopic_list();
            // Only the first topic is shown. With a null or empty list, topicView is hidden.
            if (topicList != null && topicList.size() > 0) {
                String topicName = topicList.get(0).getTopic_name();
                TextViewUtils.setTextViewGoneWhenTextEmpty(postHolder.topicView, topicName);
            } else {
                postHolder.topicView.setVisibility(View.GONE);
            }

            TextViewUtils.setTextViewGoneWhenTextEmpty(postHolder.circleName, post.getCircle_name());
            // Loads the avatar with 1 as the type argument; tapping it calls
            // RouterUtils.otherPeople with the post's uid.
            GlideImageLoader2.loadTypedImage(context, postHolder.avatar, post.getAvatar(), 1);
            postHolder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().otherPeople(post.getUid());
                }
            });

            String shortContent = post.getShort_content();
            String fullContent = post.getContent_text();

            // The collapsible view needs both texts; when either one is empty the full text is set
            // as is, which leaves the view blank when the full text is empty or null.
            if (!TextUtils.isEmpty(shortContent) && !TextUtils.isEmpty(fullContent)) {
                expandText(postHolder.content, shortContent, fullContent, false);
            } else {
                postHolder.content.setText(fullContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout and viewType is not read; passing the parent with false
        // keeps the parent's layout params while RecyclerView attaches the view itself.
        View root = LayoutInflater.from(context)
                .inflate(R.layout.reel_list_item, parent, false);
        return new PostViewHolder(root);

    }

    /**
     * Looks up the row's views once per inflated layout, so binds don't repeat findViewById.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder {
        public CustomVideoPlayer videoPlayer;
        TextView circleName;
        TextView title;
        TextView content;
        LikeButton collectButton;
        LikeButton likeButton;
        ImageView commentButton;
        ImageView shareButton;
        TextView topicView;
        ImageView avatar;
        ImageView menuButton;

        PostViewHolder(View itemView) {
            super(itemView);
            videoPlayer = itemView.findViewById(R.id.ijk_video_view);
            circleName = itemView.findViewById(R.id.circle_name);
            title = itemView.findViewById(R.id.post_title);
            content = itemView.findViewById(R.id.content);
            collectButton = itemView.findViewById(R.id.collect);
            likeButton = itemView.findViewById(R.id.like);
            commentButton = itemView.findViewById(R.id.comment);
            shareButton = itemView.findViewById(R.id.share);
            topicView = itemView.findViewById(R.id.topic);
            avatar = itemView.findViewById(R.id.avatar);
            menuButton = itemView.findViewById(R.id.menu);
        }
    }

}
