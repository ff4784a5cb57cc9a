package cn.net.vellazo.portal.api;

import cn.net.vellazo.portal.debug.EnvFlags;

/**
 * Api 配置
 */
public class ApiConfig {

    public static String host = "gateway.service.example/";
    public static String pubHost = "https://files.service.example/";
    public static String baseUrl = "https://" + host;

    /**
     * loadEnvFlags takes precedence over devEnv when both are set.
     */
    public static void initHosts() {
        if (EnvFlags.loadEnvFlags) {
            host = "gateway-staging.service.example/";
            pubHost = "https://files.service.example/";
        } else if (EnvFlags.devEnv) {
            host = "gateway-test.service.example/";
            pubHost = "http://files-test.service.example/";
        } else {
            host = "gateway.service.example/";
            pubHost = "https://files.service.example/";
        }
        // baseUrl is not updated on its own, so it is rebuilt here. Clients created before this
        // call keep the URL they read then.
        baseUrl = "https://" + host;
    }

}
