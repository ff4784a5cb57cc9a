/*
 * Plain RecyclerView adapter that lists tags as "name(count)", so tag "A" with 3 users shows
 * "A(3)". The list and context come in through the constructor and are kept as given. The context
 * inflates each row, and the holder keeps the row's one text view.
 */
package cn.net.vellazo.portal.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MineMyPhoneTypeBean;

import java.util.List;

public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.TagViewHolder> {

    private List<MineMyPhoneTypeBean.AppriseTagListBean> tagList;
    private Context context;

    public class TagViewHolder extends RecyclerView.ViewHolder {
        private final TextView tagText;

        public TagViewHolder(View itemView) {
            super(itemView);

            tagText = (TextView) itemView.findViewById(R.id.tv_tag_text);
        }
    }


    public TagListAdapter(List<MineMyPhoneTypeBean.AppriseTagListBean> tagList, Context context) {
        this.tagList = tagList;
        this.context = context;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        MineMyPhoneTypeBean.AppriseTagListBean tagBean = tagList.get(position);
        holder.tagText.setText(tagBean.getTag_name() + "(" + tagBean.getUsers() + ")");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        return tagList == null ? 0 : tagList.size();
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false takes layout params from the RecyclerView without attaching
        // the row. The RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_phone_tag_yj, parent, false);
        return new TagViewHolder(itemView);
    }
}
