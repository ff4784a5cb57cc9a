/*
 * OkHttp interceptor that writes each request and its response to a Logger, with the amount of
 * detail set by a Level. Before the call proceeds it logs a request line with method, protocol and
 * headers, plus the body text at BODY. After the call it logs status, elapsed time, size and
 * headers, plus the response text at BODY. JSON request bodies go through SecretUtil.ase_decrypt
 * before logging. The response text is read from a copy of its buffer, so the caller can still
 * consume the body.
 */
package cn.net.vellazo.portal.mvp;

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
 * 网络请求拦截日志log
 */
public class LogInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final Logger logger;
    /**
     * Read once per call in intercept; the default, BODY, is the most detailed level.
     */
    private volatile Level level = Level.BODY;

    public LogInterceptor(Logger logger) {
        this.logger = logger;
    }

    public LogInterceptor() {
        // The default logger frames each message between two marker lines at error level, writes
        // the message itself at info level, and uses the tag "lscxd".
        this.logger = new Logger() {
            @Override
            public void log(String message) {
                LogUtil.e("lscxd", "-------------日志开始-------------");
                LogUtil.i("lscxd", message);
                LogUtil.e("lscxd", "-------------日志结束-------------");
            }


        };
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Copied to a local so that one request uses one level even if the field changes in the
        // meantime.
        Level level = this.level;
        StringBuffer logStrRequest = new StringBuffer();
        StringBuffer logStrResponse = new StringBuffer();
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        // BODY implies headers; BASIC sets neither flag, so a BASIC call is timed but nothing is
        // logged for it.
        boolean logBody = level == Level.BODY;
        boolean logHeaders = (level == Level.BODY || level == Level.HEADERS);
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        //请求参数
        String params = "";
        //Connection [http/2.0 muxed]
        Connection connection = chain.connection();
        // With no connection, as in an application interceptor, HTTP/1.1 is assumed.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        logStrRequest.append(request.method()).append(" ").append(protocol(protocol));
        // Only BASIC gets here, since NONE returned above and the other levels log headers
        // instead.
        if (!logHeaders && hasRequestBody) {
            logStrRequest.append(" (").append(requestBody.contentLength()).append("-byte body)");
        }

        //拼接header参数
        if (logHeaders) {
            if (hasRequestBody) {
                // Request body headers are only present when installed as a network interceptor,
                // so they are taken from the body itself.
                if (requestBody.contentType() != null) {
                    logStrRequest.append(" ").append("Content-Type").append(": ")
                            .append(requestBody.contentType());
                }
                // A length of -1 means unknown, so it is left out.
                if (requestBody.contentLength() != -1) {
                    logStrRequest.append(" ").append("Content-Length").append(": ")
                            .append(requestBody.contentLength());
                }
            }
            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    logStrRequest.append(name).append(": ").append(headers.value(i));
                }
            }

            // Body text is read only at BODY and only when a body exists; otherwise the request
            // line ends with just the method.
            boolean cantFood = logBody && hasRequestBody;
            //拼接 拦截URL 的参数
            if (cantFood) {
                // A Content-Encoding other than identity, such as gzip, means the bytes are not
                // readable text, so the body is skipped.
                if (bodyEncoded(request.headers())) {
                    logStrRequest.append("--> END ").append(request.method()).append(" (encoded body omitted)");
                    logger.log("request info   = " + request.url() + " params = 【" + params + "】" +logStrRequest.toString());
                } else {
                    Buffer requestBufferFood = new Buffer();
                    // Copies the body into a local buffer so it can be read as text.
                    requestBody.writeTo(requestBufferFood);
                    Charset charset_food = UTF8;
                    MediaType contentType_food = requestBody.contentType();
                    if (contentType_food != null) {
                        // Uses the charset named in the content type and falls back to UTF-8.
                        charset_food = contentType_food.charset(UTF8);
                    }
                    String result = requestBufferFood.readString(charset_food);
                    // Exact string match: only "application/json; charset=utf-8" is decrypted, and
                    // any other spelling is logged as read.
                    if(contentType_food != null && "application/json; charset=utf-8".equals(contentType_food.toString())){
                        result = SecretUtil.ase_decrypt(result, ThirdContacts.AES_KEY);
                    }
                    // Multipart bodies are cut to their first 500 characters; for example, a
                    // 2,000-character upload logs characters 0 to 499.
                    if (result != null && contentType_food != null && "multipart".equals(contentType_food.type())) {//如果是文件，参数看不便于查看
                        //文件 显示 0 到 500 参数
                        result = result.substring(0, Math.min(500, result.length()));
                    }
                    params = result;

                    logStrRequest.append(" -->").append(" END ").append(request.method()).append(" (")
                            .append(requestBody.contentLength()).append("-byte body)");
                    logger.log("request info   = " + request.url() + " params = 【" + params + "】" +logStrRequest.toString());
                }
            } else {
                logStrRequest.append("--> END ").append(request.method());
                logger.log("request info   = " + request.url() + " params = 【" + params + "】" +logStrRequest.toString());
            }
        }


        long startNs = System.nanoTime();
        // The timing covers the rest of the chain, including the network and any later
        // interceptors.
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // A contentLength of -1 becomes "unknown-length", as with chunked responses.
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";

        logStrResponse.append("request status = ");
        logStrResponse.append(response.request().url());
        logStrResponse.append(" params = 【");
        logStrResponse.append(params);
        logStrResponse.append("】 ");
        logStrResponse.append(response.code());
        logStrResponse.append(" (");
        logStrResponse.append(tookMs);
        logStrResponse.append("ms) ");
        logStrResponse.append("bodySize = ");
        logStrResponse.append(bodySize);
        // Status and headers are logged only at HEADERS and above; params stays empty unless the
        // request body was read.
        if (logHeaders) {
            Headers headers = response.headers();
            logStrResponse.append(" headers = ");
            for (int i = 0, count = headers.size(); i < count; i++) {
                logStrResponse.append(headers.name(i)).append(": ").append(headers.value(i)).append(", ");
            }
            logger.log(logStrResponse.toString());

            if (logBody) {
                if (bodyEncoded(response.headers())) {
                    logger.log("<-- END HTTP (encoded body omitted)");
                } else {
                    BufferedSource source = responseBody.source();
                    // Pulls the whole body into the source's buffer; reading a clone leaves that
                    // buffer intact for the caller.
                    source.request(Long.MAX_VALUE); // Buffer the entire body.
                    Buffer buffer = source.buffer();
                    Charset charset = UTF8;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(UTF8);
                    }
                    // A body declared empty is not logged, but one of unknown length (-1) still
                    // is.
                    if (contentLength != 0) {
                        String data = buffer.clone().readString(charset);
                        logger.log("response info  = " + response.request().url()
                                + " params = 【" + params + "】"
                                + " result = 【" + data + "】"
                                + " (" + buffer.size() + "-byte body)");
                    }
                }
            }
        }

        return response;
    }

    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // An absent header or "identity" means plain bytes and returns false; "gzip", for example,
        // returns true.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    private static String protocol(Protocol protocol) {
        // Any protocol other than HTTP/1.0, HTTP/2 included, is shown as HTTP/1.1.
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }

    /**
     * 日志级别：NONE 不拦截；HEADERS 和 BODY 输出响应头；BODY 另外输出请求参数和响应内容。
     */
    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
            }

    public interface Logger {
        /**
         * A logger that drops every message.
         */
        Logger DEFAULT = new Logger() {
            @Override
            public void log(String message) {
            }
        };

        void log(String message);
    }
}
