/*
 * Shows each topic tag as a label with its name between # signs; for example, the name abc becomes
 * #abc#.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.support.annotation.Nullable;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TopicTagBean;

import java.util.List;

public class TopicTagAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<TopicTagBean, com.chad.library.adapter.base.BaseViewHolder> {

    public TopicTagAdapter(@Nullable List<TopicTagBean> data) {
        super(R.layout.item_text_white_bottom_bg, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, TopicTagBean item) {
        // A null name still concatenates into the label, producing #null#.
        helper.setText(R.id.tv_label_name,("#")+item.getTopic_name()+"#");

    }
}
