/*
 * Binds one followed-user card: name, label, circular avatar, a card tap that opens that user's
 * profile, and a follow button. The button shows only while the user is not followed. Tapping it
 * sends a guest to login; otherwise it starts a follow or unfollow through LikeManager, with a
 * handler that later updates this same bean and button.
 */
package cn.net.vellazo.portal.home.concern.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HomeConcernBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class ConcernUserDelegate extends AbsBaseViewItem<HomeConcernBean.UserBean.DataBeanX, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.adapter_concern_user;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder mHolder, HomeConcernBean.UserBean.DataBeanX user, int position) {
        mHolder.setText(R.id.name_tv, user.getUsername())
                .setText(R.id.desc_tv, user.getLabel());
        ImageView mImageView = (ImageView) mHolder.getView(R.id.avatar_iv);
        GlideImageLoader2.loadCircleImage(context, user.getPortrait(), mImageView, false);
        mHolder.itemView.setOnClickListener(v -> RouterUtils.getInstance().otherPeople(user.getId()));
        TextView attentionView = (TextView) mHolder.getView(R.id.attention_tv);
        if (user.isConcerned()) {
            attentionView.setVisibility(View.GONE);
        } else {
            attentionView.setVisibility(View.VISIBLE);
        }
        attentionView.setOnClickListener(v -> {
            // Login is checked when tapped, not when bound, so a session started after binding
            // still counts.
            if (!UserSession.isLogin()) {
                RouterUtils.getInstance().launchLogin();
                return;
            }
            // The state is read from the bean at tap time because the handlers change it:
            // FollowHandler sets it in onStart2, and CancelFollowHandler clears it in onFinish.
            if (user.isConcerned()) {
                LikeManager.getInstance().cancelFollow(user.getId(), new CancelFollowHandler(this, user, attentionView));
            } else {
                LikeManager.getInstance().follow(user.getId(), new FollowHandler(this, user, attentionView));
            }
        });
    }
}
