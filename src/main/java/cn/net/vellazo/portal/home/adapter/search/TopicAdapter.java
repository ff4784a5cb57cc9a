/*
 * Binds one topic row of the search results: rounded cover, the name wrapped in # marks, and
 * content and read counts. A tap opens the topic's main page by id through RouterUtils. The list
 * can be supplied at construction, as TopicSectionProvider does, or later.
 */
package cn.net.vellazo.portal.home.adapter.search;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewSearchResultBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 话题的adapter
 */
public class TopicAdapter extends BaseQuickAdapter<NewSearchResultBean.TopicBean.TopicListBean, BaseViewHolder> {


    public TopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    public TopicAdapter(int layoutResId, @Nullable List<NewSearchResultBean.TopicBean.TopicListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSearchResultBean.TopicBean.TopicListBean item) {
        ImageView ivCover = helper.getView(R.id.iv_topic_cover);
        TextView tvName = helper.getView(R.id.tv_topic_name);
        TextView tvCount = helper.getView(R.id.tv_count);

        GlideImageLoader2.loadRoundedImageDefault(mContext, ivCover, item.getCover(), 2);
        // For example, a topic name "旅行" is shown as "#旅行#".
        tvName.setText("#" + item.getTopicName() + "#");
        // For example, 12 contents and 340 reads show as "12内容 · 340阅读".
        tvCount.setText(item.getContentCount() + "内容 · " + item.getReadCount() + "阅读");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoTopicMainPage(item.getId());
            }
        });
    }
}
