/*
 * Binds recommended users with a name, an optional label, a fan count, a round avatar and a follow
 * toggle styled by AttentionTextViewUtils. A tap while logged out opens login. While logged in, a
 * tap reads the item's concerned flag to choose between LikeManager.follow and cancelFollow, and
 * the callback updates both the flag and the button style, so the next tap takes the other branch.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.RecommendUserBean;
import cn.net.vellazo.portal.callback.ErrorFinishCallback;
import cn.net.vellazo.portal.callback.ValueCallback;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.AttentionTextViewUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RecommendUserAdapter extends BaseQuickAdapter<RecommendUserBean, BaseViewHolder> {

    public RecommendUserAdapter() {
        super(R.layout.item_recommend_user_for_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendUserBean item) {
        helper.setText(R.id.tv_user_name, item.getUsername());
        // A non-empty label is shown; an empty or null label hides the view entirely, so it takes
        // no space.
        if (!TextUtils.isEmpty(item.getLabel())) {
            helper.setVisible(R.id.tv_user_label, true);
            helper.setText(R.id.tv_user_label, item.getLabel());
        } else {
            helper.setGone(R.id.tv_user_label, false);
        }

        helper.setText(R.id.tv_fans_num, item.getFansCount() + "粉丝");

        ImageView item_icon = helper.getView(R.id.iv_user_head);
        GlideImageLoader2.loadCircleImage(mContext, item.getPortrait(), item_icon, true);

        final TextView follow = helper.getView(R.id.follow);
        // The style is applied on each bind from the stored flag, so recycled holders show this
        // item's state.
        AttentionTextViewUtils.setAttentionStyle(mContext, follow, item.isConcerned());
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserSession.isLogin()) {
                    // The flag is read at tap time, not at bind time, so it reflects updates made
                    // by earlier callbacks on the same item.
                    if (item.isConcerned()) {
                        // Unfollowing changes the flag and the style only in onFinish; onError3
                        // only shows a toast and leaves the row followed.
                        LikeManager.getInstance().cancelFollow(item.getId(), new ErrorFinishCallback() {
                            @Override
                            public void onError3(String message) {
                                ToastUtil.showToast(mContext, message);
                            }

                            @Override
                            public void onFinish() {
                                item.setConcerned(false);
                                AttentionTextViewUtils.setAttentionStyle(mContext, follow, false);
                            }
                        });
                    } else {
                        // Following marks the item and restyles the button in onStart2 rather than
                        // after a value arrives; the value is only shown as a toast.
                        LikeManager.getInstance().follow(item.getId(), new ValueCallback() {
                            @Override
                            public void onStart2() {
                                item.setConcerned(true);
                                AttentionTextViewUtils.setAttentionStyle(mContext, follow, true);
                            }

                            @Override
                            public void onValue(String value) {
                                ToastUtil.showToast(mContext, value);
                            }
                        });
                    }
                } else {
                    RouterUtils.getInstance().launchLogin();
                }
            }
        });
    }
}
