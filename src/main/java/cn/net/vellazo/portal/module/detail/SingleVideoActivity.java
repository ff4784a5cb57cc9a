/*
 * Shows one video post: it plays the post's video in a CustomVideoPlayer and fills the title,
 * summary, topic, circle and avatar views from a PostBean passed through the router. initViews
 * injects postBean, builds the player and then binds text and click handlers; the player setup
 * must come after injection because it reads postBean. Rotation depends on orientationUtils and
 * the prepared flag, and both stay inactive until the player reports onPrepared. The collect and
 * like buttons revert themselves and open login when no user is logged in. Otherwise they call
 * LikeManager and update the post's flags.
 */
package cn.net.vellazo.portal.module.detail;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.TextViewUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.video.CustomVideoPlayer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.List;

@Route(path = "/app/single_video_detail")
public class SingleVideoActivity extends GfanBaseActivity {
  /**
   * Set by ARouter.inject in initViews. initVideoPlayer and every click handler dereference it, so
   * it must be filled before either runs.
   */
  @Autowired
  PostBean postBean;
  TextView tvCircle;
  TextView tvTitle;
  TextView tvContent;
  LikeButton collectButton;
  LikeButton admireButton;
  ImageView ivReply;
  ImageView ivShare;
  TextView tvTopic;
  ImageView ivUser;
  CustomVideoPlayer customVideoPlayer;
  View mRootView;
  /**
   * Created only when the post has video info and stays null otherwise, which is why the callbacks
   * and onDestroy check it.
   */
  private OrientationUtils orientationUtils;
  /**
   * Becomes true only in the onPrepared callback. Until then, configuration changes are not forwarded to
   * the player.
   */
  private boolean prepared = false;
  private GSYVideoOptionBuilder videoOptionBuilder;

