/*
 * Holds one row for a multi-type list: an item type plus either a TopicTagBean or a text string,
 * depending on which constructor built it, with the other field left null.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import cn.net.vellazo.portal.bean.TopicTagBean;

public class TopicMultiItem implements com.chad.library.adapter.base.entity.MultiItemEntity {


    private int itemType;
    private TopicTagBean tagBean;
    private String text;

    public TopicMultiItem(int itemType, TopicTagBean bean) {
        this.itemType = itemType;
        this.tagBean = bean;
    }

    public TopicMultiItem(int itemType, String text) {
        this.text = text;
        this.itemType=itemType;
    }

    public TopicTagBean getTagBean() {
        return tagBean;
    }

    public String getText() {
        return text;
    }

    /**
     * The adapters that use these items pick the layout from this value.
     */
    @Override
    public int getItemType() {
        return itemType;
    }


}
