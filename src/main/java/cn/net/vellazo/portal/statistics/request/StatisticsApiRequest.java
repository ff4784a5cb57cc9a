/*
 * Sends statistics payloads to two endpoints of the secondary API and only logs the outcome.
 * sendLaunchInfo builds its body from a string map with buildEncryptedMapBody. sendEvent builds
 * its body with buildObjectBody from a map whose values may themselves be maps, which is the shape
 * StatisticsManager produces.
 */
package cn.net.vellazo.portal.statistics.request;

import android.content.Context;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.utils.LogUtil;

import java.util.Map;

public class StatisticsApiRequest extends BaseStatisticsRequest {

    public StatisticsApiRequest(Context context) {
        super(context);
    }

    public void sendLaunchInfo(Map<String, String> map) {
        // No result reaches the caller. Failure logs the message; success logs the status code and
        // then the map as it stands when the response arrives.
        subscribe2(getSecondaryApi().reportLaunch(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map)), new ResponseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {
                LogUtil.e("dev", "app首次启动,错误日志: ->>>>>" + msg);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                LogUtil.e("dev", "app首次启动,请求状态: ->>>>>" + response.getStatusCode());
                LogUtil.e("dev", "app启动参数: ->>>>>" + map);
            }
        });
    }

    public void sendEvent(Map<String, Object> map) {
        // Values here are Objects, including the nested info map, so this uses buildObjectBody
        // instead of the encrypted map builder used for launch info.
        subscribe2(getSecondaryApi().reportCardInfo(RequestBodyBuilder.getInstance().buildObjectBody(map)), new ResponseObserver<BaseResponse>() {

            @Override
            public void onFailure(String msg) {
                LogUtil.e("dev", "数据统计,错误日志: ->>>>>" + msg);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                LogUtil.e("dev", "数据统计: ->>>>>" + response.getStatusCode());
                LogUtil.e("dev", "数据统计参数: ->>>>>" + map);
            }
        });
    }
}
