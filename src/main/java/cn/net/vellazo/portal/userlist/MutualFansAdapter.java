/*
 * Binds one row of a mutual-fans list with nickname, round avatar, label and fan count, and
 * follow/unfollow buttons chosen by status. The signed-in user's own row shows neither button.
 * Following goes straight through LikeManager. Unfollowing requires MessageDialog confirmation and
 * then reports via MutualCancelFollowListener. Both paths call the FollowChangeListener held here,
 * and the row tap opens the user center.
 */
package cn.net.vellazo.portal.userlist;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HisFansBean;
import cn.net.vellazo.portal.callback.ValueCallback;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.module.mine.dialog.MessageDialog;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class MutualFansAdapter extends AbsBaseViewItem<HisFansBean.MutualFansListBean, BaseViewHolder> {

    /**
     * Optional page callback, kept package-visible so MutualCancelFollowListener can call it after
     * an unfollow.
     */
    FollowChangeListener listener;

    public MutualFansAdapter(FollowChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_user_list;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, HisFansBean.MutualFansListBean bean, int position) {
        helper.setText(R.id.title,
                bean.getNickName());

        ImageView icon = (ImageView) helper.getView(R.id.icon);
        GlideImageLoader2.loadCircleImage(context, bean.getPortrait(),
                icon, false);
        // For example, "Tech" with 12 fans gives "Tech·12粉丝", and without a label the text is
        // "12粉丝".
        helper.setText(R.id.des, (TextUtils.isEmpty(bean.getLabel()) ? "" : bean.getLabel() + "·") + bean.getFansCount() + "粉丝");
        TextView cancelAttention = (TextView) helper.getView(R.id.cancel_attention);
        TextView attention = (TextView) helper.getView(R.id.attention);

        // When the row is the signed-in user's own, both buttons are hidden and this bind attaches
        // no button listeners. Only the row click remains.
        if (bean.getUserId() == UserSession.getUserId()) {
            cancelAttention.setVisibility(View.GONE);
            attention.setVisibility(View.GONE);
        } else {
            // Status 1 shows unfollow, and any other value shows follow. Both views are always set
            // because the row views are recycled.
            if (1 == bean.getStatus()) {
                cancelAttention.setVisibility(View.VISIBLE);
                attention.setVisibility(View.GONE);
            } else {
                cancelAttention.setVisibility(View.GONE);
                attention.setVisibility(View.VISIBLE);
            }


            attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // onStart2 swaps the buttons and notifies the listener. onValue only toasts
                    // the text it gets.
                    LikeManager.getInstance().follow(bean.getUserId(), new ValueCallback() {
                        @Override
                        public void onStart2() {
                            cancelAttention.setVisibility(View.VISIBLE);
                            attention.setVisibility(View.GONE);
                            if (listener != null) {
                                listener.onFollowChanged();
                            }
                        }

                        @Override
                        public void onValue(String value) {
                            ToastUtil.showToast(context, value);
                        }
                    });
                }
            });

            cancelAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // cancelFollow is called only when confirm is true, and the dialog is
                    // dismissed in both outcomes.
                    new MessageDialog(context, com.netease.nim.uikit.R.style.dialog, (dialog, confirm) -> {
                        // 确定
                        if (confirm) {
                            LikeManager.getInstance().cancelFollow(bean.getUserId(), new MutualCancelFollowListener(MutualFansAdapter.this, cancelAttention, attention));
                        }
                        dialog.dismiss();
                    }).setTitle("确定不再关注?").setCancelText("取消").show();
                }
            });
        }

        // The divider is hidden only on the row at getItemCount() - 1 and shown again on every
        // other row.
        if (position == getItemCount() - 1) {
            helper.setVisibility(R.id.divider, View.GONE);
        } else {
            helper.setVisibility(R.id.divider, View.VISIBLE);
        }
        // The row listener is reset on every bind so it opens this bean's user.
        helper.itemView.setOnClickListener(view -> RouterUtils.getInstance().gotoUserCenter(context, bean.getUserId()));
    }


}
