/*
 * Renders selected topics as removable tags in a flow layout; tapping a tag's delete view drops
 * that topic from the adapter's data list.
 */
package cn.net.vellazo.portal.about.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;

import java.util.List;

public class TopicTagAdapter extends TagAdapter<TopicTagBean> {

    public TopicTagAdapter(List<TopicTagBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, TopicTagBean s) {
        View view = View.inflate(parent.getContext(), R.layout.rv_topic_tag_item, null);
        TextView textView = view.findViewById(R.id.tv_topic_tag);
        TextView imgDel = view.findViewById(R.id.tags_del);
        textView.setText(s.getTopic_name());
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This removes the entry at the index this view was built for, then calls
                // notifyDataChanged so the shown tags follow the shortened list.
                removeTag(position);
            }
        });
        return view;
    }

    private void removeTag(int position) {
        getDatas().remove(position);
        notifyDataChanged();
    }
}
