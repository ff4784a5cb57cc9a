package cn.net.vellazo.portal.api.monitor;

import cn.net.vellazo.portal.progress.ProgressListener;
import cn.net.vellazo.portal.retrofit.convert.UploadRequestBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 监听请求体写出进度，报给 progressListener
 */
public class TokenInterceptor implements Interceptor {

    private ProgressListener progressListener;

    public TokenInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() == null) {
            return chain.proceed(request);
        }
        final ProgressListener listener = progressListener;
        Request progressRequest = request.newBuilder()
                .method(request.method(), new UploadRequestBody(request.body(), listener::onProgress))
                .build();
        return chain.proceed(progressRequest);
    }
}
