package cn.net.vellazo.portal.module.topic.adapter;

import cn.net.vellazo.portal.bean.NewTopicBean;
import cn.net.vellazo.portal.bean.TopicBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Pairs a row type with its data: a TopListBean for TopicAdapter (types 0 to 6; any other type
 * binds nothing), or a ContentListBeanX for TopicMainAdapter.
 */
public class TopicItem implements MultiItemEntity {
    private int itemType;
    private NewTopicBean.TopListBean topList;
    private TopicBean.ContentListBeanX contentListBeanX;

    public TopicItem(int itemType, NewTopicBean.TopListBean topList) {
        this.itemType = itemType;
        this.topList = topList;
    }

    public TopicItem(int itemType, TopicBean.ContentListBeanX contentListBeanX) {
        this.itemType = itemType;
        this.contentListBeanX = contentListBeanX;
    }

    public NewTopicBean.TopListBean getTopList() {
        return topList;
    }

    public TopicBean.ContentListBeanX getContentListBeanX() {
        return contentListBeanX;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
