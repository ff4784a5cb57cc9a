package cn.net.vellazo.portal.utils.api;

import cn.net.vellazo.portal.api.ApiConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 文件下载（RxJava1），地址由调用方给出完整 url
 */
public class ApiManager {

    private final ApiService apiService;

    private ApiManager() {
        apiService = new Retrofit.Builder()
                .client(new OkHttpClient())
                .baseUrl(ApiConfig.baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static ApiManager getInstance() {
        return InstanceHolder.instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    private static class InstanceHolder {
        private static final ApiManager instance = new ApiManager();
    }
}
