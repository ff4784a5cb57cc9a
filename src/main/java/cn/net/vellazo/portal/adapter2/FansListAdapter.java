package cn.net.vellazo.portal.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.adapter.task.VoidCallback;
import cn.net.vellazo.portal.adapter.task.VoidListener;
import cn.net.vellazo.portal.bean.BeanVermicelliBean;
import cn.net.vellazo.portal.callback.ErrorFinishCallback;
import cn.net.vellazo.portal.callback.ValueCallback;
import cn.net.vellazo.portal.module.mine.dialog.MessageDialog;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 我的粉丝列表：头像、昵称、标签·粉丝数，关注/取消关注
 */
public class FansListAdapter extends BaseQuickAdapter<BeanVermicelliBean.FansListBean, BaseViewHolder> {
    private VoidCallback followSuccessListener;
    private VoidListener cancelFollowListener;

    public FansListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setFollowSuccessListener(VoidCallback followSuccessListener) {
        this.followSuccessListener = followSuccessListener;
    }

    public void setCancelFollowListener(VoidListener cancelFollowListener) {
        this.cancelFollowListener = cancelFollowListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanVermicelliBean.FansListBean item) {
        bindFan(mContext, helper, item.getUserId(), item.getNickName(), item.getPortrait(), item.getLabel(),
                item.getFansCount(), item.getStatus(), followSuccessListener, cancelFollowListener);
    }

    /**
     * status 为 1 时已关注（显示取消关注），否则显示关注
     */
    static void bindFan(Context context, BaseViewHolder helper, int userId, String nickName, String portrait, String label,
                        String fansCount, int status, VoidCallback followSuccess, VoidListener cancelSuccess) {
        GlideImageLoader2.loadCircleImage(context, portrait, (ImageView) helper.getView(R.id.iv_user_avatar), true);
        helper.setText(R.id.tv_nick_name_fl, nickName);
        helper.setText(R.id.tv_last_info_fl, (TextUtils.isEmpty(label) ? "" : label + "·") + fansCount + "粉丝");
        View follow = helper.getView(R.id.tv_follow_fl);
        View cancelFollow = helper.getView(R.id.tv_cancel_follow_fl);
        follow.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
        cancelFollow.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        follow.setOnClickListener(v -> LikeManager.getInstance().follow(userId, new ValueCallback() {
            @Override
            public void onValue(String s) {
                ToastUtil.showToast(context, s);
            }

            @Override
            public void onStart2() {
                follow.setVisibility(View.GONE);
                cancelFollow.setVisibility(View.VISIBLE);
                if (followSuccess != null) {
                    followSuccess.run();
                }
            }
        }));
        cancelFollow.setOnClickListener(v -> new MessageDialog(context, com.netease.nim.uikit.R.style.dialog, (dialog, confirm) -> {
            if (confirm) {
                LikeManager.getInstance().cancelFollow(userId, new ErrorFinishCallback() {
                    @Override
                    public void onError3(String msg) {
                        ToastUtil.showToast(context, msg);
                    }

                    @Override
                    public void onFinish() {
                        follow.setVisibility(View.VISIBLE);
                        cancelFollow.setVisibility(View.GONE);
                        if (cancelSuccess != null) {
                            cancelSuccess.perform();
                        }
                    }
                });
            }
            dialog.dismiss();
        }).setTitle("确定不再关注?").setCancelText("取消").show());
    }
}
