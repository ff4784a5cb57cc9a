/*
 * Builds the removable topic tags shown in a flow layout while editing a post. Each tag view
 * carries a delete control that removes the tag from the adapter's own data list and then asks the
 * layout to refresh, so the list and the displayed tags change together.
 */
package cn.net.vellazo.portal.module.post.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;

import com.bonree.agent.android.harvest.crash.CrashTrail;

import java.util.List;

public class EditTopTagAdapter extends TagAdapter<TopicTagBean> {
    public EditTopTagAdapter(List<TopicTagBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, TopicTagBean t) {
        // Inflated with no parent, so the flow layout attaches the view itself.
        View mView = View.inflate(parent.getContext(), R.layout.post_edit_tag_item, null);
        TextView title = (TextView) mView.findViewById(R.id.postEditTopTv);
        TextView del = (TextView) mView.findViewById(R.id.postTopDelTv);

        title.setText(t.getTopic_name());
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to the monitoring agent before the tag is removed.
                CrashTrail.getInstance().onClickEventEnter(v, EditTopTagAdapter.class);

                // Uses the position captured when this tag view was built.
                delete(position);
            }
        });
        return mView;
    }

    // 删除数据并刷新
    private void delete(int position) {
        // The list returned by getDatas is changed in place, and only then is the change
        // announced.
        getDatas().remove(position);
        notifyDataChanged();
    }
}
