/*
 * Binds circle feed rows of eleven layout kinds to CircleCategoryBean data on top of
 * BaseMultiItemQuickAdapter. For each row, convert reads the bean from the CircleStyleItem and
 * sets the shared video badge. It then dispatches on the item type to an init method for that
 * layout, with types 6 and 10 sharing one, and finally wires the row click and the optional like
 * and tread buttons. The like, tread and collect handlers write their flags back into the same
 * bean, so a rebind restores the button states. Navigation goes through RouterUtils and
 * ThreadDetailUtils, and click reports go through statisticsData, which sends only when the
 * adapter holds a circle name and positive ids.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleCategoryBean;
import cn.net.vellazo.portal.bean.ImageOrVideoBean;
import cn.net.vellazo.portal.bean.ShareImageBean;
import cn.net.vellazo.portal.manager.ActivityManager;
import cn.net.vellazo.portal.manager.DialogManager;
import cn.net.vellazo.portal.module.circle.dialog.PostManagerDialog;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.module.statistics.DataStatisticsManager;
import cn.net.vellazo.portal.module.topic.view.ShowAllSpan;
import cn.net.vellazo.portal.module.topic.view.ShowAllTextView;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.Strings;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.WithTextImageView;
import cn.net.vellazo.portal.widget.glide.GlideUtils;
import cn.net.vellazo.portal.widget.nine.NineGridImageView;
import cn.net.vellazo.portal.widget.nine.NineGridImageViewAdapter;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ProjectName: GfanPortal
 * @Package: cn.net.vellazo.portal.module.circle.adapter
 * @Description: 圈子Adapter
 */
public class CircleStyleAdapter extends BaseMultiItemQuickAdapter<CircleStyleItem, BaseViewHolder> {

    /**
     * Taken from ActivityManager once, when the adapter is constructed. showShareDialog uses its
     * onSharedOperationListener, so shares report to whichever activity was current at
     * construction time.
     */
    private GfanBaseActivity activity = ActivityManager.getInstance().getActivity();
    /**
     * Only forwarded to PostManagerDialog; nothing else in this adapter reads it.
     */
    private int mCategory;
    /**
     * Used both as the statistics gate in statisticsData and as an argument to PostManagerDialog.
     */
    private int mCircleId;
    private String mCircleName;
    /**
     * Holds the most recently opened manager dialog. Each tap on a manager entry creates a new
     * dialog and overwrites this field, so closeManagerDialog can only dismiss the latest one.
     */
    private PostManagerDialog mManagerDialog;

    /**
     * Each addItemType pairs a CircleStyleItem type number with its layout, and registration order
     * does not matter. convert's switch uses the same numbers. A type registered here but missing
     * from the switch would still get the row click and like wiring, but no other data.
     */
    public CircleStyleAdapter(List<CircleStyleItem> data, int circleCategory, int circleId, String circleName) {
        super(data);
        addItemType(1, R.layout.circle_style_nine_general_prupose);
        addItemType(2, R.layout.circle_style_nine_quick_info);
        addItemType(3, R.layout.circle_style_nine_reply_item);
        addItemType(4, R.layout.circle_style_nine_activity);
        addItemType(5, R.layout.circle_style_nine_product);
        addItemType(7, R.layout.circle_style_staggered_item);
        addItemType(6, R.layout.circle_detail_item);
        addItemType(8, R.layout.circle_style_nine_wall_image);
        addItemType(9, R.layout.circle_style_wallpaper_item);
        addItemType(10, R.layout.circle_style_time_line);
        addItemType(11, R.layout.circle_style_nine_news);
        mCategory = circleCategory;
        mCircleId = circleId;
        mCircleName = circleName;
    }

    /**
     * 上报数据
     */
    private void statisticsData(String reportType, String selectVal, int clickId) {
        // Click time of the report, formatted to the second, for example "2024-01-31 08:05:09"
        // style output from DateUtil.
        long endTime = System.currentTimeMillis();
        // Reports only when the circle name is not blank, the circle id is positive and the thread
        // id is positive. An adapter built with circle id 0 or a blank name therefore never sends
        // anything, whatever the callers check.
        if (!Strings.isBlank(mCircleName) && mCircleId > 0 && clickId > 0) {
            // Keys sent with every report: clickTime, circleId, circleName, clickSource (the
            // caller's source label) and tid.
            Map<String, String> map = new HashMap<>();
            map.put("clickTime", DateUtil.dateToStr(endTime, "yyyy-MM-dd HH:mm:ss"));
            map.put("circleId", mCircleId + "");
            map.put("circleName", mCircleName);
            map.put("clickSource", selectVal);
            map.put("tid", String.valueOf(clickId));
            DataStatisticsManager.statisticsDuration(mContext, reportType, map);
        }
    }

