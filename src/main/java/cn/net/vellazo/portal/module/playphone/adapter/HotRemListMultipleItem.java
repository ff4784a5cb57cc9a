/*
 * Row model for a multi-type list that holds a view type and one of two payloads: a list of
 * hot-recommend entries or a single social-circle entry. getItemType returns the stored type so
 * the adapter can pick the row layout.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import cn.net.vellazo.portal.bean.CircleHotRecommendBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Function ： 热门推荐列表条目
 */

public class HotRemListMultipleItem implements MultiItemEntity {
    public static final int BANNER = 0;
    public static final int HOT_LIST = 1;
    public int Type;
    public List<CircleHotRecommendBean.HotRecommendListBean> hotRecommendListBean;
    public CircleHotRecommendBean.SocialCircleListsBean socialCircleListsBean;

    @Override
    public int getItemType() {
        return Type;
    }

    /**
     * Only the list payload is set here, so socialCircleListsBean stays null, and nothing checks
     * that the type matches the payload.
     */
    public HotRemListMultipleItem(int type, List<CircleHotRecommendBean.HotRecommendListBean> hotRecommendListBean) {
        Type = type;
        this.hotRecommendListBean = hotRecommendListBean;
    }

    public HotRemListMultipleItem(int type, CircleHotRecommendBean.SocialCircleListsBean hotRecommendListBean) {
        Type = type;
        this.socialCircleListsBean = hotRecommendListBean;
    }
}
