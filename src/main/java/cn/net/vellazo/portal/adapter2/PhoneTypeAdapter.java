package cn.net.vellazo.portal.adapter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.bean.MineMyPhoneTypeBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import java.util.List;

/**
 * 我的机型页的服务入口：图标 + 名称，点击把服务链接交给 OnItemTagListener
 */
public class PhoneTypeAdapter extends RecyclerView.Adapter<PhoneTypeAdapter.Holder> {
    private final List<MineMyPhoneTypeBean.ServiceBean> services;
    private final Context context;
    private OnItemTagListener listener;

    public PhoneTypeAdapter(List<MineMyPhoneTypeBean.ServiceBean> services, Context context) {
        this.services = services;
        this.context = context;
    }

    public void setListener(OnItemTagListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (10 * density);
        layout.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(context);
        int size = (int) (32 * density);
        layout.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setTextSize(12);
        layout.addView(name);
        return new Holder(layout, icon, name);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MineMyPhoneTypeBean.ServiceBean bean = services.get(position);
        GlideImageLoader2.loadImageSimple(context, holder.icon, bean.getIcon(), 3);
        holder.name.setText(bean.getName());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition(), bean.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return services == null ? 0 : services.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(LinearLayout itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }
}
