/*
 * Callbacks the collect list presenter drives: a list of shop items to show, and the ids whose
 * upload succeeded or failed.
 */
package cn.net.vellazo.portal.module.kepler.mvp;

import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface CollectListView extends PageView {

    void showCollectList(List<ShopBean> data);

    void onCollectSyncFailed(List<Long> failedData);

    void onCollectSynced(List<Long> data);
}
