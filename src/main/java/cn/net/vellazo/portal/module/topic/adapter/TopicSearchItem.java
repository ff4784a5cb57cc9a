/*
 * Holds one search-list row: either a title string or a TopicTagBean, with the type value that
 * TopicSearchAdapter uses to choose the layout and binding.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import cn.net.vellazo.portal.bean.TopicTagBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TopicSearchItem implements MultiItemEntity {
    /**
     * TopicSearchAdapter registers layouts only for these two values.
     */
    public static final int TITLE = 1;
    public static final int CONTENT = 2;
    private String title;
    private TopicTagBean tagBean;
    private int itemType;

    /**
     * The tag bean stays null, and nothing checks that itemType matches the payload given.
     */
    public TopicSearchItem(int itemType, String title) {
        this.title = title;
        this.itemType = itemType;
    }

    public TopicSearchItem(int itemType, TopicTagBean bean) {
        this.itemType = itemType;
        tagBean = bean;
    }

    /**
     * Changing the type of an item that is already listed changes which layout and bind path it
     * gets the next time it is bound.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TopicTagBean getTagBean() {
        return tagBean;
    }

    public void setTagBean(TopicTagBean tagBean) {
        this.tagBean = tagBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
