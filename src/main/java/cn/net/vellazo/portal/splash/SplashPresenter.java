/*
 * Issues the startup requests for the splash and home screens: first frame, raffle, splash ad, red
 * point and version update. Each is one getSecondaryApi() call subscribed with a ResponseObserver,
 * and every success callback checks that view is still set before passing results to the matching
 * SplashView method. Failures of the splash-ad, red-point and version requests reach view.onError,
 * with true only for the version request. The first-frame and raffle requests ignore failures.
 * queryShopAndOpen looks up a product from pasted input and either shows a discount dialog or
 * falls back to opening the shop and reporting the jump.
 */
package cn.net.vellazo.portal.splash;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.FirstFrameBean;
import cn.net.vellazo.portal.bean.HomeRaffleBean;
import cn.net.vellazo.portal.bean.RedPointMsgBean;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.bean.SplashAdBean;
import cn.net.vellazo.portal.bean.VerUpdateBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.statistics.StatsReporter;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.module.post.pop.TaoBaoKeDiscountsDialog;
import cn.net.vellazo.portal.module.shop.activity.TaobaoJumpUtils;
import cn.net.vellazo.portal.router.AliShopService;
import cn.net.vellazo.portal.router.RouterNavigator;
import cn.net.vellazo.portal.utils.RouterUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SplashPresenter extends SplashBasePresenter {

    public SplashPresenter(Context context) {
        super(context);
    }

    /**
     * Narrows the input before handing it to AliShopService.openDiscounts. If narrowing throws or
     * leaves an empty string, the untouched input kept in tljUrl is used instead.
     */
    private void openAliShop(String url) {
        String tljUrl = url;
        try {
            if (url.startsWith("")) {
                url = url.split("")[1];
                url = url.split("")[0];
            } else
                url = url.split("")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        tljUrl = !TextUtils.isEmpty(url)? url:tljUrl;
        RouterNavigator.navigate(AliShopService.class).openDiscounts(0L, tljUrl, null);
    }

    /**
     * useJd selects the JD detail endpoint and sends the raw input as content. Otherwise the
     * coupon code found by TaobaoJumpUtils.findCouponCode is sent to the taobao endpoint. Both
     * requests use an encrypted map body, and startTime serves only the elapsed-time log.
     */
    public void queryShopAndOpen(final String input, final boolean useJd) {
        final long startTime = System.currentTimeMillis();
        Map<String, String> map = new HashMap<String, String>();
        String tljCode = TaobaoJumpUtils.findCouponCode(input);
        Observable observable;
        if (useJd) {
            map.put("appId","");
            map.put("content",input);
            observable = getSecondaryApi().jingdongIdToDetail(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map));
        } else {
            map.put("appKey","");
            map.put("code",tljCode);
            observable = getSecondaryApi().taobaoKou(RequestBodyBuilder.getInstance().buildEncryptedMapBody(map));
        }
        subscribe(observable, new ResponseObserver<BaseResponse<ShopBean>>() {
            @Override
            public void onSuccess(BaseResponse<ShopBean> result) {
                if (view != null) {
                    // A product counts as found only when the call succeeded, a result exists and
                    // num_iid is non-zero. A zero id goes to the fallback branch.
                    if (result.isSuccess() && result.getResult() != null && result.getResult().getNum_iid() != 0) {
                        final ShopBean shopBean = result.getResult();
                        TaoBaoKeDiscountsDialog dialog = new TaoBaoKeDiscountsDialog(context,shopBean.getNum_iid(),shopBean.getTitle(),shopBean.getPict_url());
                        dialog.setUseJd(useJd);
                        dialog.setShop(shopBean);
                        // An item click dismisses the dialog, then opens the JD jump URL or, for
                        // taobao, a web view built from the numeric id and the current user id. A
                        // copied code opens the shop search result page for that code, then
                        // dismisses.
                        dialog.setListener(new TaoBaoKeDiscountsDialog.DiscountsListener() {
                            @Override
                            public void onItemIdClicked(long numId) {
                                dialog.dismiss();
                                if (useJd) {
                                    RouterUtils.getInstance().intentPage(shopBean.getJumpUrl());
                                } else {
                                    RouterUtils.getInstance().launchTaoBaoKeWebView("https://activity.example/JF_activity/jf_web_2019/shop_details.html?num_iid=" + numId + "&uid=" + UserSession.getUserId(), shopBean);
                                }
                            }

                            @Override
                            public void onTklCopied(String tklCode) {
                                RouterUtils.getInstance().gotoNewSearchResultPage(tklCode, "shop", 0);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        // When no product is found, the JD path only reports the jump. The taobao
                        // path also opens the shop through openAliShop and prefixes its report
                        // text with a fixed note.
                        if (useJd) {
                            StatsReporter.reportTaobaoKeyJump(ActivityManager2.getInstance().getTopActivity(), "" + input, "", 0, "", "", "");
                        } else {
                            openAliShop(input);
                            StatsReporter.reportTaobaoKeyJump(ActivityManager2.getInstance().getTopActivity(), "暂不支持该淘口令 " + input, "", 0, "", "", "");
                        }
                    }
                }
                // This sits outside the view check, so it logs even after the view is gone. For
                // example, a start at 1000 ms and an end at 1350 ms logs "time = 350".
                Log.i("","time = "+(System.currentTimeMillis()-startTime));
            }

            @Override
            public void onFailure(String errorMsg) {
                // A request failure takes the shop fallback for both JD and taobao input, and does
                // so without checking view.
                openAliShop(input);
                StatsReporter.reportTaobaoKeyJump(ActivityManager2.getInstance().getTopActivity(), "" + input, "", 0, "", "", "");
            }
        });
    }

    /**
     * Requests the first-frame data and passes it to showFirstFrame only when the result has
     * status 1. A failure is ignored.
     */
    public void disposeAll() {
        subscribe(getSecondaryApi().getFirstFrame(RequestBodyBuilder.getInstance().buildObjectBody(
                null)), new ResponseObserver<BaseResponse<FirstFrameBean>>() {
            @Override
            public void onSuccess(BaseResponse<FirstFrameBean> result) {
                if (view != null && result.isSuccess() && result.getResult() != null) {
                    if (result.getResult().getStatus() == 1)
                        view.showFirstFrame(result.getResult());
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * The raffle is shown only when its status is 1, and the view receives the whole response
     * rather than just the result.
     */
    public void loadHomeRaffle() {
        subscribe(getSecondaryApi().getJewelTurntable(RequestBodyBuilder.getInstance().buildObjectBody(
                null)), new ResponseObserver<BaseResponse<HomeRaffleBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomeRaffleBean> result) {
                if (view != null && result.isSuccess() && result.getResult() != null && result.getResult().getStatus() == 1) {
                    view.showHomeRaffle(result);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * A non-success response still reaches the view through showSplashAdError with the server's
     * message. A request failure goes to onError with false.
     */
    public void loadSplashAd() {
        subscribe(getSecondaryApi().mtaobaoHb(RequestBodyBuilder.getInstance().buildEncryptedMapBody(
                null)), new ResponseObserver<BaseResponse<SplashAdBean>>() {
            @Override
            public void onSuccess(BaseResponse<SplashAdBean> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.showSplashAd(result.getResult());
                    } else {
                        view.showSplashAdError(result.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onError(errorMsg, false);
                }
            }
        });
    }

    /**
     * Sends an empty map. A non-success response is dropped silently, while a request failure
     * reaches onError with false.
     */
    public void loadRedPoint() {
        Map<String, Object> map = new HashMap<String, Object>();
        subscribe(getSecondaryApi().getRedMark(RequestBodyBuilder.getInstance().buildObjectBody(
                map)), new ResponseObserver<BaseResponse<RedPointMsgBean>>() {
            @Override
            public void onSuccess(BaseResponse<RedPointMsgBean> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.showRedPoint(result.getResult());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onError(errorMsg, false);
                }
            }
        });
    }

    /**
     * A non-success response goes to onRefreshFail with the whole response. A request failure
     * calls onError with true, the only call in the presenter that passes true.
     */
    public void loadVersionUpdate() {
        Map<String, String> map = new HashMap<String, String>();
        subscribe(getSecondaryApi().verUpdate(RequestBodyBuilder.getInstance().buildEncryptedMapBody(
                map)), new ResponseObserver<BaseResponse<VerUpdateBean>>() {
            @Override
            public void onSuccess(BaseResponse<VerUpdateBean> result) {
                if (view != null) {
                    if (result.isSuccess()) {
                        view.showVersionUpdate(result);
                    } else {
                        view.onRefreshFail(result);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onError(errorMsg, true);
                }
            }
        });
    }
}
