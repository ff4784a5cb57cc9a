/*
 * Turns each response body into the target type with two Gson passes over the same text: first
 * into BaseResponse to read its status code, then into the requested type. When the status code is
 * one of the two session-expired values, it shows a toast, logs the user out of the app and the IM
 * service and posts an OverTokenRefresh event. It still returns the parsed data to the caller in
 * that case.
 */
package cn.net.vellazo.portal.retrofit.convert;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.eventbus.OverTokenRefresh;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.api.exception.ApiException;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Converter;

public class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public CustomGsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {
        //统一规则
        String response = value.string();
        BaseResponse baseResponse = gson.fromJson(response,BaseResponse.class);
        // Gson returns null for an empty body, which is reported as a "-1" ApiException; malformed
        // JSON throws from Gson instead.
        if (baseResponse == null) {
            throw new ApiException("-1", "数据解析错误");
        }else {
            //成功的情况下判断statusCode
            String statusCode=baseResponse.getStatusCode();
            if(TextUtils.equals(statusCode,"000020086")||TextUtils.equals(statusCode,"20086")){
                // converters run on the network thread; a toast needs the main thread
                new Handler(Looper.getMainLooper()).post(() ->
                        ToastUtil.showToast(GfanApplication.getInstance(),"登录过期，请重新登录"));
                UserInfoControl.logout(GfanApplication.getInstance());
                NIMClient.getService(AuthService.class).logout();
                EventBus.getDefault().post(new OverTokenRefresh());
            }
        }

        //未知类型data解析
        return gson.fromJson(response, type);
    }
}
