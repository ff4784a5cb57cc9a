/*
 * Wraps request parameters in a JSON envelope {"header":{device and session
 * fields},"body":{parameters}}. buildHeader gathers the header fresh on each call; the map and
 * array builders make the body, then send the envelope as plain JSON, pass it through
 * buildEncryptedBody, or return it as a string. Only the body part is logged.
 */
package cn.net.vellazo.portal.api;

import android.os.Build;
import android.text.TextUtils;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.common.ThirdContacts;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.SecretUtil;
import cn.net.vellazo.portal.utils.SystemUtil;
import cn.net.vellazo.portal.utils.Util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 构建参数body
 */
public class RequestBodyBuilder {

    /**
     * One shared instance, created through the holder class the first time this runs.
     */
    public static RequestBodyBuilder getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Rebuilt per request so token and uid follow the current session; client_ip and the location
     * fields always go as empty strings.
     */
    public JSONObject buildHeader() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("screen_size", Util.getScreenSize(GfanApplication.getInstance()));
        jsonObject.put("token", UserSession.getToken2());
        jsonObject.put("brand", SystemUtil.getDeviceBrand());
        jsonObject.put("model", SystemUtil.getSystemModel());
        jsonObject.put("os_version", Build.VERSION.RELEASE);
        jsonObject.put("client_name", Util.clien_name);
        jsonObject.put("client_version", Util.getVersionCode(GfanApplication.getInstance()));
        jsonObject.put("cid", Util.getCID(GfanApplication.getInstance()));
        // Falls back to the serial number when no IMEI is available.
        jsonObject.put("imei", TextUtils.isEmpty(Util.getIMEI(GfanApplication.getInstance())) ? Util.getSerialNumber()
                : Util.getIMEI(GfanApplication.getInstance()));
        jsonObject.put("mac", Util.getMAC(GfanApplication.getInstance()));
        jsonObject.put("client_uuid", Util.getUUDI());
        jsonObject.put("platform_code", Util.platform_code);
        jsonObject.put("uid", UserSession.getUserId());
        jsonObject.put("client_ip", "");
        jsonObject.put("longitude", "");
        jsonObject.put("latitude", "");
        jsonObject.put("radius", "");
        jsonObject.put("addr", "");
        return jsonObject;
    }

    /**
     * The array becomes the body as-is, so the envelope body is a JSON array here, not an object.
     */
    public RequestBody buildArrayBody(JSONArray jsonArray) {
        String paramStr = jsonArray.toJSONString();
        return buildEncryptedBody(paramStr);
    }

    /**
     * A null or empty map gives the body {}. Example: {"page":"1"} becomes
     * {"header":{...},"body":{"page":"1"}}, sent unencrypted.
     */
    public RequestBody buildMapBody(Map<String, String> map) {
        JSONObject param = new JSONObject();
        if (map != null && map.size() > 0) {
            Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                param.put(entry.getKey(), entry.getValue());
            }
        }
        String paramStr = param.toJSONString();
        // Joined as text rather than built as a JSON object, so the key order header then body is
        // fixed.
        String str = "{\"header\":" + buildHeader().toString() + ",\"body\":" + paramStr + "}";
        // the header carries the session token, so only the body is logged
        LogUtil.i("request", "param==" + paramStr);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
    }

    /**
     * Same envelope as buildMapBody, but passed through buildEncryptedBody before sending.
     */
    public RequestBody buildEncryptedMapBody(Map<String, String> map) {
        JSONObject param = new JSONObject();
        if (map != null && map.size() > 0) {
            Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                param.put(entry.getKey(), entry.getValue());
            }
        }
        String paramStr = param.toJSONString();
        return buildEncryptedBody(paramStr);
    }

    private RequestBody buildEncryptedBody(String paramStr) {
        String str = "{\"header\":" + buildHeader().toString() + ",\"body\":" + paramStr + "}";
        // the header carries the session token, so only the body is logged
        LogUtil.i("request", "param==" + paramStr);
        // The whole envelope, header included, goes through SecretUtil.aes_base64 with
        // ThirdContacts.AES_KEY; the bytes become a String in the platform default charset and are
        // sent under a JSON media type.
        byte[] content = SecretUtil.aes_base64(str, ThirdContacts.AES_KEY);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new String(content));
    }

    /**
     * Returns the same envelope as buildMapBody as plain text, neither encrypted nor wrapped in a
     * RequestBody.
     */
    public String buildSignedParamString(Map<String, String> map) {
        JSONObject param = new JSONObject();
        if (map != null && map.size() > 0) {
            Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                param.put(entry.getKey(), entry.getValue());
            }
        }
        String paramStr = param.toJSONString();
        String fullStr = "{\"header\":" + buildHeader().toString() + ",\"body\":" + paramStr + "}";
        // the header carries the session token, so only the body is logged
        LogUtil.i("param", "param=======>>>>" + paramStr);
        return fullStr;
    }

    /**
     * Like buildSignedParamString but takes any value type, which fastjson serializes; the body is
     * logged under two tags.
     */
    public String buildObjectParamString(Map<String, Object> map) {
        JSONObject param = new JSONObject();
        if (map != null && map.size() > 0) {
            Iterator<Map.Entry<String, Object>> entries = map.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Object> entry = entries.next();
                param.put(entry.getKey(), entry.getValue());
            }
        }
        String paramStr = param.toJSONString();
        String fullStr = "{\"header\":" + buildHeader().toString() + ",\"body\":" + paramStr + "}";
        // the header carries the session token, so only the body is logged
        LogUtil.i("param", "param=======>>>>" + paramStr);
        LogUtil.i("request", "param==" + paramStr);
        return fullStr;
    }

    /**
     * Object-valued form of buildEncryptedMapBody: numbers and nested objects keep their JSON
     * types instead of becoming strings.
     */
    public RequestBody buildObjectBody(Map<String, Object> map) {
        JSONObject param = new JSONObject();
        if (map != null && map.size() > 0) {
            Iterator<Map.Entry<String, Object>> entries = map.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Object> entry = entries.next();
                param.put(entry.getKey(), entry.getValue());
            }
        }
        String paramStr = param.toJSONString();
        return buildEncryptedBody(paramStr);
    }

    private static class InstanceHolder {
        private static final RequestBodyBuilder instance = new RequestBodyBuilder();
    }
}
