/*
 * Binds rows of a message list, choosing a layout per row from the bean's view model and filling
 * sender, message, date and circle fields. Text, picture and video rows follow one pattern:
 * subType 0 shows only the old message in grey and a row tap calls
 * ThreadDetailUtils.gotoThreadDetail, while subType 1 shows the new message above the old one and
 * a row tap asks LikeManager for the like status of getPId and opens a MsgBottomDialog. Avatar,
 * nickname and circle-name taps route through RouterUtils, and each click handler first calls
 * CrashTrail.onClickEventEnter. The msgBottomDialog and likeStatusCallback fields hold the dialog
 * and status callback of the most recent row tap.
 */
package cn.net.vellazo.portal.module.message.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.eventbus.LikeAndCollectDialogDismissEvent;
import cn.net.vellazo.portal.callback.NumericTextCallback;
import cn.net.vellazo.portal.module.message.dialog.MsgBottomDialog;
import cn.net.vellazo.portal.module.message.listener.OnReplyClickListener;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 点赞和回复的adapter
 */
public class LikeAndCollectionAdapter extends BaseQuickAdapter<LikeAndCollectionBean, BaseViewHolder> {

    /**
     * Replaced on each subType 1 tap, so it refers only to the latest dialog opened from this
     * adapter.
     */
    MsgBottomDialog msgBottomDialog;
    /**
     * Keeps the callback of the most recent like-status check reachable until its result arrives.
     */
    NumericTextCallback likeStatusCallback;
    /**
     * Passed unchanged to each MsgBottomDialog the adapter creates.
     */
    private OnReplyClickListener mClickListener;

    /**
     * data may be null per its annotation; the listener is not used by the adapter itself, only
     * handed to the dialogs.
     */
    public LikeAndCollectionAdapter(@Nullable List<LikeAndCollectionBean> data, OnReplyClickListener mClickListener) {
        super(data);
        //多布局绑定
        setMultiTypeDelegate(new MultiTypeDelegate<LikeAndCollectionBean>() {
            // Called for each data item; the returned int is the view type that convert switches
            // on.
            @Override
            protected int getItemType(LikeAndCollectionBean likeAndCollectionBean) {
                //根据数据进行判断
                return likeAndCollectionBean.getViewModel();
            }
        });
        // Registers the codes 100, 0, 1 and 2; VIDIO_TYPE maps to the same layout as PICTRUE_TYPE,
        // so the video case looks up the picture view ids and only adds the video icon.
        getMultiTypeDelegate()
                .registerItemType(MsgModelType.NO_NULL, R.layout.msg_item_null)
                .registerItemType(MsgModelType.TEXT_TYPE, R.layout.msg_item_text_type_layput)
                .registerItemType(MsgModelType.PICTRUE_TYPE, R.layout.msg_item_pictrue_type_layput)
                .registerItemType(MsgModelType.VIDIO_TYPE, R.layout.msg_item_pictrue_type_layput);
        this.mClickListener = mClickListener;

    }


