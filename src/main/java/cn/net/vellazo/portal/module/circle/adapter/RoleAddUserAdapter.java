/*
 * Shows a list of header rows and selectable user rows, and gathers the checked users for adding
 * to a role. Checked users are tracked in two places: as marker substrings in checkedStr, which
 * restore each checkbox when a row is rebound, and as RoleUsersBean copies in roleUserBeans, which
 * getFinalList hands to the caller. Only the checkbox listener changes either one. Tapping a whole
 * row just flips its checkbox, so row taps go through the same path.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.RoleUsersBean;
import cn.net.vellazo.portal.nim.user.UserListMultipleItem;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RoleAddUserAdapter extends BaseMultiItemQuickAdapter<UserListMultipleItem, BaseViewHolder> {
    /**
     * Each checked id is stored as "=<id>-#". For example, ids 5 and 12 give "=5-#=12-#". The
     * closing "-#" stops id 1 from matching inside "=12-#", and the leading "=" stops 2 from
     * matching it.
     */
    private String checkedStr = "";
    /**
     * Beans for the checked users, kept in the order they were checked.
     */
    private List<RoleUsersBean> roleUserBeans = new ArrayList<>();

    public RoleAddUserAdapter(List<UserListMultipleItem> list) {
        super(list);
        // The item type picks the layout: header rows use the first layout and user rows use the
        // second.
        addItemType(UserListMultipleItem.USER_HEARD, R.layout.nim_user_list_item_layout_user_head);
        addItemType(UserListMultipleItem.USER_LIST, R.layout.role_search_user_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserListMultipleItem item) {
        switch (helper.getItemViewType()) {
            case UserListMultipleItem.USER_HEARD:
                helper.setText(R.id.tv_all_user_list, item.name);
                break;
            case UserListMultipleItem.USER_LIST:
                ImageView imageView = helper.getView(R.id.iv_leaguerImage);

                ImageUtil.loadImageCircle(mContext, item.listBeanX.getLeaguerImage(), imageView);

                TextView tvNickname = helper.getView(R.id.tv_nickname);

                //判断是否有角色 没有隐藏
                if (!Utils.checkListNotNull(item.listBeanX.getCircleRoleList())) {
                    tvNickname.setVisibility(View.GONE);
                } else {
                    tvNickname.setVisibility(View.VISIBLE);
                    tvNickname.setText(item.listBeanX.getCircleRoleList().get(0).getRoleName());
                }


                helper.setText(R.id.tv_leaguerNick, item.listBeanX.getLeaguerNick());
                final CheckBox checkBox = helper.getView(R.id.leftCheckbox);
                // The listener is detached before setChecked so that restoring the state on a
                // recycled row does not fire the old row's listener and add or remove the wrong
                // user.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(checkedStr.contains("=" + item.listBeanX.getId() + "-#"));
                // A row click only toggles the checkbox, which then runs the listener below.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, RoleAddUserAdapter.class);
                        checkBox.setChecked(!checkBox.isChecked());
                    }
                });

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // A fresh bean is built on each change, copying the id, nick and image
                        // from the item bound to this row.
                        RoleUsersBean bean = new RoleUsersBean();
                        bean.setId(item.listBeanX.getId());
                        bean.setLeaguerNick(item.listBeanX.getLeaguerNick());
                        bean.setLeaguerImage(item.listBeanX.getLeaguerImage());
                        if (isChecked) {

                            // The contains check stops a user from being added twice if the
                            // listener reports true again.
                            if (!checkedStr.contains("=" + item.listBeanX.getId() + "-#")) {
                                checkedStr += "=" + item.listBeanX.getId() + "-#";
                                roleUserBeans.add(bean);
                            }

                        } else {
                            // Unchecking removes the id's marker from the string and its bean from
                            // the list.
                            checkedStr = checkedStr.replace("=" + item.listBeanX.getId() + "-#", "");
                            deleteO(item.listBeanX.getId());
                        }
                    }
                });


                break;
            default:
                break;
        }
    }

    /**
     * Scans roleUserBeans by index and removes the entries whose id equals the given id.
     */
    private void deleteO(int id) {
        for (int i = 0; i < roleUserBeans.size(); i++) {
            if (id == roleUserBeans.get(i).getId()) {
                roleUserBeans.remove(i);
            }
        }
    }

    /**
     * Returns the adapter's own list field, so the caller sees the same object the listener keeps
     * changing.
     */
    public List<RoleUsersBean> getFinalList() {

        return roleUserBeans;
    }
}
