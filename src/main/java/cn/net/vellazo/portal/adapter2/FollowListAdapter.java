/*
 * Binds rows of followed users and lets each row follow or unfollow through LikeManager. On each
 * bind the item's status picks one of three buttons: 1 shows the followed button, 0 shows the
 * cancel button, and any other value shows the follow button. A tap changes the buttons at once,
 * before any reply arrives. The adapter itself, wrapped in WeakReference, is handed to LikeManager
 * as its callback. Its callback methods show toasts, and onStart2 also asks the optional refresh
 * listener to reload. Unfollowing always goes through a confirmation dialog first.
 */
package cn.net.vellazo.portal.adapter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.UserAllAttentionBean;
import cn.net.vellazo.portal.callback.ErrorFinishCallback;
import cn.net.vellazo.portal.callback.ValueCallback;
import cn.net.vellazo.portal.module.mine.dialog.MessageDialog;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.ref.WeakReference;

/**
 * 功能描述：关注列表适配器
 */
public class FollowListAdapter extends BaseQuickAdapter<UserAllAttentionBean.UserFollowListBean, BaseViewHolder> implements ValueCallback, ErrorFinishCallback {

    /**
     * Set through setOnRefreshListener. While it is null, onStart2 only shows its toast and
     * nothing reloads.
     */
    private Refreshable.OnRefreshListener refreshListener;

    public FollowListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Shows a fixed follow-success toast, then calls the refresh listener if one is set, so the
     * list can reload.
     */
    @Override
    public void onStart2() {
        ToastUtil.showToast(mContext, "关注成功");
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onValue(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Shows a fixed unfollow-success toast. Unlike onStart2 it triggers no refresh, so rows keep
     * the button state that was set when the dialog was confirmed.
     */
    @Override
    public void onFinish() {
        ToastUtil.showToast(mContext, "取消关注成功");
    }

    @Override
    public void onError3(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    public void setOnRefreshListener(Refreshable.OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, UserAllAttentionBean.UserFollowListBean item) {

        ImageView userAvatar = helper.getView(R.id.iv_user_avatar);
        TextView nickName = helper.getView(R.id.tv_nick_name_fl);
        TextView lastInfo = helper.getView(R.id.tv_last_info_fl);
        TextView follow = helper.getView(R.id.tv_follow_fl);
        TextView cancelFollow = helper.getView(R.id.tv_cancel_follow_fl);
        TextView followed = helper.getView(R.id.tv_followed_fl);


        // A null item leaves every view and listener as the previous bind left them.
        if (item != null) {

            GlideImageLoader2.loadCircleImage(mContext, item.getPortrait(), userAvatar, true);


            nickName.setText(item.getNickName());
            // Example: label "A" with 12 fans gives "A·12粉丝". A null or empty label drops both the
            // label and the dot, giving "12粉丝".
            lastInfo.setText((TextUtils.isEmpty(item.getLabel()) ? "" : (item.getLabel() + "·")) + item.getFansCount() + "粉丝");
            int status = item.getStatus();
            if (status == 1) {
                follow.setVisibility(View.GONE);
                cancelFollow.setVisibility(View.GONE);
                followed.setVisibility(View.VISIBLE);
            } else if (status == 0) {
                follow.setVisibility(View.GONE);
                cancelFollow.setVisibility(View.VISIBLE);
                followed.setVisibility(View.GONE);
            } else {
                follow.setVisibility(View.VISIBLE);
                cancelFollow.setVisibility(View.GONE);
                followed.setVisibility(View.GONE);
            }

            // Both references point to this adapter. Being weak, they do not by themselves keep it
            // reachable.
            WeakReference valueCallback = new WeakReference(this);
            WeakReference errorCallback = new WeakReference(this);

            // Hides the follow button right away and shows another button chosen from the status
            // captured at bind time. The row is not rebound, so this state lasts until the next
            // bind.
            follow.setOnClickListener(v -> {
                LikeManager.getInstance().follow(item.getUserId(), valueCallback);
                follow.setVisibility(View.GONE);
                if (status == 1) {
                    cancelFollow.setVisibility(View.GONE);
                    followed.setVisibility(View.VISIBLE);
                } else {
                    cancelFollow.setVisibility(View.VISIBLE);
                    followed.setVisibility(View.GONE);
                }
            });

            // Only a confirmed dialog calls cancelFollow and switches the row back to the follow
            // button. The dialog is dismissed either way.
            cancelFollow.setOnClickListener(v -> {
                MessageDialog dialog = new MessageDialog(mContext,
                        com.netease.nim.uikit.R.style.dialog,
                        (dialog1, confirm) -> {
                            if (confirm) {
                                LikeManager.getInstance().cancelFollow(item.getUserId(), errorCallback);
                                follow.setVisibility(View.VISIBLE);
                                cancelFollow.setVisibility(View.GONE);
                                followed.setVisibility(View.GONE);
                            }
                            dialog1.dismiss();
                        }).setTitle("确定不再关注?");
                dialog.setCancelText("取消");
                dialog.show();
            });

            // Uses the same confirmation flow as the cancel button, so a row showing the followed
            // button can also be unfollowed.
            followed.setOnClickListener(v -> {
                MessageDialog dialog = new MessageDialog(mContext,
                        com.netease.nim.uikit.R.style.dialog,
                        (dialog1, confirm) -> {
                            if (confirm) {
                                LikeManager.getInstance().cancelFollow(item.getUserId(), errorCallback);
                                follow.setVisibility(View.VISIBLE);
                                cancelFollow.setVisibility(View.GONE);
                                followed.setVisibility(View.GONE);
                            }
                            dialog1.dismiss();
                        }).setTitle("确定不再关注?");
                dialog.setCancelText("取消");
                dialog.show();
            });
        }

    }
}
