/*
 * OkHttp interceptor that writes each request and its response to LogUtil through a private
 * logger, which brackets every message with start and end markers. It logs the request first, then
 * proceeds with the chain, times the call, and logs the response status, headers and body. The
 * level decides the detail: headers appear at HEADERS or BODY, bodies only at BODY. The request
 * text captured as param is repeated in the response lines so the two can be matched. Bodies are
 * read from copies, so the returned response still carries its full content.
 */
package cn.net.vellazo.portal.presenter3;

import cn.net.vellazo.portal.common.ThirdContacts;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.SecretUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 *         为了截获接口的一些信息
 */
public class LoggingInterceptor implements Interceptor {

    public enum LogLevel {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    public interface Logger {
        Logger EMPTY = new Logger() {
            @Override
            public void log(String message) {
            }
        };

        void log(String message);
    }

    private final static Charset utf8Charset = Charset.forName("UTF-8");

    /**
     * Each message becomes three log lines: an error-level start marker, the message at info
     * level, and an error-level end marker.
     */
    private final LoggingInterceptor.Logger logger = new LoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            LogUtil.e("lscxd", "-------------日志开始-------------");
            LogUtil.i("lscxd", message);
            LogUtil.e("lscxd", "-------------日志结束-------------");
        }
    };

    private volatile LoggingInterceptor.LogLevel level = LoggingInterceptor.LogLevel.BODY;

    /**
     * Any protocol other than HTTP/1.0, HTTP/2 included, is printed as HTTP/1.1.
     */
    private static String protocolName(Protocol protocol) {
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }

    /**
     * True for gzip or any other coding besides identity; an absent header means a plain body.
     */
    private boolean hasEncodedBody(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !"identity".equalsIgnoreCase(contentEncoding);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Copied once so the whole request is logged at one level even if the field changes
        // meanwhile.
        LoggingInterceptor.LogLevel level = this.level;
        StringBuffer requestStatus = new StringBuffer();
        Request request = chain.request();
        // NONE级别不打印
        if (level == LoggingInterceptor.LogLevel.NONE) {
            return chain.proceed(request);
        }

        // BODY implies headers, so the levels nest: HEADERS adds headers, and BODY adds both
        // headers and bodies.
        boolean logBody = level == LoggingInterceptor.LogLevel.BODY;
        boolean logHeaders = logBody || level == LoggingInterceptor.LogLevel.HEADERS;

        // 请求
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        // chain.connection() is null for an application interceptor, and in that case HTTP/1.1 is
        // assumed.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestStartMessage = request.method() +
                ' ' + protocolName(protocol);
        requestStatus.append(requestStartMessage);
        // The byte count goes on the start line only when headers are not logged; otherwise the
        // length appears as Content-Length below.
        if (!logHeaders && hasRequestBody) {
            requestStatus.append(" (")
                    .append(requestBody.contentLength())
                    .append("-byte body)");
        }

        String param = "";
        if (logHeaders) {
            if (hasRequestBody) {
                // Request body headers are only present when installed as a network interceptor. Force
                // them to be included (when available) so there values are known.
                if (requestBody.contentType() != null) {
                    requestStatus.append(" Content-Type: ")
                            .append((requestBody.contentType()));
                }
                // A length of -1 means unknown, so it is left out.
                if (requestBody.contentLength() != -1) {
                    requestStatus.append(" Content-Length: ")
                            .append(requestBody.contentLength());
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    requestStatus.append(name).append(": ").append(headers.value(i));
                }
            }

            // No body is read when the level is below BODY or there is no body, and an encoded
            // body is not decoded, so param stays empty in those cases.
            if (!logBody || !hasRequestBody) {
                requestStatus.append("--> END ").append(request.method());
                logger.log("request info   = " + request.url() + " params = 【" + param + "】"+ requestStatus.toString());
            } else if (hasEncodedBody(request.headers())) {
                requestStatus.append("--> END ").append(request.method())
                        .append(" (encoded body omitted)");
                logger.log("request info   = " + request.url() + " params = 【" + param + "】"+ requestStatus.toString());
            } else {
                // 获取RequestBody具体内容
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Charset charset = utf8Charset;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(utf8Charset);
                }
                // 超过1M，不处理
                if (buffer.size() > 1024*1024) {
                    param = " content too large ";
                } else {
                    param = buffer.readString(charset);
                }
                // Only this exact content-type string triggers SecretUtil.ase_decrypt; if that
                // call throws, the raw text is kept.
                if (contentType != null && "application/json; charset=utf-8".equals(contentType.toString())) {
                    try {
                        param = SecretUtil.ase_decrypt(param, ThirdContacts.AES_KEY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (param != null) {
                    // Multipart text is cut to at most 1000 characters: for example, 2500
                    // characters become 1000, while 600 stay whole.
                    if (contentType != null && "multipart".equals(contentType.type())) {
                        int len = param.length();
                        param = param.substring(0, len <= 1000 ? len : 1000);
                    }
                }
                requestStatus.append(" --> END ").append(request.method())
                        .append(" (").append(requestBody.contentLength())
                        .append("-byte body)");
                logger.log("request info   = " + request.url() + " params = 【" + param + "】"+ requestStatus.toString());
            }
        }

        StringBuffer responseStatus = new StringBuffer();
        // Timing starts after the request is logged, so tookMs covers only the downstream chain
        // and the network.
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        // 二次解析response
        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // contentLength is -1 when the server gave no length, and that is shown as unknown-length.
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        int statusCode = response.code();
        String url = response.request().url().toString();

        responseStatus.append("request status = ")
                .append(url)
                .append(" params = 【")
                .append(param)
                .append("】 ")
                .append(statusCode)
                .append(" (")
                .append(tookMs)
                .append("ms) ")
                .append("bodySize = ")
                .append(bodySize);

        if (logHeaders) {
            // Each response header is appended as name: value followed by a comma, all on the
            // status line.
            Headers headers = response.headers();
            responseStatus.append(" headers = ");
            for (int i = 0, count = headers.size(); i < count; i++) {
                responseStatus.append(headers.name(i))
                        .append(": ")
                        .append(headers.value(i)).append(", ");
            }
            logger.log(responseStatus.toString());
            if (logBody) {
                if (hasEncodedBody(response.headers())) {
                    logger.log("<-- END HTTP (encoded body omitted)");
                } else {
                    // The full body is pulled into the source buffer and a clone of it is read, so
                    // the body stays available to the caller.
                    BufferedSource source = responseBody.source();
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();

                    Charset charset = utf8Charset;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(utf8Charset);
                    }

                    // A declared length of 0 skips the body line, while an unknown length of -1
                    // still logs it.
                    if (contentLength != 0) {
                        String bodyString = buffer.clone().readString(charset);
                        // 打印对应请求链接
                        logger.log("response info  = "+ response.request().url() + " params = 【"+ param +"】 result = 【" + bodyString + "】" + " (" + buffer.size() + "-byte body)");
                    }
                }
            }
        }
        return response;
    }
}
