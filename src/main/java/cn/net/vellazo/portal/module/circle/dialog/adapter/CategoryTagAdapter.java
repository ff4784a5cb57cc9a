/*
 * Builds one chip per CategoryBean2 for a FlowLayout; a status of 1 gets the selected background
 * and any other value the normal one. Tapping a chip flips the bean's status between 1 and 0 and
 * swaps the background, unless permission is 0, in which case a toast reports that the user may
 * not change this category. The beans are changed in place, so callers read the selection back
 * from the list they passed in.
 */
package cn.net.vellazo.portal.module.circle.dialog.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.circle.dialog.model.CategoryBean2;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;

import java.util.List;

public class CategoryTagAdapter extends TagAdapter<CategoryBean2> {
    public CategoryTagAdapter(List<CategoryBean2> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, final CategoryBean2 bean) {
        // Each call inflates a new view with no parent and reuses none.
        RelativeLayout view = (RelativeLayout) View.inflate(parent.getContext(),R.layout.item_category_flow, null);
        final TextView item = (TextView) view.findViewById(R.id.tv_category_item);
        item.setText(bean.getName());
         item.setBackgroundResource(bean.getStatus() == 1 ? R.drawable.shape_category_select : R.drawable.shape_category_normal);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a permission of exactly 0 blocks the toggle; any other value allows it.
                if (bean.getPermission() == 0) {
                    ToastUtil.showToast(parent.getContext(),"您没有权限修改此分类");
                } else {
                    // A status other than 1, such as 2, counts as unselected and becomes 1 on tap.
                    if (bean.getStatus() == 1) {
                        bean.setStatus(0);
                        item.setBackgroundResource(R.drawable.shape_category_normal);
                    } else {
                        bean.setStatus(1);
                        item.setBackgroundResource(R.drawable.shape_category_select);
                    }
                }
            }
        });
        return view;
    }
}
