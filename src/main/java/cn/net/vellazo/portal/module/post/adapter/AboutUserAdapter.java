/*
 * Fills one row of the mentionable-user list from a user entry: a circular avatar, the username,
 * an optional title line and the phone model. Each row is bound independently, so the adapter
 * keeps no state beyond what the base adapter holds.
 */
package cn.net.vellazo.portal.module.post.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @describe：@人 列表
 */
public class AboutUserAdapter extends BaseQuickAdapter<AboutBean.UserListBean, BaseViewHolder> {
    public AboutUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutBean.UserListBean item) {
        ImageView userIcon = helper.getView(R.id.postAboutUserIv);
        TextView userName = helper.getView(R.id.postAboutUserTitleTv);
        TextView about = helper.getView(R.id.postAboutUserContentTv);
        TextView phoneType = helper.getView(R.id.postAboutUserPhTypeTv);

        // The avatar is cropped to a circle by the shared image helper, using the adapter's
        // context.
        GlideUtils.loadImageCircle(mContext, item.getAvatar(), userIcon);
        userName.setText(item.getUsername());
        // TextUtils.isEmpty treats null and "" alike, so either hides the title. Visibility is set
        // in both directions because row views are recycled and may still carry the previous
        // user's state.
        about.setVisibility(TextUtils.isEmpty(item.getUser_title()) ? View.GONE : View.VISIBLE);
        about.setText(item.getUser_title());
        phoneType.setText(item.getPhone_model());
    }
}
