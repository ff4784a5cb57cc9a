/*
 * Binds a list of users: circular avatar, name, optional title and phone model, using the same
 * view ids as the user row in MultipleItemAdapter. Clicks are not handled here.
 */
package cn.net.vellazo.portal.about.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserAdapter extends BaseQuickAdapter<AboutBean.UserListBean, BaseViewHolder> {

    public UserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutBean.UserListBean item) {

        ImageView imgAvatar = helper.getView(R.id.img_user_avatar);
        TextView tvUserName = helper.getView(R.id.tv_about_user_name);
        TextView tvUserTitle = helper.getView(R.id.tv_user_title);
        TextView tvUserPhoneModel = helper.getView(R.id.tv_user_phone_model);
        GlideImageLoader2.loadCircleImage(mContext, item.getAvatar(), imgAvatar, false);
        tvUserName.setText(item.getUsername());
        // Empty or null titles hide the view with GONE and free its space. Because visibility is
        // set on every bind, a recycled row that showed a title is hidden again when the new user
        // has none.
        tvUserTitle.setVisibility(TextUtils.isEmpty(item.getUser_title()) ? View.GONE : View.VISIBLE);
        tvUserTitle.setText(item.getUser_title());
        tvUserPhoneModel.setText(item.getPhone_model());
    }
}
