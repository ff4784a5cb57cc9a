/*
 * Binds followed-user rows: an avatar, a nickname, a label-plus-fan-count line, a pair of follow
 * and followed buttons, and a separator. Tapping follow calls LikeManager.follow and swaps the
 * buttons from its onStart2 callback. Tapping followed asks for confirmation in a MessageDialog
 * and, on confirm, hands the unfollow to LikeManager with a CancelFollowCallback that swaps the
 * buttons back. A row tap opens the user's center.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CommonConcernMoreBean;
import cn.net.vellazo.portal.callback.ValueCallback;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.module.mine.dialog.MessageDialog;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ConcernMoreAdapter extends BaseQuickAdapter<CommonConcernMoreBean, BaseViewHolder> {

    public ConcernMoreAdapter() {
        super(R.layout.adapter_user_all_attention_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonConcernMoreBean item) {
        helper.setText(R.id.tv_nick_name, item.getNickName());
        ImageView item_icon = helper.getView(R.id.item_icon);
        GlideImageLoader2.loadCircleImage(mContext, item.getPortrait(), item_icon, false);

        // When a label is present, it is joined to the count with a middle dot: label "A" with 12
        // fans gives "A·12粉丝", and an empty or null label gives "12粉丝".
        helper.setText(R.id.tv_empty, (TextUtils.isEmpty(item.getLabel()) ? "" : (item.getLabel() + "·")) + item.getFansCount() + "粉丝");

        final TextView concern_liked = helper.getView(R.id.concern_liked);
        final TextView concern_like = helper.getView(R.id.concern_like);

        // On the signed-in user's own row, both buttons are hidden and no click handlers are
        // attached to them.
        if (item.getUserId() == UserSession.getUserId()) {
            concern_liked.setVisibility(View.GONE);
            concern_like.setVisibility(View.GONE);
        } else {
            // Status 1 marks a user who is already followed; any other value shows the follow
            // button.
            if (1 == item.getStatus()) {
                concern_liked.setVisibility(View.VISIBLE);
                concern_like.setVisibility(View.GONE);
            } else {
                concern_liked.setVisibility(View.GONE);
                concern_like.setVisibility(View.VISIBLE);
            }

            concern_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button swap happens in onStart2, not after a value arrives; the value
                    // string is only shown as a toast.
                    LikeManager.getInstance().follow(item.getUserId(), new ValueCallback() {
                        @Override
                        public void onStart2() {
                            concern_liked.setVisibility(View.VISIBLE);
                            concern_like.setVisibility(View.GONE);
                        }

                        @Override
                        public void onValue(String value) {
                            ToastUtil.showToast(mContext, value);
                        }
                    });
                }
            });

            concern_liked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed on either answer; only a confirm sends the unfollow
                    // request.
                    new MessageDialog(mContext, R.style.dialog, (dialog, confirm) -> {
                        if (confirm) {
                            LikeManager.getInstance().cancelFollow(item.getUserId(), new CancelFollowCallback(ConcernMoreAdapter.this, concern_liked, concern_like));
                        }
                        dialog.dismiss();
                    }).setTitle("确定不再关注?").setCancelText("取消").show();
                }
            });
        }
        // The separator is hidden only for the row at the last data position.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.concern_more_adapter_view, false);
        } else {
            helper.setGone(R.id.concern_more_adapter_view, true);
        }
        // A tap anywhere else on the row opens the user center for this row's user id.
        helper.itemView.setOnClickListener(view -> {
            RouterUtils.getInstance().gotoUserCenter(mContext, item.getUserId());
        });
    }
}
