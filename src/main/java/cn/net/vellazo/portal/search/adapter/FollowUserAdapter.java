/*
 * Binds one searched user per row: nickname, phone-model line, round avatar and a follow button.
 * The button is hidden on the signed-in user's own row, and otherwise styled by is_fan. A tap on
 * the button is passed, with the row's position, to the optional OnFollowClickListener given
 * through setListener. The adapter only styles the button; it never changes follow state itself.
 */
package cn.net.vellazo.portal.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FollowUserAdapter extends BaseQuickAdapter<SearchResultBean.UserListBean, BaseViewHolder> {

    /**
     * Null until setListener is called; clicks before then do nothing.
     */
    OnFollowClickListener listener;

    public void setListener(OnFollowClickListener listener) {
        this.listener = listener;
    }

    public FollowUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.UserListBean item) {
        TextView userName = helper.getView(R.id.user_name);
        ImageView avatar = helper.getView(R.id.avatar);
        TextView desc = helper.getView(R.id.userDesc);
        TextView follow = helper.getView(R.id.follow);

        desc.setText(String.valueOf(Utils.getText(item.getUser_phone_model())));
        userName.setText(String.valueOf(item.getUser_nick_name()));
        GlideImageLoader2.loadCircleImage(mContext, item.getUser_portrait(), avatar, false);

        // Ids are compared as plain values, so the user's own row is hidden.
        if (item.getUser_id() == UserSession.getUserId()) {
            follow.setVisibility(View.GONE);
        } else {
            follow.setVisibility(View.VISIBLE);
            int isFan = item.getIs_fan();
            // Only 0 gives the follow-him label and icon; any other value, negative included,
            // gives the followed style.
            if (isFan == 0) {
                follow.setText(R.string.app_follow_him);
                follow.setBackgroundResource(R.drawable.btn_white_follow_his_green_ico);
            } else {
                follow.setBackgroundResource(R.drawable.btn_white_followed_green_follow_msg_ico);
                follow.setText(R.string.app_follow_single);
            }
        }

        // The listener field is read at click time, so setListener also works for rows that are
        // already bound. getLayoutPosition is also read at click time, so it gives the row's
        // current position rather than its position when bound.
        follow.setOnClickListener(v -> {
            if (listener != null) listener.onFollowClick(helper.getLayoutPosition(), item);
        });
    }

    public interface OnFollowClickListener {
        void onFollowClick(int position, SearchResultBean.UserListBean item);
    }
}