    /**
     * When the bean is null, convert returns right after looking up the video badge, so that row
     * gets none of the bindings below. The getView results for the badge, the like pair and the
     * like count are null-checked because only some of the registered layouts contain those ids.
     */
    @Override
    protected void convert(BaseViewHolder helper, CircleStyleItem item) {
        CircleCategoryBean bean = item.getCategoryBean();
        final ImageView video_icon = helper.getView(R.id.circle_style_iv_video_small);
        if (bean == null) return;
        final int attachmentType = bean.getAtt_type();
        // Attachment type 2 is the value every method here treats as video, so the small video
        // badge shows only for video posts and is hidden otherwise.
        if (video_icon != null) {
            if (attachmentType == 2) {
                video_icon.setVisibility(View.VISIBLE);
            } else {
                video_icon.setVisibility(View.GONE);
            }
        }
        // Types 6 and 10 both use initNineStyleInfo. The flag is true only for type 10, the
        // time-line layout, which skips the poster header and manager entry.
        switch (item.getItemType()) {
            case 1:
                initGeneral(helper, bean);
                break;
            case 2:
                initQuickInfo(helper, bean);
                break;
            case 3:
                initReplyInfo(helper, bean);
                break;
            case 4:
                initActivityInfo(helper, bean);
                break;
            case 5:
                initProductInfo(helper, bean);
                break;
            case 6:
                initNineStyleInfo(helper, bean, false);
                break;
            case 7:
                initStaggeredInfo(helper, bean);
                break;
            case 8:
                initImageWallInfo(helper, bean);
                break;
            case 9:
                initWallPagerInfo(helper, bean);
                break;
            case 10:
                initNineStyleInfo(helper, bean, true);
                break;
            case 11:
                initNews(helper, bean);
                break;
        }
        ///点击条目、跳转到详情
        helper.itemView.setOnClickListener(v -> {
            // Opens the thread detail with the bean's link mode, then reports a content click for
            // a positive tid. Child views that set their own click listeners, such as the general
            // layout's image block, take their taps first, so this runs only for taps elsewhere on
            // the row.
            ThreadDetailUtils.gotoThreadDetail(item.getCategoryBean().getLink_mode(), item.getCategoryBean().getTid(), false, false);
            if (item.getCategoryBean() != null && item.getCategoryBean().getTid() > 0) {
                statisticsData("click_content", "圈子", item.getCategoryBean().getTid());
            }
        });
        ///点赞,踩
        final LikeButton like = helper.getView(R.id.circle_nine_like);
        // Both buttons are optional. When both exist they act as a pair: turning one on turns the
        // other off, and the shown count moves by two instead of one.
        final LikeButton unLike = helper.getView(R.id.circle_nine_unlike);
        //点赞===数字
        final TextView likeCount = helper.getView(R.id.circle_like_count);
        if (likeCount != null) {
            // Initial label comes straight from the bean; the zero clamp used in the handlers
            // below is not applied here.
            likeCount.setText(String.valueOf(bean.getAdmire_count()));
        }
        if (like != null) {
            // The button state mirrors the bean: admired == 1 means liked, and any other value
            // means not liked.
            like.setLiked(bean.getAdmired() == 1);
            like.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // If the user is not logged in, the button is set back to not-liked and the
                    // login page opens. Nothing is sent to LikeManager and the bean stays
                    // unchanged.
                    if (!Util.isUserLogin()) {
                        like.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    LikeManager.getInstance().like(bean.getTid());
                    bean.setAdmired(1);
                    // Worked numbers for a count of 10: with tread on, the count becomes 12 and
                    // tread is cleared; with tread off, it becomes 11.
                    if (unLike != null) {
                        ////处理数字的加一,减一，处理点赞和踩的切换
                        int count = bean.getAdmire_count();
                        if (unLike.isLiked()) {
                            //如果踩处于选中状态，把踩取消，数值 -1，点赞 + 1 共+2
                            bean.setAdmire_count(count + 2);
                        } else {
                            ///原来处于没有点击状态，+1
                            bean.setAdmire_count(count + 1);

                        }
                        //同步trampled值到bean
                        bean.setTrampled(0);
                        unLike.setLiked(false);
                    } else {
                        //如果是单个按钮
                        int count = bean.getAdmire_count();
                        // In a layout that has a like button but no tread button, liking only ever
                        // adds one.
                        bean.setAdmire_count(count + 1);
                    }
                    if (likeCount != null) {
                        // The bean count may go below zero, for example 0 followed by an unlike
                        // gives -1. The label then shows 0, but the bean keeps -1, and later
                        // arithmetic starts from that stored value.
                        if (bean.getAdmire_count() <= 0) {
                            likeCount.setText(String.valueOf(0));
                        } else {
                            likeCount.setText(String.valueOf(bean.getAdmire_count()));
                        }
                    }
                    // This outer check lets the report through when the id is zero or more or the
                    // name is not empty. statisticsData still applies its own stricter check, so a
                    // report actually goes out only with a positive id and a non-blank name. A
                    // circleStatus of 1 in Cfsp selects the "我的圈子" source label; any other value
                    // selects "圈子".
                    if (mCircleId >= 0 || !TextUtils.isEmpty(mCircleName)) {
                        if (Cfsp.getInstance().getInt("circleStatus") == 1) {
                            statisticsData("click_like", "我的圈子", item.getCategoryBean().getTid());
                        } else {
                            statisticsData("click_like", "圈子", item.getCategoryBean().getTid());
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
                    // Un-liking sends the same LikeManager.like(tid) call as liking, then lowers
                    // the count by exactly one, so 11 becomes 10. It does not touch the tread
                    // button.
                    LikeManager.getInstance().like(bean.getTid());
                    bean.setAdmired(0);
                    ////处理数字的加一,减一，处理点赞和踩的切换
                    int count = bean.getAdmire_count();
                    bean.setAdmire_count(count - 1);
                    if (likeCount != null) {
                        if (bean.getAdmire_count() <= 0) {
                            likeCount.setText(String.valueOf(0));
                        } else {
                            likeCount.setText(String.valueOf(bean.getAdmire_count()));
                        }
                    }
                }
            });
        }
        if (unLike != null) {
            // Tread state mirrors the bean's trampled flag, where 1 means on.
            unLike.setLiked(bean.getTrampled() == 1);
            unLike.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    if (!Util.isUserLogin()) {
                        unLike.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    // Treading sends LikeManager.unLike(tid) and marks the bean trampled. The
                    // count changes only when a like button exists in the layout: with like on, 10
                    // becomes 8; with like off, 10 becomes 9. Without a like button, only the flag
                    // changes.
                    LikeManager.getInstance().unLike(bean.getTid());
                    bean.setTrampled(1);
                    if (like != null) {
                        int count = bean.getAdmire_count();
                        if (like.isLiked()) {
                            //如果点赞处于选中状态，把点赞取消，共-2
                            bean.setAdmire_count(count - 2);
                        } else {
                            //原来处于没有点击状态，-1
                            bean.setAdmire_count(count - 1);

                        }
                        if (likeCount != null) {
                            if (bean.getAdmire_count() <= 0) {
                                likeCount.setText(String.valueOf(0));
                            } else {
                                likeCount.setText(String.valueOf(bean.getAdmire_count()));
                            }
                        }
                        like.setLiked(false);
                        bean.setAdmired(0);
                    }
                    // Uses a strictly positive id here, unlike the like handler. Either way,
                    // statisticsData applies the final check before anything is sent.
                    if (mCircleId > 0 || !TextUtils.isEmpty(mCircleName)) {
                        if (Cfsp.getInstance().getInt("circleStatus") == 1) {
                            statisticsData("click_cancel_like", "我的圈子", item.getCategoryBean().getTid());
                        } else {
                            statisticsData("click_cancel_like", "圈子", item.getCategoryBean().getTid());
                        }
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (!Util.isUserLogin()) {
                        unLike.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    // Removing a tread sends unLike(tid) again and raises the count by one, so 9
                    // becomes 10. The like button is left as it is.
                    LikeManager.getInstance().unLike(bean.getTid());
                    bean.setTrampled(0);
                    ////处理数字的加一,减一，处理点赞和踩的切换
                    int count = bean.getAdmire_count();
                    bean.setAdmire_count(count + 1);
                    if (likeCount != null) {
                        if (bean.getAdmire_count() <= 0) {
                            likeCount.setText(String.valueOf(0));
                        } else {
                            likeCount.setText(String.valueOf(bean.getAdmire_count()));
                        }
                    }
                }
            });
        }
    }

