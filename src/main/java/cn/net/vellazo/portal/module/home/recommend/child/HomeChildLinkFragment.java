package cn.net.vellazo.portal.module.home.recommend.child;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.presenter3.PageView;
import cn.net.vellazo.portal.widget.MyWebView;

/**
 * 链接类型的频道：整页显示一个网页
 */
public class HomeChildLinkFragment extends GfanBaseFragment<PageView, BasePresenter<PageView>> implements PageView {
    private static final String KEY_URL = "url";

    public static HomeChildLinkFragment newInstance(String url) {
        HomeChildLinkFragment fragment = new HomeChildLinkFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_detail;
    }

    @Override
    protected BasePresenter<PageView> initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        View navView = getParentView().findViewById(R.id.nav_view);
        if (navView != null) {
            navView.setVisibility(View.GONE);
        }
        MyWebView webView = getParentView().findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
