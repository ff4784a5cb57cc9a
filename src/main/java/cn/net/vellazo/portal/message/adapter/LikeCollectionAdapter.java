/*
 * Binds like and collection notifications to list rows in three layouts chosen by each bean's
 * getViewModel(); video and picture rows share one layout. Each row shows the sender's avatar,
 * name, title, date and an optional circle tag, and its content text depends on the sub type.
 * Avatar, name and tag route to pages through RouterUtils. The row click either opens the bean's
 * url or asks LikeManager for the like status. When the number arrives, it is stored on the bean
 * and a MsgBottomDialog opens with the OnItemMovedListener given at construction.
 */
package cn.net.vellazo.portal.message.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.eventbus.LikeAndCollectDialogDismissEvent;
import cn.net.vellazo.portal.callback.NumericTextCallback;
import cn.net.vellazo.portal.user.listener.OnItemMovedListener;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.module.message.adapter.MsgModelType;
import cn.net.vellazo.portal.module.message.dialog.MsgBottomDialog;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

public class LikeCollectionAdapter extends BaseQuickAdapter<LikeAndCollectionBean, BaseViewHolder> {
    /**
     * Holds the MsgBottomDialog most recently opened from a like-status result; it is assigned
     * only inside onNumber.
     */
    MsgBottomDialog msgDialog;
    /**
     * Keeps the callback of the most recent like-status check reachable until its result arrives.
     */
    NumericTextCallback likeStatusCallback;
    /**
     * Handed unchanged to each MsgBottomDialog this adapter opens.
     */
    OnItemMovedListener msgHandler;

    /**
     * VIDIO_TYPE and PICTRUE_TYPE register the same layout, so both cases in convert look up the
     * same view ids. NO_NULL uses the empty-message layout.
     */
    public LikeCollectionAdapter(@Nullable List<LikeAndCollectionBean> data, OnItemMovedListener msgHandler) {
        super(data);
        setMultiTypeDelegate(new com.chad.library.adapter.base.util.MultiTypeDelegate<LikeAndCollectionBean>() {
            @Override
            protected int getItemType(LikeAndCollectionBean bean) {
                return bean.getViewModel();
            }
        });
        com.chad.library.adapter.base.util.MultiTypeDelegate<LikeAndCollectionBean> typeDelegate =getMultiTypeDelegate();
        typeDelegate.registerItemType(MsgModelType.NO_NULL, R.layout.msg_item_null);
        typeDelegate.registerItemType(MsgModelType.TEXT_TYPE, R.layout.msg_item_text_type_layput);
        typeDelegate.registerItemType(MsgModelType.PICTRUE_TYPE, R.layout.msg_item_pictrue_type_layput);
        typeDelegate.registerItemType(MsgModelType.VIDIO_TYPE, R.layout.msg_item_pictrue_type_layput);
        this.msgHandler = msgHandler;
    }


