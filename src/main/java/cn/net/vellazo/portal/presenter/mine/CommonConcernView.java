/*
 * View contract for the common and mutual list screens, receiving fresh pages with a load-more
 * flag and cached first pages without one.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.bean.CommonConcernMoreBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface CommonConcernView extends PageView, DataCallback {

    void showCommonError(String msg, boolean isLoadMore);

    void showCommonList(List<CommonConcernMoreBean> data, boolean isLoadMore);

    void showCachedCommonList(List<CommonConcernMoreBean> data);

    void showCachedInterList(List<CommonConcernMoreBean> data);
}
