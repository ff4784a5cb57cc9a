/*
 * Shows each topic result as one text row, with the name from Utils.getText wrapped in hash marks;
 * for example, the name x becomes "# x #".
 */
package cn.net.vellazo.portal.search.adapter;

import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TopicAdapter extends BaseQuickAdapter<SearchResultBean.TopicListBean, BaseViewHolder> {

    public TopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.TopicListBean item) {

        TextView name = helper.getView(R.id.tv_topic_name);

        name.setText("# " + Utils.getText(item.getTopic_name()) + " #");
    }
}
