package cn.net.vellazo.portal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CategoryBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

public class CategoryAdapter extends b_2<CategoryBean, c_2> {

    private Context context;
    private boolean editMode;

    public CategoryAdapter(Context context, boolean editMode) {
        super(R.layout.item_circle_power);
        this.context = context;
        this.editMode = editMode;
    }

    @Override
    protected void a(c_2 helper, CategoryBean bean) {
        helper.setText(R.id.all_cat_cat_name, bean.getThemeName());
        helper.setVisible(R.id.all_cat_cat_name, true);
        helper.setVisible(R.id.cat_out_edit_arrow, true);
        ImageView imageView = helper.getView(R.id.c_all_cat_cat_icon);
        // This layout is shared with the role adapters, which never touch the icon, so it is made
        // visible here.
        imageView.setVisibility(View.VISIBLE);
        GlideImageLoader2.loadRoundedImageDefault(context, imageView, bean.getIcon(), 1);
        // editMode is fixed at construction. In edit mode the delete and wrong views appear and
        // the arrow hides, but only the delete view is registered for clicks.
        if (editMode) {
            helper.setVisible(R.id.cat_out_edit_delete,true);
            helper.setVisible(R.id.cat_out_edit_wrong,true);
            helper.addOnClickListener(R.id.cat_out_edit_delete);
            helper.setVisible(R.id.cat_out_edit_arrow, false);

        }
    }
}
