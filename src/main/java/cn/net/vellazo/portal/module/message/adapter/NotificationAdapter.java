/*
 * Binds system-notification rows into a multi-type list: each item's own view model number picks
 * one of three layouts, and convert fills in the chosen one. Review rows show the applicant,
 * device type and date, with accept and refuse buttons while the audit is pending. News rows show
 * an icon, a title and text, and may open a thread. For both kinds, status 0 draws an unread dot
 * beside the date, and every click handler tells LikeManager to mark the message read and clears
 * the dot in place.
 */
package cn.net.vellazo.portal.module.message.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

//系统通知adapter；
public class NotificationAdapter extends BaseQuickAdapter<LikeAndCollectionBean, BaseViewHolder> {

    /**
     * Overwritten on every news-row bind with that item's link mode, so it holds the value from
     * the most recently bound news row, not from any given position.
     */
    String link_mode;

    /**
     * The delegate must be set before registerItemType is called, because registration is done on
     * the delegate that getMultiTypeDelegate returns.
     */
    public NotificationAdapter(@Nullable List<LikeAndCollectionBean> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<LikeAndCollectionBean>() {
            @Override
            protected int getItemType(LikeAndCollectionBean likeAndCollectionBean) {
                // The number returned must be one of the three registered below: 0 gives the empty
                // placeholder, 1 the review layout and 2 the news layout.
                return likeAndCollectionBean.getViewModel();
            }
        });
        getMultiTypeDelegate().registerItemType(NotificationModelType.NO_NULL, R.layout.msg_item_null)
                .registerItemType(NotificationModelType.CHECK_TYPE, R.layout.notification_check_item_layout)
                .registerItemType(NotificationModelType.NEWS_TYPE, R.layout.notification_news_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeAndCollectionBean item) {
        // Switches on the type the delegate already resolved, so the binding always matches the
        // layout that was inflated.
        switch (helper.getItemViewType()) {
            // Placeholder rows have nothing to bind.
            case NotificationModelType.NO_NULL:
                break;
            case NotificationModelType.CHECK_TYPE:
                helper.setText(R.id.tv_subtype_news, item.getMessageType());
                helper.setText(R.id.tv_message_title, item.getMessageTitle());
                helper.setText(R.id.tv_user_nickname, item.getUserNickname());
                helper.setText(R.id.tv_phone_medel, item.getPhoneType());
                TextView tvDate = helper.getView(R.id.tv_date);
                // Status 0 means unread, and the dot is drawn right of the date with 10 px
                // padding; the else branch must clear it because a recycled view may still carry
                // the dot from an earlier unread row.
                if (item.getStatus() == 0) {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.msg_point_icon);
                    tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvDate.setCompoundDrawablePadding(10);
                } else {
                    tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                tvDate.setText(item.getDate());
                helper.setText(R.id.tv_date, item.getDate());
                // ll holds the accept and refuse buttons and line is the divider above them; both
                // are shown only while the audit is pending.
                LinearLayout llLayout = (LinearLayout) helper.getView(R.id.ll);
                View line = helper.getView(R.id.line);
                ImageView ivUserIcon = (ImageView) helper.getView(R.id.iv_user_icon);
                ImageUtil.loadImageCircle(mContext, item.getUserIcon(), ivUserIcon);
                TextView tvCheckStatus = (TextView) helper.getView(R.id.tv_check_status);
                TextView tvCheckStatusRefuse = (TextView) helper.getView(R.id.tv_check_status_refuse);
                TextView tvCheckStatusSure = (TextView) helper.getView(R.id.tv_check_status_sure);
                //审核状态；0待审核，1同意，其他为拒绝
                if (item.getAuditStatus() == 0) {
                    llLayout.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    tvCheckStatus.setVisibility(View.GONE);
                } else if (item.getAuditStatus() == 1) {
                    tvCheckStatus.setText("已同意");
                    tvCheckStatus.setVisibility(View.VISIBLE);
                    llLayout.setVisibility(View.GONE);
                    line.setVisibility(View.INVISIBLE);
                } else {
                    tvCheckStatus.setText("已拒绝");
                    tvCheckStatus.setVisibility(View.VISIBLE);
                    llLayout.setVisibility(View.GONE);
                    line.setVisibility(View.INVISIBLE);
                }
                // Accept and refuse change the views in place and store the result on the item, so
                // a later bind draws the decided state. verifyCircle gets 1 for refusal and 0 for
                // acceptance.
                tvCheckStatusRefuse.setOnClickListener(v -> {
                    // Listeners are reassigned on every bind, so a recycled view always acts on
                    // the item that is bound to it now.
                    LikeManager.getInstance().updateOneMessages(item.getId());
                    item.setStatus(1);
                    item.setAuditStatus(2);
                    tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvCheckStatus.setText("已拒绝");
                    tvCheckStatus.setVisibility(View.VISIBLE);
                    llLayout.setVisibility(View.GONE);
                    line.setVisibility(View.INVISIBLE);
                    // The note sent with the decision is built from the applicant's nickname.
                    LikeManager.getInstance().verifyCircle(1, item.getSendUserId(), item.getId(), item.getCircleId(), "我是" + item.getUserNickname() + "申请加入此圈！");
                });
                // Accept sends the decision before updating the item and marking it read, the
                // reverse of refuse, but both leave the same item state and views.
                tvCheckStatusSure.setOnClickListener(v -> {
                    tvCheckStatus.setText("已同意");
                    tvCheckStatus.setVisibility(View.VISIBLE);
                    llLayout.setVisibility(View.GONE);
                    line.setVisibility(View.INVISIBLE);
                    LikeManager.getInstance().verifyCircle(0, item.getSendUserId(), item.getId(), item.getCircleId(), "我是" + item.getUserNickname() + "申请加入此圈！");
                    item.setStatus(1);
                    item.setAuditStatus(1);
                    LikeManager.getInstance().updateOneMessages(item.getId());
                    tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                });
                // A row click opens the own-profile screen when the sender is the logged-in user,
                // and otherwise opens that sender's profile page.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the click to CrashTrail before handling it.
                        CrashTrail.getInstance().onClickEventEnter(v, NotificationAdapter.class);
                        if (item.getSendUserId() == UserInfoControl.getUserId()){
                            RouterUtils.getInstance().intentSelf(mContext);
                        }else {
                            RouterUtils.getInstance().otherPeople(item.getSendUserId());
                        }
                        LikeManager.getInstance().updateOneMessages(item.getId());
                        tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        // Among the click handlers here, only this one clears the launcher icon
                        // badge count through ShortcutBadger.
                        ShortcutBadger.removeCount(mContext);
                    }
                });
                break;
            case NotificationModelType.NEWS_TYPE:
                helper.setText(R.id.tv_subtype_news, item.getMessageType());
                helper.setText(R.id.tv_message_title, item.getMessageTitle());
                helper.setText(R.id.tv_new_message, item.getNewMessage());
                helper.setText(R.id.tv_nick_name, item.getUserNickname());
                TextView tvDate1 = helper.getView(R.id.tv_date);
                if (item.getStatus() == 0) {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.msg_point_icon);
                    tvDate1.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvDate1.setCompoundDrawablePadding(10);
                } else {
                    tvDate1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                tvDate1.setText(item.getDate());
                helper.setText(R.id.tv_date, item.getDate());
                link_mode = item.getLink_mode();
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                ImageUtil.loadImage(mContext, item.getIcon(), ivIcon);
                // A non-empty URL only decides whether the row opens a thread; the thread itself
                // is found by link mode and thread id, not by the URL.
                if (!TextUtils.isEmpty(item.getUrl()))
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CrashTrail.getInstance().onClickEventEnter(v, NotificationAdapter.class);
                            ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(), item.getTId(), true, false);
                            LikeManager.getInstance().updateOneMessages(item.getId());
                            tvDate1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    });
                else helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, NotificationAdapter.class);
                        LikeManager.getInstance().updateOneMessages(item.getId());
                        tvDate1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                });
                break;
        }
    }
}
