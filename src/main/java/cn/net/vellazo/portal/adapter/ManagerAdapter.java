/*
 * Lists manager roles by name in the shared item_circle_power row. In edit mode, the arrow is
 * swapped for a delete control whose taps go through the adapter's child-click listener.
 */
package cn.net.vellazo.portal.adapter;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.RoleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ManagerAdapter extends BaseQuickAdapter<RoleBean.ManagermapListBean, BaseViewHolder> {

    private boolean editMode;

    public ManagerAdapter(boolean editMode) {
        super(R.layout.item_circle_power);
        this.editMode = editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleBean.ManagermapListBean bean) {
        helper.setText(R.id.all_cat_cat_name, bean.getRoleName());
        helper.setVisible(R.id.all_cat_cat_name, true);
        helper.setVisible(R.id.cat_out_edit_arrow, true);
        bean.getPowers();
        // Without edit mode, only the name and arrow are made visible, and the delete view keeps
        // its layout default.
        if (editMode) {
            helper.setVisible(R.id.cat_out_edit_delete, true);
            helper.setVisible(R.id.cat_out_edit_arrow, false);
            helper.addOnClickListener(R.id.cat_out_edit_delete);
        }

    }
}
