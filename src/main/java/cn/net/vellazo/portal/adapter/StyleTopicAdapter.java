/*
 * Binds hot-topic rows: the topic name, a trend icon chosen by the topic's trend code, and a tap
 * that opens that topic's page by its id.
 */
package cn.net.vellazo.portal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.StyleTopicBean;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StyleTopicAdapter extends BaseQuickAdapter<StyleTopicBean, BaseViewHolder> {


    public StyleTopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleTopicBean topic) {
        TextView hotTitle = helper.getView(R.id.title);
        ImageView hotImg = helper.getView(R.id.trend_img);
        // String.valueOf turns the name into text whatever its type.
        hotTitle.setText(String.valueOf(topic.getTopic_name()));
        // Trends 0 and 2 hide the icon with INVISIBLE so the title keeps its place, and 1, 3 and 4
        // each show a different image. Any other value changes nothing, so a reused row keeps the
        // icon from its previous item.
        if (topic.getTrend() == 0) {
            hotImg.setVisibility(View.INVISIBLE);
        } else if (topic.getTrend() == 1) {
            hotImg.setVisibility(View.VISIBLE);
            hotImg.setImageResource(R.mipmap.icon_mainpage_daily_hot_img_fall);
        } else if (topic.getTrend() == 2) {
            hotImg.setVisibility(View.INVISIBLE);
        } else if (topic.getTrend() == 3) {
            hotImg.setVisibility(View.VISIBLE);
            hotImg.setImageResource(R.mipmap.icon_mainpage_daily_hot_img_share);
        } else if (topic.getTrend() == 4) {
            hotImg.setVisibility(View.VISIBLE);
            hotImg.setImageResource(R.mipmap.icon_mainpage_daily_hot_img_new);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes with the topic id captured at bind time for this row.
                RouterUtils.getInstance().gotoTopicMainPage(topic.getId());
            }
        });
    }
}
