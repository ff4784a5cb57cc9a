/*
 * Declares the screen callbacks for Gb records, prizes and Gb items. Records arrive as refreshed
 * first pages or further pages, and prizes and Gb items as loaded or refreshed responses.
 * showPrizes and showGbs take bare lists instead of a BaseResponse.
 */
package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.GbMyGbBean;
import cn.net.vellazo.portal.bean.GbMyPrizeBean;
import cn.net.vellazo.portal.bean.GbMyRecordBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface GbView extends PageView, DataCallback {
  void onRecordsRefreshed(BaseResponse<List<GbMyRecordBean>> result);

  void onRecordsLoadedMore(BaseResponse<List<GbMyRecordBean>> result);

  void onPrizesLoaded(BaseResponse<List<GbMyPrizeBean>> result);

  void onGbsLoaded(BaseResponse<List<GbMyGbBean>> result);

  void showPrizes(List<GbMyPrizeBean> list);

  void onGbsRefreshed(BaseResponse<List<GbMyGbBean>> result);

  void showGbs(List<GbMyGbBean> list);

  void onPrizesRefreshed(BaseResponse<List<GbMyPrizeBean>> result);
}