  /**
   * Does nothing when getVideo_info is null. In that case orientationUtils stays null and the
   * fullscreen and back buttons get no listeners from this method.
   */
  private void initVideoPlayer() {
    PostBean.VideoInfoBean postInfo = postBean.getVideo_info();
    if (postInfo != null) {
      orientationUtils = new OrientationUtils(this, customVideoPlayer);
      // Rotation starts disabled and is turned on in the onPrepared callback below.
      orientationUtils.setEnable(false);
      videoOptionBuilder = new GSYVideoOptionBuilder();
      // Touch gestures are enabled in normal and full screen, auto-rotation and the landscape lock
      // are off, the URL plays without caching, and the Wi-Fi tip is enabled.
      videoOptionBuilder.setIsTouchWiget(true)
          .setRotateViewAuto(false)
          .setLockLand(false)
          .setAutoFullWithSize(false)
          .setShowFullAnimation(false)
          .setNeedLockFull(false)
          .setUrl(postInfo.getVideo_url())
          .setCacheWithPlay(false)
          .setNeedShowWifiTip(true)
          .setIsTouchWigetFull(true)
          .setVideoTitle(postBean.getTitle())
          .setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
              super.onAutoComplete(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
              // When the player leaves fullscreen, the orientation helper is reset as well if it
              // exists.
              super.onQuitFullscreen(url, objects);
              if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
              }
            }

            // This is the only place where prepared becomes true. Each thumbnail view is
            // null-checked separately before it is hidden.
            @Override
            public void onPrepared(String s, Object... objects) {
              super.onPrepared(s, objects);
              // allow rotation and hide the thumbnail once the video is ready
              orientationUtils.setEnable(true);
              prepared = true;
              if (customVideoPlayer != null) {
                View view = customVideoPlayer.getThumbImageViewLayout();
                if (view != null) {
                  view.setVisibility(View.GONE);
                }
                View imageView = customVideoPlayer.getThumbImageView();
                if (imageView != null) {
                  imageView.setVisibility(View.GONE);
                }
              }
            }
          })
          .setLockClickListener((view, lock) -> {
            // The lock flag is inverted: locking the screen (lock = true) calls setEnable(false),
            // and unlocking enables it again.
            if (orientationUtils != null) {
              //配合下方的onConfigurationChanged
              orientationUtils.setEnable(!lock);
            }
          })
          .build(customVideoPlayer);

      //设置全屏按键功能
      customVideoPlayer.getFullscreenButton().setOnClickListener(view -> {
        // resolveByClick is called on orientationUtils before the player switches to window
        // fullscreen.
        orientationUtils.resolveByClick();
        customVideoPlayer.startWindowFullscreen(this, true, true);
      });
      //设置返回按键功能
      customVideoPlayer.getBackButton().setOnClickListener(view -> {
        if (orientationUtils != null) {
          orientationUtils.backToProtVideo();
        }
        // When the player is in window fullscreen, backFromWindowFull returns true and only
        // fullscreen is closed. Otherwise the activity finishes.
        if (GSYVideoManager.backFromWindowFull(this)) {
          return;
        }
        finish();
      });
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_video_detail_single;
  }

  @Override
  protected BasePresenter initPresenter() {
    return null;
  }

  @Override
  protected void initViews() {
    super.initViews();
    // Must come before initVideoPlayer and the bindings below, which all read postBean.
    ARouter.getInstance().inject(this);
    initTopMenu(mRootView);
    initVideoPlayer();
    // Any exception while filling views is printed and swallowed, and the remaining views stay
    // unset. initVideoPlayer runs before this block, so its exceptions are not caught here.
    try {
      tvTitle.setText(postBean.getTitle());
      tvContent.setText(postBean.getSummary());
      // Flags are ints; 1 shows the button as liked, and any other value, such as 0, shows it
      // unliked.
      collectButton.setLiked(postBean.getCollected() == 1);
      admireButton.setLiked(postBean.getAdmired() == 1);
      ivShare.setOnClickListener(view -> {
        ShareDispatcher.sharePost(postBean, false);
      });
      ivReply.setOnClickListener(view -> {
        RouterUtils.getInstance()
            .gotoCommmentPage(postBean.getTid(), postBean.getReply_count(), false);
      });
      // When liked or unLiked fires, the LikeButton already shows the new state. A logged-out user
      // therefore has it set back before login opens, and postBean's flag changes only after the
      // LikeManager call.
      collectButton.setOnLikeListener(new OnLikeListener() {
        @Override
        public void liked(LikeButton likeButton) {
          if (!UserSession.isLogin()) {
            collectButton.setLiked(false);
            RouterUtils.getInstance().launchLogin();
            return;
          }
          // liked and unLiked make the same collect call with the tid; only the local flag
          // differs, 1 or 0.
          LikeManager.getInstance().collect(postBean.getTid());
          postBean.setCollected(1);
        }

        @Override
        public void unLiked(LikeButton likeButton) {
          if (!UserSession.isLogin()) {
            collectButton.setLiked(true);
            RouterUtils.getInstance().launchLogin();
            return;
          }
          LikeManager.getInstance().collect(postBean.getTid());
          postBean.setCollected(0);
        }
      });
      admireButton.setOnLikeListener(new OnLikeListener() {
        @Override
        public void liked(LikeButton likeButton) {
          if (!UserSession.isLogin()) {
            admireButton.setLiked(false);
            RouterUtils.getInstance().launchLogin();
            return;
          }
          LikeManager.getInstance().like(postBean.getTid());
          postBean.setAdmired(1);
        }

        @Override
        public void unLiked(LikeButton likeButton) {
          if (!UserSession.isLogin()) {
            admireButton.setLiked(true);
            RouterUtils.getInstance().launchLogin();
            return;
          }
          LikeManager.getInstance().like(postBean.getTid());
          postBean.setAdmired(0);
        }
      });

      // Only the first topic's name is passed on. With a null or empty list, tvTopic is left as it
      // was.
      List<PostBean.TopicListBeanX> topicList = postBean.getTopic_list();
      if (topicList != null && topicList.size() > 0) {
        TextViewUtils.setTextViewGoneWhenTextEmpty(tvTopic,
            topicList.get(0).getTopic_name());
      }
      TextViewUtils.setTextViewGoneWhenTextEmpty(tvCircle,
          postBean.getCircle_name());
      GlideImageLoader2.loadTypedImage(mContext, ivUser, postBean.getAvatar(), 1);
      // Tapping the avatar opens the poster's profile by uid.
      ivUser.setOnClickListener(
          view -> RouterUtils.getInstance().otherPeople(postBean.getUid()));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    //如果旋转了就全屏
    if (prepared) {
      customVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (orientationUtils != null) {
      orientationUtils.releaseListener();
      GSYVideoManager.releaseAllVideos();
    }
  }
}
