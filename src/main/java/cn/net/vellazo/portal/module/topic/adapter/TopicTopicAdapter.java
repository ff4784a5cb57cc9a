/*
 * Shows each topic in a list as one text row, wrapping the name in '#' marks. The caller supplies
 * the row layout.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TopicBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicTopicAdapter extends BaseQuickAdapter<TopicBean.TopicListBean, BaseViewHolder> {

    public TopicTopicAdapter(int layoutResId, @Nullable List<TopicBean.TopicListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Suppresses the lint warning about passing concatenated text to setText.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, TopicBean.TopicListBean item) {
        // The layout passed to the constructor must contain this view id.
        TextView textView = helper.getView(R.id.topic_topic_tv);
        // A name of "travel" is shown as "#travel#". A null name shows as "#null#" because of Java
        // string concatenation.
        textView.setText("#" + item.getTopic_name() + "#");
    }
}
