/*
 * Holds the base URLs the network clients are built from, as mutable statics joined from a scheme
 * prefix and a host. initConfig picks the login and upload hosts from the DevelopConfig flags and
 * recomputes the login domain, so it must run before RetrofitService reads these fields.
 * isValidateDomain matches a URL's host against a fixed suffix and returns false whenever a system
 * proxy is set.
 */
package cn.net.vellazo.portal.retrofit;

import android.net.Proxy;
import android.text.TextUtils;

import cn.net.vellazo.portal.config.DevelopConfig;
import cn.net.vellazo.portal.utils.LogUtil;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpDomains {
    //http
    public static final String PREFIX_HTTP = "http://";
    //https
    public static final String PREFIX_HTTPS = "https://";

    public static String LOGIN_API_HOST ="gw-prod.example/";
    /**
     * Computed once at class load, so later changes to LOGIN_API_HOST only reach it when
     * initConfig recomputes it.
     */
    public static String LOGIN_API_DOMAIN = PREFIX_HTTPS + LOGIN_API_HOST;

    /**
     * @方法描述： 上传图片的域名
     */
    public static String POST_UPLOAD_ARTICLE ="https://pub.example/";

    /**
     * 统计相关域名
     **/
    public static final String STATIS_API_HOST ="stats.example";
    /**
     * initConfig never changes this one, nor the IM and search domains below, so they are the same
     * in every environment.
     */
    public static String STATIS_API_DOMAIN = PREFIX_HTTP + STATIS_API_HOST;


    /**
     * 十信云
     */
    public final static String IM_TEN_API_HOST="att.api.example";
    public static String IM_TEN_API_DOMAIN=PREFIX_HTTP+IM_TEN_API_HOST;


    /**
     * 群搜索域名
     */
    public final static String SEARCH_API_HOST="search.example/";
    public static String SEARCH_API_DOMAIN=PREFIX_HTTPS+SEARCH_API_HOST;


    public final static String HTTP_SECRETKEY="YOUR_HTTP_SECRET_KEY";

    /**
     * 初始化环境Url
     */
    public static void initConfig() {

        // The test flag is checked first, so if both flags are set the test hosts win.
        if(DevelopConfig.sIsTestNetworkEnv){

            LOGIN_API_HOST="gw-pre.example/";

            POST_UPLOAD_ARTICLE="https://pub.example/";

        }else if(DevelopConfig.sIsDevNetworkEnv){

            LOGIN_API_HOST="gw-dev.example/";

            POST_UPLOAD_ARTICLE="http://testpub.example/";

        }else {

            LOGIN_API_HOST="gw-prod.example/";

            POST_UPLOAD_ARTICLE="https://pub.example/";
        }

        LOGIN_API_DOMAIN = PREFIX_HTTPS + LOGIN_API_HOST;

    }

    /**
     * @方法描述：判断url是否是本域名
     */
    public static boolean isValidateDomain(String url) {
        if (isProxy()) {
            return false;
        }
        try {
            URL u = new URL(url);
            String host = u.getHost();
            if (!TextUtils.isEmpty(host)) {
                // The suffix starts with a dot, so "a.api.portal.example" matches but the bare
                // "api.portal.example" does not.
                if (host.endsWith(".api.portal.example")) {
                    return true;
                }

                return false;
            }
        } catch (MalformedURLException e) {
            LogUtil.e("解析url失败");
        }
        return false;
    }
    public static boolean isProxy() {
        String host = Proxy.getDefaultHost();
        int port = Proxy.getDefaultPort();
        return host != null || port != -1;
    }


}
