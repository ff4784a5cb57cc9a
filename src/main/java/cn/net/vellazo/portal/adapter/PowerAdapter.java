/*
 * Shows a checklist of powers and keeps the checked ones as one string of ids, each followed by a
 * dash, which getSelectedIds splits back into an array. Binding a row first seeds that string from
 * the item's isRelation flag, then sets the checkbox from it; the checkbox listener adds or
 * removes the row's id.
 */
package cn.net.vellazo.portal.adapter;

import android.widget.CompoundButton;

import java.util.HashSet;
import java.util.Set;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.RoleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PowerAdapter extends BaseQuickAdapter<RoleBean.ManagermapListBean.PowersBean, BaseViewHolder> {
    // ids of the checked powers, each followed by "-"
    private String selectedIds = "";
    // ids already taken from isRelation into selectedIds
    private final Set<String> seededIds = new HashSet<>();
    private boolean enabled;
    public PowerAdapter(boolean enabled) {
        super(R.layout.recycler_view_item);
        selectedIds = "";
        this.enabled = enabled;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleBean.ManagermapListBean.PowersBean item) {
        helper.setText(R.id.title, item.getPowerName());
        helper.setVisible(R.id.title, true);
        helper.setVisible(R.id.checkBox, true);
        // A disabled adapter shows rows at half opacity and disables the row view.
        helper.itemView.setAlpha(enabled?1f:0.5f);
        helper.itemView.setEnabled(enabled);
        boolean checked = false;
        // isRelation seeds selectedIds once per id; the check state comes from selectedIds.
        if (item.isRelation() && seededIds.add(item.getId())) {
            selectedIds +=item.getId()+"-";
        }
        checked = isSelected(item.getId());
        // The listener is cleared before setChecked, so a recycled row's old listener does not add
        // or remove the previous item's id.
        helper.setOnCheckedChangeListener(R.id.checkBox, null);
        helper.setChecked(R.id.checkBox, checked);
        helper.setOnCheckedChangeListener(R.id.checkBox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!isSelected(item.getId())) {
                        selectedIds = selectedIds+item.getId()+"-";
                    }
                } else {
                    // This removes every whole "id-" entry. For example, with id "3", "3-7-"
                    // becomes "7-".
                    selectedIds = ("-"+selectedIds).replace("-"+item.getId()+"-","-").substring(1);
                }
            }
        });
    }

    private boolean isSelected(String id) {
        // The leading dash makes ids match only whole entries: with "13-" selected, id "3" looks
        // for "-3-" in "-13-" and is not found.
        return ("-"+selectedIds).contains("-"+id+"-");
    }

    /**
     * An empty string has no dash and gives an empty array; "3-7-" splits to {"3", "7"}, because
     * split drops trailing empty strings.
     */
    public String[] getSelectedIds() {
        if (!selectedIds.contains("-")) {
            return new String[]{};
        }
        return selectedIds.split("-");
    }
}