    /**
     * Each case builds listeners per bind that capture this bean and this holder's views, and the
     * row listener it builds is attached after the switch. The default case returns first, so
     * those rows get no row listener here.
     */
    @Override
    protected void convert(BaseViewHolder holder, LikeAndCollectionBean bean) {
        View.OnClickListener onClickListener = null;
        switch (holder.getItemViewType()) {
            case MsgModelType.VIDIO_TYPE: {
                ImageView mImageView;
                ImageView mImageViewHead;
                int color;
                TextView mContentView = (TextView) holder.getView(R.id.content);
                TextView mOldConntent = (TextView) holder.getView(R.id.old_con);
                // Sub type 0 shows only the old message, in color c_6, and hides the old-content
                // view. Any other value, such as 2, shows the new message in c_4 and puts the old
                // message in the second view. Both branches set visibility because holders are
                // reused across beans.
                switch (bean.getSubType()) {
                    case 0:
                        mContentView.setText(bean.getOldMessage());
                        mOldConntent.setVisibility(View.GONE);
                        color = mContext.getResources().getColor(R.color.c_6);
                        break;
                    default:
                        mOldConntent.setVisibility(View.VISIBLE);
                        mContentView.setText(bean.getNewMessage());
                        mOldConntent.setText(bean.getOldMessage());
                        color = mContext.getResources().getColor(R.color.c_4);
                }
                mContentView.setTextColor(color);
                holder.setText(R.id.user_name, bean.getUserNickname())
                        .setText(R.id.topic_content, bean.getMessageTitle())
                        .setText(R.id.date_time, bean.getDate());
                mImageViewHead = (ImageView) holder.getView(R.id.user_head);
                mImageView = (ImageView) holder.getView(R.id.user_vip);
                // Video rows always show user_vip. Picture rows share the layout but never touch
                // this view, so it keeps the state the layout gives it.
                mImageView.setVisibility(View.VISIBLE);
                ImageUtil.loadImageCircle(mContext, bean.getUserIcon(), mImageViewHead);
                ImageView mThumbImage = (ImageView) holder.getView(R.id.cover_image);
                GlideImageLoader2.loadRoundedImageDefault(mContext, mThumbImage, bean.getIcon(), 1);
                // The avatar always opens the sender's profile, even for the logged-in user. The
                // name listener below sends the logged-in user to the own-profile page instead.
                mImageViewHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().otherPeople(bean.getSendUserId());
                    }
                });
                bean.getLink_mode();
                TextView mUserNameText = (TextView) holder.getView(R.id.user_name);
                mUserNameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getSendUserId() == UserSession.getUserId()) {
                            RouterUtils.getInstance().intentSelf(mContext);
                        } else {
                            RouterUtils.getInstance().otherPeople(bean.getSendUserId());
                        }
                    }
                });
                TextView adjuncttextview = (TextView) holder.getView(R.id.tv_adjuncttextview);
                // A null or empty circle name hides the tag. Its click listener is still set, but
                // a GONE view receives no taps, so only a shown tag routes to the circle page.
                if (!TextUtils.isEmpty(bean.getCircleName())) {
                    adjuncttextview.setVisibility(View.VISIBLE);
                    adjuncttextview.setText(bean.getCircleName());
                } else {
                    adjuncttextview.setVisibility(View.GONE);
                }
                adjuncttextview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().circleMain(bean.getCircleId());
                    }
                });
                // Sub type 0 opens bean.getUrl() and 1 starts the like-status check. Any other sub
                // type does nothing on click, although those rows show the two-message content set
                // above.
                onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (bean.getSubType()) {
                            case 0:
                                RouterUtils.getInstance().intentPage(bean.getUrl());
                                break;
                            case 1:
                                // checkLikeStatus receives the callback through this weak
                                // reference; likeStatusCallback keeps it reachable.
                                WeakReference<NumericTextCallback> weakReference = new WeakReference<>(likeStatusCallback = new NumericTextCallback() {
                                    @Override
                                    public void onText(String text) {
                                    }


                                    @Override
                                    public void onNumber(double number) {
                                        // The double is truncated to int, so 1.0 stores 1 and 0.9
                                        // would store 0. The status is stored before the Activity
                                        // check, so it is kept even when no dialog opens.
                                        bean.setPraiseStatus((int) number);
                                        // A dialog needs a live Activity window. A context that is
                                        // not an Activity, or an Activity that is finishing, ends
                                        // the callback here.
                                        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
                                            return;
                                        }
                                        // The dialog receives the same bean, which now carries the
                                        // praise status just received, together with the adapter's
                                        // msgHandler.
                                        msgDialog = new MsgBottomDialog(mContext, bean, msgHandler);
                                        msgDialog.show();
                                    }
                                });
                                // Each click overwrites likeStatusCallback, so the adapter holds
                                // only the newest callback strongly. An earlier callback stays
                                // reachable only through whatever the check itself keeps.
                                LikeManager.getInstance().checkLikeStatus(bean.getPid(), weakReference);
                                // Posted as soon as checkLikeStatus returns, not when onNumber
                                // later runs.
                                EventBus.getDefault().post(new LikeAndCollectDialogDismissEvent());
                                break;
                        }
                    }
                };
            }
            break;
            // Binds the same fields with the same view ids as the video case, except that user_vip
            // is left untouched.
            case MsgModelType.PICTRUE_TYPE: {
                int color;
                ImageView mImageViewHead;
                TextView mOldConntent = (TextView) holder.getView(R.id.old_con);
                TextView mContentView = (TextView) holder.getView(R.id.content);
                // Same sub-type rule as the video rows: 0 shows only the old message in c_6; other
                // values show new and old in c_4.
                switch (bean.getSubType()) {
                    case 0:
                        mContentView.setText(bean.getOldMessage());
                        mOldConntent.setVisibility(View.GONE);
                        color = mContext.getResources().getColor(R.color.c_6);
                        break;
                    default:
                        mOldConntent.setVisibility(View.VISIBLE);
                        mContentView.setText(bean.getNewMessage());
                        mOldConntent.setText(bean.getOldMessage());
                        color = mContext.getResources().getColor(R.color.c_4);
                }
                mContentView.setTextColor(color);
                mImageViewHead = holder.getView(R.id.user_head);
                holder.setText(R.id.user_name, bean.getUserNickname())
                        .setText(R.id.topic_content, bean.getMessageTitle())
                        .setText(R.id.date_time, bean.getDate());
                ImageUtil.loadImageCircle(mContext, bean.getUserIcon(), mImageViewHead);
                ImageView mThumbImage = (ImageView) holder.getView(R.id.cover_image);
                GlideImageLoader2.loadRoundedImageDefault(mContext, mThumbImage, bean.getIcon(), 1);
                mImageViewHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().otherPeople(bean.getSendUserId());
                    }
                });
                TextView mUserNameText = (TextView) holder.getView(R.id.user_name);
                mUserNameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getSendUserId() == UserSession.getUserId()) {
                            RouterUtils.getInstance().intentSelf(mContext);
                        } else {
                            RouterUtils.getInstance().otherPeople(bean.getSendUserId());
                        }
                    }
                });
                TextView adjuncttextview = (TextView) holder.getView(R.id.tv_adjuncttextview);
                if (!TextUtils.isEmpty(bean.getCircleName())) {
                    adjuncttextview.setVisibility(View.VISIBLE);
                    adjuncttextview.setText(bean.getCircleName());
                } else {
                    adjuncttextview.setVisibility(View.GONE);
                }
                adjuncttextview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().circleMain(bean.getCircleId());
                    }
                });

                bean.getLink_mode();
                onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (bean.getSubType()) {
                            case 0:
                                RouterUtils.getInstance().intentPage(bean.getUrl());
                                break;
                            case 1:
                                // Same flow as the video rows: the callback goes into
                                // likeStatusCallback and stores the truncated praise status. It
                                // then opens the dialog only for a live Activity, and the dismiss
                                // event follows the check call.
                                WeakReference<NumericTextCallback> weakReference = new WeakReference<>(likeStatusCallback = new NumericTextCallback() {
                                    @Override
                                    public void onText(String text) {
                                    }


                                    @Override
                                    public void onNumber(double number) {
                                        bean.setPraiseStatus((int) number);
                                        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
                                            return;
                                        }
                                        msgDialog = new MsgBottomDialog(mContext, bean, msgHandler);
                                        msgDialog.show();
                                    }
                                });
                                LikeManager.getInstance().checkLikeStatus(bean.getPid(), weakReference);
                                EventBus.getDefault().post(new LikeAndCollectDialogDismissEvent());
                                break;
                        }
                    }
                };
                break;
            }
            // Text rows use their own layout with different ids: new_con holds the main content,
            // and user_name_text, tv_msg_title, tv_msg_date, image_view_head and adjuncttextview
            // replace the ids used by the media layout. No cover image is loaded here.
            case MsgModelType.TEXT_TYPE: {
                TextView new_con, old_con;
                old_con = (TextView) holder.getView(R.id.old_con);
                new_con = (TextView) holder.getView(R.id.new_con);
                int color;
                // Mirrors the media rows: sub type 0 puts the old message into new_con in c_6 and
                // hides old_con. Other values show the new message there and the old message in
                // old_con, in c_4.
                switch (bean.getSubType()) {
                    case 0:
                        new_con.setText(bean.getOldMessage());
                        old_con.setVisibility(View.GONE);
                        color = mContext.getResources().getColor(R.color.c_6);
                        break;
                    default:
                        new_con.setText(bean.getNewMessage());
                        old_con.setVisibility(View.VISIBLE);
                        old_con.setText(bean.getOldMessage());
                        color = mContext.getResources().getColor(R.color.c_4);
                        break;
                }
                new_con.setTextColor(color);
                ImageView mImageViewHead;
                holder.setText(R.id.user_name_text, bean.getUserNickname())
                        .setText(R.id.tv_msg_title, bean.getMessageTitle())
                        .setText(R.id.tv_msg_date, bean.getDate());
                mImageViewHead = (ImageView) holder.getView(R.id.image_view_head);
                ImageUtil.loadImageCircle(mContext, bean.getUserIcon(), mImageViewHead);
                mImageViewHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().otherPeople(bean.getSendUserId());
                    }
                });
                bean.getLink_mode();
                TextView mUserNameText = (TextView) holder.getView(R.id.user_name_text);
                mUserNameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getSendUserId() == UserSession.getUserId()) {
                            RouterUtils.getInstance().intentSelf(mContext);
                        } else {
                            RouterUtils.getInstance().otherPeople(bean.getSendUserId());
                        }
                    }
                });
                TextView adjuncttextview = (TextView) holder.getView(R.id.adjuncttextview);
                if (!TextUtils.isEmpty(bean.getCircleName())) {
                    adjuncttextview.setVisibility(View.VISIBLE);
                    adjuncttextview.setText(bean.getCircleName());
                } else {
                    adjuncttextview.setVisibility(View.GONE);
                }
                adjuncttextview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().circleMain(bean.getCircleId());
                    }
                });
                // Row click follows the same sub-type switch as the media rows: url for 0,
                // like-status check and dialog for 1, nothing otherwise.
                onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (bean.getSubType()) {
                            case 0:
                                RouterUtils.getInstance().intentPage(bean.getUrl());
                                break;
                            case 1:
                                WeakReference<NumericTextCallback> weakReference = new WeakReference<>(likeStatusCallback = new NumericTextCallback() {
                                    @Override
                                    public void onText(String text) {
                                    }


                                    @Override
                                    public void onNumber(double number) {
                                        bean.setPraiseStatus((int) number);
                                        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
                                            return;
                                        }
                                        msgDialog = new MsgBottomDialog(mContext, bean, msgHandler);
                                        msgDialog.show();
                                    }
                                });
                                LikeManager.getInstance().checkLikeStatus(bean.getPid(), weakReference);
                                EventBus.getDefault().post(new LikeAndCollectDialogDismissEvent());
                                break;
                        }
                    }
                };
                break;
            }
            default:
                return;
        }
        // Both media cases and the text case end up here; for a sub type other than 0 or 1 the
        // listener is still attached but does nothing.
        holder.itemView.setOnClickListener(onClickListener);
    }
}
