/*
 * Lets page JavaScript drive native screens through one method, performProcess, which takes a JSON
 * string with a method name and a data object. "photoBrowser:" opens the image viewer with the
 * data parsed into an ImagesBean. "gotoPage" dispatches on data.page to routes, web views, or
 * closing the current screen. JSON errors are caught and printed, and unknown methods or pages do
 * nothing. Several branches cast the context to Activity, so the bridge must be built with an
 * Activity.
 */
package cn.net.vellazo.portal.js;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cn.net.vellazo.portal.bean.ImagesBean;
import cn.net.vellazo.portal.module.circle.activity.DownLoadImgActivity;
import cn.net.vellazo.portal.module.webview.PublicWebViewActivity;
import cn.net.vellazo.portal.module.webview.WebContans;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {

    private Context context;

    public JsBridge(Context context) {
        this.context = context;
    }


    @JavascriptInterface
    public void performProcess(String cbName) {
        try {
            JSONObject object = new JSONObject(cbName);
            // getString throws JSONException when "method" is missing, and the catch below absorbs
            // it.
            String method = object.getString("method");
            // The expected method string includes the trailing colon and must match exactly.
            if ("photoBrowser:".equals(method)) {
                JSONObject data = object.getJSONObject("data");
                String json = data.toString();
                Gson gson = new Gson();
                ImagesBean bean = gson.fromJson(json, ImagesBean.class);
                DownLoadImgActivity.start(context, bean);
            }else if ("gotoPage".equals(method)) {
                JSONObject data = object.getJSONObject("data");
                Log.e("ls","shareClick_data==="+data);
                // optString returns an empty string when "page" is missing, so no branch matches
                // and nothing happens.
                String page = data.optString("page");
                if ("awardRecord".equals(page)) {
                    // Opens the user's coin list with argument 1. The "gotoAccount" page below
                    // goes to the same destination.
                    RouterUtils.getInstance().goToUserGbList(1);

                } else if ("otherLottery".equals(page)) {
                    ((Activity) context).finish();

                }else if ("qrCode".equals(page)) {
                    // A missing url arrives as an empty string and is passed on unchanged.
                    String url = data.optString("url");
                    PublicWebViewActivity.startWithTitleType(context,url,WebContans.QR_CODE);
                } else if ("gotoGCoinExchange".equals(page)) {
                    String url = data.optString("url");
                    PublicWebViewActivity.startWithTitleType(context,url,WebContans.G_COIN_EXCHANGE);
                } else if ("gotoAccount".equals(page)) {
                    RouterUtils.getInstance().goToUserGbList(1);
                } else if ("gotoTaskCenter".equals(page)) {
                    // Switches the main screen to the task tab, then closes the current Activity.
                    RouterUtils.getInstance().intentMainPage(RouterUtils.MAIN_TAB_TASK);
                    ((Activity) context).finish();
                } else if ("joinPersonRecord".equals(page)) {
                    String url = data.optString("url");
                    PublicWebViewActivity.startWithTitleType(context,url,WebContans.JOJIN_PERSON_RECORD);//跳转页面
                } else if ("address".equals(page)) {
                    String url = data.optString("url");
                    PublicWebViewActivity.startWithTitleType(context,url,WebContans.DEFULT_ADDRESS_SETTING);
                } else if ("address_list".equals(page)){
                    String url = data.optString("url");
                    // The address list page gets a second URL, add_url, which is forwarded
                    // together with the list url.
                    String add_url=data.optString("add_url");
                    PublicWebViewActivity.startWithSecondUrl(context,url,add_url,WebContans.DEFULT_ADDRESS_LIST);
                }else if ("save_address".equals(page)){
                    ((Activity) context).finish();
                }else if ("edit_address".equals(page)){
                    String url = data.optString("url");
                    PublicWebViewActivity.startWithTitleType(context,url,WebContans.EDIT_ADDRESS);
                }else if ("jumpModule".equals(page)){
                    String url = data.optString("url");
                    // Hands the url to the router for in-app page routing instead of a web view.
                    RouterUtils.getInstance().intentPage(url);//跳转页面
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
