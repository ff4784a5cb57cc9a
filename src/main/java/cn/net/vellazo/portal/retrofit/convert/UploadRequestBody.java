/*
 * Wraps a request body so that writing it reports upload progress. writeTo routes the delegate's
 * bytes through a counting sink, which passes the running total and the full length to the
 * listener after each chunk.
 */
package cn.net.vellazo.portal.retrofit.convert;

import cn.net.vellazo.portal.retrofit.impl.UploadListener;
import cn.net.vellazo.portal.utils.LogUtil;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadRequestBody extends RequestBody {

    private RequestBody mRequestBody;
    private UploadListener mUploadListener;
    private CountingSink mCountingSink;

    public UploadRequestBody(RequestBody requestBody, UploadListener uploadListener) {
        mRequestBody = requestBody;
        mUploadListener = uploadListener;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        try {
            return mRequestBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e(e);
            // OkHttp treats -1 as an unknown length, and the listener then receives -1 as the
            // total.
            return -1;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new sink for each write restarts the count at zero if the body is written again.
        mCountingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(mCountingSink);
        mRequestBody.writeTo(bufferedSink);
        // Without the flush, bytes left in the buffer would not reach the counting sink before
        // writeTo returns.
        bufferedSink.flush();
    }

    class CountingSink extends ForwardingSink {

        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);

            bytesWritten += byteCount;
            // For a 10,000-byte body written as 8,192 and then 1,808 bytes, the listener gets
            // (8192, 10000) and then (10000, 10000).
            mUploadListener.onRequestProgress(bytesWritten, contentLength());
        }
    }
}
