/*
 * Lists role names in the shared row layout; in edit mode each row shows a delete button in place
 * of the drag handle and registers it as a child click, so the adapter's child click listener
 * receives delete taps.
 */
package cn.net.vellazo.portal.adapter;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.RoleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RoleAdapter extends BaseQuickAdapter<RoleBean.ManagermapListBean, BaseViewHolder> {
    private boolean editable;
    public RoleAdapter(boolean editable) {
        super(R.layout.recycler_view_item);
        this.editable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleBean.ManagermapListBean item) {
        helper.setText(R.id.title,item.getRoleName());
        helper.setVisible(R.id.title, true);
        helper.setVisible(R.id.drag, true);
        item.getPowers();
        if (editable) {
            helper.setVisible(R.id.delete, true);
            helper.setVisible(R.id.drag, false);
            helper.addOnClickListener(R.id.delete);
        }
    }
}
