/*
 * Static helpers for the shop screens: they map a task type to an icon, find a coupon code in text
 * with one shared regex, put plain text on the clipboard, and open a Taobao item through the
 * Baichuan AlibcTrade SDK. openTaobaoItem picks the URL to open from the ShopBean and fills the
 * show and taoke parameters, using defaults for empty ids. It then reports the jump and hands a
 * WebView client and a trade callback to AlibcTrade.openByUrl. When a page in that WebView reaches
 * a URL containing /auth/success, the authorization is recorded in the cache, posted on EventBus,
 * and the activity is finished. The only shared state is the compiled pattern.
 */
package cn.net.vellazo.portal.module.shop.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.eventbus.TaoBaoKeAuth;
import cn.net.vellazo.portal.statistics.StatsReporter;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class TaobaoJumpUtils {


    /**
     * Picks the drawable for a task type: 1 gives the person icon, 10 gives the taste icon, and 2
     * or any other value, such as 0 or 7, falls through to the rebate icon.
     */
    public static int getIconRes(int taskType) {
        switch (taskType) {
            case 1:
                return R.drawable.ic_person_autho;
            case 10:
                return R.drawable.ic_taste_autho;
            case 2:
            default:
                return R.drawable.ic_rebate;
        }
    }

    /**
     * The lookbehind needs one delimiter character from the first set. The match is then any one
     * character followed by 7 to 12 ASCII letters or digits, and the lookahead needs a delimiter
     * from the second set. The lookarounds are zero-width, so the delimiters are never part of the
     * match.
     */
    private static final Pattern COUPON_PATTERN = Pattern.compile("(?<=[\uffe5$\uff08\u20ac\u20a4\u20b3\u00a2\u00a4\u0e3f\u0e3f\u20b5\u20a1\u20ab\u0192\u20b2\u20ad\u00a3\u20a5\u20a6\u20b1\u3012\u20ae\u20a9\u20b4\u20aa\u17db\ufdfc\u20a2M\u20b0\u20af\u20a0\u20a3\u20a7\u0192]).[a-z0-9A-Z]{7,12}(?=[\uffe5$\uff09\u20ac\u20a4\u20b3\u00a2\u00a4\u0e3f\u0e3f\u20b5\u20a1\u20ab\u0192\u20b2\u20ad\u00a3\u20a5\u20a6\u20b1\u3012\u20ae\u20a9\u20b4\u20aa\u17db\ufdfc\u20a2M\u20b0\u20af\u20a0\u20a3\u20a7\u0192])");

    /**
     * 从字符串中发现淘口令
     *
     * @param s 输入
     * @return 优惠券的淘口令内容，找不到时返回null
     */
    public static String findCouponCode(String s) {
        if (s == null) return null;
        Matcher m = COUPON_PATTERN.matcher(s);
        if (m.find()) {
            // group(0) is the first match only, so a longer text with several codes yields the
            // earliest one. For "abc$X1234567$def" the result is "X1234567": the dot takes X, then
            // seven digits, and the closing $ satisfies the lookahead.
            return m.group(0);
        } else {
            return null;
        }
    }

    public static boolean hasCouponCode(String s) {
        // Uses the same pattern as findCouponCode, so it is true exactly when findCouponCode would
        // return non-null; null input gives false.
        return s == null ? false : COUPON_PATTERN.matcher(s).find();
    }



    public static void copyToClipboard(Context context, final CharSequence text) {
        // The application context is used so the lookup does not depend on the caller's context.
        // When the service is missing the call does nothing.
        ClipboardManager clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
            } catch (Exception e) {
                // A failure while setting the clip is printed and swallowed, so callers never see
                // an exception from this method.
                e.printStackTrace();
            }
        }
    }

    public static void openTaobaoItem(final Activity activity, String adID, String appId, ShopBean shopBean, WebView webView) {
        String jumpUrl;
        // Empty or null adID and appId are replaced by fixed default ids before any parameter is
        // built. adID becomes the taoke pid and appId the adzone id.
        if (TextUtils.isEmpty(adID)) {
            adID = "YOUR_TAOKE_PID";
        }
        if (TextUtils.isEmpty(appId)) {
            appId = "YOUR_ADZONE_ID";
        }
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Auto);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("portalapp"); //客户自定义的返回url
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);

        final String finalAppId = appId;
        final String finalAdID = adID;
        // The three-argument constructor gets empty strings, and pid and adzone id are set
        // separately just after.
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid(finalAdID);
        alibcTaokeParams.setAdzoneid(finalAppId);
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("taokeAppkey", "YOUR_TAOKE_APP_KEY");

        // Only items whose user_type is 2 get a sellerId extra; its value is the item's num_iid as
        // a string.
        if (shopBean.getUser_type() == 2) {
            extraParams.put("sellerId", "" + shopBean.getNum_iid());
        }

        alibcTaokeParams.setExtraParams(extraParams);

        // openInfo is passed to openByUrl empty; nothing is ever added to it.
        Map<String, String> openInfo = new HashMap<>();
        //优惠券链接
        jumpUrl = shopBean.getItem_url();

        // The coupon link replaces the item URL only while coupons remain and the link is
        // non-empty. With coupon_remain_count 3 and a coupon URL, the coupon URL is opened; with
        // count 0, item_url is kept.
        if (shopBean.getCoupon_remain_count() > 0 && !TextUtils.isEmpty(shopBean.getCoupon_click_url())) {
            jumpUrl = shopBean.getCoupon_click_url();
        }

        // With neither URL available, the method logs and returns before the clipboard, stats
        // report or SDK call, so nothing opens.
        if (TextUtils.isEmpty(jumpUrl)) {
            Log.i("TaobaoJump", "jumpUrl is null");
            return;
        }

        TaobaoJumpUtils.copyToClipboard(activity, null);
        // The report uses the top activity from ActivityManager2, not the activity passed in, and
        // receives the final jump URL and ids after defaults are applied.
        StatsReporter.reportTaobaoKeyJump(ActivityManager2.getInstance().getTopActivity(), "正在跳转淘宝...",
                "YOUR_TAOKE_APP_KEY", shopBean.getNum_iid(), jumpUrl, adID, appId);
        AlibcTrade.openByUrl(activity, "", jumpUrl, webView,
                new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                        Log.i("TaobaoJump", "shouldOverrideUrlLoading = " + s);
                        // An auth success marks SP_TAOBAO_AUTHED as "1" in the cache, posts
                        // TaoBaoKeAuth(true) for other screens, and finishes the calling activity.
                        // The URL is still passed to super, so its loading decision is left
                        // unchanged.
                        if (s.contains("/auth/success")) {
                            EventTracker.trackTbAuth(true, true);
                            DaoProvider.getInstance().getCacheDao().put("SP_TAOBAO_AUTHED", "1");
                            EventBus.getDefault().post(new TaoBaoKeAuth(true));
                            ToastUtil.showToast(activity, "授权成功");
                            activity.finish();
                        }
                        return super.shouldOverrideUrlLoading(webView, s);
                    }
                }
                , new WebChromeClient(), alibcShowParams, alibcTaokeParams, openInfo, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        AlibcLogger.i("TaobaoJump", "request success");
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("TaobaoJump", "code=" + code + ", msg=" + msg);
                        // Every failure is logged, but only code -1 shows its message to the user
                        // as a short toast.
                        if (code == -1) {
                            Toast.makeText(activity.getApplicationContext(),
                                    msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
