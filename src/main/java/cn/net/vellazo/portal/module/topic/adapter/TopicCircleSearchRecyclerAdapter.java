/*
 * Lists the circles found by a topic search, showing each circle's name. A tap on a row passes
 * that row's bean to the listener registered through setItemClickListener, and nothing happens
 * while no listener is set.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TopicSearchCircleBean;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicCircleSearchRecyclerAdapter extends BaseQuickAdapter<TopicSearchCircleBean, BaseViewHolder> {
    /**
     * Public and replaceable at any time; while it is null, taps are ignored.
     */
    public OnItemClickListener itemClickListener;

    public TopicCircleSearchRecyclerAdapter(@Nullable List<TopicSearchCircleBean> data) {
        // The row layout is fixed here, so callers pass only the data list.
        super(R.layout.topic_search_circle_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final TopicSearchCircleBean item) {
        baseViewHolder.setText(R.id.tv_topic_search_circle_name, item.getCircleName());
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, TopicCircleSearchRecyclerAdapter.class);
                // Checked at click time rather than bind time, so a listener set after the rows
                // are shown still receives taps.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback that receives the TopicSearchCircleBean of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(TopicSearchCircleBean bean);
    }
}
