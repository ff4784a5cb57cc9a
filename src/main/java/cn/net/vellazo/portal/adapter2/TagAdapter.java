/*
 * Shows the tags of MyPhoneEditInitBean as checkboxes and keeps the checked tag ids in a set owned
 * by the adapter, not by the views. Each bind rebuilds the checkbox from that set. Each toggle
 * updates the set and reports the tag's position and id to an optional ScrollListener.
 */
package cn.net.vellazo.portal.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MyPhoneEditInitBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * description:编辑手机页面的适配器
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {


    private ScrollListener listener;
    private Context context;
    private List<MyPhoneEditInitBean.TagListBean> tags;
    /**
     * Ids of the tags the user has checked, so recycled holders show the right state.
     */
    private final Set<Integer> checkedTagIds = new HashSet<>();

    /**
     * The list is kept by reference; a null list counts as empty.
     */
    public TagAdapter(Context context, List<MyPhoneEditInitBean.TagListBean> tags) {
        this.context = context;
        this.tags = tags;
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        // Checked state is looked up by tag_id, not by position, so tags sharing an id share one
        // entry in the set.
        final MyPhoneEditInitBean.TagListBean tag = tags.get(holder.getAdapterPosition());
        holder.checkBox.setText(tag.getTag_name());
        // The old listener is cleared before setChecked. Otherwise restoring a reused holder's
        // state would fire the previous tag's listener and change the set for the wrong tag.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checkedTagIds.contains(tag.getTag_id()));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The set is updated whether or not a listener is attached; the listener only gets
                // notified.
                if (isChecked) {
                    checkedTagIds.add(tag.getTag_id());
                    holder.checkBox.setChecked(true);
                    if (listener != null) {
                        int tagId = tag.getTag_id();
                        listener.onTagSelected(holder.getAdapterPosition(), tagId);
                    }
                } else {
                    checkedTagIds.remove(tag.getTag_id());
                    holder.checkBox.setChecked(false);
                    if (listener != null) {
                        int tagId = tag.getTag_id();
                        listener.onTagDeselected(holder.getAdapterPosition(), tagId);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (tags == null) {
            return 0;
        }
        return tags.size();
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
        return new TagViewHolder(view);
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {


        private final CheckBox checkBox;

        public TagViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
