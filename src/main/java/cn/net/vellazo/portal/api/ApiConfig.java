package cn.net.vellazo.portal.api;

import cn.net.vellazo.portal.debug.EnvFlags;

/**
 * Api 配置
 */
public class ApiConfig {

    public static String host = "gateway.service.example/";
    public static String pubHost = "https://files.service.example/";
    public static String baseUrl = "https://" + host;
    public static String searchHost = "https://search.service.example/";
    public static String attHost = "https://attachments.service.example";

    /**
     * testEnv takes precedence over devEnv when both are set.
     */
    public static void initHosts() {
        if (EnvFlags.testEnv) {
            host = "gateway-staging.service.example/";
            pubHost = "https://files.service.example/";
        } else if (EnvFlags.devEnv) {
            host = "gateway-test.service.example/";
            pubHost = "http://files-test.service.example/";
        } else {
            // Production keeps the hosts as they are: the defaults above, or values set before
            // this call (a local stand-in server, for example).
            return;
        }
        // baseUrl is not updated on its own, so it is rebuilt here. Clients created before this
        // call keep the URL they read then.
        baseUrl = "https://" + host;
    }

}
