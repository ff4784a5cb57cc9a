/*
 * Renders a post's HTML body inside a web view and uses no presenter. newInstance stores the
 * PostBean in the arguments, and initViews reads it back, resumes the web view timers and passes
 * the body and template to loadContent. loadContent sets up WebSettings, puts the body into the
 * template's {{content}} placeholder and loads the resulting page.
 */
package cn.net.vellazo.portal.module.topic.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.js.WebClient;
import cn.net.vellazo.portal.module.common.CommonAndroidBridge;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.widget.MyWebView;

public class PictureTextDetailFragment extends GfanBaseFragment {

    MyWebView mWebView;

    /**
     * The bean is stored under "content", the key initViews reads back.
     */
    public static PictureTextDetailFragment newInstance(PostBean bean) {
        PictureTextDetailFragment fragment = new PictureTextDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("JavascriptInterface")
    private void loadContent(MyWebView webView, String content, String template) {
        // If either string is null or empty, the method returns before touching settings, so the
        // view stays blank.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(template))
            return;
        content = content.replace("<img", "<img");
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // Images from the network are not fetched while this flag is set.
        mWebSettings.setBlockNetworkImage(true);
        mWebSettings.setUserAgentString("gfan-app-android");
        // If the client cannot be set up, the error is only logged and the view keeps its default
        // client.
        try {
            webView.setWebViewClient(new WebClient(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // TEXT_AUTOSIZING exists only from KitKat, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Every placeholder occurrence is replaced. For example, template
        // "<body>{{content}}</body>" with content "<p>hi</p>" gives "<body><p>hi</p></body>".
        String finalContent = template.replace("{{content}}", content);
        webView.loadDataWithBaseURL(null, finalContent, "text/html",
                "utf-8", null);
        Object object = createJsInterface();
        // Page scripts reach this object as window.Android.
        webView.addJavascriptInterface(object, "Android");
    }

    // 帖子内容是用户写的: 页面的脚本只能打开图片查看, 不能跳转页面
    private Object createJsInterface() {
        return new CommonAndroidBridge(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_detail;
    }

    /**
     * This fragment has no presenter, so it returns null.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            PostBean bean = bundle.getParcelable("content");
            if (bean != null) {
                // WebView timers are shared by every web view in the process, so resuming them
                // here lets page scripts run even if another view paused them.
                mWebView.resumeTimers();
                loadContent(mWebView, bean.getContent(), bean.getHtml_templete_content());
            }
        }
    }

}
