package cn.net.vellazo.portal.module.newcircle.adapter;

import android.support.annotation.Nullable;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.GroupRoonBean;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

import java.util.List;

/**
 * Each row shows a room's name with its capacity and never the empty-state icon.
 */
public class GroupRoomAdapter extends b_2<GroupRoonBean, c_2> {

    public GroupRoomAdapter(@Nullable List<GroupRoonBean> data) {
        super(R.layout.diagle_group_room_layout, data);
    }

    @Override
    protected void a(c_2 helper, GroupRoonBean item) {
        helper.setVisible(R.id.group_name, true);
        helper.setVisible(R.id.no_data_icon, false);
        // A group "Fans" with a max of 50 reads "Fans(50人)".
        helper.setText(R.id.group_name, item.getGroupName() + "(" + item.getGroupMax() + "人)");
    }
}
