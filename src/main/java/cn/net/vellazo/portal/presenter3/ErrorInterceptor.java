/*
 * OkHttp interceptor that reports failed calls to the crash reporter and StatsReporter and passes
 * the response through unchanged. It reports exceptions other than IOException thrown by the rest
 * of the chain, any status other than 200, and JSON bodies whose BaseResponse is unsuccessful with
 * matching error text. The exception and status checks skip URLs containing
 * statistics/collect/info. Only the NONE level changes behaviour, by skipping all checks.
 */
package cn.net.vellazo.portal.presenter3;

import cn.net.vellazo.portal.api.exception.ServerErrorException;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.statistics.StatsReporter;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import com.google.gson.Gson;

/**
 *         为了截获接口的一些信息
 */
public class ErrorInterceptor implements Interceptor {

    public enum InterceptLevel {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }


    private final static Charset utf8Charset = Charset.forName("UTF-8");

    private volatile InterceptLevel level = InterceptLevel.BODY;


    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once so that a level change from another thread cannot alter this call halfway
        // through.
        InterceptLevel level = this.level;
        Request request = chain.request();
        // NONE级别直接放行
        if (level == InterceptLevel.NONE) {
            return chain.proceed(request);
        }
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            e.printStackTrace();
            String url = request.url().toString();
            // IOExceptions, such as network failures, are only printed, and every exception is
            // rethrown to the caller.
            if (!(e instanceof IOException)) {
                if (!url.contains("statistics/collect/info")) {
                    com.tencent.bugly.crashreport.CrashReport.postCatchedException(new ServerErrorException("msg = " + e.getMessage() + " url = " + url));
                    StatsReporter.reportSystemError("服务器http异常", url, "-1", e.getMessage());
                }
            }
            throw e;
        }
        // 二次解析response
        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        int statusCode = response.code();
        String url = response.request().url().toString();

        // 如果statusCode非200成功状态，即为异常
        if (statusCode != 200) {
            if (!url.contains("statistics/collect/info")) {
                com.tencent.bugly.crashreport.CrashReport.postCatchedException(new ServerErrorException("code = " + statusCode+ " url = " + url));
                StatsReporter.reportSystemError("服务器http异常", url, statusCode+"", "");
            }
        }
            BufferedSource source = responseBody.source();
        // Buffers the whole body. Reading from a clone of the buffer leaves the body intact for
        // whoever consumes the response next.
        source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            Charset charset = utf8Charset;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(utf8Charset);
            }

            // A length of -1, meaning unknown, is still parsed; only a declared empty body is
            // skipped.
            if (contentLength != 0) {
                String bodyString = buffer.clone().readString(charset);
                try {
                    // 对http请求从服务器返回的数据解析
                    Gson gson = new Gson();
                    BaseResponse base = gson.fromJson(bodyString, BaseResponse.class);
                    // 请求失败且错误信息符合条件时上报
                    if (!base.isSuccess()) {
                        // Reported when the text contains 错误 but neither the password phrase nor
                        // the verification-code phrase and the URL is not the statistics one, or
                        // when the text contains 异常 at all.
                        if (!url.contains("statistics/collect/info") && (base.getErrorMsg().contains("错误") && !base.getErrorMsg().contains("密码错误") && !base.getErrorMsg().contains("校验码超时或错误") || base.getErrorMsg().contains("异常"))) {
                            com.tencent.bugly.crashreport.CrashReport.postCatchedException(new ServerErrorException("code = " + base.getStatusCode() + " msg = "+ base.getErrorMsg() + " url = " + url));
                            StatsReporter.reportSystemError("服务器错误", url, base.getStatusCode(), base.getErrorMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        return response;
    }
}
