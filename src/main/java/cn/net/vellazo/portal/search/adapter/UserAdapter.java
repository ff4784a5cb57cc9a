package cn.net.vellazo.portal.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

/**
 * Binds one searched user row: the nickname as text and the portrait URL as a circular avatar.
 */
public class UserAdapter extends b_2<SearchResultBean.UserListBean, c_2> {

    public UserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void a(c_2 helper, SearchResultBean.UserListBean item) {
        TextView userName = helper.getView(R.id.user_name);
        ImageView avatar = helper.getView(R.id.avatar);
        ImageView level = helper.getView(R.id.level);

        userName.setText(Utils.getText(item.getUser_nick_name()));
        // The avatar is loaded as a circle with the flag set to false, the same call
        // FollowUserAdapter makes.
        GlideImageLoader2.loadCircleImage(y, item.getUser_portrait(), avatar, false);
    }
}
