package cn.net.vellazo.portal.home.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewSearchMainBean;
import cn.net.vellazo.portal.utils.RouterUtils;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

import java.util.List;

public class TopicAdapter extends b_2<NewSearchMainBean.TopicListBean, c_2> {

    TopicAdapter(@LayoutRes int layoutResId, @Nullable List<NewSearchMainBean.TopicListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(c_2 helper, NewSearchMainBean.TopicListBean item) {
        TextView tvItemTopic = helper.getView(R.id.tv_item_topic);
        tvItemTopic.setText(item.getTopic_name());
        tvItemTopic.setTextColor(item.getTopic_id() == -1 ? y.getResources().getColor(R.color.black_5fd) : y.getResources().getColor(R.color.color_blue));
        helper.itemView.setOnClickListener(v -> {
            if (item.getTopic_id() != -1) {
                RouterUtils.getInstance().gotoNewTopicPage(item.getTopic_id());
            } else {
                RouterUtils.getInstance().gotoTopicSquare();
            }
        });
    }
}
