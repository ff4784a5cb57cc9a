/*
 * Pairs a NewCircleModuleBean with the view type that CircleSectionAdapter reads through
 * getItemType to choose the nested row layout and whether the more link may show; both fields are
 * set once in the constructor.
 */
package cn.net.vellazo.portal.module.newcircle.adapter;

import cn.net.vellazo.portal.bean.NewCircleModuleBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 圈子类型 一个实体类
 */
public class CircleSectionItem implements MultiItemEntity {
    private int itemType;
    private NewCircleModuleBean module;

    public CircleSectionItem(int itemType, NewCircleModuleBean module) {
        this.itemType = itemType;
        this.module = module;
    }

    public NewCircleModuleBean getModule() {
        return module;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
