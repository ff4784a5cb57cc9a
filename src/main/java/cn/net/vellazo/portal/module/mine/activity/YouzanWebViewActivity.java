/*
 * Shows a Youzan shop page inside a YouzanBrowser, loading the url that ARouter injects from the
 * launch Intent. initViews sets up the status bar and header. If the device is offline it shows a
 * no-network placeholder and stops; otherwise it installs the page clients, loads the page and
 * subscribes to the browser's state, auth and share events. Auth events and app-login broadcasts
 * on EventBus both ask YouzanPresenter to log in to Youzan. The presenter answers through
 * showLoginToken or showLoginEmpty, which pass the result to the browser. Back presses walk the
 * page history before leaving the activity.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.YouzanListBean;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.presenter.mine.YouzanPresenter;
import cn.net.vellazo.portal.presenter.mine.YouzanShopView;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.share.bean.ShareBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdkx5.YouzanBrowser;

import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/youzan")
public class YouzanWebViewActivity extends GfanBaseActivity<YouzanShopView, YouzanPresenter> implements YouzanShopView {
    /**
     * Filled by ARouter.inject in initViews, so it is valid only after that call.
     */
    @Autowired
    String url;
    YouzanBrowser view;
    ProgressBar progressbar;
    NavView navView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youzan;
    }

    @Override
    protected YouzanPresenter initPresenter() {
        return new YouzanPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Must run before view.loadUrl below, since this is what sets url from the Intent.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.fitsSystemWindows(true);
        statusBar.init();
        navView.setTitle("星河精选");
        navView.setListener(new NavView.NavListener() {
            @Override
            public void onLeftClick(View v) {
                navigateBack();
            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // When offline at start the method returns here, so no clients, page load or event
        // subscriptions are set up.
        if (!NetworkUtil.isNetAvailable(mContext)) {
            showNoData("当前无网络", R.drawable.ic_no_network);
            return;
        }
        showCompleted();
        //子线程网络请求可以在WebViewClient接口的shouldInterceptRequest方法中监听所有请求。加入对无网络状态的判断：
        view.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view, WebResourceRequest request) {
                boolean isNetAvailable = NetworkUtil.isNetAvailable(mContext);
                if (isNetAvailable) {
                    return super.shouldInterceptRequest(view, request);
                } else {
                    runOnUiThread(() -> showNoData("当前无网络", R.drawable.ic_no_network));
                }
                return null;
            }
        });
        // 加载传入的有赞页面

        view.loadUrl(url);
        view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                if (progressbar != null) {
                    // Progress runs from 0 to 100: 40 shows the bar filled to 40, and 100 hides
                    // it.
                    if (i == 100) {
                        progressbar.setVisibility(View.GONE);
                    } else {
                        progressbar.setVisibility(View.VISIBLE);
                        progressbar.setProgress(i);
                    }
                }

                super.onProgressChanged(webView, i);
            }
        });
        // 3. 去除 有赞 提供的版权声明（为了美观
        view.subscribe(new AbsStateEvent() {

            @Override
            public void call(Context context) {
                if (view != null) {
                    view.evaluateJavascript(
                            "var removeElm = document.getElementsByClassName('ft-copyright')[0];\n" +
                                    "        if(removeElm){\n" +
                                    "            removeElm.remove();\n" +
                                    "        }",
                            null);

                }
            }
        });
        // 4. 需要授权时执行登录操作

        view.subscribe(new AbsAuthEvent() {

            @Override
            public void call(Context context, boolean isNeedAuth) {
                // Logged-in users always get a Youzan login through the presenter, whatever
                // isNeedAuth says. Guests are sent to the app login only when the page needs auth,
                // and nothing happens otherwise.
                if (UserSession.isLogin()) {
                    //有赞登录
                    mPresenter.loginYouzan();

                } else {//未登录
                    //登录
                    if (isNeedAuth) {
                        RouterUtils.getInstance().launchLogin();
                    }
                }
            }
        });
        // 5.分享回调

        view.subscribe(new AbsShareEvent() {

            @Override
            public void call(Context context, final GoodsShareModel goodsShareModel) {
                //分享请求使用自己的分享
                StringBuilder sb = new StringBuilder();
                sb.append(goodsShareModel.getDesc());
                sb.append(" ");
                sb.append(goodsShareModel.getLink());
                ShareBean shareBean = new ShareBean();
                shareBean.setContent(sb.toString());
                shareBean.setTitle(goodsShareModel.getTitle());
                shareBean.setImage_url(goodsShareModel.getImgUrl());
                shareBean.setUrl(goodsShareModel.getLink());
                ShareDispatcher.shareBean(shareBean);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // pageGoBack moves back in the page history when it can; the activity closes only when
        // there is nothing to go back to.
        if (!view.pageGoBack()) {//0，如果有网页记录，那么返回到网页的上一层。
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so LoginStateEvent reaches onMessageEvent only
        // during the activity's life.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解绑
    }

    @Override
    public void showLoginToken(YouzanToken loginBean) {


        if (view != null) {
            view.sync(loginBean);
        }
    }

    @Override
    public void showLoginEmpty() {
        // Presenter callback when it has no token to give; the browser gets syncNot instead of
        // sync.
        if (view != null) {
            view.syncNot();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // After an app login this repeats the Youzan login, matching the logged-in branch of the
        // auth event; other login states are ignored.
        if (event != null && event.getLoginState() == LoginStateEvent.USER_STATE_LOGIN) {
            mPresenter.loginYouzan();
        }
    }

    /**
     * Used by the header's back button; it calls the base onBackPressed and so skips the page
     * history check in the override above.
     */
    private void navigateBack() {
        super.onBackPressed();
    }

    @Override
    public void showCachedShopList(YouzanListBean youzanListBean) {

    }
    @Override
    public void onLoadSuccess(BaseResponse<YouzanListBean> data) {

    }

    @Override
    public void showShopList(YouzanListBean data) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with resumeTimers in onResume, so the browser's timers stop while the activity is
        // paused.
        view.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        view.resumeTimers();
    }


}
