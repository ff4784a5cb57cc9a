package cn.net.vellazo.portal.adapter;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.GroupManageBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

/**
 * Shows member avatars only, as circles; LeaguerNickAdapter also shows the nickname.
 */
public class LeaguerAvatarAdapter extends b_2<GroupManageBean.CircleLeaguerListBean, c_2> {

    public LeaguerAvatarAdapter() {
        super(R.layout.item_leaguer_avatar);
    }

    @Override
    protected void a(c_2 helper, GroupManageBean.CircleLeaguerListBean item) {
        ImageView imageView = helper.getView(R.id.img_head);
        GlideImageLoader2.loadCircleImage(y, item.getLeaguerImage(), imageView, true);
    }
}
