/*
 * Implements the six requests declared in StatisticsContacts, sending one HTTP request per call.
 * Each body is built by RequestBodyUtils from the caller's map. Five methods encode through
 * getRequestStatisBody, and requestUserTime uses getRequestStatisBodyObject because its map holds
 * a list. No call returns a value or keeps state, so calls can be made in any order and as often
 * as needed.
 */
package cn.net.vellazo.portal.module.statistics.mvp;

import android.content.Context;
import android.util.Log;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.retrofit.RequestBodyUtils;
import cn.net.vellazo.portal.retrofit.ServerResponseCallBack;
import cn.net.vellazo.portal.utils.LogUtil;

import java.util.Map;

/**
 * Every request goes through createApiRequestServiceStatis, which is a different client from the
 * one DataStatisticsPresenter uses. Each call is fire-and-forget: a failure is only logged through
 * LogUtil.i, a success is logged or ignored, and the view is never told about either.
 */
public class StatisticsPresenter extends StatisticsContacts.AbPresent {
    public StatisticsPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestAddActive(Map<String, String> params) {
        // One endpoint serves every share channel and the registration named in the contract, so
        // the channel has to be told apart inside params.
        startHttpTask(createApiRequestServiceStatis().requestAddActive(RequestBodyUtils.getInstance().getRequestStatisBody(params)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onFailure(String e) {
                LogUtil.i(e);
            }

            @Override
            public void onSuccess(BaseResponse baseModelList) {

            }
        });
    }

    @Override
    public void requestLogin(Map<String, String> params) {
        startHttpTask(createApiRequestServiceStatis().requestLogin(RequestBodyUtils.getInstance().getRequestStatisBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse entity) {
                Log.i("lscxd","entity"+entity);
            }

            @Override
            public void onFailure(String e) {
                LogUtil.i(e);
            }
        });
    }

    @Override
    public void requestScan(Map<String, String> params) {
        // Expects the mobile and url keys that MapUtils.getScanLoginMap puts in.
        startHttpTask(createApiRequestServiceStatis().requestScan(RequestBodyUtils.getInstance().getRequestStatisBody(params)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onFailure(String e) {
                LogUtil.i(e);
            }

            @Override
            public void onSuccess(BaseResponse baseModelList) {

            }
        });
    }

    @Override
    public void requestUserTime(Map<String, Object> params) {
        // getRequestStatisBodyObject is needed because the map is Map<String, Object>: its times
        // entry is the List<TimeBean> that MapUtils.getUserUseMap adds, and the string-map builder
        // used by the other methods does not fit that type.
        startHttpTask(createApiRequestServiceStatis().requestUseTime(RequestBodyUtils.getInstance().getRequestStatisBodyObject(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse entity) {
                Log.i("lscxd","entity"+entity);
            }

            @Override
            public void onFailure(String e) {
                LogUtil.i(e);
            }
        });
    }

    @Override
    public void requestRegisterOrigin(Map<String, String> params) {
        // Takes the url-only map built by MapUtils.getRegistMap.
        startHttpTask(createApiRequestServiceStatis().requestRegisterOrigin(RequestBodyUtils.getInstance().getRequestStatisBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse entity) {
                Log.i("lscxd","entity"+entity);
            }

            @Override
            public void onFailure(String e) {
                LogUtil.i(e);
            }
        });
    }

    @Override
    public void requestPvUv(Map<String, String> params) {
        // As in requestAddActive and requestScan, the success callback is empty, so a successful
        // report leaves no log line at all.
        startHttpTask(createApiRequestServiceStatis().requestPvUv(RequestBodyUtils.getInstance().getRequestStatisBody(params)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onFailure(String e) {
                LogUtil.i(e);
            }

            @Override
            public void onSuccess(BaseResponse baseModelList) {

            }
        });
    }
}
