/*
 * Binds each content_list entry of a topic row to whatever layout its creator passes in, which
 * lets TopicAdapter show the same data in two styles. convert writes the title and loads the cover
 * as a rounded image with argument 3. It also makes the whole row open the entry's url through
 * RouterUtils.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewTopicBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 组件：话题内列表
 */
public class TopicContentAdapter extends BaseQuickAdapter<NewTopicBean.TopListBean.ContentListBean, BaseViewHolder> {

    public TopicContentAdapter(int layoutResId, @Nullable List<NewTopicBean.TopListBean.ContentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewTopicBean.TopListBean.ContentListBean item) {

        TextView title = helper.getView(R.id.tv_content_title);
        ImageView cover = helper.getView(R.id.img_cover);
        title.setText(item.getTitle());
        GlideImageLoader2.loadRoundedImageDefault(mContext, cover, item.getCover(), 3);

        // The listener is replaced on each bind, so a recycled row opens the url of the entry it
        // now shows.
        helper.itemView.setOnClickListener((View view) -> {
            RouterUtils.getInstance().intentPage(item.getUrl());
        });
    }
}
