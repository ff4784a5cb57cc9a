/*
 * Holds integer codes for the app's web page kinds and decides whether a URL belongs to the app by
 * comparing its host with the backend hosts and a fixed list of domains.
 */
package cn.net.vellazo.portal.module.webview;

import android.net.Uri;
import android.text.TextUtils;

import cn.net.vellazo.portal.api.ApiConfig;

import java.util.Locale;

public class WebContans {
    /**
     * Page kind codes; the fifteen values 1 to 15 are each used exactly once, so every code maps
     * back to a single kind.
     */
    public static final int PUT_AWARD=1;//领取红包
    public static final int READ_PROFITS=2;//提现
    public static final int NEW_PERSON_GIFT=3;//新人大礼包
    public static final int DEFULT_ADDRESS_SETTING=4;//默认地址设置
    public static final int ADD_ADDRESS=5;//添加新地址
    public static final int EDIT_ADDRESS=6;//编辑地址
    public static final int DEFULT_ADDRESS_LIST=10;//默认地址列表
    public static final int G_COIN_EXCHANGE=7;//G币兑换
    public static final int INVITE_FRIEDNS=8;//邀请好友
    public static final int QR_CODE=9;//二维码
    public static final int WELFARE_RULE=11;//福利社规则
    public static final int ORDER_DETAIL=12;//订单详情
    public static final int AWARD_DETAIL=13;//红包详情
    public static final int JOJIN_PERSON_RECORD=14;//加入记录
    public static final int SCAN_RESULT=15;//二维码扫描结果

    //应用自己的H5页面(协议、规则、商品、订单、淘宝授权回调)所在的域名, 子域名也算
    private static final String[] PAGE_HOSTS = {"portal.example", "agreement.example", "help.example", "web.example",
            "shop.example", "share.example", "activity.example", "auth.example"};

    /**
     * 是否应用自己的页面: 后台(ApiConfig)的主机或上面的域名。只有这些页面能经 js 桥拿到用户信息、发起操作
     */
    public static boolean isOwnPage(String url) {
        // An empty or null URL, or one without a host such as a relative path, gives a null or
        // empty host and so returns false.
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Lowercased with a fixed locale, so "Shop.Example" matches the lowercase list whatever
        // the device language is.
        host = host.toLowerCase(Locale.ROOT);
        // Backend hosts must match exactly; unlike the list below, their subdomains are not
        // accepted.
        if (host.equals(Uri.parse(ApiConfig.baseUrl).getHost()) || host.equals(Uri.parse(ApiConfig.pubHost).getHost())) {
            return true;
        }
        for (String pageHost : PAGE_HOSTS) {
            // The leading dot limits matches to real subdomains: "m.shop.example" passes, but
            // "myshop.example" does not.
            if (host.equals(pageHost) || host.endsWith("." + pageHost)) {
                return true;
            }
        }
        return false;
    }

}
