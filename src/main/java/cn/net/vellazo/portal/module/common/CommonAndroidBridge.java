/*
 * Receives JSON messages from page script and, when the "method" field equals "photoBrowser:",
 * maps the "data" object through Gson onto an ImagesBean and opens DownLoadImgActivity with it.
 * Malformed JSON, a missing "method" or a missing or non-object "data" raise JSONException, which
 * is printed and otherwise ignored.
 */
package cn.net.vellazo.portal.module.common;

import android.content.Context;
import android.webkit.JavascriptInterface;

import cn.net.vellazo.portal.bean.ImagesBean;
import cn.net.vellazo.portal.module.circle.activity.DownLoadImgActivity;

import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.JSONObjectInstrumentation;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class CommonAndroidBridge {
  /**
   * Set once in the constructor and used only to start DownLoadImgActivity.
   */
  private Context mContext;

  public CommonAndroidBridge(Context context) {
    mContext = context;
  }

  /**
   * Callable from page script through the WebView's JavaScript interface; WebView runs such calls
   * on its own background thread, not the UI thread.
   */
  @JavascriptInterface
  public void performProcess(String value) {
    try {
      JSONObject jsonObject = new JSONObject(value);
      if ("photoBrowser:".equals(jsonObject.getString("method"))) {
        Object data = jsonObject.getJSONObject("data");
        // Turns the data object back into JSON text for Gson; fields missing from the JSON keep
        // their defaults in ImagesBean.
        String ds = data instanceof JSONObject ? JSONObjectInstrumentation.toString(((JSONObject) data)) : data.toString();
        ImagesBean imagesBean = new Gson().fromJson(ds, ImagesBean.class);
        DownLoadImgActivity.start(mContext, imagesBean);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

}
