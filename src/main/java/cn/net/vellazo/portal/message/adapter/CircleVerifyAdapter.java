/*
 * Binds circle-membership verification messages to RecyclerView rows, choosing one of three
 * layouts from each bean's getViewModel() value. Pending join requests (type 1) show agree and
 * reject buttons. Each click updates the bean, turns the row into a result label in place and
 * sends the decision through LikeManager.verifyCircle. Reply rows (type 2) show the message text,
 * an image and the date. In both row types a dot beside the date marks a bean whose status is 0;
 * clicking clears it and passes the bean id to LikeManager.updateOneMessages.
 */
package cn.net.vellazo.portal.message.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.util.List;

public class CircleVerifyAdapter extends BaseQuickAdapter<LikeAndCollectionBean, BaseViewHolder> {

    public CircleVerifyAdapter(@Nullable List<LikeAndCollectionBean> data) {
        super(data);
        // Item type 0 uses the empty-message layout, 1 the verify-request layout and 2 the reply
        // layout. The delegate must be set here before the registrations below, because
        // getMultiTypeDelegate returns this instance.
        setMultiTypeDelegate(new MultiTypeDelegate<LikeAndCollectionBean>() {
            @Override
            protected int getItemType(LikeAndCollectionBean bean) {
                return bean.getViewModel();
            }
        });
        com.chad.library.adapter.base.util.MultiTypeDelegate<LikeAndCollectionBean> typeDelegate =getMultiTypeDelegate();
        typeDelegate.registerItemType(0, R.layout.msg_item_null);
        typeDelegate.registerItemType(1, R.layout.adapter_circle_verify_item);
        typeDelegate.registerItemType(2, R.layout.verify_reply_item);
    }

