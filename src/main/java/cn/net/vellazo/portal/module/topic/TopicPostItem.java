package cn.net.vellazo.portal.module.topic;

import cn.net.vellazo.portal.bean.PostBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 话题下的帖子：1 九宫格样式，2 资讯样式
 */
public class TopicPostItem implements MultiItemEntity {
    private final int itemType;
    private final PostBean post;

    public TopicPostItem(int itemType, PostBean post) {
        this.itemType = itemType;
        this.post = post;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public PostBean getPost() {
        return post;
    }
}
