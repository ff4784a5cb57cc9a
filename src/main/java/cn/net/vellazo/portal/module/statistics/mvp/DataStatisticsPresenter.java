/*
 * Sends two statistics requests that are not tied to a user, through the client from
 * createApiRequestServiceLogin. appStartStatistics takes a string map and dataStatistics takes an
 * Object map whose info entry is itself a map. Each call starts an HTTP task and only logs the
 * outcome: the status code and params on success, or the error string on failure. Callers get
 * nothing back.
 */
package cn.net.vellazo.portal.module.statistics.mvp;

import android.content.Context;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.LogUtil;

import java.util.Map;

public class DataStatisticsPresenter extends DataStatisticsContacts.AbPresenter{

    public DataStatisticsPresenter(Context context) {
        super(context);
    }

    @Override
    public void appStartStatistics(Map<String,String> params) {
        startHttpTask(createApiRequestServiceLogin().getDataStatistics(
                RequestBodyUtils.getInstance().getRequestBody(params)),new ServerResponseCallBack<BaseResponse>(){
            @Override
            public void onSuccess(BaseResponse baseModel) {
                // The callback holds the caller's map and reads it when the response arrives, not
                // when the request was made.
                LogUtil.e("wjh",  "app首次启动,请求状态: ->>>>>" +baseModel.getStatusCode());
                LogUtil.e("wjh",  "app启动参数: ->>>>>" +String.valueOf(params));
            }

            @Override
            public void onFailure(String error) {
                LogUtil.e("wjh",  "app首次启动,错误日志: ->>>>>" +error);
            }
        });
    }

    @Override
    public void dataStatistics(Map<String, Object> params) {
        // getRequestObjBody is used rather than getRequestBody because the params built by
        // DataStatistics.setParams hold a nested info map, not only strings.
        startHttpTask(createApiRequestServiceLogin().statisticsData(RequestBodyUtils.getInstance().getRequestObjBody(params)),new ServerResponseCallBack<BaseResponse>(){
            @Override
            public void onSuccess(BaseResponse baseModel) {
                LogUtil.e("wjh",  "数据统计: ->>>>>" +baseModel.getStatusCode());
                LogUtil.e("wjh",  "数据统计参数: ->>>>>" +String.valueOf(params));
            }

            @Override
            public void onFailure(String error) {
                LogUtil.e("wjh",  "数据统计,错误日志: ->>>>>" +error);
            }
        });
    }
}