    /**
     * Called each time a row is bound; because holders are recycled, every branch sets the
     * visibility in both states and reattaches all click listeners, so each listener captures the
     * item of the current binding and not one bound earlier.
     */
    @Override
    protected void convert(BaseViewHolder helper, LikeAndCollectionBean item) {
        // Switches on the view type derived from getViewModel; a value matching no case binds
        // nothing.
        switch (helper.getItemViewType()) {
            case MsgModelType.NO_NULL:

                // Rows of this type get no fields or listeners bound.
                break;
            case MsgModelType.TEXT_TYPE:

                item.getLink_mode();
                // msg_tv_text_old_message holds the main message text in both branches;
                // tv_old_message shows the quoted old message only when subType is not 0.
                TextView msg_tv_text_message_title = helper.getView(R.id.msg_tv_text_old_message);
                TextView tv_old_message = helper.getView(R.id.tv_old_message);
                // Example: subType 0 hides tv_old_message and shows the old message in grey;
                // subType 1, or any other value, shows the new message in black with the old one
                // visible beneath it.
                if (item.getSubType() == 0) {
                    tv_old_message.setVisibility(View.GONE);
                    msg_tv_text_message_title.setText(item.getOldMessage());
                    msg_tv_text_message_title.setTextColor(mContext.getResources().getColor(R.color.gfan_color_9B9B9B));
                } else {
                    tv_old_message.setVisibility(View.VISIBLE);
                    msg_tv_text_message_title.setText(item.getNewMessage());
                    tv_old_message.setText(item.getOldMessage());
                    msg_tv_text_message_title.setTextColor(mContext.getResources().getColor(R.color.gfan_color_000000));
                }

                helper.setText(R.id.msg_tv_text_user_name, item.getUserNickname());
                helper.setText(R.id.msg_tv_text_message_title, item.getMessageTitle());
                helper.setText(R.id.msg_tv_text_date, item.getDate());
                ImageView mag_iv_text_user_head_icon = helper.getView(R.id.mag_iv_text_user_head_icon);
                ImageUtil.loadImageCircle(mContext, item.getUserIcon(), mag_iv_text_user_head_icon);

                // Avatar taps open the sender's profile through otherPeople with the sender id.
                mag_iv_text_user_head_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, LikeAndCollectionAdapter.class);
                        RouterUtils.getInstance().otherPeople(item.getSendUserId());
                    }
                });
                TextView msg_tv_text_user_name = helper.getView(R.id.msg_tv_text_user_name);
                msg_tv_text_user_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, LikeAndCollectionAdapter.class);
                        // If the sender id equals UserInfoControl.getUserId(), the nickname opens
                        // the user's own page through intentSelf; otherwise it opens the sender's
                        // profile.
                        if (item.getSendUserId() == UserInfoControl.getUserId()) {
                            RouterUtils.getInstance().intentSelf(mContext);
                        } else {
                            RouterUtils.getInstance().otherPeople(item.getSendUserId());
                        }

                    }
                });


                TextView msg_tv_text_circle_name = helper.getView(R.id.msg_tv_text_circle_name);
                // A null or empty circle name hides the label, and a hidden label cannot receive
                // the click set below.
                if (!TextUtils.isEmpty(item.getCircleName())) {
                    msg_tv_text_circle_name.setVisibility(View.VISIBLE);
                    msg_tv_text_circle_name.setText(item.getCircleName());
                } else {
                    msg_tv_text_circle_name.setVisibility(View.GONE);
                }
                msg_tv_text_circle_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, LikeAndCollectionAdapter.class);
                        RouterUtils.getInstance().circleMain(item.getCircleId());
                    }
                });

                // Tapping the row body acts on subType: 0 calls gotoThreadDetail with link mode
                // and thread id, 1 checks like status and opens the dialog, and any other value
                // does nothing.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, LikeAndCollectionAdapter.class);
                        // subType is read when the click happens, not when the row is bound, so
                        // the item's value at tap time decides the branch.
                        switch (item.getSubType()) {
                            case 0:

                                ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(), item.getTId(), false, false);
                                break;
                            case 1:
                                // The callback is stored in likeStatusCallback before being
                                // wrapped, since the WeakReference alone does not keep it
                                // reachable; a later tap replaces the field, after which an
                                // earlier callback may be collected before its result arrives.
                                WeakReference<NumericTextCallback> checkLikeStatusListener = new WeakReference<>(likeStatusCallback = new NumericTextCallback() {
                                    @Override
                                    public void onNumber(double result) {

                                        // The status arrives as a double and is truncated toward
                                        // zero, for example 1.0 gives 1, then stored on the item
                                        // as its praise status.
                                        int replyLikeStatus = (int) result;
                                        item.setPraiseStatus(replyLikeStatus);
                                    }

                                    @Override
                                    public void onText(String errMsg) {


                                    }
                                });

                                // This branch does not wait for onNumber: the dialog below is
                                // created as soon as this call returns.
                                LikeManager.getInstance().checkLikeStatus(item.getPId(), checkLikeStatusListener);


                                // The dialog is given the same item object the status callback
                                // updates.
                                msgBottomDialog = new MsgBottomDialog(mContext, item, mClickListener);
                                // A new dialog is created and shown on every tap, while the field
                                // keeps only the newest one.
                                msgBottomDialog.show();

                                // Posts a LikeAndCollectDialogDismissEvent on the default EventBus
                                // right after showing the dialog, for any subscriber of that event
                                // type.
                                EventBus.getDefault().post(new LikeAndCollectDialogDismissEvent());
                                break;
                        }

                    }
                });
                break;
            case MsgModelType.PICTRUE_TYPE:
                // Picture rows repeat the text-row steps with the picture layout's ids, reusing
                // the tv_old_message id for the quoted message, and add a rounded thumbnail from
                // getIcon.
                TextView old_message = helper.getView(R.id.tv_old_message);

                TextView msg_tv_old_message_pictrue = helper.getView(R.id.msg_tv_old_message_pictrue);


                // Same subType rule as text rows: 0 shows only the old message in grey, any other
                // value shows the new message in black with the old one visible.
                if (item.getSubType() == 0) {
                    msg_tv_old_message_pictrue.setText(item.getOldMessage());
                    old_message.setVisibility(View.GONE);
                    msg_tv_old_message_pictrue.setTextColor(mContext.getResources().getColor(R.color.gfan_color_9B9B9B));
                } else {
                    old_message.setVisibility(View.VISIBLE);
                    old_message.setText(item.getOldMessage());
                    msg_tv_old_message_pictrue.setText(item.getNewMessage());
                    msg_tv_old_message_pictrue.setTextColor(mContext.getResources().getColor(R.color.gfan_color_000000));
                }
                helper.setText(R.id.msg_tv_user_name_pictrue, item.getUserNickname());
                helper.setText(R.id.msg_tv_message_title_pictrue, item.getMessageTitle());
                helper.setText(R.id.msg_tv_date_pictrue, item.getDate());
                ImageView mag_iv_user_head_icon_pictrue = helper.getView(R.id.mag_iv_user_head_icon_pictrue);
                ImageUtil.loadImageCircle(mContext, item.getUserIcon(), mag_iv_user_head_icon_pictrue);

                ImageView msg_iv_icon_pictrue = helper.getView(R.id.msg_iv_icon_pictrue);
                // loadImageRound takes the view before the URL, the reverse of the argument order
                // of loadImageCircle above.
                ImageUtil.loadImageRound(mContext, msg_iv_icon_pictrue, item.getIcon());
                mag_iv_user_head_icon_pictrue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, LikeAndCollectionAdapter.class);
                        RouterUtils.getInstance().otherPeople(item.getSendUserId());
                    }
                });
                TextView msg_tv_user_name_pictrue = helper.getView(R.id.msg_tv_user_name_pictrue);
                msg_tv_user_name_pictrue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, LikeAndCollectionAdapter.class);
                        if (item.getSendUserId() == UserInfoControl.getUserId()) {
                            RouterUtils.getInstance().intentSelf(mContext);
                        } else {
                            RouterUtils.getInstance().otherPeople(item.getSendUserId());
                        }
                    }
                });


                TextView msg_tv_circle_name_pictrue = helper.getView(R.id.msg_tv_circle_name_pictrue);


                if (!TextUtils.isEmpty(item.getCircleName())) {
                    msg_tv_circle_name_pictrue.setVisibility(View.VISIBLE);
                    msg_tv_circle_name_pictrue.setText(item.getCircleName());
                } else {
                    msg_tv_circle_name_pictrue.setVisibility(View.GONE);
                }

                msg_tv_circle_name_pictrue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, LikeAndCollectionAdapter.class);
                        RouterUtils.getInstance().circleMain(item.getCircleId());
                    }
                });
                item.getLink_mode();

                // Same row-tap handling as text rows: subType 0 calls gotoThreadDetail, 1 starts a
                // like-status check and opens the dialog straight away.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, LikeAndCollectionAdapter.class);
                        switch (item.getSubType()) {
                            case 0:

                                ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(), item.getTId(), false, false);
                                break;
                            case 1:
                                // Stored in the same likeStatusCallback field as the text branch,
                                // so one slot is shared across all row types.
                                WeakReference<NumericTextCallback> checkLikeStatusListener = new WeakReference<>(likeStatusCallback = new NumericTextCallback() {
                                    @Override
                                    public void onNumber(double result) {
                                        int replyLikeStatus = (int) result;
                                        item.setPraiseStatus(replyLikeStatus);
                                    }

                                    @Override
                                    public void onText(String errMsg) {
                                    }
                                });
                                LikeManager.getInstance().checkLikeStatus(item.getPId(), checkLikeStatusListener);
                                msgBottomDialog = new MsgBottomDialog(mContext, item, mClickListener);
                                msgBottomDialog.show();
                                EventBus.getDefault().post(new LikeAndCollectDialogDismissEvent());
                                break;
                        }

                    }
                });
                break;
            // Video rows bind through the picture layout's view ids and also show
            // msg_iv_vedio_icon.
            case MsgModelType.VIDIO_TYPE:
                TextView video_tv_old_message = helper.getView(R.id.tv_old_message);
                TextView msg_tv_old_message = helper.getView(R.id.msg_tv_old_message_pictrue);

                if (item.getSubType() == 0) {
                    msg_tv_old_message.setText(item.getOldMessage());
                    video_tv_old_message.setVisibility(View.GONE);
                    msg_tv_old_message.setTextColor(mContext.getResources().getColor(R.color.gfan_color_9B9B9B));

                } else {
                    msg_tv_old_message.setText(item.getNewMessage());
                    video_tv_old_message.setVisibility(View.VISIBLE);
                    video_tv_old_message.setText(item.getOldMessage());
                    msg_tv_old_message.setTextColor(mContext.getResources().getColor(R.color.gfan_color_000000));
                }
                helper.setText(R.id.msg_tv_user_name_pictrue, item.getUserNickname());
                helper.setText(R.id.msg_tv_message_title_pictrue, item.getMessageTitle());
                helper.setText(R.id.msg_tv_date_pictrue, item.getDate());
                ImageView mag_iv_user_head_icon_pictruec = helper.getView(R.id.mag_iv_user_head_icon_pictrue);

                ImageView msg_iv_vedio_icon = helper.getView(R.id.msg_iv_vedio_icon);
                // RecyclerView pools holders by view type, so a picture row never reuses a video
                // holder; the picture branch leaves this icon at its layout default.
                msg_iv_vedio_icon.setVisibility(View.VISIBLE);
                ImageUtil.loadImageCircle(mContext, item.getUserIcon(), mag_iv_user_head_icon_pictruec);
                ImageView msg_iv_icon_pictrue1 = helper.getView(R.id.msg_iv_icon_pictrue);
                ImageUtil.loadImageRound(mContext, msg_iv_icon_pictrue1, item.getIcon());
                mag_iv_user_head_icon_pictruec.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, LikeAndCollectionAdapter.class);
                        RouterUtils.getInstance().otherPeople(item.getSendUserId());
                    }
                });
                item.getLink_mode();
                TextView msg_tv_user_name_pictrue1 = helper.getView(R.id.msg_tv_user_name_pictrue);
                msg_tv_user_name_pictrue1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, LikeAndCollectionAdapter.class);
                        if (item.getSendUserId() == UserInfoControl.getUserId()) {
                            RouterUtils.getInstance().intentSelf(mContext);
                        } else {
                            RouterUtils.getInstance().otherPeople(item.getSendUserId());
                        }
                    }
                });
                TextView msg_tv_circle_name_pictrue1 = helper.getView(R.id.msg_tv_circle_name_pictrue);

                // An empty or null circle name hides the label, as in the other row types.
                if (!TextUtils.isEmpty(item.getCircleName())) {
                    msg_tv_circle_name_pictrue1.setVisibility(View.VISIBLE);
                    msg_tv_circle_name_pictrue1.setText(item.getCircleName());
                } else {
                    msg_tv_circle_name_pictrue1.setVisibility(View.GONE);
                }
                msg_tv_circle_name_pictrue1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, LikeAndCollectionAdapter.class);
                        RouterUtils.getInstance().circleMain(item.getCircleId());
                    }
                });
                // Unlike text and picture rows, a subType 1 tap here opens the dialog only from
                // inside onNumber, after the like status has been written to the item.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, LikeAndCollectionAdapter.class);
                        switch (item.getSubType()) {
                            case 0:
                                ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(), item.getTId(), false, false);
                                break;
                            case 1:
                                // Same stored-callback scheme as the other branches, but here the
                                // callback also creates the dialog.
                                WeakReference<NumericTextCallback> checkLikeStatusListener = new WeakReference<>(likeStatusCallback = new NumericTextCallback() {
                                    @Override
                                    public void onNumber(double result) {

                                        int replyLikeStatus = (int) result;
                                        item.setPraiseStatus(replyLikeStatus);

                                        // If onText is called instead of onNumber, this tap shows
                                        // no dialog.
                                        msgBottomDialog = new MsgBottomDialog(mContext, item, mClickListener);
                                        msgBottomDialog.show();

                                    }

                                    @Override
                                    public void onText(String errMsg) {
                                    }
                                });
                                // Starts the check for getPId; nothing more happens on this tap
                                // until the callback runs.
                                LikeManager.getInstance().checkLikeStatus(item.getPId(), checkLikeStatusListener);
                                break;
                        }
                    }
                });
                break;
        }

    }
}
