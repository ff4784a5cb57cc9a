/*
 * Pages through the topic square list and toggles follow state for single items, reporting to a
 * TopicSquareView. loadTopicSquare shares the page counter inherited from ListPresenter and sends
 * it with pageSize as strings under pageno and pagesize. updateItem is separate from paging and
 * passes the caller's position and row View back with its result.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import android.content.Context;
import android.view.View;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicSquareItemBean;

import java.util.List;
import java.util.Map;

public class TopicSquarePresenter extends BaseTopicSquarePresenter {

    public TopicSquarePresenter(Context context) {
        super(context);
    }

    public void loadTopicSquare(Map<String, Object> params, final boolean isRefresh) {
        // With the flag set, a page must already have been loaded; otherwise paging restarts at 1
        if (isRefresh) {
            if (page <= 1) {
                return;
            }
        } else {
            page = 1;
        }
        // Both values are stringified; for example, page 3 with a page size of 20 puts "3" and
        // "20" into the caller's map, replacing any earlier entries.
        params.put("pageno", String.valueOf(page));
        params.put("pagesize", String.valueOf(pageSize));
        subscribe2(getSecondaryApi().topicSquare(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<List<TopicSquareItemBean>>>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            // A transport failure reaches only the generic onError on either path,
                            // and page is left unchanged.
                            view.onError(errorMsg, true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<TopicSquareItemBean>> response) {
                        if (view != null) {
                            if (response.isSuccess()) {
                                // Advanced only on an accepted response with a view attached. The
                                // flag true path then uses showMoreSquareItems or
                                // onLoadMoreFailed, and the false path showSquareItems or
                                // onRefreshFailed.
                                page++;
                                if (isRefresh) {
                                    view.showMoreSquareItems(response);
                                } else {
                                    view.showSquareItems(response);
                                }
                            } else {
                                if (isRefresh) {
                                    view.onLoadMoreFailed(response.getErrorMsg());
                                } else {
                                    view.onRefreshFailed(response.getErrorMsg());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends followTopic. position and itemView are captured and passed back unchanged with the
     * Integer result, without being checked against any list.
     */
    public void updateItem(Map<String, Object> params, final int position, final View itemView) {
        subscribe2(getSecondaryApi().followTopic(RequestBodyBuilder.getInstance().buildObjectBody(params)),
                new ResponseObserver<BaseResponse<Integer>>() {

                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            view.onLoadError(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<Integer> response) {
                        if (view != null) {
                            // A successful response with a null result still counts as a failure
                            // and goes to onItemUpdateFailed with the response's error message.
                            if (response.isSuccess() && response.getResult() != null) {
                                view.onItemUpdated(position, response.getResult(), itemView);
                            } else {
                                view.onItemUpdateFailed(response.getErrorMsg());
                            }
                        }
                    }
                });
    }

}
