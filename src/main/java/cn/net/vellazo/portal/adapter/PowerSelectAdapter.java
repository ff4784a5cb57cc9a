/*
 * Lists permissions as checkbox rows and keeps the checked ids in one string, each id followed by
 * "-" (for example "3-7-"). Binding reads that string to restore each box, and the checkbox
 * listener adds or removes ids from it. getSelectedIdArray turns the string into an id array.
 */
package cn.net.vellazo.portal.adapter;

import android.widget.CompoundButton;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.RolePermiss;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PowerSelectAdapter extends BaseQuickAdapter<RolePermiss, BaseViewHolder> {

    private String selectedIds = "";

    public PowerSelectAdapter() {
        super(R.layout.item_power_select);
        selectedIds = "";
    }

    @Override
    protected void convert(BaseViewHolder helper, RolePermiss rolePermiss) {
        helper.setText(R.id.role_name, rolePermiss.getPowerName());
        helper.setVisible(R.id.role_name, true);
        helper.setVisible(R.id.user_role_cb, true);
        // The listener is cleared first so that restoring a recycled row's state does not run the
        // previous item's listener and edit selectedIds.
        helper.setOnCheckedChangeListener(R.id.user_role_cb, null);
        helper.setChecked(R.id.user_role_cb, isSelected(rolePermiss.getId()));
        helper.setOnCheckedChangeListener(R.id.user_role_cb, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    // Already present ids are skipped, so an id appears once.
                    if (isSelected(rolePermiss.getId())) {
                        return;
                    }
                    selectedIds = selectedIds + rolePermiss.getId() + "-";
                }else{
                    // A leading "-" lets the first id match too: "3-7-" becomes "-3-7-", then
                    // removing "-3-" gives "-7-", and substring(1) gives "7-".
                    selectedIds = ("-" + selectedIds).replace("-" + rolePermiss.getId() + "-", "-").substring(1);
                }
            }
        });
    }

    private boolean isSelected(String id) {
        // Wrapping in "-" matches whole ids only: with "37-", id "3" is "-3-", which is not found
        // in "-37-".
        return ("-" + selectedIds).contains("-" + id + "-");
    }

    public String[] getSelectedIdArray() {
        // With no "-" the string is empty, so an empty array is returned.
        if(!selectedIds.contains("-")){
            return new String[0];
        }
        // String.split drops trailing empty strings, so "3-7-" gives ["3","7"].
        return selectedIds.split("-");
    }
}
