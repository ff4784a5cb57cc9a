package cn.net.vellazo.portal.adapter;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.GroupManageBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

/**
 * Same circular avatar as LeaguerAvatarAdapter, but its layout also sets each member's nickname.
 */
public class LeaguerNickAdapter extends b_2<GroupManageBean.CircleLeaguerListBean, c_2> {

    public LeaguerNickAdapter() {
        super(R.layout.item_leaguer_avatar_and_nick);
    }

    @Override
    protected void a(c_2 helper, GroupManageBean.CircleLeaguerListBean item) {
        helper.setText(R.id.tv_nick, item.getLeaguerNick());
        ImageView imageView = helper.getView(R.id.iv_leaguer_head);
        GlideImageLoader2.loadCircleImage(y, item.getLeaguerImage(), imageView, true);
    }
}
