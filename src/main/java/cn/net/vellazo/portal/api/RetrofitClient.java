/*
 * Wraps one Retrofit instance with the shared converter and RxJava call adapter, extending
 * OkHttpClientFactory to reach its package-level client builders. The host getters return lazily
 * created singletons, one per host, while createWithConfig and the public constructor make a new
 * instance each time.
 */
package cn.net.vellazo.portal.api;

import android.text.TextUtils;

import cn.net.vellazo.portal.retrofit.convert.CustomGsonConverterFactory;
import cn.net.vellazo.portal.progress.ProgressListener;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient extends OkHttpClientFactory {

    private Retrofit retrofit;

    /**
     * Reads ApiConfig.baseUrl when DefaultHolder first loads, so initHosts must run before the
     * first getDefault call for a test host to take effect.
     */
    private RetrofitClient() {
        retrofit = new Retrofit.Builder()
                .client(buildDefaultClient())
                .baseUrl(ApiConfig.baseUrl)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * An empty or null baseUrl falls back to ApiConfig.baseUrl; a non-null listener is wired into
     * the shared token interceptor.
     */
    public RetrofitClient(String baseUrl, ProgressListener progressListener) {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = ApiConfig.baseUrl;
        }
        retrofit = new Retrofit.Builder()
                .client(buildClientWithConfig(progressListener))
                .baseUrl(baseUrl)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private RetrofitClient(String baseUrl, boolean isDebug) {
        // isDebug picks the client with the parameter and log interceptors, otherwise getClient;
        // every holder passes false.
        retrofit = (isDebug ? new Retrofit.Builder().client(buildDebugClient()) :
                new Retrofit.Builder().client(getClient()))
                .baseUrl(baseUrl)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    /**
     * A fresh instance against pubHost on each call.
     */
    public static RetrofitClient createWithConfig(ProgressListener progressListener) {
        return new RetrofitClient(ApiConfig.pubHost, progressListener);
    }

    public static RetrofitClient getDefault() {
        return DefaultHolder.instance;
    }

    public static RetrofitClient getSearch() {
        return SearchHolder.instance;
    }

    public static RetrofitClient getAtt() {
        return AttHolder.instance;
    }

    public static RetrofitClient getMain() {
        return MainHolder.instance;
    }

    public static RetrofitClient getPub() {
        return PubHolder.instance;
    }

    public <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    /**
     * Each holder loads on the first call to its getter, fixing the host then; later changes to
     * ApiConfig don't reach an existing instance.
     */
    private static class DefaultHolder {
        private static final RetrofitClient instance = new RetrofitClient();
    }

    private static class MainHolder {
        private static final RetrofitClient instance = new RetrofitClient(
                ApiConfig.baseUrl, false
        );
    }

    private static class SearchHolder {
        private static final RetrofitClient instance = new RetrofitClient(
                ApiConfig.searchHost, false
        );
    }

    private static class AttHolder {
        private static final RetrofitClient instance = new RetrofitClient(
                ApiConfig.attHost, false
        );
    }

    private static class PubHolder {
        private static final RetrofitClient instance = new RetrofitClient(
                ApiConfig.pubHost, false
        );
    }
}
