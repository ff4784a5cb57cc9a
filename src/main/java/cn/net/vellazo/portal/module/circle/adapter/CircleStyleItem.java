package cn.net.vellazo.portal.module.circle.adapter;

import cn.net.vellazo.portal.bean.CircleCategoryBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 圈子内容列表的一项：样式类型 + 帖子数据
 */
public class CircleStyleItem implements MultiItemEntity {
    private final int itemType;
    private final CircleCategoryBean categoryBean;

    public CircleStyleItem(int itemType, CircleCategoryBean categoryBean) {
        this.itemType = itemType;
        this.categoryBean = categoryBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public CircleCategoryBean getCategoryBean() {
        return categoryBean;
    }
}
