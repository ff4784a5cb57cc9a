package cn.net.vellazo.portal.module.topic.adapter;

import cn.net.vellazo.portal.bean.NewTopicBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Pairs a row type with its data. TopicAdapter handles types 0 to 6 in its switch; any other type
 * binds nothing.
 */
public class TopicItem implements MultiItemEntity {
    private int itemType;
    private NewTopicBean.TopListBean topList;

    public TopicItem(int itemType, NewTopicBean.TopListBean topList) {
        this.itemType = itemType;
        this.topList = topList;
    }

    public NewTopicBean.TopListBean getTopList() {
        return topList;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
