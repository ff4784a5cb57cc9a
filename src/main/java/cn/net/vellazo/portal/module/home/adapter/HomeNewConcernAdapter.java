/*
 * Binds posts of a feed into list rows through BaseQuickAdapter. convert fills each row's header,
 * text, first reply, first topic, like and comment counters, and either an image grid or an inline
 * video player, and it wires each tappable view to a RouterUtils destination. Most clicks first
 * pass a one-second fast-click guard, and several report an event through statisticsData. setLike
 * keeps the bound CircleDetailBean in step with like toggles, and setNineLayout loads grid
 * thumbnails only when a cell's URL changes. The needMute flag is shared by all rows: inline
 * videos start muted until a tap opens the video detail page, and setNeedMute turns muting back
 * on.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleDetailBean;
import cn.net.vellazo.portal.bean.ImageOrVideoBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.ShareImageBean;
import cn.net.vellazo.portal.eventbus.VideoRePlayEB;
import cn.net.vellazo.portal.manager.ActivityManager;
import cn.net.vellazo.portal.manager.DialogManager;
import cn.net.vellazo.portal.module.circle.SwitchUtil;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.module.statistics.DataStatisticsManager;
import cn.net.vellazo.portal.module.topic.view.ShowAllTextView;
import cn.net.vellazo.portal.module.video.SampleCoverVideo;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.WithTextImageView;
import cn.net.vellazo.portal.widget.glide.GlideUtils;
import cn.net.vellazo.portal.widget.nine.NineGridImageView;
import cn.net.vellazo.portal.widget.nine.NineGridImageViewAdapter;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Row type is CircleDetailBean. BaseQuickAdapter inflates layoutResId and calls convert on every
 * bind, including when a recycled holder is rebound to another item.
 */
public class HomeNewConcernAdapter extends BaseQuickAdapter<CircleDetailBean, BaseViewHolder> {

    /**
     * Post id of the most recent share tap, written just before the share dialog is built; it
     * stays -1 until the first share.
     */
    private int mTid = -1;
    /**
     * Captured once in the constructor from ActivityManager. The share dialog later takes this
     * activity's onSharedOperationListener, so the adapter must be created while that activity is
     * the current one.
     */
    private GfanBaseActivity activity;
    /**
     * Read by every row's onPrepared callback; true means inline playback outside fullscreen is
     * muted.
     */
    private boolean needMute;

    public HomeNewConcernAdapter(int layoutResId) {
        super(layoutResId);
        activity = ActivityManager.getInstance().getActivity();
        // Muting starts on, so feed videos play silently until a row opens the detail page.
        needMute = true;
    }

    /**
     * 点击事件统计
     *
     * @param tid      帖子id
     * @param circleId 圈子id
     * @param event    事件
     */
    private void statisticsData(String event,int circleId,String circleName,String clickSource, int tid) {
        long currentTimeMillis = System.currentTimeMillis();

        // Every event carries the circle id as a string, the circle name, the click source and a
        // click time; for example, circleId 12 is stored as "12".
        Map<String, String> arg = new HashMap<>();
        arg.put("circleId", String.valueOf(circleId));
        arg.put("circleName", circleName);
        // The click time is the current clock formatted as year-month-day hours:minutes:seconds.
        arg.put("clickTime", DateUtil.dateToStr(currentTimeMillis, "yyyy-MM-dd HH:mm:ss"));
        arg.put("clickSource", clickSource);

        // Callers pass 0 for events not tied to a post, so only a positive tid adds the key; the
        // author, circle and like events in this class show both cases.
        if (tid > 0) {
            arg.put("tid", String.valueOf(tid));
        }

        DataStatisticsManager.statisticsDuration(mContext, event, arg);
    }

    /**
     * Lets the host turn muting back on. The video tap in convert clears the flag, and nothing
     * else in this class sets it to true again.
     */
    public void setNeedMute(boolean isNeed) {
        needMute = isNeed;
    }

