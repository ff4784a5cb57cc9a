/*
 * Pairs a post with an integer view type, so a multi-item list adapter can pick the row layout
 * from getItemType while the row reads its data from getPost.
 */
package cn.net.vellazo.portal.module.topic;

import cn.net.vellazo.portal.bean.PostBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TopicMultiItem implements MultiItemEntity {

    private int itemType;
    private PostBean post;

    public TopicMultiItem(int itemType, PostBean post) {
        this.itemType = itemType;
        this.post = post;
    }

    public PostBean getPost() {
        return post;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
