package cn.net.vellazo.portal.module.circle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SpecialRoleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 圈子头衔列表：选择模式下每行一个勾选框（R.id.checkBox），只读模式下只显示头衔名
 */
public class SelectRolesAdapter extends BaseQuickAdapter<SpecialRoleBean, BaseViewHolder> {
    private final boolean onlyShow;
    private final Set<Integer> checkedIds = new LinkedHashSet<>();

    public SelectRolesAdapter(List<SpecialRoleBean> data, boolean onlyShow) {
        super(0, data);
        this.onlyShow = onlyShow;
    }

    public int[] getFinalIntArray() {
        int[] ids = new int[checkedIds.size()];
        int i = 0;
        for (Integer id : checkedIds) {
            ids[i++] = id;
        }
        return ids;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The screen's item click toggles the box, so a tap must not toggle it a second time.
        CheckBox checkBox = new CheckBox(context) {
            @Override
            public void toggle() {
            }
        };
        checkBox.setId(R.id.checkBox);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        checkBox.setPadding(pad, pad, pad, pad);
        checkBox.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(checkBox);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialRoleBean item) {
        CheckBox checkBox = helper.getView(R.id.checkBox);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(item.getRoleName());
        checkBox.setClickable(!onlyShow);
        if (onlyShow) {
            checkBox.setButtonDrawable(null);
            return;
        }
        checkBox.setChecked(checkedIds.contains(item.getId()));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkedIds.add(item.getId());
            } else {
                checkedIds.remove(item.getId());
            }
        });
    }
}
