package cn.net.vellazo.portal.retrofit.inteceptor;

import cn.net.vellazo.portal.retrofit.convert.UploadRequestBody;
import cn.net.vellazo.portal.retrofit.impl.UploadListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求体换成 UploadRequestBody，写出时把进度报给 listener
 */
public class UpLoadProgressInterceptor implements Interceptor {

    private UploadListener uploadListener;

    public UpLoadProgressInterceptor(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() == null) {
            return chain.proceed(request);
        }
        Request progressRequest = request.newBuilder()
                .method(request.method(), new UploadRequestBody(request.body(), uploadListener))
                .build();
        return chain.proceed(progressRequest);
    }
}
