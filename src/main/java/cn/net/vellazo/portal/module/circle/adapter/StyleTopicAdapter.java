/*
 * Binds topic rows that show the topic name and a trend badge, and opens the topic's main page
 * when a row is tapped.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.StyleTopicBean;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StyleTopicAdapter extends BaseQuickAdapter<StyleTopicBean, BaseViewHolder> {
    public StyleTopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StyleTopicBean item) {
        TextView textView = helper.getView(R.id.circle_style_topic_name);
        ImageView imageView = helper.getView(R.id.circle_style_topic_right);
        textView.setText(String.valueOf(item.getTopic_name()));
        // Trend 1, 3 and 4 show the hot, new and recom icons. Trends 0 and 2 use INVISIBLE, so the
        // icon's space is kept and the name does not shift. Any other value changes nothing here,
        // so the image keeps whatever the recycled row last had.
        if (item.getTrend() == 0) {
            imageView.setVisibility(View.INVISIBLE);
        } else if (item.getTrend() == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_home_recom_hot);
        } else if (item.getTrend() == 2) {
            imageView.setVisibility(View.INVISIBLE);
        } else if (item.getTrend() == 3) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_home_recom_new);
        } else if (item.getTrend() == 4) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_home_recom_recom);
        }

        // The listener is replaced on every bind, so a tap always uses the id of the item
        // currently shown in this row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, StyleTopicAdapter.class);
                RouterUtils.getInstance().gotoTopicMainPage(item.getId());
            }
        });
    }
}
