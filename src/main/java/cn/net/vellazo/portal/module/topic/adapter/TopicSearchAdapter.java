/*
 * Binds a mixed list of section-title rows and topic-tag rows to RecyclerView rows through the
 * BaseMultiItemQuickAdapter multi-type mechanism. The constructor registers one layout per
 * TopicSearchItem type. convert then sends each row, by its item type, to initTitle or
 * initContent. Content rows fill three text views from the item's TopicTagBean and pass taps to
 * the listener given at construction.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.module.topic.listener.OnSearchItemClickListener;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicSearchAdapter extends BaseMultiItemQuickAdapter<TopicSearchItem, BaseViewHolder> {
    /**
     * May be null; a tap is then still recorded by CrashTrail but goes nowhere else.
     */
    private OnSearchItemClickListener mListener;

    public TopicSearchAdapter(List<TopicSearchItem> data, OnSearchItemClickListener listener) {
        super(data);
        addItemType(TopicSearchItem.TITLE, R.layout.item_topic_search_title);
        addItemType(TopicSearchItem.CONTENT, R.layout.item_topic_search);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicSearchItem item) {
        // A type value other than TITLE or CONTENT reaches the default branch and binds nothing.
        switch (item.getItemType()) {
            case TopicSearchItem.TITLE:
                initTitle(helper, item);
                break;
            case TopicSearchItem.CONTENT:
                initContent(helper, item);
                break;
            default:
                break;
        }
    }

    private void initTitle(BaseViewHolder helper, TopicSearchItem item) {
        if (item != null) {
            TextView titleTv = helper.getView(R.id.topic_search_item_title_tv);
            titleTv.setText(item.getTitle());
        }
    }

    private void initContent(BaseViewHolder helper, TopicSearchItem item) {
        // A null bean leaves the row's text views and click listener as they were.
        TopicTagBean bean = item.getTagBean();
        if (bean != null) {
            TextView titleTv = helper.getView(R.id.item_topic_search_tv_title);
            TextView descTv = helper.getView(R.id.item_topic_search_tv_desc);
            TextView tagTv = helper.getView(R.id.item_topic_search_tv_tag);
            titleTv.setText(bean.getTopic_name());
            descTv.setText(bean.getTopic_desc());
            tagTv.setText(bean.getTopic_tag());
            // The listener is created again on each bind, so a tap always delivers the bean of the
            // row currently shown in this view.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the click with CrashTrail before the tap is passed on.
                    CrashTrail.getInstance().onClickEventEnter(v, TopicSearchAdapter.class);
                    if (mListener != null) {
                        mListener.onSearchItemClick(bean);
                    }
                }
            });
        }
    }
}
