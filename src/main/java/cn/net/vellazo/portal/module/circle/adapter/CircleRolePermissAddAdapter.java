package cn.net.vellazo.portal.module.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.net.vellazo.portal.bean.CERoleInitBean;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 新建角色时的权限勾选列表
 */
public class CircleRolePermissAddAdapter extends RecyclerView.Adapter<CircleRolePermissAddAdapter.Holder> {
    private final Context context;
    private final List<CERoleInitBean> powers;
    private final Set<String> checkedIds = new LinkedHashSet<>();

    public CircleRolePermissAddAdapter(Context context, List<CERoleInitBean> powers) {
        this.context = context;
        this.powers = powers;
    }

    /**
     * 勾选的权限 id，逗号分隔
     */
    public String getFinalStr() {
        return android.text.TextUtils.join(",", checkedIds);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckBox checkBox = new CheckBox(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        checkBox.setPadding(pad, pad, pad, pad);
        checkBox.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(checkBox);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CERoleInitBean bean = powers.get(position);
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(bean.getPowerName());
        holder.checkBox.setChecked(checkedIds.contains(bean.getId()));
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkedIds.add(bean.getId());
            } else {
                checkedIds.remove(bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return powers == null ? 0 : powers.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        Holder(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }
    }
}
