/*
 * Turns each recent-search string into a tag view for the flow layout, inflating a fresh layout
 * for every tag.
 */
package cn.net.vellazo.portal.module.search.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;

import java.util.List;

public class SearchRecentTagAdapter extends TagAdapter<String> {

    public SearchRecentTagAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {

        // With a null root, the layout params of the XML root are not applied here, so the flow
        // layout assigns its own.
        View view = View.inflate(parent.getContext(), R.layout.search_recent_user_tag_item, null);
        TextView tv = view.findViewById(R.id.postAboutRecentTv);
        tv.setText(s);
        return view;


    }
}
