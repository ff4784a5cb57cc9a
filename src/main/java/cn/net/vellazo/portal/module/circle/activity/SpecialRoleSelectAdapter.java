/*
 * Binds selectable role rows and collects the checked role ids as an int array. The checked state
 * lives in one string of "=<id>-#" tokens that binding, row taps and checkbox changes all read and
 * edit. The first binding of row 0 adds that row's id without dropping ids already selected.
 * `getSelectedIds` parses the string back into numbers. In read-only mode the rows show a static
 * check image and the string stays empty.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SpecialRoleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SpecialRoleSelectAdapter extends BaseQuickAdapter<SpecialRoleBean, BaseViewHolder> {
    /**
     * Token string such as "=3-#=7-#". The "=" prefix keeps id 3 from matching inside "=13-#".
     */
    private String selectedIds = "";
    private boolean readOnly;
    /**
     * One-time flag, so scrolling back to row 0 does not re-add its id after the user has
     * unchecked it.
     */
    private boolean firstDefaulted;

    public SpecialRoleSelectAdapter(@Nullable List<SpecialRoleBean> data, boolean readOnly) {
        super(R.layout.item_special_role,data);
        this.readOnly = readOnly;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialRoleBean item) {
        helper.setText(R.id.name,item.getRoleName());
        CheckBox checkBox = helper.getView(R.id.check);
        ImageView check_only = helper.getView(R.id.check_only);
        if(readOnly){
            checkBox.setVisibility(View.GONE);
            check_only.setVisibility(View.VISIBLE);
        }else{
            // The first binding of position 0 adds it to the selection; later picks are kept.
            checkBox.setOnCheckedChangeListener(null);
            if (helper.getAdapterPosition() == 0 && !firstDefaulted) {
                firstDefaulted = true;
                // Guards against a second token for the same id.
                if (!selectedIds.contains("=" + item.getId() + "-#")) {
                    selectedIds += "=" + item.getId() + "-#";
                }
            }
            // The listener was cleared first, so setting the state here does not run a stale
            // listener left on a recycled view.
            checkBox.setChecked(selectedIds.contains("=" + item.getId() + "-#"));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping the checkbox routes the tap through the listener below.
                    checkBox.setChecked(!checkBox.isChecked());
                }
            });
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (selectedIds.contains("=" + item.getId() + "-#")) {
                            return;
                        }
                        selectedIds += "=" + item.getId() + "-#";
                    } else {
                        // Removes all copies of this id's token and leaves the others as they are.
                        selectedIds = selectedIds.replace("=" + item.getId() + "-#", "");
                    }
                }
            });
        }
    }

    /**
     * Parses the token string: "=3-#=7-#" split on "#" gives ["=3-", "=7-"] (split drops the
     * trailing empty piece); stripping "-" and "=" gives [3, 7] in the order of selection.
     */
    public int[] getSelectedIds() {
        // With no token present, "".split("#") would yield [""], and Integer.valueOf("") would
        // throw, so this returns an empty array instead.
        if (!selectedIds.contains("-")) {
            return new int[0];
        }
        String[] ids = selectedIds.split("#");
        int[] result = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            result[i] = Integer.valueOf(ids[i].replace("-", "").replace("=", ""));
        }
        return result;
    }
}
