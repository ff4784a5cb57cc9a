/*
 * Binds posts in two layouts chosen by item type. Type 1 uses item_post_nine and passes the post
 * to its PostNineWidget with the arguments 2 and false. Type 2 uses item_post_news, passes the
 * post with 1 and true, and also shows the publication time.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.module.topic.TopicMultiItem;
import cn.net.vellazo.portal.widget.post.PostNineWidget;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public class TopicPostAdapter extends BaseMultiItemQuickAdapter<TopicMultiItem, com.chad.library.adapter.base.BaseViewHolder> {


    public TopicPostAdapter(List<TopicMultiItem> data) {
        super(data);

        addItemType(1, R.layout.item_post_nine);
        addItemType(2, R.layout.item_post_news);

    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, TopicMultiItem item) {
        // The post is read once before the switch because both branches bind it. The
        // TopicMultiItem here is the one in the module.topic package, which provides getPost.
        PostBean post = item.getPost();
        switch (item.getItemType()) {
            case 1:
                PostNineWidget viewById = helper.getView(R.id.post_nine);

                viewById.setNetworkContent(post, 2, false);

                break;
            case 2:
                PostNineWidget viewByIdSmall = helper.getView(R.id.post_nine_news);
                viewByIdSmall.setNetworkContent(post, 1, true);

                TextView postTime = helper.getView(R.id.tv_post_time);
                postTime.setText(post.getPub_time());

                break;
        }
    }
}
