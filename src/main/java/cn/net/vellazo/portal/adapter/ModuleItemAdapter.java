package cn.net.vellazo.portal.adapter;

import android.content.Context;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleModuleitemBen;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Each item's name is shown with a "# " prefix in the shared recycler_view_item layout.
 */
public class ModuleItemAdapter extends BaseQuickAdapter<CircleModuleitemBen, BaseViewHolder> {
    private boolean editable;

    public ModuleItemAdapter(Context context, boolean editable) {
        super(R.layout.recycler_view_item);
        this.editable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleModuleitemBen item) {
        helper.setText(R.id.title, "# " + item.getName());
        helper.setVisible(R.id.title, true);
        helper.setVisible(R.id.drag, true);
        // In edit mode the delete button replaces the drag handle, and its clicks go through
        // addOnClickListener. It is the id TopicListOnSetActivity checks, as the category rows'.
        if (editable) {
            helper.setVisible(R.id.cat_out_edit_delete, true);
            helper.setVisible(R.id.draw_view, true);
            helper.addOnClickListener(R.id.cat_out_edit_delete);
            helper.setVisible(R.id.drag, false);
        }
    }
}
