/*
 * Builds removable tags for a flow layout, where each tag shows its text and a delete icon.
 * Tapping the icon reports the tag's position to the OnDeleteListener given at construction.
 * Deselecting a tag changes nothing visually.
 */
package cn.net.vellazo.portal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;

import java.util.List;

public class DeletableTagAdapter extends TagAdapter<String> {
    private OnDeleteListener listener;

    public DeletableTagAdapter(List<String> datas, OnDeleteListener listener) {
        super(datas);
        this.listener = listener;
    }

    @Override
    public View getView(FlowLayout parent, final int position, String s) {
        // A new view is inflated per tag, so no state carries over from another tag.
        LinearLayout tagLayout = (LinearLayout) View.inflate(parent.getContext(), R.layout.item_tag_delete, null);
        TextView tv = (TextView) tagLayout.findViewById(R.id.tag_name);
        tv.setText(s);
        ImageView delete = (ImageView) tagLayout.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the view is created. If the data list changes, the
                // views must be rebuilt for positions to stay correct.
                listener.onDelete(position);
            }
        });
        return tagLayout;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }

    /**
     * Intentionally empty, so deselecting a tag leaves its view unchanged.
     */
    @Override
    public void unSelected(int position, View view) {
    }

    public interface OnDeleteListener {
        public void onDelete(int position);
    }

}
