/*
 * Binds each EachOtherBean row of a follow list: the avatar, the name, a label and fan-count line,
 * and a follow button that swaps places with a followed marker. Tapping follow, or confirming the
 * unfollow dialog, calls the LikeManager singleton and flips the row's status and views at once.
 * The adapter passes itself, weakly held, as the callback, and its callback methods only show
 * toasts.
 */
package cn.net.vellazo.portal.adapter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.EachOtherBean;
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
 * description:互相关注的adapter
 */
public class FollowAdapter extends BaseQuickAdapter<EachOtherBean, BaseViewHolder> implements ValueCallback, ErrorFinishCallback {


    public FollowAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Callback hook that shows a fixed toast reporting a successful follow.
     */
    @Override
    public void onStart2() {
        ToastUtil.showToast(mContext, "关注成功");
    }


    /**
     * Every visibility and listener is set again on each call because holders are reused between
     * rows. A null item skips all of it and leaves the views as the previous row set them.
     */
    @Override
    protected void convert(BaseViewHolder helper, EachOtherBean item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvUserName = helper.getView(R.id.tv_userName);
        TextView tvInfo = helper.getView(R.id.tv_info);
        TextView tvFollow = helper.getView(R.id.tv_follow);
        TextView tvEachOtherFollow = helper.getView(R.id.tv_each_other_follow);
        TextView tvIsFollow = helper.getView(R.id.tv_isFollow);

        if (item != null) {
            GlideImageLoader2.loadCircleImage(mContext, item.getPortrait(), ivHead, true);
            tvUserName.setText(item.getNickName());
            // With label "Tech" and 12 fans, the line reads "Tech·12" plus the fans suffix. An
            // empty or null label drops both the label and the dot.
            tvInfo.setText((TextUtils.isEmpty(item.getLabel()) ? "" : item.getLabel() + "·") + item.getFansCount() + "粉丝");

            // Status 1 shows only the followed marker, and any other value shows only the follow
            // button. The mutual-follow view is hidden in every branch here.
            if (item.getStatus() == 1) {
                tvFollow.setVisibility(View.GONE);
                tvEachOtherFollow.setVisibility(View.GONE);
                tvIsFollow.setVisibility(View.VISIBLE);
            } else {
                tvFollow.setVisibility(View.VISIBLE);
                tvEachOtherFollow.setVisibility(View.GONE);
                tvIsFollow.setVisibility(View.GONE);
            }

            // LikeManager gets only weak references, so holding them does not by itself keep this
            // adapter or its Context reachable. Two references are needed because follow and
            // cancelFollow take different callback types.
            WeakReference<ValueCallback> adapterWeakReference = new WeakReference<>(FollowAdapter.this);
            WeakReference<ErrorFinishCallback> adapterWeakReference1 = new WeakReference<>(FollowAdapter.this);

            tvFollow.setOnClickListener(v ->
                    {
                        LikeManager.getInstance().follow(item.getUserId(), adapterWeakReference);
                        // The views change at once, without waiting for LikeManager's reply.
                        // item's status is updated so a rebind shows the same state.
                        item.setStatus(1);
                        tvFollow.setVisibility(View.GONE);
                        tvEachOtherFollow.setVisibility(View.GONE);
                        tvIsFollow.setVisibility(View.VISIBLE);
                    }
            );


            // Tapping the followed marker asks for confirmation first. Only a confirm cancels the
            // follow and restores the follow button, and the dialog is dismissed either way.
            tvIsFollow.setOnClickListener(v ->
                    {
                        MessageDialog messageDialog = new MessageDialog(mContext, com.netease.nim.uikit.R.style.dialog,
                                (dialog, confirm) -> {
                                    if (confirm) {//取消关注
                                        LikeManager.getInstance().cancelFollow(item.getUserId(), adapterWeakReference1);
                                        item.setStatus(0);

                                        tvFollow.setVisibility(View.VISIBLE);
                                        tvEachOtherFollow.setVisibility(View.GONE);
                                        tvIsFollow.setVisibility(View.GONE);

                                    }
                                    dialog.dismiss();

                                }).setTitle("确定不再关注?");
                        messageDialog.setCancelText("取消");
                        messageDialog.show();
                    }
            );

        }
    }

    /**
     * Shows the error text from the callback unchanged.
     */
    @Override
    public void onError3(String error) {
        ToastUtil.showToast(mContext, error);
    }

    /**
     * Fixed toast reporting a successful unfollow.
     */
    @Override
    public void onFinish() {
        ToastUtil.showToast(mContext, "取消关注成功");
    }

    @Override
    public void onValue(String data) {
        ToastUtil.showToast(mContext, data);
    }

}