    /**
     * @description 初始化通用类型
     */
    private void initGeneral(BaseViewHolder helper, CircleCategoryBean bean) {

        // None of these views is null-checked, so the general layout must define every id looked
        // up here.
        final TextView topView = helper.getView(R.id.circle_nine_general_top);//置顶
        final WithTextImageView image = helper.getView(R.id.circle_nine_general_iv);//配图
        final TextView title = helper.getView(R.id.circle_nine_general_tv_title);//标题
        final ImageView userIcon = helper.getView(R.id.circle_nine_general_iv_user_icon);//用户头像
        // Avatar tap opens the poster's profile, or the user's own page when the post's uid equals
        // the logged-in user id.
        userIcon.setOnClickListener(v -> {
            // Taps that JacenUtils.isFastClick(1000L) flags return before any navigation, and only
            // a log line is written.
            if (JacenUtils.isFastClick(1000L)) {
                Log.i("wsc", "点那么快 你要上天啊");
                return;
            }
            if (bean.getUid() == UserInfoControl.getUserId()) {
                RouterUtils.getInstance().intentSelf(mContext);
            } else {
                RouterUtils.getInstance().otherPeople(bean.getUid());
            }
        });
        final TextView userName = helper.getView(R.id.circle_nine_general_tv_user_name);//用户名字
        final TextView time = helper.getView(R.id.circle_nine_general_tv_time);//内容发送时间
        final TextView messageCount = helper.getView(R.id.circle_nine_general_tv_message_count);//评论数量
        final ImageView messageIcon = helper.getView(R.id.iv_circle_detail_message);
        final RelativeLayout rootLayout = helper.getView(R.id.circle_style_nine_rl);
        //点击评论
        messageIcon.setOnClickListener(v -> {
            // The reply count is read from the bean at tap time, not at bind time. Both the
            // comment icon and the count label open the same comment page.
            clickComment(bean.getTid(), bean.getReply_count());
        });
        //点击评论
        messageCount.setOnClickListener(v -> {
            clickComment(bean.getTid(), bean.getReply_count());
        });
        // Routing by link mode: "url" opens a web view with the title and url, and "embed_url"
        // opens gotoLettlePage. Any other mode falls back to the attachment type: 1 opens the
        // picture viewer at index 0, 2 opens the video page, and anything else opens the thread
        // detail.
        rootLayout.setOnClickListener(v -> {
            ///进入帖子详情
            String modeSrc = bean.getLink_mode();
            if (TextUtils.equals(modeSrc, "url")) {
                RouterUtils.getInstance().launchWebView(bean.getTitle(), bean.getUrl());
            } else if (TextUtils.equals(modeSrc, "embed_url")) {
                RouterUtils.getInstance().gotoLettlePage(bean.getTid());
            } else {
                int attType = bean.getAtt_type();
                if (attType == 1) {
                    ///跳转到图片详情
                    gotoPictures(bean, 0);

                } else if (attType == 2) {
                    RouterUtils.getInstance().gotoVideoDetailPage(bean.getTid());
                } else {
                    ThreadDetailUtils.gotoThreadDetail(modeSrc, bean.getTid(), false, false);
                }
            }
        });
        // A displayorder of 1 shows the pinned label; every other value hides it.
        if (bean.getDisplayorder() == 1) {
            topView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.GONE);
        }
        // Reset to visible because a recycled view may still be hidden from a previous bean. The
        // branches below hide it again when there is nothing to show.
        rootLayout.setVisibility(View.VISIBLE);
        int attType = bean.getAtt_type();
        if (attType == 1) {
            image.setVisibility(View.VISIBLE);
            // With a null or empty image list, the whole image block is hidden. A list whose first
            // thumb url is empty leaves the block visible and loads nothing new.
            if (bean.getImage_list() != null && bean.getImage_list().size() > 0) {
                String url = bean.getImage_list().get(0).getThumb_url();
                if (!TextUtils.isEmpty(url)) {
                    // The url is lowercased, so "a.GIF" selects type 1. A non-gif first image
                    // selects type 3 when image_count is above 1, for example 2 images, and type 0
                    // for a single image.
                    if (url.toLowerCase().endsWith(".gif")) {
                        image.setImageType(1);
                    } else {
                        if (bean.getImage_count() > 1) {
                            image.setImageType(3);
                        } else {
                            image.setImageType(0);
                        }
                    }
                    // The view's tag, keyed by its own id, remembers the url last loaded into it.
                    // Glide is called only when the new url differs, so rebinding the same post
                    // does not restart the load, while a recycled view showing another post does
                    // reload.
                    if (!TextUtils.equals((String) image.getTag(image.getId()), bean.getImage_list().get(0).getThumb_url())) {
                        GlideUtils.loadImageRoundNoGif(mContext, image, bean.getImage_list().get(0).getThumb_url());
                        image.setTag(image.getId(), bean.getImage_list().get(0).getThumb_url());
                    }
                }


            } else {
                rootLayout.setVisibility(View.GONE);
            }
        } else if (attType == 2) {
            // The video thumb is preferred. If it is empty, the video url itself is handed to
            // loadImageRound, and with neither one the block is hidden. A null video_info leaves
            // the block in the visible state set above.
            final CircleCategoryBean.VideoInfoBean video_info = bean.getVideo_info();
            if (video_info != null) {
                final String thumb_url = video_info.getThumb_url();
                final String videoUrl = video_info.getVideo_url();
                if (!TextUtils.isEmpty(thumb_url)) {
                    if (!TextUtils.equals(thumb_url, (String) image.getTag(image.getId()))) {
                        GlideUtils.loadImageRound(mContext, image, thumb_url);
                        image.setTag(image.getId(), thumb_url);
                    }
                } else {
                    if (!TextUtils.isEmpty(videoUrl)) {
                        if (!TextUtils.equals(videoUrl, (String) image.getTag(image.getId()))) {
                            GlideUtils.loadImageRound(mContext, image, videoUrl);
                            image.setTag(image.getId(), videoUrl);
                        }
                    } else {
                        rootLayout.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            rootLayout.setVisibility(View.GONE);
        }
        // Title, avatar, nickname, publish time and reply count are bound for every attachment
        // type, including rows whose image block is hidden.
        title.setText(bean.getTitle());
        GlideUtils.loadHeaderCircleImage(mContext, bean.getAvatar(), userIcon);
        userName.setText(bean.getNickname());
        time.setText(bean.getPub_time());
        messageCount.setText(String.valueOf(bean.getReply_count()));
    }

    /**
     * @description 初始化快讯
     */
    private void initQuickInfo(BaseViewHolder helper, CircleCategoryBean bean) {
        // Quick-info rows show only a title and a publish time and add no listeners of their own;
        // the row click in convert handles taps.
        final TextView title = helper.getView(R.id.circle_style_flash_title);//标题
        final TextView time = helper.getView(R.id.circle_style_flash_time);//内容发送时间
        time.setText(bean.getPub_time());
        title.setText(bean.getTitle());
    }

    /**
     * @description 初始化问答的数据
     */
    @SuppressLint("SetTextI18n")
    private void initReplyInfo(BaseViewHolder helper, CircleCategoryBean bean) {
        final TextView question = helper.getView(R.id.circle_nine_reply_question);//问题
        final TextView answer = helper.getView(R.id.circle_nine_reply_answer);//答案
        final TextView time = helper.getView(R.id.circle_nine_reply_time);//发问时间
        final ImageView messageIcon = helper.getView(R.id.circle_nine_reply_iv_message);//评论图标
        final TextView messageCount = helper.getView(R.id.circle_nine_reply_tv_message_count);//评论数量
        // Question and answer labels are built by prefixing the title and the content; the
        // SuppressLint above covers this concatenation.
        question.setText("问：" + bean.getTitle());
        answer.setText("答：" + bean.getContent());
        time.setText(bean.getPub_time());
        messageCount.setText(String.valueOf(bean.getReply_count()));
        ///点击评论
        messageIcon.setOnClickListener(v -> {
            // The comment icon and the count label both open the comment page with the reply count
            // read at tap time.
            clickComment(bean.getTid(), bean.getReply_count());
        });
        ///点击评论
        messageCount.setOnClickListener(v -> {
            clickComment(bean.getTid(), bean.getReply_count());
        });
    }

    /**
     * @description 初始化活动对象数据
     */
    private void initActivityInfo(BaseViewHolder helper, CircleCategoryBean bean) {
        final WithTextImageView image = helper.getView(R.id.circle_nine_activity_iv_image);//活动的图片
        final TextView title = helper.getView(R.id.circle_nine_activity_tv_title);//活动的标题
        final TextView time = helper.getView(R.id.circle_nine_activity_tv_time);//活动的时间
        final TextView count = helper.getView(R.id.circle_nine_activity_tv_count);//发送内容的条目
        final List<CircleCategoryBean.ImageListBean> imageList = bean.getImage_list();
        if (imageList != null && imageList.size() > 0) {
            // Uses the same url-in-tag check as the general layout, so only a changed first thumb
            // triggers a new Glide load.
            if (!TextUtils.equals(imageList.get(0).getThumb_url(), (String) image.getTag(image.getId()))) {
                GlideUtils.loadImageRound(mContext, image, imageList.get(0).getThumb_url());
                image.setTag(image.getId(), imageList.get(0).getThumb_url());
            }
        }
        title.setText(bean.getTitle());
        // The time label shows desc1 and the count label shows desc2; neither is a formatted date
        // or a number computed here.
        time.setText(bean.getDesc1());
        count.setText(bean.getDesc2());
    }


    /**
     * @description 初始化产品数据类型
     */
    private void initProductInfo(BaseViewHolder helper, final CircleCategoryBean item) {

        final WithTextImageView image = helper.getView(R.id.circle_nine_product_iv_image);//产品的图片
        final TextView title = helper.getView(R.id.circle_nine_product_tv_title);//产品的标题
        final TextView desc = helper.getView(R.id.circle_nine_product_tv_desc);//产品描述
        final TextView time = helper.getView(R.id.circle_nine_product_tv_time);//产品的时间
        final ImageView messageIcon = helper.getView(R.id.circle_nine_product_iv_message);//产品的评论图标
        final TextView messageCount = helper.getView(R.id.circle_nine_product_tv_message_count);//产品的评论数量
        final List<CircleCategoryBean.ImageListBean> imageList = item.getImage_list();
        if (imageList != null && imageList.size() > 0) {
            String url = imageList.get(0).getThumb_url();
            if (!TextUtils.isEmpty(url)) {
                // This check matches any url ending in "gif", with or without a dot. Product rows
                // never select the multi-image type 3, whatever the image count is.
                if (url.toLowerCase().endsWith("gif")) {
                    image.setImageType(1);
                } else {
                    image.setImageType(0);
                }
                // Glide is asked to load only when the url differs from the one cached in the
                // view's tag.
                if (!TextUtils.equals(url, (String) image.getTag(image.getId()))) {
                    GlideUtils.loadImageRoundNoGif(mContext, image, url);
                    image.setTag(image.getId(), url);
                }
            }
        }


        title.setText(item.getTitle());
        desc.setText(item.getSummary());
        time.setText(item.getPub_time());
        messageCount.setText(String.valueOf(item.getReply_count()));
        //点击评论
        messageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before acting, each listener hands the view and this adapter class to
                // CrashTrail.onClickEventEnter, then opens the comment page.
                CrashTrail.getInstance().onClickEventEnter(v, CircleStyleAdapter.class);
                clickComment(item.getTid(), item.getReply_count());
            }
        });
        //点击评论
        messageCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CircleStyleAdapter.class);
                clickComment(item.getTid(), item.getReply_count());
            }
        });
    }

    /**
     * @description 初始化动态图片数据
     */
    private void initStaggeredInfo(BaseViewHolder helper, CircleCategoryBean bean) {
        final ImageView imageView = helper.getView(R.id.circle_style_sta_item_iv_img);//图片
        final TextView description = helper.getView(R.id.circle_style_sta_item_tv_des);//标题
        final TextView time = helper.getView(R.id.circle_style_sta_item_tv_time);//发布时间

        // The fixed base height. The random part is added below.
        int baseHeight = ScreenTools.dip2px(mContext, 200);
        // The cast requires the image view's parent to be a RelativeLayout; other parent layout
        // params would throw here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Math.random() is in [0, 1), so up to 399 px are added after truncation. Example: at
        // density 2 the base is 400 px and the height falls in 400..799 px. A new height is drawn
        // on every bind.
        layoutParams.height = (int) (baseHeight + (400 * Math.random()));
        imageView.setLayoutParams(layoutParams);

        int attType = bean.getAtt_type();
        // Only types 1 and 2 load anything. Images use the first thumb url, and videos use the
        // video thumb url without the video-url fallback used elsewhere.
        if (attType == 1) {
            //1图片,2视频
            final List<CircleCategoryBean.ImageListBean> imageList = bean.getImage_list();
            if (imageList != null && imageList.size() > 0) {
                ImageUtil.loadImage(mContext, imageList.get(0).getThumb_url(), imageView);
            }
        } else if (attType == 2) {
            final CircleCategoryBean.VideoInfoBean video_info = bean.getVideo_info();
            if (video_info != null) {
                ImageUtil.loadImage(mContext, video_info.getThumb_url(), imageView);
            }
        }
        description.setText(bean.getTitle());

        time.setText(bean.getPub_time());

        // Any attachment type other than 1 opens the video detail page, including posts with no
        // attachment.
        imageView.setOnClickListener(v -> {
            if (bean.getAtt_type() == 1) {
                ///跳转到图片详情
                gotoPictures(bean, 0);


            } else {
                RouterUtils.getInstance().gotoVideoDetailPage(bean.getTid());
            }

        });
    }

    /**
     * Nothing happens until a manager entry has been tapped at least once. After that, only the
     * dialog stored by the latest tap is dismissed.
     */
    public void closeManagerDialog() {
        if (mManagerDialog != null) {
            mManagerDialog.dismiss();
        }
    }

    /**
     * @description 初始化默认类型和时间线条目
     */
    private void initNineStyleInfo(BaseViewHolder helper, final CircleCategoryBean item, boolean isTimeLine) {
        // The poster header (avatar, nickname, title label and manager entry) is bound only for
        // type 6. Type 10 time-line rows skip the whole block.
        if (!isTimeLine) {
            final TextView attention = helper.getView(R.id.tv_circle_detail_attention);//是否加入
            ImageView userImage = helper.getView(R.id.iv_circle_detail_user_image);
            userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, CircleStyleAdapter.class);
                    if (JacenUtils.isFastClick(1000L)) {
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
            // The join or attention label is always hidden in these rows.
            attention.setVisibility(View.GONE);
            GlideUtils.loadHeaderCircleImage(mContext, item.getAvatar(), userImage);
            TextView nickName = helper.getView(R.id.tv_circle_detail_nickname);//昵称
            nickName.setText(item.getNickname());
            final TextView label = helper.getView(R.id.tv_circle_detail_label);//头衔
            final String label_content = item.getUser_title();
            // An empty user title hides the label. A non-empty one sets its text but does not
            // change its visibility.
            if (TextUtils.isEmpty(label_content)) {
                label.setVisibility(View.GONE);
            } else {
                //管理员的头衔
                label.setText(label_content);
            }

            final RelativeLayout managerLayout = helper.getView(R.id.rl_circle_detail_manager);//管理
            final String op = item.getOp();
            // The manager entry shows only when the bean carries a non-empty op string, and that
            // same string is passed to the dialog.
            if (TextUtils.isEmpty(op)) {
                managerLayout.setVisibility(View.GONE);
            } else {
                managerLayout.setVisibility(View.VISIBLE);
            }
            managerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, CircleStyleAdapter.class);
                    // Each tap builds a fresh PostManagerDialog from op, the circle id, category
                    // and name, and the bean. It is stored so closeManagerDialog can dismiss it
                    // later.
                    mManagerDialog = new PostManagerDialog(mContext, op, mCircleId, mCategory, mCircleName, item);
                    mManagerDialog.show();
                }
            });
        }
        // None of these lookups is null-checked, so both the type 6 and the type 10 layouts must
        // define every id used below.
        final RelativeLayout bottom = helper.getView(R.id.circle_detail_rl_bottom);
        final RelativeLayout position = helper.getView(R.id.item_circle_detail_ll_position);//布局
        final TextView title = helper.getView(R.id.tv_circle_detail_content_title);//标题
        final TextView positionText = helper.getView(R.id.tv_circle_detail_position);//位置
        final LinearLayout replyCotent = helper.getView(R.id.item_circle_detail_ll_reply);//评论
        final TextView phone = helper.getView(R.id.tv_circle_detail_phone);//手机型号
        final TextView topic = helper.getView(R.id.tv_circle_detail_topic);//话题
        final TextView collect = helper.getView(R.id.tv_circle_detail_collect);//收藏数量
        final TextView message = helper.getView(R.id.tv_circle_detail_message);//评论
        final TextView replyText = helper.getView(R.id.tv_circle_detail_reply_content);//回复用户
        final TextView replyCount = helper.getView(R.id.tv_circle_detail_reply_count);//回复数量
        final TextView tvLikeCount = helper.getView(R.id.tv_circle_detail_like_count);//点赞数量

        ImageView myImage = helper.getView(R.id.iv_circle_detail_my_image);//我的图标
        // The tap handler routes by the post's uid, the same way the header avatar does.
        myImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CircleStyleAdapter.class);
                if (JacenUtils.isFastClick(1000L)) {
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
        // Shows the logged-in user's portrait, read from Cfsp under "portrait", rather than the
        // poster's avatar.
        String logo = Cfsp.getInstance().getString("portrait");
        GlideUtils.loadHeaderCircleImage(mContext, logo, myImage);
        final TextView time = helper.getView(R.id.tv_circle_detail_time);
        final ImageView share = helper.getView(R.id.iv_circle_detail_share);//分享
        final ImageView messageIcon = helper.getView(R.id.iv_circle_detail_message);//评论图标
        final LikeButton collectIcon = helper.getView(R.id.like_circle_detail_collect);//收藏图标
        final LikeButton like = helper.getView(R.id.like_circle_detail_like);//点赞
        final LikeButton unLike = helper.getView(R.id.like_circle_detail_unlike);//踩一下
        final NineGridImageView nineImage = helper.getView(R.id.nine_image);//九宫格图片
        final TextView upDateTime = helper.getView(R.id.tv_circle_detail_publish_time);//发布时间
        final ShowAllTextView details = helper.getView(R.id.tv_detail);//内容的描述
        final LinearLayout clickArea = helper.getView(R.id.ll_click);//点击这个区域
        final ImageView videoPic = helper.getView(R.id.video_view);//视频图片
        final ImageView playImage = helper.getView(R.id.video_view_icon);//视频图标
        //收藏
        if (item.getCollected() == 1) {
            collectIcon.setLiked(true);
        } else {
            collectIcon.setLiked(false);
        }
        bottom.setOnClickListener(v -> {
            // This call passes true as the last argument, while the row, expand-span and
            // click-area taps pass false.
            ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(), item.getTid(), false, true);
        });

        upDateTime.setText(item.getPub_time());
        ///分享部分
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CircleStyleAdapter.class);
                showShareDialog(item);
            }
        });

        ///喜欢实现
        like.setLiked(item.getAdmired() == 1);
        like.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!Util.isUserLogin()) {
                    like.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().like(item.getTid());
                int count = item.getAdmire_count();
                if (unLike.isLiked()) {
                    //如果踩处于选中状态，把踩取消，数值 -1，点赞 + 1 共+2
                    item.setAdmire_count(count + 2);
                } else {
                    ///原来处于没有点击状态，+1
                    item.setAdmire_count(count + 1);

                }
                item.setTrampled(0);
                item.setAdmired(1);
                unLike.setLiked(false);
                if (item.getAdmire_count() <= 0) {
                    tvLikeCount.setText("0");
                } else {
                    tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!Util.isUserLogin()) {
                    like.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // Sends the same like(tid) call as the liked path, lowers the count by one, then
                // clears admired. The label is clamped at 0 while the bean may go negative.
                LikeManager.getInstance().like(item.getTid());
                int count = item.getAdmire_count();
                item.setAdmire_count(count - 1);
                if (item.getAdmire_count() <= 0) {
                    tvLikeCount.setText("0");
                } else {
                    tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
                }
                item.setAdmired(0);
            }
        });
        //踩
        unLike.setLiked(item.getTrampled() == 1);
        // Treading subtracts two when like was on and one otherwise, so 5 becomes 3 or 4. It then
        // forces like off and stores admired 0 and trampled 1.
        unLike.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!Util.isUserLogin()) {
                    unLike.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().unLike(item.getTid());
                int count = item.getAdmire_count();
                if (like.isLiked()) {
                    //如果点赞处于选中状态，把点赞取消，共-2
                    item.setAdmire_count(count - 2);
                } else {
                    //原来处于没有点击状态，-1
                    item.setAdmire_count(count - 1);

                }
                if (item.getAdmire_count() <= 0) {
                    tvLikeCount.setText("0");
                } else {
                    tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
                }
                like.setLiked(false);
                item.setAdmired(0);
                item.setTrampled(1);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!Util.isUserLogin()) {
                    unLike.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // Removing a tread adds one, for example 4 becomes 5, and clears trampled. The
                // like state is untouched.
                LikeManager.getInstance().unLike(item.getTid());
                int count = item.getAdmire_count();
                item.setAdmire_count(count + 1);
                if (item.getAdmire_count() <= 0) {
                    tvLikeCount.setText("0");
                } else {
                    tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
                }
                item.setTrampled(0);
            }
        });
        // 收藏
        collect.setText(String.valueOf(item.getCollect_count()));
        collectIcon.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                if (!Util.isUserLogin()) {
                    collectIcon.setLiked(false);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().collect(item.getTid());
                // The new count is parsed back from the label, not from the bean, so a label "4"
                // becomes "5". The bean's collect_count is never updated, and a rebind shows its
                // stored value again. parseInt relies on the label holding only the number set
                // above.
                int count = Integer.parseInt(collect.getText().toString());
                collect.setText(String.valueOf(count + 1));
                item.setCollected(1);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!Util.isUserLogin()) {
                    collectIcon.setLiked(true);
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                LikeManager.getInstance().collect(item.getTid());
                int count = Integer.parseInt(collect.getText().toString());
                collect.setText(String.valueOf(count - 1));
                item.setCollected(0);
            }
        });
        // The message icon opens the comment page with the reply count captured now, at bind time.
        clickReply(messageIcon, item.getTid(), false, item.getReply_count());
        title.setText(item.getTitle());
        positionText.setText(item.getPosition());
        phone.setText(item.getPhone_model());
        // Position and phone model are each hidden when empty.
        if (TextUtils.isEmpty(item.getPosition())) {
            positionText.setVisibility(View.GONE);
        } else {
            positionText.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getPhone_model())) {
            phone.setVisibility(View.GONE);
        } else {
            phone.setVisibility(View.VISIBLE);
        }
        // The whole position row is hidden only when both labels are gone. Otherwise its
        // visibility is left unchanged.
        if (positionText.getVisibility() == View.GONE && phone.getVisibility() == View.GONE) {
            position.setVisibility(View.GONE);
        }
        final List<CircleCategoryBean.TopicListBean> topicList = item.getTopic_list();
        //话题
        if (topicList != null && topicList.size() > 0) {
            // Only the first topic is shown, wrapped as "#name#". Tapping it opens that topic's
            // main page by topic_id.
            topic.setText("#" + topicList.get(0).getTopic_name() + "#");
            topic.setOnClickListener(v -> RouterUtils.getInstance().gotoTopicMainPage(topicList.get(0).getTopic_id()));
        } else {
            topic.setVisibility(View.GONE);
        }
        //评论数量
        message.setText(String.valueOf(item.getReply_count()));

        // Shown as stored, without the zero clamp the handlers apply.
        tvLikeCount.setText(String.valueOf(item.getAdmire_count()));
        List<CircleCategoryBean.ReplyListBean> replyList = item.getReply_list();
        // Only the first reply is previewed, as a bold nickname followed by its content. The whole
        // reply block, including the "look how much reply" count text formatted with reply_count,
        // opens the comment page.
        if (replyList != null && replyList.size() > 0) {
            CircleCategoryBean.ReplyListBean replyListBean = replyList.get(0);
            String nickname = replyListBean.getNickname();
            String content = replyListBean.getContent();
            //拼接评论内容
            setReplyText(replyText, nickname, content);
            ///几条评论
            replyCount.setText(String.format(mContext.getResources().getString(R.string.look_how_much_reply), item.getReply_count()));
            clickReply(replyCotent, item.getTid(), false, item.getReply_count());

        } else {
            replyCotent.setVisibility(View.GONE);
        }

        //设置时间
        setCurrentTime(time);

        // Attachment type 1 fills the nine-grid and hides the video views, type 2 shows a video
        // cover with a play icon, and any other type hides all three.
        final int attType = item.getAtt_type();
        if (attType == 1) {
            //图片
            List<String> urls = new ArrayList<>();
            final List<CircleCategoryBean.ImageListBean> imageList = item.getImage_list();
            // Each image contributes its thumb url in order, null ones included. A null list
            // yields an empty url list.
            if (imageList != null) {
                int size = imageList.size();
                for (int i = 0; i < size; i++) {
                    String urlStr = imageList.get(i).getThumb_url();
                    urls.add(urlStr);
                }
            }
            // The grid's own visibility is not set in this branch; only the video views are
            // hidden.
            setNineLayout(nineImage, urls, item);
            videoPic.setVisibility(View.GONE);
            playImage.setVisibility(View.GONE);

        } else if (attType == 2) {
            nineImage.setVisibility(View.GONE);
            videoPic.setVisibility(View.VISIBLE);
            playImage.setVisibility(View.VISIBLE);
            // Uses the video thumb, falling back to the video url when the thumb is empty. A null
            // video_info loads nothing, but the cover stays visible and clickable.
            if (item.getVideo_info() != null) {
                if (TextUtils.isEmpty(item.getVideo_info().getThumb_url())) {
                    GlideUtils.loadImage(mContext, item.getVideo_info().getVideo_url(), videoPic);
                } else {
                    GlideUtils.loadImage(mContext, item.getVideo_info().getThumb_url(), videoPic);
                }
            }
            videoPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, CircleStyleAdapter.class);
                    // The video cover opens the video detail page for this post's tid.
                    RouterUtils.getInstance().gotoVideoDetailPage(item.getTid());
                }
            });
        } else {
            //没有图片
            nineImage.setVisibility(View.GONE);
            videoPic.setVisibility(View.GONE);
            playImage.setVisibility(View.GONE);
        }

        ///内容 最大三行
        String content = item.getContent();
        // Content is limited to three lines, with "详情" as the expand label.
        details.setMaxShowLines(3);
        // ToDBC normalizes full-width letters and punctuation before trimming. A null content
        // shows no text.
        details.setMyText(content == null ? "" : ToDBC(content).trim(), "详情");
        // Both the expand span and the click area open the thread detail with the bean's link
        // mode.
        details.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View widget) {
                ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(), item.getTid(), false, false);
            }
        });
        clickArea.setOnClickListener(v -> {
            ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(), item.getTid(), false, false);
        });
    }

    /**
     * @description 初始化图片墙类型
     */
    private void initImageWallInfo(BaseViewHolder helper, CircleCategoryBean bean) {
        final ImageView imageView = helper.getView(R.id.circle_nine_wall_image_iv_image);//配图
        final TextView messageCount = helper.getView(R.id.circle_nine_wall_tv_message_count);//评论数量
        final ImageView messageIcon = helper.getView(R.id.circle_nine_wall_iv_message);//评论
        // The reply count is fixed at bind time, and the same count is passed to the comment page
        // below.
        messageCount.setText(String.valueOf(bean.getReply_count()));
        List<CircleCategoryBean.ImageListBean> imageList = bean.getImage_list();
        if (imageList != null && imageList.size() > 0) {
            // With no images, null is still passed to GlideUtils.loadImage for this view.
            GlideUtils.loadImage(mContext, imageList.get(0).getThumb_url(), imageView);
        } else {
            GlideUtils.loadImage(mContext, null, imageView);
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Applies only when the row sits in a FlexboxLayoutManager. A flex-grow of 1 lets the
        // image take its share of the space left over in its flex line.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams mLayoutParams = (FlexboxLayoutManager.LayoutParams) layoutParams;
            mLayoutParams.setFlexGrow(1.0f);
        }
        clickReply(messageIcon, bean.getTid(), false, bean.getReply_count());
    }

    /**
     * @description 壁纸类型
     */
    private void initWallPagerInfo(BaseViewHolder helper, final CircleCategoryBean item) {
        final ImageView imageView = helper.getView(R.id.wallpaper_iv_img);//墙纸图片
        final List<CircleCategoryBean.ImageListBean> imageList = item.getImage_list();
        // Wallpaper rows show the first thumb, or pass null when the list is empty or missing.
        if (imageList != null && imageList.size() > 0) {
            GlideUtils.loadImage(mContext, imageList.get(0).getThumb_url(), imageView);
        } else {
            GlideUtils.loadImage(mContext, null, imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CircleStyleAdapter.class);
                // Type 1 opens the picture viewer at index 0; every other type opens the video
                // detail page.
                if (item.getAtt_type() == 1) {
                    ///跳转到图片详情
                    gotoPictures(item, 0);

                } else {
                    RouterUtils.getInstance().gotoVideoDetailPage(item.getTid());
                }
            }
        });
    }


    /**
     * @description 新闻
     */
    private void initNews(BaseViewHolder helper, CircleCategoryBean bean) {
        final ImageView imageView = helper.getView(R.id.iv_circle_style_news);
        final TextView title = helper.getView(R.id.tv_circle_style_news);
        final List<CircleCategoryBean.ImageListBean> imageList = bean.getImage_list();
        // With no images, the image view is hidden and the title alone is shown. The view is not
        // made visible again in the other branch.
        if (imageList != null && imageList.size() > 0) {
            GlideUtils.loadImage(mContext, imageList.get(0).getThumb_url(), imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        title.setText(bean.getTitle());
    }


    /**
     * @description 回复评论
     *
     * @param target 源view
     * @param tID 回复的评论的帖子ID
     * @param auto 自动回复
     * @param size 评论个数
     */
    private void clickReply(View target, final int tID, final boolean auto, final int size) {
        // tID, size and auto are captured when the listener is bound, so a later change to the
        // bean's reply count is not seen until the row is rebound.
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CircleStyleAdapter.class);
                // 跳转到评论界面
                RouterUtils.getInstance().gotoCommmentPage(tID, size, auto);
            }
        });
    }

    /**
     * @description 分享功能实现
     */
    private void showShareDialog(CircleCategoryBean bean) {
        //1== 圈子
        DialogManager.getInstance()
                .createShareDialog(mContext, bean.getTid(), 1, createShareImageBean(bean))
                .setSharedOperationListener(activity.onSharedOperationListener)
                .setCancelable(true)
                .showShareDialog();
    }

    /**
     * @description 设置当前时间，格式为 月-日
     */
    @SuppressLint("SetTextI18n")
    private void setCurrentTime(TextView view) {
        // Uses the device's current date, not the post's time. Calendar.MONTH is zero-based, hence
        // the +1: on 5 March the label reads "3-5".
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        view.setText(month + "-" + day);
    }

    /**
     * @description 设置评论的内容 昵称
     */
    private void setReplyText(TextView replyText, String nickname, String Content) {
        // If either the nickname or the content is empty, the method returns before clearing, so
        // the view keeps whatever text it had before.
        if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(Content)) {
            return;
        }
        // Cleared first because the text is built with append; without this, a recycled view would
        // accumulate older replies.
        replyText.setText(null);
        SpannableString spannableString = new SpannableString(nickname + ":");
        // The span styles the whole "nickname:" prefix as black and fake-bold with no underline.
        // Its onClick is empty, so it changes only how the prefix looks.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(mContext.getResources().getColor(android.R.color.black));
                ds.setFakeBoldText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The nickname prefix comes first, followed by the plain reply content.
        replyText.append(spannableString);
        replyText.append(Content);
    }

    /**
     * @description 设置显示九宫格布局
     */
    private void setNineLayout(NineGridImageView<String> nineGridImageView, final List<String> imgs, final CircleCategoryBean bean) {
        // Tapping a grid image opens the picture viewer at that image's index. onDisplayImage is
        // left empty because the images are loaded in the loop below instead.
        nineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
            @Override
            protected void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
                super.onItemImageClick(context, imageView, index, list);
                gotoPictures(bean, index);
            }

            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {

            }
        });
        // setImagesData creates the children that the loop below walks over.
        nineGridImageView.setImagesData(imgs);
        // Each child is cast to WithTextImageView and paired with imgs.get(i). This requires the
        // grid to hold only that view type and no more children than there are urls.
        int childCount = nineGridImageView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            WithTextImageView view = (WithTextImageView) nineGridImageView.getChildAt(i);
            String url = imgs.get(i);
            if (!TextUtils.isEmpty(url)) {
                // A url ending in ".gif" (compared in lowercase) gets type 1; any other url gets
                // type 0.
                if (url.toLowerCase().endsWith(".gif")) {
                    view.setImageType(1);
                } else {
                    view.setImageType(0);
                }
                // The same url-in-tag cache as the other layouts: a child reloads only when its
                // remembered url differs.
                if (!TextUtils.equals((String) view.getTag(view.getId()), url)) {
                    GlideUtils.loadImageRoundNoGif(mContext, view, url);
                    view.setTag(view.getId(), url);
                }
            }
        }
    }

    /**
     * @description 跳转到图片详情
     */
    private void gotoPictures(CircleCategoryBean bean, int pos) {
        // Copies the display fields of the circle bean into the picture viewer's bean. The counts
        // and flags passed along are whatever the like and collect handlers have last written.
        ImageOrVideoBean imageOrVideoBean = new ImageOrVideoBean();

        imageOrVideoBean.setAvatar(bean.getAvatar());
        imageOrVideoBean.setTitle(bean.getTitle());
        imageOrVideoBean.setCollected(bean.getCollected());
        imageOrVideoBean.setAdmired(bean.getAdmired());
        imageOrVideoBean.setTid(bean.getTid());
        imageOrVideoBean.setNickname(bean.getNickname());
        imageOrVideoBean.setReply_count(bean.getReply_count());
        imageOrVideoBean.setContent(bean.getContent());
        imageOrVideoBean.setSummary(bean.getSummary());
        imageOrVideoBean.setPub_time(bean.getPub_time());

        List<ImageOrVideoBean.ImageListBean> imageListBeans = new ArrayList<>();
        List<CircleCategoryBean.ImageListBean> imageList = bean.getImage_list();
        // Each image contributes both its full and thumb url. A null or empty list yields an empty
        // image list, not null.
        if (imageList != null && imageList.size() > 0) {
            for (CircleCategoryBean.ImageListBean circleImageListBean : imageList) {
                ImageOrVideoBean.ImageListBean imageBean = new ImageOrVideoBean.ImageListBean();
                imageBean.setImage_url(circleImageListBean.getImage_url());
                imageBean.setThumb_url(circleImageListBean.getThumb_url());
                imageListBeans.add(imageBean);
            }
        }
        imageOrVideoBean.setImage_list(imageListBeans);

        // pos is the index the viewer opens at: 0 from row and image taps, or the tapped index
        // from the nine-grid.
        RouterUtils.getInstance().gotoPicTuresDetailPages(bean.getTid(), pos, imageOrVideoBean);
    }

    /**
     * @description 点击评论
     *
     */
    private void clickComment(int id, int number) {
        // Always passes false for the auto flag; only clickReply lets a caller choose it.
        RouterUtils.getInstance().gotoCommmentPage(id, number, false);
    }

    /**
     * @description 全角转半角
     */
    private String ToDBC(String input) {
        // Works on a copy of the characters and returns a new string, so the input is left
        // unchanged.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the full-width ideographic space, U+3000, and it becomes an ordinary space
            // (32).
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Code points 65281..65374 are the full-width forms of ASCII 33..126. Subtracting
            // 65248 maps each one back, so full-width 'Ａ' (65313) becomes 'A' (65). Characters
            // outside this range pass through unchanged.
            if (c[i] > 65280 && c[i] < 65375) c[i] = (char) (c[i] - 65248);
        }
        return new String(c);

    }

    /**
     * @description 创建ShareImageBean
     */
    private ShareImageBean createShareImageBean(CircleCategoryBean bean) {
        ShareImageBean shareImageBean = new ShareImageBean();
        shareImageBean.setTopLogoString("");
        shareImageBean.setTopName("");
        shareImageBean.setTopDesc("");
        // The content side of the share card uses the poster's avatar, user title, title and
        // content.
        shareImageBean.setContentLogoString(bean.getAvatar());
        shareImageBean.setContentUserTitle(bean.getUser_title());
        shareImageBean.setContentUserName(bean.getUsername());
        shareImageBean.setContentTitle(bean.getTitle());
        shareImageBean.setContentDesc(bean.getContent());

        // Set after the username, so the nickname is the value the share card ends up with.
        shareImageBean.setContentUserName(bean.getNickname());
        shareImageBean.setContentPublishTime(bean.getPub_time());
        List<ShareImageBean.SimpleShareImageBean> images = new ArrayList<>();
        if (bean.getImage_list() != null) {
            for (CircleCategoryBean.ImageListBean image : bean.getImage_list()
            ) {
                ShareImageBean.SimpleShareImageBean share = new ShareImageBean.SimpleShareImageBean();
                // The type depends only on the bean, not on the image. Every image gets 2 when the
                // post has a non-empty video url, and 1 otherwise.
                boolean noVideo = bean.getVideo_info() == null || TextUtils.isEmpty(bean.getVideo_info().getVideo_url());
                share.setType(noVideo ? 1 : 2);
                share.setImageUrl(image.getImage_url());
                images.add(share);
            }
        }
        shareImageBean.setImageList(images);
        // The card's own type is always 1, whatever types the individual images received.
        shareImageBean.setType(1);
        return shareImageBean;
    }
}
