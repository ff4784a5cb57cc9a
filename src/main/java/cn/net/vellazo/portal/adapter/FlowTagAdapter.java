/*
 * Turns a list of strings into read-only text tags for a flow layout, inflating item_tag for each
 * entry.
 */
package cn.net.vellazo.portal.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;

import java.util.List;

public class FlowTagAdapter extends TagAdapter<String> {
    public FlowTagAdapter(List<String> datas) {
        super(datas);

    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextView tv = (TextView) View.inflate(parent.getContext(), R.layout.item_tag, null);
        tv.setText(s);
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }

    @Override
    public void unSelected(int position, View view) {
    }
}
