/*
 * Supplies views for a FlowLayout: each topic becomes a TextView with its name, and tapping it
 * opens that topic's page through RouterUtils using the topic id.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewTopicBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;

import java.util.List;

public class TopicTagFlowAdapter extends TagAdapter<NewTopicBean.TopListBean.TopicListBean> {

    public TopicTagFlowAdapter(List<NewTopicBean.TopListBean.TopicListBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, NewTopicBean.TopListBean.TopicListBean item) {
        // Each call inflates a new view with no parent and no reuse. The cast requires the root of
        // item_text_flow to be a TextView.
        TextView tagTv = (TextView) View.inflate(parent.getContext(), R.layout.item_text_flow, null);
        tagTv.setText(item.getTopic_name());
        tagTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoNewTopicPage(item.getTopic_id());
            }
        });
        return tagTv;
    }
}
