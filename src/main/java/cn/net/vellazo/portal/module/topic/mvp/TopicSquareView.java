/*
 * Callbacks TopicSquarePresenter uses: a display and failure pair for the first page, another for
 * further pages, and a pair for a single item's update that returns the row position, the Integer
 * result and the row's View.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.view.View;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicSquareItemBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface TopicSquareView extends DataCallback {

    void showSquareItems(BaseResponse<List<TopicSquareItemBean>> response);

    void onRefreshFailed(String errorMsg);

    void showMoreSquareItems(BaseResponse<List<TopicSquareItemBean>> response);

    void onLoadMoreFailed(String errorMsg);

    void onItemUpdated(int position, Integer response, View itemView);

    void onItemUpdateFailed(String errorMsg);

}
