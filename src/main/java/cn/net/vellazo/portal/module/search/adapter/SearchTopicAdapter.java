/*
 * Binds each topic bean to a single text view in the horizontal topic strip built by
 * SearchSynAdapter, which also wires its item clicks.
 */
package cn.net.vellazo.portal.module.search.adapter;

import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchTopicAdapter extends BaseQuickAdapter<SearchResultBean.TopicListBean, BaseViewHolder> {
    public SearchTopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchResultBean.TopicListBean item) {
        TextView topicTv = holder.getView(R.id.topicTv);
        // Wraps the name as a hashtag, so a topic named abc shows as "# abc #".
        topicTv.setText("# " + Utils.getText(item.getTopic_name()) + " #");
    }
}
