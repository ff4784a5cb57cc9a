/*
 * Shows topic tags as rows of the fixed topic_search_circle_item layout, setting each row's name
 * text from the bean's topic name wrapped in hash marks.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.support.annotation.Nullable;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TopicTagBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicRetaledRecyclerAdapter extends BaseQuickAdapter<TopicTagBean, BaseViewHolder> {


    public TopicRetaledRecyclerAdapter(@Nullable List<TopicTagBean> data) {
        super(R.layout.topic_search_circle_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicTagBean item) {
        // For example, a topic named travel is shown as #travel#.
        helper.setText(R.id.tv_topic_search_circle_name, "#" + item.getTopic_name() + "#");
    }
}
