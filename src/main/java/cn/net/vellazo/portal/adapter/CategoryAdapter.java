/*
 * Renders category items in item_circle_power with a name, a rounded icon and an arrow. In edit
 * mode, each row also shows delete and "wrong" markers. Taps on the delete view go to the
 * quick-adapter's child-click handling so the host can react by position.
 */
package cn.net.vellazo.portal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CategoryBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    private Context context;
    /**
     * Fixed at construction, so one adapter instance draws every row in the same mode.
     */
    private boolean editMode;

    public CategoryAdapter(Context context, boolean editMode) {
        super(R.layout.item_circle_power);
        this.context = context;
        this.editMode = editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean bean) {
        helper.setText(R.id.all_cat_cat_name, bean.getThemeName());
        helper.setVisible(R.id.all_cat_cat_name, true);
        helper.setVisible(R.id.cat_out_edit_arrow, true);
        ImageView imageView = helper.getView(R.id.c_all_cat_cat_icon);
        imageView.setVisibility(View.VISIBLE);
        // The final argument selects a rounding option of the shared Glide helper, and the same
        // context passed in at construction is used for every row.
        GlideImageLoader2.loadRoundedImageDefault(context, imageView, bean.getIcon(), 1);
        // In edit mode, the arrow is hidden after having been made visible above, so the delete
        // control takes its place.
        if (editMode) {
            helper.setVisible(R.id.cat_out_edit_delete,true);
            helper.setVisible(R.id.cat_out_edit_wrong,true);
            // Registering the child click is what lets the delete tap reach the adapter's
            // child-click listener.
            helper.addOnClickListener(R.id.cat_out_edit_delete);
            helper.setVisible(R.id.cat_out_edit_arrow, false);

        }
    }
}
