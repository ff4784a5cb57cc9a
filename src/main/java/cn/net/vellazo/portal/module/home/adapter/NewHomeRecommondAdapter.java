/*
 * Binds a mixed home feed in a RecyclerView, where each row is a post card, a two-column grid of
 * hot topics or a horizontal strip of recommended circles, chosen by the item's type. For a post
 * card, convert fills the text, avatar, like state, first reply and first topic, and then either a
 * nine-image grid or an inline video. It wires taps to routing calls that open thread, circle,
 * topic, user, comment, image or video pages, and records some clicks through statisticsData. Like
 * taps change counts and flags in the bound bean itself, so a later rebind shows the new state.
 * The marquee view and its two lists are adapter fields rewritten on each post bind, and needMute
 * controls whether a prepared inline video is muted until a video tap clears it.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.ImageOrVideoBean;
import cn.net.vellazo.portal.bean.NewHomeRecommondBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.ShareImageBean;
import cn.net.vellazo.portal.eventbus.VideoRePlayEB;
import cn.net.vellazo.portal.manager.ActivityManager;
import cn.net.vellazo.portal.manager.DialogManager;
import cn.net.vellazo.portal.module.circle.SwitchUtil;
import cn.net.vellazo.portal.module.statistics.DataStatisticsManager;
import cn.net.vellazo.portal.module.topic.view.ShowAllSpan;
import cn.net.vellazo.portal.module.topic.view.ShowAllTextView;
import cn.net.vellazo.portal.module.video.SampleCoverVideo;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.utils.Downloader;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.videoUtil.ScrollCalculatorHelper;
import cn.net.vellazo.portal.widget.UPMarqueeView;
import cn.net.vellazo.portal.widget.WithTextImageView;
import cn.net.vellazo.portal.widget.glide.GlideUtils;
import cn.net.vellazo.portal.widget.nine.NineGridImageView;
import cn.net.vellazo.portal.widget.nine.NineGridImageViewAdapter;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.WebViewInstrumentation;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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

public class NewHomeRecommondAdapter extends BaseMultiItemQuickAdapter<NewHomeRecMultyItem, BaseViewHolder> {
    private static final String TAG = "NewHomeRecommondAdapter";
    ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * Holds the marquee of the post row bound most recently; convert sets it before calling
     * setView, which writes into whatever row it points at.
     */
    private UPMarqueeView upMarqueeView;
    /**
     * Taken once from ActivityManager when the adapter is built, and used only to supply the share
     * listener, so it is whatever activity was current at construction.
     */
    private GfanBaseActivity activity;
    /**
     * Starts true, so inline videos are muted when prepared; the video-tap callback sets it to
     * false, and setNeedMute lets the owner set it again.
     */
    private boolean needMute = true;
    /**
     * Each rebind of a circle or hot-topic row creates a new child adapter, so these fields only
     * hold the one created last.
     */
    NewHomeGxqAdapter mHomeGxqAdapter;
    NewRecomHotBandAdapter mRecomHotBandAdapter;

    /**
     * Registers one layout per item type; an item whose type matches none of the three falls
     * through convert's default branch and is left unbound.
     */
    public NewHomeRecommondAdapter(List<NewHomeRecMultyItem> data) {
        super(data);
        activity = ActivityManager.getInstance().getActivity();
        addItemType(NewHomeRecMultyItem.DETAIL_THEAD, R.layout.item_new_home_layout);
        addItemType(NewHomeRecMultyItem.HOT_TOPIC, R.layout.item_new_home_hot_band_layout);
        addItemType(NewHomeRecMultyItem.REC_CIRCLE, R.layout.home_concern_header_cir_two);

    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /**
     * Stamps the click with the current time formatted as year-month-day hour:minute:second and
     * sends it with the circle and source labels under the given event id; circleId is sent as its
     * decimal string.
     */
    private void statisticsData(String eventId, int circleId, String circleName, String clickSource) {
        long timeInMillis = System.currentTimeMillis();
        Map<String, String> params = new HashMap<>();
        params.put("clickTime", DateUtil.dateToStr(timeInMillis, "yyyy-MM-dd HH:mm:ss"));
        params.put("circleId", String.valueOf(circleId));
        params.put("circleName", circleName);
        params.put("clickSource", clickSource);
        DataStatisticsManager.statisticsDuration(mContext, eventId, params);
    }

    /**
     * Dispatches on the item type. Views are recycled, so every branch sets visibility and
     * listeners in both directions rather than relying on the layout's defaults.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewHomeRecMultyItem item) {
        switch (item.getItemType()) {
            case NewHomeRecMultyItem.DETAIL_THEAD:
                upMarqueeView = baseViewHolder.getView(R.id.upMarqueeView_item_new_home_circle_desc);

                ImageView ivCircleIcon = baseViewHolder.getView(R.id.iv_item_new_home_circle_icon);
                LinearLayout llItem = baseViewHolder.getView(R.id.item_ll);
                RelativeLayout rllCircle = baseViewHolder.getView(R.id.rl_item_new_home_circle);
                TextView tvCircleName = baseViewHolder.getView(R.id.tv_item_new_home_circle_name);
                ShowAllTextView tvContent = baseViewHolder.getView(R.id.tv_item_new_hone_content);
                TextView tvCircleDesc = baseViewHolder.getView(R.id.tv_item_new_home_circle_desc);
                ImageView ivVideoIcon = baseViewHolder.getView(R.id.iv_item_new_home_video_icon);
                NineGridImageView nineGridView = baseViewHolder.getView(R.id.nine_new_home_item);
                TextView tvOpen = baseViewHolder.getView(R.id.tv_item_new_hone_expand);
                TextView tvTopic = baseViewHolder.getView(R.id.tv_circle_detail_topic);
                LinearLayout llReply = baseViewHolder.getView(R.id.ll_item_new_home_reply);
                TextView tvReply = baseViewHolder.getView(R.id.tv_item_new_home_reply);
                ImageView ivUser = baseViewHolder.getView(R.id.iv_item_new_home_user);
                TextView tvUserName = baseViewHolder.getView(R.id.tv_item_new_home_user_name);
                ImageView ivShare = baseViewHolder.getView(R.id.iv_item_new_home_share);
                LikeButton likeBtn = baseViewHolder.getView(R.id.like_item_new_home_admire);
                TextView tvLikeCount = baseViewHolder.getView(R.id.tv_item_new_home_admire_count);
                ImageView ivComment = baseViewHolder.getView(R.id.iv_item_new_home_reply);
                TextView tvReplyCount = baseViewHolder.getView(R.id.tv_item_new_home_reply_count);
                TextView tvTitle = baseViewHolder.getView(R.id.tv_item_new_home_title);
                SampleCoverVideo playerView = baseViewHolder.getView(R.id.video_item_player);
                // Hidden first so a recycled video row does not show its player when this post has
                // no video; the att_type branch below shows it again only for video posts.
                playerView.setVisibility(View.GONE);


                // May be null; in that case the row keeps only the click listener below, and that
                // listener returns without doing anything.
                NewHomeRecommondBean.ThreadDetailDtoBean detailDtoBean =
                        item.getNewHomeRecommondBean().getThreadDetailDto();
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A second tap within 1000 ms of the last one is ignored, and each click
                        // handler here repeats this guard to prevent double navigation.
                        if (JacenUtils.isFastClick(1000)) {
                            Log.i("dev", "点那么快 你要上天啊");
                            return;
                        } else {
                            if (detailDtoBean == null) {
                                return;
                            }
                            String linkMode = detailDtoBean.getLink_mode();
                            if (item.getNewHomeRecommondBean().getThreadDetailDto() != null) {
                                statisticsData("click_content", detailDtoBean.getCircle_id(),
                                        detailDtoBean.getCircle_name(), "推荐");
                            }
                            // The link mode from the post decides how ThreadDetailUtils opens the
                            // thread; the statistic is recorded first so it is sent even if
                            // navigation fails.
                            ThreadDetailUtils.gotoThreadDetail(linkMode, detailDtoBean.getTid(), true, false);
                        }
                    }
                });

                if (detailDtoBean != null) {
                    // The leaguer sum is a string. Any value other than exactly "0", including
                    // null, shows the two-line marquee of circle description and member count
                    // instead of the static description.
                    if (!"0".equals(detailDtoBean.getLeaguerSum())) {
                        tvCircleDesc.setVisibility(View.GONE);
                        upMarqueeView.setVisibility(View.VISIBLE);
                        // data is an adapter field reused by every row; clearing it first keeps
                        // the marquee at exactly two entries, description then member count.
                        data.clear();
                        data.add(detailDtoBean.getCircle_desc());
                        data.add(detailDtoBean.getLeaguerSum());
                        setView(data);
                    } else {
                        upMarqueeView.setVisibility(View.GONE);
                        tvCircleDesc.setVisibility(View.VISIBLE);
                    }
                    int tId = detailDtoBean.getTid();

                    //帖子的标题
                    tvTitle.setText(detailDtoBean.getTitle());

                    //圈子的logo
                    GlideUtils.loadImageRound(mContext, ivCircleIcon, detailDtoBean.getCircle_logo());
                    // A circle id of 0 is treated as no circle: the tap does nothing and no
                    // statistic is sent.
                    rllCircle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (JacenUtils.isFastClick(1000)) {
                                Log.i("dev", "点那么快 你要上天啊");
                                return;
                            } else {
                                if (detailDtoBean.getCircle_id() != 0) {
                                    RouterUtils.getInstance().circleMain(detailDtoBean.getCircle_id());
                                    statisticsData("chick_circle_detail", detailDtoBean.getCircle_id(),
                                            detailDtoBean.getCircle_name(), "推荐");
                                }
                            }
                        }
                    });


                    //圈子名称
                    tvCircleName.setText(detailDtoBean.getCircle_name());

                    //简介
                    tvCircleDesc.setText(detailDtoBean.getCircle_desc());

                    //喜欢
                    setLike(item.getNewHomeRecommondBean(), likeBtn, tvLikeCount);

                    //回复 数量  文案
                    int replyCount = detailDtoBean.getReply_count();
                    ivComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterUtils.getInstance().gotoCommmentPage(detailDtoBean.getTid(), replyCount, false);
                        }
                    });
                    tvReplyCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterUtils.getInstance().gotoCommmentPage(detailDtoBean.getTid(), replyCount, false);
                        }
                    });
                    tvReplyCount.setText(String.valueOf(replyCount));
                    // INVISIBLE rather than GONE keeps the comment icon's position steady whether
                    // or not a count is shown; zero and negative counts hide the text.
                    if (replyCount <= 0) {
                        tvReplyCount.setVisibility(View.INVISIBLE);
                    } else {
                        tvReplyCount.setVisibility(View.VISIBLE);
                    }


                    // Inline feed videos loop until the row scrolls away or the user opens the
                    // detail page.
                    playerView.setLooping(true);
                    // Runs when the user taps the inline video. It copies the post into an
                    // ImageOrVideoBean together with the current playback position, so the detail
                    // page can continue where the feed stopped.
                    playerView.setCallBack(() -> {
                        if (JacenUtils.isFastClick(1000)) {
                            Log.i("dev", "点那么快 你要上天啊");
                            return;
                        } else {
                            // From here on, inline videos prepared in this adapter are no longer
                            // muted, until the owner calls setNeedMute(true) again.
                            needMute = false;
                            ImageOrVideoBean itemBean = new ImageOrVideoBean();
                            //有视频
                            ImageOrVideoBean.VideoInfoBean videoInfoBean = new ImageOrVideoBean.VideoInfoBean();

                            // An empty or null video URL is replaced by an empty string, so the
                            // detail page always receives a non-null value.
                            String mVideo_url;
                            if (!TextUtils.isEmpty(detailDtoBean.getVideo_info().getVideo_url()))
                                mVideo_url = detailDtoBean.getVideo_info().getVideo_url();
                            else
                                mVideo_url = "";
                            videoInfoBean.setVideo_url(mVideo_url);
                            videoInfoBean.setThumb_url(detailDtoBean.getVideo_info().getThumb_url());
                            itemBean.setTitle(detailDtoBean.getTitle());
                            itemBean.setVideo_info(videoInfoBean);
                            itemBean.setAvatar(detailDtoBean.getAvatar());
                            itemBean.setNickname(detailDtoBean.getNickname());
                            itemBean.setSummary(detailDtoBean.getSummary());
                            itemBean.setCollected(detailDtoBean.getCollected());
                            itemBean.setCircle_logo(detailDtoBean.getCircle_logo());
                            itemBean.setCircle_name(detailDtoBean.getCircle_name());
                            itemBean.setAdmired(detailDtoBean.getAdmired());
                            itemBean.setTid(detailDtoBean.getTid());
                            itemBean.setCircle_id(detailDtoBean.getCircle_id());
                            itemBean.setReply_count(detailDtoBean.getReply_count());
                            itemBean.setContent(detailDtoBean.getContent());
                            itemBean.setCircle_desc(detailDtoBean.getCircle_desc());
                            // Playback position in milliseconds turned into a string, for example
                            // 12500 becomes "12500".
                            itemBean.setPosition(playerView.getCurrentPositionWhenPlaying() + "");

                            // Tells listeners which row is handing off playback and hands the
                            // current player state to the shared video manager. Any exception here
                            // is printed and swallowed, so navigation to the detail page still
                            // happens.
                            try {
                                EventBus.getDefault().post(new VideoRePlayEB(-1, baseViewHolder.getLayoutPosition(), "Recommon"));
                                SwitchUtil.savePlayState(playerView);
                                playerView.getGSYVideoManager().setLastListener(playerView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The detail page reads its extra as a PostBean, copied field by field under the
                            // same names. The reader shows its text from content_text (the feed's content is
                            // that plain text), and for a bean handed over it loads no more, so it is set here.
                            PostBean sourcePost = JsonUtils.fromJson(JsonUtils.toJson(itemBean), PostBean.class);
                            sourcePost.setContent_text(detailDtoBean.getContent());
                            RouterUtils.getInstance().gotoVideoDetailPage((Activity) mContext, itemBean.getTid(),
                                    sourcePost, "Recommon", playerView, "view");
                        }
                    });


                    ivShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (JacenUtils.isFastClick(1000)) {
                                Log.i("dev", "点那么快 你要上天啊");
                                return;
                            } else {
                                // Share type 1 with a card built from this post; the dialog
                                // reports share results to the listener of the activity captured
                                // at construction.
                                DialogManager.getInstance().createShareDialog(mContext, detailDtoBean.getTid(), 1,
                                        createShareImageBean(detailDtoBean))
                                        .setSharedOperationListener(activity.onSharedOperationListener)
                                        .showShareDialog();

                            }
                        }
                    });

                    //发布的用户头像地址
                    GlideUtils.loadHeaderCircleImage(mContext, detailDtoBean.getAvatar(), ivUser);

                    List<NewHomeRecommondBean.ThreadDetailDtoBean.ReplyListBean> replyListBeans =
                            detailDtoBean.getReply_list();
                    // Only the first reply is previewed, formatted through a string resource and
                    // rendered as HTML; an empty or null list hides the reply block.
                    if (replyListBeans != null && replyListBeans.size() > 0) {
                        llReply.setVisibility(View.VISIBLE);
                        NewHomeRecommondBean.ThreadDetailDtoBean.ReplyListBean replyListBean =
                                replyListBeans.get(0);

                        tvReply.setText(Html.fromHtml(mContext.getResources().getString(R.string.main_item_comment,
                                replyListBean.getNickname(), replyListBean.getContent())));
                    } else {
                        llReply.setVisibility(View.GONE);
                    }


                    List<NewHomeRecommondBean.ThreadDetailDtoBean.TopicListBean> topic_list =
                            detailDtoBean.getTopic_list();
                    // Only the first topic is shown, wrapped in # marks, for example a topic named
                    // Travel shows as #Travel#.
                    if (topic_list != null && topic_list.size() > 0) {
                        tvTopic.setVisibility(View.VISIBLE);
                        NewHomeRecommondBean.ThreadDetailDtoBean.TopicListBean topicListBean = topic_list.get(0);
                        tvTopic.setText("#" + topicListBean.getTopic_name() + "#");
                        tvTopic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RouterUtils.getInstance().gotoTopicMainPage(topicListBean.getTopic_id());
                            }
                        });

                    } else {
                        tvTopic.setVisibility(View.GONE);
                    }

                    // Type 1 shows the image grid, type 2 shows the inline player, and every other
                    // value hides both.
                    int att_type = detailDtoBean.getAtt_type();//帖子类型 普通 图片 视频
                    if (att_type == 1) {//图片贴
                        ivVideoIcon.setVisibility(View.GONE);
                        playerView.setVisibility(View.GONE);
                        nineGridView.setVisibility(View.VISIBLE);//展示9宫格
                        setNineLayout(nineGridView, item.getNewHomeRecommondBean());
                    } else if (att_type == 2) {//视频贴
                        //视频类型
                        nineGridView.setVisibility(View.GONE);
                        playerView.setVisibility(View.VISIBLE);
                        playerView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RouterUtils.getInstance().gotoVideoDetailPage(tId);
                            }
                        });
                        // The cover image loads right away, while setUpLazy only records the URL
                        // and title; the stream is not opened until playback actually starts.
                        playerView.loadCoverImage(detailDtoBean.getVideo_info().getThumb_url(), R.drawable.main_moren);
                        playerView.setUpLazy(detailDtoBean.getVideo_info().getVideo_url(), true, null,
                                null, detailDtoBean.getTitle());


                        // The title view can be null, so it is checked; the back button is hidden
                        // without a check because it is always expected to exist in the feed
                        // player.
                        if (playerView.getTitleTextView() != null) {
                            playerView.getTitleTextView().setVisibility(View.GONE);
                        }
                        playerView.getBackButton().setVisibility(View.GONE);
                        // The tag together with the row's layout position, set below, identifies
                        // this player to the video manager when a list decides which row's video
                        // is playing.
                        playerView.setPlayTag(TAG);
                        playerView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.i("dev", "dev");
                            }
                        });
                        //小窗口播放，全屏按键功能
                        playerView.getFullscreenButton().setVisibility(View.GONE);
                        playerView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CrashTrail.getInstance().onClickEventEnter(v, NewHomeRecommondAdapter.class);
                                Log.i("dev", "dev");
                                RouterUtils.getInstance().gotoVideoDetailPage(tId);
                            }
                        });
                        // onPrepared mutes through the shared VideoPlayerManager only while
                        // needMute is true; once a video tap has cleared the flag, later prepared
                        // videos play with sound.
                        playerView.setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                if (needMute)
                                    VideoPlayerManager.getInstance().setNeedMute(true);
                            }

                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                super.onEnterFullscreen(url, objects);
                                // Casts the first extra argument to a String and shows it in the
                                // fullscreen player's title.
                                playerView.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {

                            }

                        });

                        playerView.setPlayPosition(baseViewHolder.getLayoutPosition());
                        // These turn off automatic fullscreen by video size, release on
                        // audio-focus loss, the fullscreen animation and touch gestures on the
                        // small player.
                        playerView.setAutoFullWithSize(false);
                        playerView.setReleaseWhenLossAudio(false);
                        playerView.setShowFullAnimation(false);
                        playerView.setIsTouchWiget(false);

                    } else {
                        nineGridView.setVisibility(View.GONE);
                        playerView.setVisibility(View.GONE);
                    }


                    String content = detailDtoBean.getContent();
                    // Full-width characters are changed to half-width and the text is trimmed
                    // before display; the view shows at most three lines, and empty content hides
                    // it.
                    if (!TextUtils.isEmpty(content)) {
                        tvContent.setVisibility(View.VISIBLE);

                        tvContent.setMaxShowLines(3);
                        tvContent.setMyText(ToDBC(content).trim(), "详情");

                    } else {
                        tvContent.setVisibility(View.GONE);
                    }

                    // Tapping the expand span of long text opens the same thread detail as tapping
                    // the row.
                    tvContent.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
                        @Override
                        public void onClick(View v) {
                            ThreadDetailUtils.gotoThreadDetail(detailDtoBean.getLink_mode(), tId,
                                    true, false);
                        }
                    });


                    tvUserName.setText(detailDtoBean.getNickname());
                    // Both avatar and name open the author's page, but only the avatar tap records
                    // a statistic.
                    ivUser.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoUserCenter(detailDtoBean.getUid());
                            statisticsData("click_author", detailDtoBean.getCircle_id(),
                                    detailDtoBean.getCircle_name(), "首页推荐");
                        }
                    });
                    tvUserName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoUserCenter(detailDtoBean.getUid());
                        }
                    });
                }

                break;
            // Both header views open the circle carried by the item, and a circle id of 0 does
            // nothing.
            case NewHomeRecMultyItem.HOT_TOPIC:
                TextView tvMore = baseViewHolder.getView(R.id.newHomeRecomMoreTv);
                TextView tvHot = baseViewHolder.getView(R.id.newHomeRecHeaderTv);
                RecyclerView rvMy = baseViewHolder.getView(R.id.newHomeRecMyRv);
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getNewHomeRecommondBean().getCircleId() != 0) {
                            RouterUtils.getInstance().circleMain(item.getNewHomeRecommondBean().getCircleId());
                        }
                    }
                });
                tvHot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getNewHomeRecommondBean().getCircleId() != 0) {
                            RouterUtils.getInstance().circleMain(item.getNewHomeRecommondBean().getCircleId());
                        }
                    }
                });
                // Two-column vertical grid. Nested scrolling is turned off so the grid does not
                // scroll inside the outer feed.
                rvMy.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL
                        , false));
                rvMy.setHasFixedSize(true);
                rvMy.setNestedScrollingEnabled(false);

                // A fresh child adapter is created on each bind, so topics from a recycled row are
                // never kept.
                mRecomHotBandAdapter = new NewRecomHotBandAdapter(R.layout.item_new_home_hot_band_layout_item);
                rvMy.setAdapter(mRecomHotBandAdapter);
                mRecomHotBandAdapter.setNewData(item.getNewHomeRecommondBean().getTopicSimpleInfoDtos());

                mRecomHotBandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the topic from the adapter passed to the callback, so the position
                        // always indexes the list that was actually shown.
                        RouterUtils.getInstance().gotoTopicMainPage(((NewRecomHotBandAdapter) adapter).getData().get(position).getTopic_id());
                    }
                });
                break;
            case NewHomeRecMultyItem.REC_CIRCLE: //社交圈推荐列表
                RecyclerView rvGxq = baseViewHolder.getView(R.id.conItemRv);
                // Built the same way as the hot-topic grid, but laid out as a single horizontal
                // row; taps open the tapped circle's main page.
                mHomeGxqAdapter = new NewHomeGxqAdapter(R.layout.home_concern_header_no_login_circle_item);
                rvGxq.setAdapter(mHomeGxqAdapter);
                rvGxq.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mHomeGxqAdapter.setNewData(item.getNewHomeRecommondBean().getRecommendSocialCircleDtos());
                mHomeGxqAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        RouterUtils.getInstance().circleMain(((NewHomeGxqAdapter) adapter).getData().get(position).getCircleId());
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Shows the admire count, up to 1001 as a plain number and above that as the server's
     * preformatted text. For example, 1001 shows "1001" while 1002 shows getAdmire_count_text(). A
     * count of zero or below hides the text. The like button is set from the admired flag, 1
     * meaning liked.
     */
    private void setLike(NewHomeRecommondBean dataBean, LikeButton likeBtn, TextView tvLikeCount) {
        if (dataBean.getThreadDetailDto().getAdmire_count() <= 0) {
            tvLikeCount.setVisibility(View.INVISIBLE);
        } else {
            tvLikeCount.setVisibility(View.VISIBLE);
        }
        if (dataBean.getThreadDetailDto().getAdmire_count() > 1001) {
            tvLikeCount.setText(dataBean.getThreadDetailDto().getAdmire_count_text());
        } else {
            tvLikeCount.setText(String.valueOf(dataBean.getThreadDetailDto().getAdmire_count()));
        }
        likeBtn.setLiked(dataBean.getThreadDetailDto().getAdmired() == 1);
        likeBtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // A guest's tap is undone on the button and the login screen opens; the bean is
                // left unchanged.
                if (!Util.isUserLogin()) {
                    likeBtn.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    // Both the like and unlike branches call LikeManager.like with the thread id.
                    // The bean is then updated locally: the count goes up by one, trampled is
                    // cleared and admired is set to 1.
                    LikeManager.getInstance().like(dataBean.getThreadDetailDto().getTid());
                    int admireCount = dataBean.getThreadDetailDto().getAdmire_count();
                    dataBean.getThreadDetailDto().setAdmire_count(admireCount + 1);
                    dataBean.getThreadDetailDto().setTrampled(0);
                    dataBean.getThreadDetailDto().setAdmired(1);
                    // Recomputes text and visibility from the updated count using the same
                    // thresholds as above, plus an explicit "0" text when the count is zero or
                    // below.
                    if (dataBean.getThreadDetailDto().getAdmire_count() <= 0) {
                        tvLikeCount.setText(String.valueOf(0));
                    } else if (dataBean.getThreadDetailDto().getAdmire_count() > 1001) {
                        tvLikeCount.setText(dataBean.getThreadDetailDto().getAdmire_count_text());
                    } else {
                        tvLikeCount.setText(String.valueOf(dataBean.getThreadDetailDto().getAdmire_count()));
                    }
                    if (dataBean.getThreadDetailDto().getAdmire_count() <= 0) {
                        tvLikeCount.setVisibility(View.INVISIBLE);
                    } else {
                        tvLikeCount.setVisibility(View.VISIBLE);
                    }
                    if (dataBean.getThreadDetailDto() != null) {
                        statisticsData("click_like", dataBean.getThreadDetailDto().getCircle_id(),
                                dataBean.getThreadDetailDto().getCircle_name(), "首页推荐");
                    }
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!Util.isUserLogin()) {
                    likeBtn.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                } else {
                    LikeManager.getInstance().like(dataBean.getThreadDetailDto().getTid());
                    int admireCount = dataBean.getThreadDetailDto().getAdmire_count();
                    // Lowers the count by one and then formats it. A result at or below zero shows
                    // "0" and hides the text, so a count that was already 0 stored as -1 still
                    // appears hidden.
                    dataBean.getThreadDetailDto().setAdmire_count(admireCount - 1);
                    if (dataBean.getThreadDetailDto().getAdmire_count() <= 0) {
                        tvLikeCount.setText(String.valueOf(0));
                    } else if (dataBean.getThreadDetailDto().getAdmire_count() > 1001) {
                        tvLikeCount.setText(dataBean.getThreadDetailDto().getAdmire_count_text());
                    } else {
                        tvLikeCount.setText(String.valueOf(dataBean.getThreadDetailDto().getAdmire_count()));
                    }
                    // The admired flag is cleared only after the text is updated; the display does
                    // not depend on it, but a later rebind reads it to draw the button.
                    dataBean.getThreadDetailDto().setAdmired(0);

                    if (dataBean.getThreadDetailDto().getAdmire_count() <= 0) {
                        tvLikeCount.setVisibility(View.INVISIBLE);
                    } else {
                        tvLikeCount.setVisibility(View.VISIBLE);
                    }
                    if (dataBean.getThreadDetailDto() != null) {
                        statisticsData("click_cancel_like", dataBean.getThreadDetailDto().getCircle_id(),
                                dataBean.getThreadDetailDto().getCircle_name(), "首页推荐");
                    }
                }
            }
        });
    }


    private void gotoUserCenter(int uid) {
        RouterUtils.getInstance().gotoUserCenter(mContext, uid);
    }

    /**
     * Fills the grid from the post's thumbnail URLs, and a null image list gives an empty grid.
     * The adapter's onDisplayImage is empty, so the images are actually loaded in the loop below,
     * after setImagesData has created the child views.
     */
    private void setNineLayout(NineGridImageView<String> nineGridIv,
                               final NewHomeRecommondBean bean) {
        List<String> thumb_urls = new ArrayList<>();
        List<NewHomeRecommondBean.ThreadDetailDtoBean.ImageListBean> image_lists =
                bean.getThreadDetailDto().getImage_list();
        if (image_lists != null) {
            int size = image_lists.size();
            for (int i = 0; i < size; i++) {
                thumb_urls.add(image_lists.get(i).getThumb_url());
            }
        }
        nineGridIv.setAdapter(new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String url) {

            }

            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index,
                                            List<String> list) {
                // Builds a detail bean with both full-size and thumbnail URLs for every image and
                // opens the pictures page at the tapped index.
                super.onItemImageClick(context, imageView, index, list);
                NewHomeRecommondBean.ThreadDetailDtoBean dataBean = bean.getThreadDetailDto();
                if (dataBean != null) {
                    ImageOrVideoBean itemBean = new ImageOrVideoBean();
                    itemBean.setAvatar(dataBean.getAvatar());
                    itemBean.setTitle(dataBean.getTitle());
                    itemBean.setCollected(dataBean.getCollected());
                    itemBean.setAdmired(dataBean.getAdmired());
                    itemBean.setTid(dataBean.getTid());
                    itemBean.setNickname(dataBean.getNickname());
                    itemBean.setCircle_id(dataBean.getCircle_id());
                    itemBean.setCircle_name(dataBean.getCircle_name());
                    itemBean.setCircle_logo(dataBean.getCircle_logo());
                    itemBean.setReply_count(dataBean.getReply_count());
                    itemBean.setContent(dataBean.getContent());
                    itemBean.setSummary(dataBean.getSummary());
                    itemBean.setCircle_desc(dataBean.getCircle_desc());
                    itemBean.setPub_time(dataBean.getPub_time());

                    List<ImageOrVideoBean.ImageListBean> image_list = new ArrayList<>();
                    if (dataBean.getImage_list() != null && dataBean.getImage_list().size() > 0) {
                        for (NewHomeRecommondBean.ThreadDetailDtoBean.ImageListBean mImageListBean :
                                dataBean.getImage_list()) {
                            ImageOrVideoBean.ImageListBean imageListBean = new ImageOrVideoBean.ImageListBean();
                            imageListBean.setImage_url(mImageListBean.getImage_url());
                            imageListBean.setThumb_url(mImageListBean.getThumb_url());
                            image_list.add(imageListBean);
                        }
                    }
                    itemBean.setImage_list(image_list);

                    RouterUtils.getInstance().gotoPicTuresDetailPages(dataBean.getTid(),
                            index, itemBean, false, true);

                }
            }
        });
        nineGridIv.setImagesData(thumb_urls);
        // Walks the children that setImagesData produced and pairs child k with URL k. Each child
        // is cast to WithTextImageView, so the grid must inflate that view type.
        int size = nineGridIv.getChildCount();
        for (int k = 0; k < size; k++) {
            WithTextImageView imageView = (WithTextImageView) nineGridIv.getChildAt(k);
            String url = thumb_urls.get(k);
            if (!TextUtils.isEmpty(url)) {
                // A URL ending in .gif, in any letter case, marks the view as type 1 for a GIF
                // badge; any other URL marks it type 0.
                if (url.toLowerCase().endsWith(".gif")) {
                    imageView.setImageType(1);
                } else {
                    imageView.setImageType(0);
                }
                // The last URL loaded into the view is stored as a tag under the view's id. A
                // recycled row showing the same URL skips the Glide reload, while a different URL
                // loads again and updates the tag.
                if (!TextUtils.equals(url, (String) imageView.getTag(imageView.getId()))) {
                    GlideUtils.loadImageRoundNoGif(mContext, imageView, thumb_urls.get(k));
                    imageView.setTag(imageView.getId(), url);
                }
            }
        }
    }

    /**
     * Routes page loads inside a WebView and reports page results and errors to the
     * instrumentation agent.
     */
    @Instrumented
    private class RecommondWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL with no scheme is swallowed: returning true stops the WebView from loading it
            // and nothing else happens.
            if (TextUtils.isEmpty(Uri.parse(url).getScheme())) {
                return true;
            }
            // URLs containing either portal host load in the same WebView; returning true tells
            // WebView that the call was handled here.
            if (url.contains("portal.example") || url.contains("portal-cn.example")) {
                view.loadUrl(url);
                return true;
            } else if (url.contains(".apk")) {
                // Attaches a download listener and then lets the WebView handle the .apk URL, so
                // the download callback fires for it. Without the storage permission, it only
                // requests the permission with request code 0 and does not download, so the user
                // must trigger the download again.
                view.setDownloadListener(new DownloadListener() {
                    @Override
                    public void onDownloadStart(final String url, final String userAgent,
                                                final String contentDisposition, final String mimetype,
                                                final long contentLength) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions((Activity) mContext,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                                } else {
                                    Downloader downloader = new Downloader(mContext);
                                    ToastUtil.showToast(mContext, "后台下载中...");
                                    downloader.downloadAPK(url, url);
                                }
                            }
                        });

                    }
                });
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                // Any other URL with a scheme is handed to the system as a view intent, for
                // example to an external browser or app, and the WebView does not load it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                mContext.startActivity(intent);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Network images are unblocked when the page finishes, so a page that started with
            // images blocked shows them at the end.
            view.getSettings().setBlockNetworkImage(false);
            WebViewInstrumentation.webViewPageFinished(NewHomeRecommondAdapter.class,view);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            WebViewInstrumentation.onReceivedError(view, request, error);
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            WebViewInstrumentation.onReceivedSslError(webView, sslErrorHandler, sslError);
            // Any certificate error cancels the load, so the page does not continue over a
            // connection whose certificate failed verification.
            sslErrorHandler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            WebViewInstrumentation.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            WebViewInstrumentation.onReceivedHttpError(view, request, errorResponse);
        }


    }

    /**
     * Marquee item views are reused across rows and refilled by each setView call.
     */
    List<View> views = new ArrayList<>();

    /**
     * Inflates one marquee text view per string and hands the list to the current upMarqueeView.
     * It must run after convert has assigned that field, and a null list leaves the marquee
     * unchanged.
     */
    private void setView(List<String> list) {
        views.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.home_search_marquee, null);
                tv.setText(list.get(i));
                views.add(tv);
            }
            if (views != null) {
                upMarqueeView.setViews(views);
            }
        }
    }

    /**
     * Scratch list for the marquee strings, cleared and refilled on each post bind.
     */
    List<String> data = new ArrayList<>();

    /**
     * Converts full-width characters to half-width. The ideographic space 12288 (U+3000) becomes
     * the ASCII space 32, and the range 65281 to 65374 (U+FF01 to U+FF5E) is shifted down by
     * 65248. For example, the full-width digit zero, 65296, becomes 48, the ASCII digit '0'. All
     * other characters are left as they are.
     */
    private static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Both bounds are exclusive, so 65280 and 65375 themselves are left unchanged.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * Builds the share-card model from the post. A null image list gives no images.
     */
    private ShareImageBean createShareImageBean(NewHomeRecommondBean.ThreadDetailDtoBean threadDetailDto) {
        ShareImageBean shareImageBean = new ShareImageBean();
        // Copies the circle's logo, name and description into the card header, and the author's
        // avatar, titles, content and publish time into the card body.
        shareImageBean.setTopLogoString(threadDetailDto.getCircle_logo());
        shareImageBean.setContentLogoString(threadDetailDto.getAvatar());
        shareImageBean.setTopName(threadDetailDto.getCircle_name());
        shareImageBean.setTopDesc(threadDetailDto.getCircle_desc());
        shareImageBean.setContentUserTitle(threadDetailDto.getUser_title());
        shareImageBean.setContentUserName(threadDetailDto.getUsername());
        shareImageBean.setContentTitle(threadDetailDto.getTitle());
        shareImageBean.setContentDesc(threadDetailDto.getContent());
        shareImageBean.setContentUserName(threadDetailDto.getNickname());
        shareImageBean.setContentPublishTime(threadDetailDto.getPub_time());
        List<ShareImageBean.SimpleShareImageBean> simpleShareImageBeanList = new ArrayList<>();
        // A null image list is replaced by an empty one, so the loop simply adds no images.
        for (NewHomeRecommondBean.ThreadDetailDtoBean.ImageListBean imageListBean : threadDetailDto.getImage_list() != null
                ? threadDetailDto.getImage_list() : new ArrayList<NewHomeRecommondBean.ThreadDetailDtoBean.ImageListBean>()) {
            ShareImageBean.SimpleShareImageBean simpleShareImageBean = new ShareImageBean.SimpleShareImageBean();
            // Every image entry gets type 2 when the post has a non-empty video URL and type 1
            // otherwise, so all entries of one post share the same type.
            simpleShareImageBean.setType((threadDetailDto.getVideo_info() != null &&
                    !TextUtils.isEmpty(threadDetailDto.getVideo_info().getVideo_url())) ?
                    2 : 1);
            simpleShareImageBean.setImageUrl(imageListBean.getImage_url());
            simpleShareImageBeanList.add(simpleShareImageBean);
        }
        shareImageBean.setImageList(simpleShareImageBeanList);
        // The card type is always 1, whatever the post's images or video.
        shareImageBean.setType(1);
        return shareImageBean;
    }
}
