/*
 * Renders edit-sort category tags in a flow layout and lets the user toggle each tag's selection
 * in place. Selection state is written back onto each EditSortBean, so code that reads the same
 * list after the dialog sees the user's choices.
 */
package cn.net.vellazo.portal.module.circle.dialog.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.circle.dialog.bean.EditSortBean;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;

import com.bonree.agent.android.harvest.crash.CrashTrail;

import java.util.List;

public class EditSortAdapter extends TagAdapter<EditSortBean> {

    public EditSortAdapter(List<EditSortBean> datas) {
        super(datas);
    }

    @Override
    public View getView(final FlowLayout parent, int position, final EditSortBean bean) {
        RelativeLayout rlContainer  = (RelativeLayout) View.inflate(parent.getContext(),
                R.layout.item_edit_sort_dialog_flow, null);
        final TextView tvSort = rlContainer.findViewById(R.id.tv_item_edit_sort);

        tvSort.setText(bean.getCategory_name());
        // Selected is treated as a 0/1 flag: a value of exactly 1 shows the selected background,
        // and any other value shows the normal one.
        tvSort.setBackgroundResource(bean.getSelected() == 1 ? R.drawable.bg_edit_sort_text_select : R.drawable.bg_edit_sort_text_normal);

        tvSort.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, EditSortAdapter.class);
                // 没有权限
                if (bean.getOptional() == 0) {
                    ToastUtil.showToast(parent.getContext(), "您没有权限修改此分类");
                    return;
                }
                // Flips the bean's flag and the background together so the shown state matches the
                // data without rebuilding the view; a bean holding any value other than 1 becomes
                // 1.
                if (bean.getSelected() == 1) {
                    bean.setSelected(0);
                    tvSort.setBackgroundResource(R.drawable.bg_edit_sort_text_normal);
                } else {
                    bean.setSelected(1);
                    tvSort.setBackgroundResource(R.drawable.bg_edit_sort_text_select);
                }
            }
        });

        return rlContainer;
    }
}
