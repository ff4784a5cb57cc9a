/*
 * Hands out Retrofit instances that turn API interfaces into callable clients, each with its own
 * base URL, the custom Gson converter and RxJava2 call adapters. Most instances are lazy
 * singletons held in nested classes. Each is created on the first call to its getter and keeps the
 * base URL and client it got then. getInstanceUpload(listener) builds a fresh one on each call.
 * The domain fields are read at creation, so HttpDomains.initConfig has to run first for its
 * environment choice to apply.
 */
package cn.net.vellazo.portal.retrofit;

import android.text.TextUtils;

import cn.net.vellazo.portal.retrofit.convert.CustomGsonConverterFactory;
import cn.net.vellazo.portal.retrofit.impl.UploadListener;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitService extends HttpManager {

    private Retrofit mRetrofit;

    public RetrofitService(String baseUrl, UploadListener uploadListener) {
        String basesUrl = baseUrl;
        // A null or empty base URL falls back to the login domain as it stands at this call.
        if (TextUtils.isEmpty(basesUrl)) {
            basesUrl = HttpDomains.LOGIN_API_DOMAIN;
        }

        // The listener-taking client is built on a copy, so this constructor leaves HttpManager's
        // shared builder unchanged.
        mRetrofit = new Retrofit.Builder()
                .client(getOkHttpClient(uploadListener))
                .baseUrl(basesUrl)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private RetrofitService() {
        mRetrofit = new Retrofit.Builder().client(getOkHttpClient())
                .baseUrl(HttpDomains.LOGIN_API_DOMAIN)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private RetrofitService(String baseUrl, boolean withCookies) {
        if (withCookies) {
            mRetrofit = new Retrofit.Builder().client(getOkHttpClientCookies())
                    .baseUrl(baseUrl)
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } else {
            // Sets the SSL factory on the shared builder, so clients built afterwards by any
            // HttpManager getter carry it too, including the plain one if SingletonHolder is first
            // used later.
            mRetrofit = new Retrofit.Builder().client(getOkHttpClientHttps())
                    .baseUrl(baseUrl)
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
    }

    public static RetrofitService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static RetrofitService getInstanceLogin() {
        return SingletonHolderLogin.INSTANCE;
    }

    /**
     * Unlike getInstanceUpload below, this singleton has no progress listener and uses the upload
     * URL as read when it is first requested.
     */
    public static RetrofitService getInstanceUpLoad() {
        return SingletonHolderUpload.INSTANCE;
    }

    public static RetrofitService getInstanceStatis() {
        return SingletonHolderStatis.INSTANCE;
    }

    public static RetrofitService getInstanceImTen() {
        return SingletonHolderImTen.INSTANCE;
    }

    public static RetrofitService getInstanceImSearch() {
        return SingletonHolderSearch.INSTANCE;
    }


    public static RetrofitService getInstanceUpload(UploadListener uploadListener) {
        return new RetrofitService(HttpDomains.POST_UPLOAD_ARTICLE, uploadListener);
    }


    private static class SingletonHolderLogin {
        /**
         * Every holder passes false, so each one builds its client through getOkHttpClientHttps.
         */
        private static final RetrofitService INSTANCE = new RetrofitService(HttpDomains.LOGIN_API_DOMAIN, false);
    }


    private static class SingletonHolderUpload {
        private static final RetrofitService INSTANCE = new RetrofitService(HttpDomains.POST_UPLOAD_ARTICLE, false);
    }

    private static class SingletonHolder {
        private static final RetrofitService INSTANCE = new RetrofitService();
    }

    /**
     * 统计域名
     */
    private static class SingletonHolderStatis {
        private static final RetrofitService INSTANCE = new RetrofitService(HttpDomains.STATIS_API_DOMAIN, false);
    }


    /**
     * 十云信域名
     */
    private static class SingletonHolderImTen {
        private static final RetrofitService INSTANCE = new RetrofitService(HttpDomains.IM_TEN_API_DOMAIN, false);
    }

    /**
     * 搜索域名
     */
    private static class SingletonHolderSearch {
        private static final RetrofitService INSTANCE = new RetrofitService(HttpDomains.SEARCH_API_DOMAIN, false);
    }


    /**
     * Returns Retrofit's implementation of the given interface, whose calls go through this
     * instance's base URL and client.
     */
    public <T> T create(Class<T> server) {
        return mRetrofit.create(server);
    }

}
