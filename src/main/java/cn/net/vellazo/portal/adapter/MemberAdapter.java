/*
 * Shows a sectioned member list with selection. Type 0 rows are index titles, and types 1 and 2
 * are member rows with an avatar, first role name, nickname and a checkbox. Checking or unchecking
 * a member updates both the item's own selected flag and the adapter's running selection, which
 * getSelectedUsers hands to the caller.
 */
package cn.net.vellazo.portal.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.RoleUsersBean;
import cn.net.vellazo.portal.nim.user.UserListItem;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends BaseMultiItemQuickAdapter<UserListItem, BaseViewHolder> {

    // selected member ids, each stored as an "=<id>-#" token
    private String selectedIds = "";
    /**
     * Holds one RoleUsersBean per selected member, and selectedIds decides whether an add or a
     * remove happens.
     */
    private List<RoleUsersBean> selectedUsers = new ArrayList<>();

    public MemberAdapter(List<UserListItem> data) {
        super(data);
        addItemType(0, R.layout.item_list_title);
        addItemType(1, R.layout.item_list_user);
        addItemType(2, R.layout.item_list_user);
        selectedUsers.clear();
    }


    /**
     * Binding sets the checkbox listener before restoring the checked state, so the restore itself
     * can fire the new listener for this item.
     */
    @Override
    protected void convert(BaseViewHolder helper, final UserListItem userInfo) {
        // view type 0 is an index title row, 1 and 2 are member rows
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.index, userInfo.text);
                return;
            case 1:
            case 2:
                ImageView avatar = helper.getView(R.id.avatar);
                ImageUtil.loadImageCircle(mContext, userInfo.listItem.getLeaguerImage(), avatar);
                TextView roleName = helper.getView(R.id.roleName);
                // If the member has no roles, the role label is hidden. Otherwise only the first
                // role's name is shown.
                if (!Utils.checkListNotNull(userInfo.listItem.getCircleRoleList())) {
                    roleName.setVisibility(View.GONE);
                } else {
                    roleName.setVisibility(View.VISIBLE);
                    roleName.setText(userInfo.listItem.getCircleRoleList().get(0).getRoleName());
                }
                helper.setText(R.id.name, userInfo.listItem.getLeaguerNick());

                final CheckBox checkBox = helper.getView(R.id.checkbox);
                // Tapping anywhere on the row toggles the checkbox, which then runs the same
                // change listener as a direct tap.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBox.setChecked(!checkBox.isChecked());
                    }
                });
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        userInfo.setSelected(isChecked);
                        RoleUsersBean bean = new RoleUsersBean();
                        bean.setId(userInfo.listItem.getId());
                        bean.setLeaguerNick(userInfo.listItem.getLeaguerNick());
                        bean.setLeaguerImage(userInfo.listItem.getLeaguerImage());
                        if (isChecked) {
                            // The delimiters make matching exact. With id 12 stored as "=12-#", a
                            // check for id 1 looks for "=1-#", which does not occur, so ids that
                            // are prefixes of others do not collide.
                            if (!selectedIds.contains("=" + userInfo.listItem.getId() + "-#")) {
                                // Adding the token and the bean together keeps a member from being
                                // appended twice when rebinding re-fires the listener.
                                selectedIds += "=" + userInfo.listItem.getId() + "-#";
                                selectedUsers.add(bean);
                            }
                        } else {
                            // If the token is absent, replace leaves the string unchanged, so
                            // unchecking a member that was never selected is harmless.
                            selectedIds = selectedIds.replace("=" + userInfo.listItem.getId() + "-#", "");
                            removeUser(userInfo.listItem.getId());
                        }
                    }
                });

                // Restores this item's own selection onto a possibly recycled checkbox, which
                // keeps the checked state tied to the data rather than to the view.
                checkBox.setChecked(userInfo.isSelected());
                break;
        }
    }

    public List<RoleUsersBean> getSelectedUsers() {
        return selectedUsers;
    }

    /**
     * Removes beans from the selection by matching member id.
     */
    private void removeUser(int id) {
        for (int i = 0; i < selectedUsers.size(); i++) {
            if (id == selectedUsers.get(i).getId()) {
                selectedUsers.remove(i);
            }
        }
    }
}
