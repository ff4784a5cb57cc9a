package cn.net.vellazo.portal.search.adapter;

import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.utils.Utils;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

/**
 * Binds one topic row from search results. The name is wrapped in hash marks, so "news" shows as
 * "# news #".
 */
public class TopicAdapter extends b_2<SearchResultBean.TopicListBean, c_2> {

    public TopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void a(c_2 helper, SearchResultBean.TopicListBean item) {

        TextView name = helper.getView(R.id.tv_topic_name);

        name.setText("# " + Utils.getText(item.getTopic_name()) + " #");
    }
}
