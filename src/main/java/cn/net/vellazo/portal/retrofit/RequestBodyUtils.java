package cn.net.vellazo.portal.retrofit;

import cn.net.vellazo.portal.api.RequestBodyBuilder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 旧接口的请求体，与 RequestBodyBuilder 相同的信封 {"header":{...},"body":{...}}；
 * 业务接口加密发送，统计接口明文发送
 */
public class RequestBodyUtils {

    public static RequestBodyUtils getInstance() {
        return InstanceHolder.instance;
    }

    public JSONObject getHeaderJson() {
        return RequestBodyBuilder.getInstance().buildHeader();
    }

    public RequestBody getRequestBody(Map<String, String> map) {
        return RequestBodyBuilder.getInstance().buildEncryptedMapBody(map);
    }

    public RequestBody getRequestObjBody(Map<String, Object> map) {
        return RequestBodyBuilder.getInstance().buildObjectBody(map);
    }

    public RequestBody getRequestJsonArrayBody(JSONArray jsonArray) {
        return RequestBodyBuilder.getInstance().buildArrayBody(jsonArray);
    }

    public RequestBody getRequestStatisBody(Map<String, String> map) {
        return RequestBodyBuilder.getInstance().buildMapBody(map);
    }

    public RequestBody getRequestStatisBodyObject(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                RequestBodyBuilder.getInstance().buildObjectParamString(map));
    }

    private static class InstanceHolder {
        private static final RequestBodyUtils instance = new RequestBodyUtils();
    }
}
