/*
 * Fills each row of a fixed dialog layout with the group name followed by its maximum size; for
 * example, a group "A" with max 50 shows "A(50人)".
 */
package cn.net.vellazo.portal.module.newcircle.adapter;

import android.support.annotation.Nullable;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.GroupRoonBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupRoomAdapter extends BaseQuickAdapter<GroupRoonBean, BaseViewHolder> {

    public GroupRoomAdapter(@Nullable List<GroupRoonBean> data) {
        super(R.layout.diagle_group_room_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupRoonBean item) {
        // The same layout carries a no-data state, so every bound row shows the name and hides the
        // icon.
        helper.setVisible(R.id.group_name, true);
        helper.setVisible(R.id.no_data_icon, false);
        helper.setText(R.id.group_name, item.getGroupName() + "(" + item.getGroupMax() + "人)");
    }
}
