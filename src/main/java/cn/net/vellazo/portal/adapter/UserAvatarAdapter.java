package cn.net.vellazo.portal.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

import java.util.List;

/**
 * The caller supplies the layout, and it must contain a member_avatar ImageView.
 */
public class UserAvatarAdapter extends b_2<CircleBaseBean.UsersBean, c_2> {
    public UserAvatarAdapter(int layoutResId, @Nullable List<CircleBaseBean.UsersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(c_2 helper, CircleBaseBean.UsersBean item) {
        ImageView img = helper.getView(R.id.member_avatar);
        // The user's image URL is loaded as a circle into that view.
        GlideImageLoader2.loadCircleImage(y,item.getUserImg(),img,true);
    }
}
