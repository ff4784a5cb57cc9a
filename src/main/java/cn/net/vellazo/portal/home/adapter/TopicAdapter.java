/*
 * Binds one hot-topic label per grid cell. An id of -1 marks the sentinel cell that
 * TopicSectionAdapter appends: it uses the black_5fd colour and opens the topic square. Every
 * other topic uses color_blue and opens its own topic page by id. Text, colour and listener are
 * reset on every bind.
 */
package cn.net.vellazo.portal.home.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewSearchMainBean;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<NewSearchMainBean.TopicListBean, BaseViewHolder> {

    /**
     * Package-private, so only classes in this package, such as TopicSectionAdapter, can create
     * it.
     */
    TopicAdapter(@LayoutRes int layoutResId, @Nullable List<NewSearchMainBean.TopicListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSearchMainBean.TopicListBean item) {
        TextView tvItemTopic = helper.getView(R.id.tv_item_topic);
        tvItemTopic.setText(item.getTopic_name());
        tvItemTopic.setTextColor(item.getTopic_id() == -1 ? mContext.getResources().getColor(R.color.black_5fd) : mContext.getResources().getColor(R.color.color_blue));
        helper.itemView.setOnClickListener(v -> {
            if (item.getTopic_id() != -1) {
                RouterUtils.getInstance().gotoNewTopicPage(item.getTopic_id());
            } else {
                RouterUtils.getInstance().gotoTopicSquare();
            }
        });
    }
}
