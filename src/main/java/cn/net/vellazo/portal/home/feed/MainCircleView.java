/*
 * Callbacks for the followed-content feed: first and further pages as full responses, the cached
 * feed built from the stored template and thread list, new-item counts, and an error method for
 * each.
 */
package cn.net.vellazo.portal.home.feed;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MainCircleAttentionBean;
import cn.net.vellazo.portal.bean.MainConcercCacheBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.NewCountBean;
import cn.net.vellazo.portal.presenter3.PageView;

public interface MainCircleView extends PageView {

    void showAttentionData(BaseResponse<MainCircleAttentionBean> data);

    void showAttentionError(String errorMsg);

    void showMoreAttentionData(BaseResponse<MainCircleAttentionBean> data);

    void showCachedAttention(MainConcercCacheBean<PostBean> cache);

    void showAttentionCacheError(String errorMsg);

    void showNewCount(BaseResponse<NewCountBean> data);

    void showNewCountError(String errorMsg);
}
