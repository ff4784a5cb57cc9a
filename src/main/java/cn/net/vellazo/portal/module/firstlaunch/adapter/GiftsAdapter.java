package cn.net.vellazo.portal.module.firstlaunch.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PhoneBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import java.util.List;

/**
 * Plain RecyclerView adapter that shows each PhoneBean.GiftsBean as an image and a title. It
 * inflates firstlaunch_phone_gifts_item for each holder, and on bind it finds the two child views
 * and fills them from the gift at that position. GA is an empty holder that only carries the item
 * view.
 */
public class GiftsAdapter extends RecyclerView.Adapter<GiftsAdapter.GA> {
    private Context context;
    private List<PhoneBean.GiftsBean> gifts;

    public GiftsAdapter(Context context, List<PhoneBean.GiftsBean> gifts) {
        this.context = context;
        // Keeps the caller's list by reference; later edits to that list change what the adapter
        // shows once the RecyclerView is notified.
        this.gifts = gifts;

    }

    @NonNull
    @Override
    public GA onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.firstlaunch_phone_gifts_item, parent, false);
        return new GA(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GA holder, int position) {
        // Assumes the root of the item layout is a LinearLayout; a different root would fail this
        // cast.
        LinearLayout linearLayout = (LinearLayout) holder.itemView;

        // The children are looked up on every bind because GA does not cache them.
        ImageView icon = linearLayout.findViewById(R.id.imageView);
        GlideUtils.loadImage(context, gifts.get(position).getImageUrl(), icon);
        TextView textView = linearLayout.findViewById(R.id.textView);
        textView.setText(gifts.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // A null gifts list would throw here as soon as the RecyclerView asks for the count.
        return gifts.size();
    }

    class GA extends RecyclerView.ViewHolder {

        public GA(View view) {
            super(view);
        }
    }
}
