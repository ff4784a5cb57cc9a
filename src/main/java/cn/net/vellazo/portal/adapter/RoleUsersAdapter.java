package cn.net.vellazo.portal.adapter;

import android.widget.ImageView;

import cn.net.vellazo.portal.bean.RoleUsersBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.youth.banner.R;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

public class RoleUsersAdapter extends b_2<RoleUsersBean, c_2> {

    public RoleUsersAdapter() {
        super(cn.net.vellazo.portal.R.layout.item_role_user);
    }

    @Override
    protected void a(c_2 helper, RoleUsersBean item) {
        // R here is the imported com.youth.banner.R, while the layout is named through the app's R
        // by its full package.
        ImageView userIcon = helper.getView(R.id.icon);
        GlideImageLoader2.loadCircleImage(y, item.getLeaguerImage(), userIcon, true);
    }
}
