/*
 * Renders the hot-topic section. It sets the section title, gives the inner RecyclerView a
 * two-column grid, and fills it through a new TopicAdapter. The grid gets a copy of the bean's
 * topics plus a trailing sentinel with id -1 and an empty name. That sentinel shows no text but
 * still opens the topic square when tapped.
 */
package cn.net.vellazo.portal.home.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewSearchMainBean;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TopicSectionAdapter extends AbsBaseViewItem<NewSearchMainBean, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_search_section;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, NewSearchMainBean item, int position) {
        RecyclerView topicRecyclerView = helper.getView(R.id.section_recycler_view);
        TextView sectionTitle = helper.getView(R.id.tv_section_title);
        sectionTitle.setText(context.getResources().getString(R.string.hot_topic_search));
        topicRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Copying keeps the bean's list unchanged, so repeated binds add only one sentinel. For
        // example, 5 topics give 6 cells in three rows of two. A null list from the bean would
        // make this constructor throw.
        List<NewSearchMainBean.TopicListBean> topicLists = new ArrayList<>(item.getTopicLists());
        // trailing topic-square entry, marked by id -1
        NewSearchMainBean.TopicListBean topicListBean = new NewSearchMainBean.TopicListBean();
        topicListBean.setTopic_name("");
        topicListBean.setTopic_id(-1);
        topicLists.add(topicLists.size(), topicListBean);
        TopicAdapter topicAdapter = new TopicAdapter(R.layout.item_search_topic, topicLists);
        topicRecyclerView.setAdapter(topicAdapter);
    }
}
