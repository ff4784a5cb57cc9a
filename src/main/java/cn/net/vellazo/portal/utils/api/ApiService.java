package cn.net.vellazo.portal.utils.api;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 下载用接口
 */
public interface ApiService {

    @Streaming
    @GET
    Observable<ResponseBody> downLoadImage(@Url String url);
}
