/*
 * Turns each string into a tag view for a TagFlowLayout by inflating item_search_tag and setting
 * its text; SearchMultipleAdapter uses it for the recent-search cloud.
 */
package cn.net.vellazo.portal.search.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;

import java.util.List;

public class SearchTagAdapter extends TagAdapter<String> {
    public SearchTagAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // A new view is inflated for every tag, and with no root given it is not attached to the
        // parent here.
        View view = View.inflate(parent.getContext(), R.layout.item_search_tag, null);
        TextView tvTagName = view.findViewById(R.id.tv_tag_name);
        tvTagName.setText(s);
        return view;
    }
}
