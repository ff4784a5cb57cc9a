/*
 * Binds role rows that show each role's name and either an editable checkbox or a fixed check
 * image. In editable mode the checked roles are kept in one string, `selectedIds`, made of
 * "=<id>-#" tokens. Each binding sets the checkbox from that string. Tapping the row or the
 * checkbox adds or removes the item's token.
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

public class SpecialRoleListAdapter extends BaseQuickAdapter<SpecialRoleBean, BaseViewHolder> {
    /**
     * Concatenated "=<id>-#" tokens; selecting ids 3 and 7 gives "=3-#=7-#". The leading "=" stops
     * id 3 from matching inside "=13-#".
     */
    private String selectedIds = "";
    private boolean readOnly;
    /**
     * Makes the position-0 default apply only once, so rebinding row 0 after scrolling does not
     * wipe later picks.
     */
    private boolean firstRowDefaulted;

    public SpecialRoleListAdapter(@Nullable List<SpecialRoleBean> data, boolean readOnly) {
        super(R.layout.item_special_role,data);
        this.readOnly = readOnly;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialRoleBean item) {
        helper.setText(R.id.name,item.getRoleName());
        CheckBox checkBox = helper.getView(R.id.check);
        ImageView check_only = helper.getView(R.id.check_only);
        // Read-only rows get no listeners and never touch the selection string.
        if(readOnly){
            checkBox.setVisibility(View.GONE);
            check_only.setVisibility(View.VISIBLE);
        }else{
            // Binding position 0 the first time checks it and replaces the whole selection with
            // that single "=<id>-#" entry.
            checkBox.setOnCheckedChangeListener(null);
            if (helper.getAdapterPosition() == 0 && !firstRowDefaulted) {
                firstRowDefaulted = true;
                selectedIds = "=" + item.getId() + "-#";
            }
            // The listener was cleared just before this call, so on a recycled view this
            // setChecked cannot fire the previous item's listener and change its token.
            checkBox.setChecked(selectedIds.contains("=" + item.getId() + "-#"));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling the checkbox fires the listener below, so row taps and checkbox
                    // taps share one path.
                    checkBox.setChecked(!checkBox.isChecked());
                }
            });
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Skips the append when the token is already present, so a duplicate token
                        // never appears.
                        if (selectedIds.contains("=" + item.getId() + "-#")) {
                            return;
                        }
                        selectedIds += "=" + item.getId() + "-#";
                    } else {
                        // Removes every copy of this item's token; the other tokens keep their
                        // order.
                        selectedIds = selectedIds.replace("=" + item.getId() + "-#", "");
                    }
                }
            });
        }
    }
}
