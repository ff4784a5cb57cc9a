/*
 * Binds a mixed list of plain text lines (type 0) and selectable users (type 1), each UserListItem
 * giving its own type. A user row shows the avatar, nickname and first circle role, and keeps its
 * checkbox in step with the bean's checked flag, so the selection lives in the beans and survives
 * recycling.
 */
package cn.net.vellazo.portal.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.UserListBean;
import cn.net.vellazo.portal.nim.user.UserListItem;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserListAdapter extends BaseMultiItemQuickAdapter<UserListItem, BaseViewHolder> {

    public interface ListItem {

    }

    public UserListAdapter(List<UserListItem> data, ListItem listItem) {
        super(data);
        // Type 0 maps to the info line layout and type 1 to the user row; no other type gets a
        // layout here.
        addItemType(0, R.layout.user_info_line);
        addItemType(1, R.layout.user_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserListItem item) {
        final int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 0:
                helper.setText(R.id.user_info_line, item.text);
                break;
            case 1:
                final UserListBean.ListBeanX listBean = item.listItem;
                ImageView userListAvatar = helper.getView(R.id.userAvatar);
                ImageUtil.loadImageCircle(mContext,listBean.getLeaguerImage(), userListAvatar);
                TextView circleRole = helper.getView(R.id.circleRole);
                final List<UserListBean.ListBeanX.CircleRoleListBeanX> circleRoleList = listBean.getCircleRoleList();
                // Only the first role is shown; the label is hidden when Utils.checkListNotNull
                // rejects the list.
                if (!Utils.checkListNotNull(circleRoleList)) {
                    circleRole.setVisibility(View.GONE);
                } else {
                    circleRole.setVisibility(View.VISIBLE);
                    circleRole.setText(circleRoleList.get(0).getRoleName());
                }
                helper.setText(R.id.userName, listBean.getLeaguerNick());
                final CheckBox checkBox = helper.getView(R.id.checkBox);
                // The old listener is removed before the state is set, so a recycled holder's
                // listener for another user does not write into that user's bean.
                checkBox.setOnCheckedChangeListener(null);
                if (listBean.isChecked()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

                // Tapping anywhere on the row flips the bean's flag; the checkbox listener also
                // runs on that change and writes the same value, so both stay equal.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean checked;
                        if (listBean.isChecked()) {
                            checked = false;
                        } else {
                            checked = true;
                        }
                        checkBox.setChecked(checked);
                        listBean.setChecked(checked);
                    }
                });
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Setting the state the box already has does nothing in CompoundButton, so
                        // this call does not fire the listener again.
                        checkBox.setChecked(isChecked);
                        listBean.setChecked(isChecked);
                    }
                });
                break;

        }
    }
}
