/*
 * Callbacks the main circle presenter uses to push cached and fetched data and action results to
 * the screen, on top of the generic list callbacks of DataCallback.
 */
package cn.net.vellazo.portal.maincircle;

import cn.net.vellazo.portal.bean.JoinRecordBean;
import cn.net.vellazo.portal.bean.MainCircleBean;
import cn.net.vellazo.portal.bean.MainCircleRecordBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface MainCircleView extends DataCallback<List<JoinRecordBean>> {

    void showRecords(List<MainCircleRecordBean> records);

    /**
     * more is false for the first page or cached data and true for later pages.
     */
    void showCircles(List<MainCircleBean.CircleBean> circles, boolean more);

    void showRedIcons(List<MainCircleBean.ImgListBean.IconsBean> icons, String img);

    void onTopSucceeded(int id);//置顶

    void onTopFailed(int id);

    void onAttentionChanged(int id);

    void onAttentionFailed(int id);

    void onOperationSucceeded(int id, String msg);

    void onOperationFailed(int id, String msg);
}