    /**
     * Looks up the views first, then binds data and listeners. Because holders are recycled, each
     * optional view is set both visible and hidden in its branches, so a row never keeps state
     * from a previous item.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CircleDetailBean item) {
        LinearLayout llHome = helper.getView(R.id.item_ll);
        RelativeLayout rlAll = helper.getView(R.id.rl_item_new_home_circle);

        ImageView ivAvatar = helper.getView(R.id.iv_item_new_home_circle_icon);
        TextView tvTitleName = helper.getView(R.id.tv_item_new_home_circle_name);
        TextView tvUserTitle = helper.getView(R.id.tv_item_new_home_user_title);

        NineGridImageView nineLayout = helper.getView(R.id.nine_new_home_item);

        TextView tvExpand = helper.getView(R.id.tv_item_new_hone_expand);

        TextView tvTopic = helper.getView(R.id.tv_circle_detail_topic);

        LinearLayout llReply = helper.getView(R.id.ll_item_new_home_reply);
        TextView tvReply = helper.getView(R.id.tv_item_new_home_reply);
        ImageView ivReplyAvatar = helper.getView(R.id.iv_item_new_home_user);
        TextView tvReplyNickName = helper.getView(R.id.tv_item_new_home_user_name);

        ImageView ivShare = helper.getView(R.id.iv_item_new_home_share);
        LikeButton likeButton = helper.getView(R.id.like_item_new_home_admire);
        TextView tvMireCount = helper.getView(R.id.tv_item_new_home_admire_count);
        ImageView ivComment = helper.getView(R.id.iv_item_new_home_reply);

        TextView tvCommentCount = helper.getView(R.id.tv_item_new_home_reply_count);
        TextView tvContent = helper.getView(R.id.tv_item_new_home_title);
        ShowAllTextView showAllTextView = helper.getView(R.id.tv_item_new_hone_content);

        SampleCoverVideo videoHome = helper.getView(R.id.video_item_player);

        // Tapping the row body opens the thread detail for the post's link mode and logs
        // click_content with the post id.
        llHome.setOnClickListener(v -> {
            // Each handler guarded by JacenUtils.isFastClick(1000) logs and returns when that call
            // reports a repeat tap, so a double tap does not open two pages.
            if (JacenUtils.isFastClick(1000)) {
                Log.i("wsc", "点那么快 你要上天啊");
                return;
            }

            ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(), item.getTid(), true, false);
            statisticsData("click_content",item.getCircle_id(),item.getCircle_name(),"关注", item.getTid());
        });

        // The inline player loops. The callback below runs when the player asks to open the detail
        // page.
        videoHome.setLooping(true);
        videoHome.setCallBack(() -> {
            if (JacenUtils.isFastClick(1000)) {
                Log.i("wsc", "点那么快 你要上天啊");
                return;
            }

            // needMute is cleared before navigating, so onPrepared does not mute again while the
            // detail page is shown.
            needMute = false;
            // Copies the post fields the detail page needs into a fresh bean, with the video and
            // thumbnail URLs taken from the feed item.
            ImageOrVideoBean imageOrVideoBean = new ImageOrVideoBean();

            ImageOrVideoBean.VideoInfoBean videoInfo = new ImageOrVideoBean.VideoInfoBean();
            videoInfo.setVideo_url(item.getVideo_info().getVideo_url());
            videoInfo.setThumb_url(item.getVideo_info().getThumb_url());


            imageOrVideoBean.setTitle(item.getTitle());
            imageOrVideoBean.setVideo_info(videoInfo);
            imageOrVideoBean.setAvatar(item.getAvatar());
            imageOrVideoBean.setNickname(item.getNickname());
            imageOrVideoBean.setCircle_logo(item.getCircle_logo());
            imageOrVideoBean.setCircle_name(item.getCircle_name());
            imageOrVideoBean.setCircle_id(item.getCircle_id());
            imageOrVideoBean.setSummary(item.getSummary());
            imageOrVideoBean.setCollected(item.getCollected());
            imageOrVideoBean.setAdmired(item.getAdmired());
            imageOrVideoBean.setTid(item.getTid());
            imageOrVideoBean.setReply_count(item.getReply_count());
            imageOrVideoBean.setContent(item.getContent());
            imageOrVideoBean.setCircle_desc(item.getCircle_desc());
            imageOrVideoBean.setPub_time(item.getPub_time());

            // Records the current playback position as a decimal string.
            imageOrVideoBean.setPosition("" + videoHome.getCurrentPositionWhenPlaying());
            // The replay event carries this row's layout position and the "Concern" tag; then the
            // player state is saved and the player is set as the manager's last listener. Any
            // exception is printed, and navigation still goes ahead.
            try {
                EventBus.getDefault().post(new VideoRePlayEB(-1, helper.getLayoutPosition(), "Concern"));
                SwitchUtil.savePlayState(videoHome);
                videoHome.getGSYVideoManager().setLastListener(videoHome);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // mContext is cast to Activity, so the adapter must be attached with an Activity
            // context.
            // The detail page reads its extra as a PostBean, copied field by field under the same
            // names; the reader's text is content_text, which the feed carries as content.
            PostBean sourcePost = JsonUtils.fromJson(JsonUtils.toJson(imageOrVideoBean), PostBean.class);
            sourcePost.setContent_text(item.getContent());
            RouterUtils.getInstance().gotoVideoDetailPage((Activity) mContext, imageOrVideoBean.getTid(),
                    sourcePost, "Concern", videoHome, "view");

        });


        //设置头像
        ImageUtil.loadImageCircle(mContext, item.getAvatar(), ivReplyAvatar);
        // The reply avatar opens the user's own page when the post's uid matches the logged-in id,
        // and that user's profile otherwise. Only the profile path logs click_author, and it
        // passes tid 0, so no post id is sent.
        ivReplyAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, HomeNewConcernAdapter.class);
                if (JacenUtils.isFastClick(1000)) {
                    Log.i("wsc", "点那么快 你要上天啊");
                    return;
                }

                if (item.getUid() == UserInfoControl.getUserId()) {
                    RouterUtils.getInstance().intentSelf(mContext);
                } else {
                    RouterUtils.getInstance().otherPeople(item.getUid());
                    statisticsData("click_author",item.getCircle_id(),item.getCircle_name(),"首页关注", 0);
                }
            }
        });

        // The header area routes the same way as the avatar but logs no event.
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, HomeNewConcernAdapter.class);
                if (JacenUtils.isFastClick(1000)) {
                    Log.i("wsc", "点那么快 你要上天啊");
                    return;
                }

                if (item.getUid() == UserInfoControl.getUserId()) {
                    RouterUtils.getInstance().intentSelf(mContext);
                } else {
                    RouterUtils.getInstance().otherPeople(item.getUid());
                }
            }
        });

        // Captured for the video click listeners set further down.
        int tid = item.getTid();
        //设置标题
        tvContent.setText(item.getTitle());
        tvTitleName.setText(item.getCircle_name());

        String userTitle = item.getUser_title();
        // GONE rather than INVISIBLE, so a missing user title leaves no gap in the header.
        if (TextUtils.isEmpty(userTitle)) {
            tvUserTitle.setVisibility(View.GONE);
        } else {
            tvUserTitle.setVisibility(View.VISIBLE);
            tvUserTitle.setText(userTitle);
        }

        //设置点赞
        setLike(item, likeButton, tvMireCount);

        // The count is captured at bind time, so the comment page receives the value shown in this
        // row.
        int commentCount = item.getReply_count();
        ivComment.setOnClickListener(v -> RouterUtils.getInstance().gotoCommmentPage(item.getTid(),commentCount,false));
        tvCommentCount.setOnClickListener(v -> RouterUtils.getInstance().gotoCommmentPage(item.getTid(),commentCount,false));
        // INVISIBLE rather than GONE keeps the icon row's spacing when there are no comments; the
        // text is still set to the number.
        if(commentCount <= 0){
            tvCommentCount.setVisibility(View.INVISIBLE);
        }else {
            tvCommentCount.setVisibility(View.VISIBLE);
        }
        tvCommentCount.setText(String.valueOf(commentCount));


        ivShare.setOnClickListener(v -> {

            if (JacenUtils.isFastClick(1000)) {
                Log.i("wsc", "点那么快 你要上天啊");
                return;
            }

            // The share dialog receives the post id, a fixed 1 and a share bean built from this
            // item. Its operation callbacks go to the activity captured in the constructor.
            mTid = item.getTid();
            DialogManager.getInstance().createShareDialog(mContext, mTid, 1, createShareImageBean(item)).setSharedOperationListener(activity.onSharedOperationListener).showShareDialog();
        });

        //评论LIST
        List<CircleDetailBean.ReplyListBeanX> replyList = item.getReply_list();
        // Only the first reply is shown. It is formatted through a string resource with the
        // nickname and content, then rendered with Html.fromHtml so markup in that resource takes
        // effect.
        if (replyList != null && replyList.size() > 0) {
            llReply.setVisibility(View.VISIBLE);
            CircleDetailBean.ReplyListBeanX itemA = replyList.get(0);
            tvReply.setText(Html.fromHtml(mContext.getResources().getString(R.string.main_item_comment, itemA.getNickname(), itemA.getContent())));
        } else {
            llReply.setVisibility(View.GONE);
        }

        //话题LIST
        List<CircleDetailBean.TopicListBeanX> topicList = item.getTopic_list();
        // Only the first topic is shown, wrapped in # signs, and tapping it opens that topic's
        // page.
        if (topicList != null && topicList.size() > 0) {
            tvTopic.setVisibility(View.VISIBLE);
            CircleDetailBean.TopicListBeanX topic = topicList.get(0);
            tvTopic.setText("#" + topic.getTopic_name() + "#");
            tvTopic.setOnClickListener(v -> RouterUtils.getInstance().gotoTopicMainPage(topic.getTopic_id()));
        } else {
            tvTopic.setVisibility(View.GONE);
        }


        int att_type = item.getAtt_type(); //1：图片，2：视频
        // Images and video never show together: type 1 shows the grid, type 2 shows the player,
        // and any other value hides both.
        if (att_type == 1) {
            videoHome.setVisibility(View.GONE);
            nineLayout.setVisibility(View.VISIBLE);
            setNineLayout(nineLayout, item);
        } else if (att_type == 2) {
            nineLayout.setVisibility(View.GONE);
            videoHome.setVisibility(View.VISIBLE);
            videoHome.setOnClickListener(v -> RouterUtils.getInstance().gotoVideoDetailPage(tid));
            // The cover uses main_moren as its placeholder. setUpLazy receives the video URL, a
            // cache flag of true and the post title.
            videoHome.loadCoverImage(item.getVideo_info().getThumb_url(), R.drawable.main_moren);
            videoHome.setUpLazy(item.getVideo_info().getVideo_url(), true, null, null, item.getTitle());

            //隐藏标题
            videoHome.getTitleTextView().setVisibility(View.GONE);
            //隐藏返回键
            videoHome.getBackButton().setVisibility(View.GONE);
            //隐藏全屏键
            videoHome.getFullscreenButton().setVisibility(View.GONE);
            videoHome.setOnClickListener(v -> {
                if (JacenUtils.isFastClick(1000)) {
                    Log.i("wsc", "点那么快 你要上天啊");
                    return;
                }
            });
            // The fullscreen button is hidden above. Its listener still opens the video detail
            // page with the captured tid after the fast-click check.
            videoHome.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, HomeNewConcernAdapter.class);
                    if (JacenUtils.isFastClick(1000)) {
                        Log.i("wsc", "点那么快 你要上天啊");
                        return;
                    }
                    RouterUtils.getInstance().gotoVideoDetailPage(tid);
                }
            });

            // onPrepared mutes through VideoPlayerManager only when the row is not fullscreen and
            // needMute is still set. Entering fullscreen casts the first extra argument to String
            // and uses it as the fullscreen player's title.
            videoHome.setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onPrepared(String url, Object... objects) {
                    if (!videoHome.isIfCurrentIsFullscreen() && needMute) {
                        //静音
                        VideoPlayerManager.getInstance().setNeedMute(true);
                    }
                }

                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    super.onEnterFullscreen(url, objects);
                    videoHome.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                }
            });
            // The layout position ties the player to its row, as the replay event does in the
            // detail callback.
            videoHome.setPlayPosition(helper.getLayoutPosition());

            videoHome.setAutoFullWithSize(false);//全屏播放，进入全屏播放的界面为横屏界面
            videoHome.setReleaseWhenLossAudio(false);//播放播放音乐时，不停止视频的播放
            videoHome.setShowFullAnimation(false);//进入全屏播放和退出全屏播发是否需要动画
            videoHome.setIsTouchWiget(false);
        } else {
            nineLayout.setVisibility(View.GONE);
            videoHome.setVisibility(View.GONE);
        }

        String content = item.getContent();
        // Empty or null content hides the view. Otherwise the text is limited to 3 lines,
        // converted from full-width to half-width characters by ToDBC and trimmed, and shown with
        // a fixed label for the expand span.
        if (!TextUtils.isEmpty(content)) {
            showAllTextView.setVisibility(View.VISIBLE);
            showAllTextView.setMaxShowLines(3);
            showAllTextView.setMyText(ToDBC(content).trim(), "详情");
        } else {
            showAllTextView.setVisibility(View.GONE);
        }

        // The expand span opens the same thread detail as a row tap, but without the fast-click
        // check or a statistics event.
        showAllTextView.setOnAllSpanClickListener(v -> {
            ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(), item.getTid(), true, false);
        });

        tvReplyNickName.setText(item.getNickname());

        // The circle icon and the circle name both open the circle page and log
        // chick_circle_detail. A circle id of 0 means there is no circle, so the tap does nothing.
        ivAvatar.setOnClickListener(v -> {

            if (JacenUtils.isFastClick(1000)) {
                Log.i("wsc", "点那么快 你要上天啊");
                return;
            }

            if (item.getCircle_id() != 0) {
                RouterUtils.getInstance().circleMain(item.getCircle_id());
                statisticsData("chick_circle_detail",item.getCircle_id(),item.getCircle_name(),"关注", 0);
            }
        });

        tvTitleName.setOnClickListener(v -> {
            if (JacenUtils.isFastClick(1000)) {
                Log.i("wsc", "点那么快 你要上天啊");
                return;
            }

            if (item.getCircle_id() != 0) {
                RouterUtils.getInstance().circleMain(item.getCircle_id());
                statisticsData("chick_circle_detail",item.getCircle_id(),item.getCircle_name(),"关注", 0);
            }
        });
    }

    /**
     * Shows the admire count: above 1001 it uses the server's formatted text, otherwise the plain
     * number. For example, 1001 shows "1001", while 1002 shows getAdmire_count_text(). The count
     * view is INVISIBLE at zero or below.
     */
    private void setLike(CircleDetailBean datasBean, LikeButton mLikeButton, TextView tvLikeCount) {
        if(datasBean.getAdmire_count()<=0){
            tvLikeCount.setVisibility(View.INVISIBLE);
        }else {
            tvLikeCount.setVisibility(View.VISIBLE);
        }
        if (datasBean.getAdmire_count() > 1001) {
            tvLikeCount.setText(datasBean.getAdmire_count_text());
        } else {
            tvLikeCount.setText(String.valueOf(datasBean.getAdmire_count()));
        }
        // The liked state comes from admired == 1, so any other value shows as unliked.
        mLikeButton.setLiked(datasBean.getAdmired() == 1);
        mLikeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                // A logged-out user is sent to login and the button is reset, undoing the toggle
                // the LikeButton has already made.
                if (!Util.isUserLogin()) {
                    mLikeButton.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    // After the like is reported, the bean itself is updated, so a rebind of this
                    // row shows the new count and state without a reload. The count text follows
                    // the same 1001 threshold.
                    LikeManager.getInstance().like(datasBean.getTid());
                    datasBean.setAdmire_count(datasBean.getAdmire_count() + 1);
                    datasBean.setTrampled(0);
                    datasBean.setAdmired(1);
                    if(datasBean.getAdmire_count()<=0){
                        tvLikeCount.setText(String.valueOf(0));
                    }else if (datasBean.getAdmire_count() > 1001) {
                        tvLikeCount.setText(datasBean.getAdmire_count_text());
                    } else {
                        tvLikeCount.setText(String.valueOf(datasBean.getAdmire_count()));
                    }
                    if(datasBean.getAdmire_count()<=0){
                        tvLikeCount.setVisibility(View.INVISIBLE);
                    }else {
                        tvLikeCount.setVisibility(View.VISIBLE);
                    }
                    statisticsData("click_like",datasBean.getCircle_id(),datasBean.getCircle_name(),"首页关注",datasBean.getTid());
                }

            }