    /**
     * Runs on every bind of a recycled holder, so each branch sets both the shown and the hidden
     * state of the views it touches. Listeners are created again on each bind and capture the
     * current bean and this holder's views.
     */
    @Override
    protected void convert(BaseViewHolder holder, LikeAndCollectionBean bean) {
        View.OnClickListener onClickListener = null;
        switch (holder.getItemViewType()) {
            case 1:
                // 待验证列表
                holder.setText(R.id.message_id, bean.getMessageType() + "")
                        .setText(R.id.verify_type, bean.getMessageTitle())
                        .setText(R.id.apply_name, bean.getUserNickname())
                        .setText(R.id.apply_des, bean.getPhoneType());
                TextView dateText = (TextView) holder.getView(R.id.date_text);
                // Status 0 puts the dot drawable to the right of the date with 10 px padding. Any
                // other status removes all compound drawables, so a recycled row does not keep the
                // dot of an earlier bean.
                if (bean.getStatus() == 0) {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.shape_dot);
                    dateText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    dateText.setCompoundDrawablePadding(10);
                } else {
                    dateText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                dateText.setText(bean.getDate());
                holder.setText(R.id.date_text, bean.getDate());
                ///根据state显示按钮
                LinearLayout handlerLayout = holder.getView(R.id.handle_layout);
                View mview = holder.getView(com.netease.nim.uikit.R.id.line);
                ImageView headIcon = (ImageView) holder.getView(R.id.iv_user_head);
                ImageUtil.loadImageCircle(mContext, bean.getUserIcon(), headIcon);
                TextView verifyResult = (TextView) holder.getView(R.id.verify_result);
                TextView handlerReject = (TextView) holder.getView(R.id.handle_reject);
                TextView handlerAgree = (TextView) holder.getView(R.id.handle_agree);
                //AuditStatus: 0未审核 1同意 2拒绝
                if (bean.getAuditStatus() == 0) {
                    handlerLayout.setVisibility(View.VISIBLE);
                    mview.setVisibility(View.VISIBLE);
                    verifyResult.setVisibility(View.GONE);
                } else {
                    // Any non-zero auditStatus other than 1 takes the rejected label, so 2, and
                    // also an unlisted 3, both show 已拒绝. The separator goes INVISIBLE rather than
                    // GONE and keeps its space.
                    verifyResult.setText(bean.getAuditStatus() == 1 ? "已同意" : "已拒绝");
                    verifyResult.setVisibility(View.VISIBLE);
                    handlerLayout.setVisibility(View.GONE);
                    mview.setVisibility(View.INVISIBLE);
                }
                // Reject sets status 1 and auditStatus 2 on the bean, so a later rebind takes the
                // result branch above and shows the same state. It then calls verifyCircle with 1
                // as the first argument; the agree handler below passes 0 and sets auditStatus 1.
                handlerReject.setOnClickListener(v -> {
                    LikeManager.getInstance().updateOneMessages(bean.getId());
                    bean.setStatus(1);
                    bean.setAuditStatus(2);
                    dateText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    verifyResult.setText("已拒绝");
                    verifyResult.setVisibility(View.VISIBLE);
                    handlerLayout.setVisibility(View.GONE);
                    mview.setVisibility(View.INVISIBLE);
                    LikeManager.getInstance().verifyCircle(1, bean.getSendUserId(), bean.getId(), bean.getCircleId(), "我是" + bean.getUserNickname() + "申请加入此圈！");
                });
                handlerAgree.setOnClickListener(v -> {
                    verifyResult.setText("已同意");
                    verifyResult.setVisibility(View.VISIBLE);
                    handlerLayout.setVisibility(View.GONE);
                    mview.setVisibility(View.INVISIBLE);
                    LikeManager.getInstance().verifyCircle(0, bean.getSendUserId(), bean.getId(), bean.getCircleId(), "我是" + bean.getUserNickname() + "申请加入此圈！");
                    bean.setStatus(1);
                    bean.setAuditStatus(1);
                    LikeManager.getInstance().updateOneMessages(bean.getId());
                    dateText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                });

                // If the sender is the logged-in user, the row click opens the own-profile page;
                // otherwise it opens the sender's profile. It then clears the dot and the launcher
                // badge count, but this listener does not set the bean's status itself.
                onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getSendUserId() == UserSession.getUserId()) {
                            RouterUtils.getInstance().intentSelf(mContext);
                        } else {
                            RouterUtils.getInstance().otherPeople(bean.getSendUserId());
                        }
                        LikeManager.getInstance().updateOneMessages(bean.getId());
                        dateText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        ShortcutBadger.removeCount(mContext);
                    }
                };

                break;
            case 2:
                holder.setText(R.id.message_id, bean.getMessageType() + "").setText(R.id.verify_type, bean.getMessageTitle()).setText(R.id.result, bean.getNewMessage()).setText(R.id.circle_name, bean.getUserNickname());
                TextView dateTextReply = (TextView) holder.getView(R.id.date_text);
                if (bean.getStatus() == 0) {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.shape_dot);
                    dateTextReply.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    dateTextReply.setCompoundDrawablePadding(10);
                } else {
                    dateTextReply.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                dateTextReply.setText(bean.getDate());
                holder.setText(R.id.date_text, bean.getDate());
                bean.getLink_mode();

                ImageView imageViewReply = (ImageView) holder.getView(R.id.image_view_reply);
                ImageUtil.loadImage(mContext, bean.getIcon(), imageViewReply);
                // TextUtils.isEmpty treats null and "" alike. Either one gives a listener that
                // only passes the id and clears the dot; a non-empty url first routes to that
                // page.
                boolean isEmpty = TextUtils.isEmpty(bean.getUrl());
                TextView finalDateTextReply = dateTextReply;
                if (!isEmpty) {
                    onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterUtils.getInstance().intentPage(bean.getUrl());
                            LikeManager.getInstance().updateOneMessages(bean.getId());
                            finalDateTextReply.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    };
                } else {
                    onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LikeManager.getInstance().updateOneMessages(bean.getId());
                            finalDateTextReply.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    };
                }

                break;
            // Type 0 and unregistered types return here, before any row click listener is
            // assigned.
            default:
                return;
        }
        // Attached once after the switch for both row types; the agree and reject buttons keep the
        // listeners set on them above.
        holder.itemView.setOnClickListener(onClickListener);
    }
}