            @Override
            public void unLiked(LikeButton button) {
                if (!Util.isUserLogin()) {
                    mLikeButton.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    // Unliking lowers the stored count by one and clears admired. A result of 0 or
                    // less shows "0" and hides the count view.
                    LikeManager.getInstance().like(datasBean.getTid());
                    datasBean.setAdmire_count(datasBean.getAdmire_count() - 1);
                    if(datasBean.getAdmire_count()<=0){
                        tvLikeCount.setText(String.valueOf(0));
                    }else if (datasBean.getAdmire_count() > 1001) {
                        tvLikeCount.setText(datasBean.getAdmire_count_text());
                    } else {
                        tvLikeCount.setText(String.valueOf(datasBean.getAdmire_count()));
                    }
                    datasBean.setAdmired(0);
                    if(datasBean.getAdmire_count()<=0){
                        tvLikeCount.setVisibility(View.INVISIBLE);
                    }else {
                        tvLikeCount.setVisibility(View.VISIBLE);
                    }
                    statisticsData("click_cancel_like",datasBean.getCircle_id(),datasBean.getCircle_name(),"首页关注",datasBean.getTid());
                }
            }
        });
    }

    /**
     * Thumbnail URLs feed the grid, in image-list order; a null image list gives an empty list.
     */
    private void setNineLayout(NineGridImageView<String> nineLayout, CircleDetailBean bean) {

        List<String> list = new ArrayList<>();
        List<CircleDetailBean.ImageListBeanX> image_list = bean.getImage_list();
        if (image_list != null) {
            int size = image_list.size();
            for (int i = 0; i < size; i++) {
                list.add(image_list.get(i).getThumb_url());
            }
        }

        // onDisplayImage is left empty because thumbnails are loaded in the loop after
        // setImagesData, where cells that already hold the same URL can be skipped.
        nineLayout.setAdapter(new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {

            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                super.onItemImageClick(context, imageView, index, list);
                ImageOrVideoBean imageOrVideoBean = new ImageOrVideoBean();
                imageOrVideoBean.setAvatar(bean.getAvatar());
                imageOrVideoBean.setTitle(bean.getTitle());
                imageOrVideoBean.setCollected(bean.getCollected());
                imageOrVideoBean.setAdmired(bean.getAdmired());
                imageOrVideoBean.setTid(bean.getTid());
                imageOrVideoBean.setNickname(bean.getNickname());
                imageOrVideoBean.setCircle_id(bean.getCircle_id());
                imageOrVideoBean.setCircle_name(bean.getCircle_name());
                imageOrVideoBean.setCircle_id(bean.getCircle_id());
                imageOrVideoBean.setCircle_logo(bean.getCircle_logo());
                imageOrVideoBean.setReply_count(bean.getReply_count());
                imageOrVideoBean.setContent(bean.getContent());
                imageOrVideoBean.setSummary(bean.getSummary());
                imageOrVideoBean.setCircle_desc(bean.getCircle_desc());
                List<ImageOrVideoBean.ImageListBean> imageBeans = new ArrayList<>();


                List<CircleDetailBean.ImageListBeanX> imageBeanList = bean.getImage_list();
                if (imageBeanList != null && imageBeanList.size() > 0) {
                    for (CircleDetailBean.ImageListBeanX imageList : imageBeanList) {
                        ImageOrVideoBean.ImageListBean item = new ImageOrVideoBean.ImageListBean();
                        item.setImage_url(imageList.getImage_url());
                        item.setThumb_url(imageList.getThumb_url());
                        imageBeans.add(item);
                    }
                }
                imageOrVideoBean.setImage_list(imageBeans);

                RouterUtils.getInstance().gotoPicTuresDetailPages(bean.getTid(), index, imageOrVideoBean, false, true);
            }
        });

        nineLayout.setImagesData(list);

        // Each child is cast to WithTextImageView and paired with list.get(i), so the grid must
        // hold no more children than there are URLs.
        int childCount = nineLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            WithTextImageView child = (WithTextImageView) nineLayout.getChildAt(i);
            String src = list.get(i);
            if (!TextUtils.isEmpty(src)) {
                // GIF detection checks the file ending without regard to case: "A.GIF" gets type
                // 1, and other URLs get type 0.
                if (src.toLowerCase().endsWith(".gif")) {
                    child.setImageType(1);
                } else {
                    child.setImageType(0);
                }

                // The tag keyed by the view's own id stores the last URL loaded into that cell.
                // Rebinding a recycled row with the same URL therefore skips the Glide reload.
                String preSrc = (String) child.getTag(child.getId());

                if (!TextUtils.equals(src, preSrc)) {
                    GlideUtils.loadImageRoundNoGif(mContext, child, list.get(i));
                    child.setTag(child.getId(), src);
                }
            }
        }
    }

    /**
     * Wraps the adapter's context in an AndroidBridge.
     */
    private Object getJavascriptInterfaceObj() {
        return new AndroidBridge(mContext);
    }

    private class AndroidBridge {
        private Context context;

        public AndroidBridge(Context context) {
            this.context = context;
        }
    }


    /**
     * Maps full-width characters to half-width. The ideographic space 12288 becomes an ASCII
     * space, and code points 65281 to 65374 shift down by 65248 into 33 to 126; for example,
     * full-width A (65313) becomes 65. Other characters pass through unchanged. A null input
     * throws, so convert calls this only after an emptiness check.
     */
    private static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }


    /**
     * Builds the share-card model from the circle header fields and the post content.
     */
    private ShareImageBean createShareImageBean(CircleDetailBean item) {

        ShareImageBean shareImageBean = new ShareImageBean();

        shareImageBean.setTopLogoString(item.getCircle_logo());  //圈子icon
        //创建该帖子的人物头像

        shareImageBean.setContentLogoString(item.getAvatar());
        shareImageBean.setTopName(item.getCircle_name());
        shareImageBean.setTopDesc(item.getCircle_desc());
        shareImageBean.setContentUserTitle(item.getUser_title());
        shareImageBean.setContentUserName(item.getUsername());
        shareImageBean.setContentTitle(item.getTitle());
        shareImageBean.setContentDesc(item.getContent());
        // This value replaces the username set a few lines above, so the card shows the nickname.
        shareImageBean.setContentUserName(item.getNickname());
        shareImageBean.setContentPublishTime(item.getPub_time());

        List<ShareImageBean.SimpleShareImageBean> imageList = new ArrayList<>();
        List<CircleDetailBean.ImageListBeanX> image_list = item.getImage_list();
        if (image_list != null) {
            // Each image entry gets type 2 when the post has a non-empty video URL and type 1
            // otherwise, so all entries share one type. A post without images yields an empty
            // list.
            for (CircleDetailBean.ImageListBeanX beanX : image_list) {
                ShareImageBean.SimpleShareImageBean imageOrVideoBean = new ShareImageBean.SimpleShareImageBean();
                int shareImageType = 1;
                if (item.getVideo_info() != null && !TextUtils.isEmpty(item.getVideo_info().getVideo_url())) {
                    shareImageType = 2;
                }
                imageOrVideoBean.setType(shareImageType);
                imageOrVideoBean.setImageUrl(beanX.getImage_url());
                imageList.add(imageOrVideoBean);
            }
        }
        // The card's own type is always 1, whatever the entries hold.
        shareImageBean.setType(1);
        shareImageBean.setImageList(imageList);

        return shareImageBean;
    }
}
