/*
 * Carries upload progress as bytes written against total content length, plus a circle id and,
 * optionally, the PostEditInfo being uploaded.
 */
package cn.net.vellazo.portal.eventbus;

import cn.net.vellazo.portal.dao.PostEditInfo;

/**
 * 上传单张图片成功后的回调的状态信息
 */
public class PostEditUpload {

    /**
     * Both counts are longs, so sizes beyond the int range fit. Nothing here checks that
     * bytesWritten stays at or below contentLength.
     */
    public long         bytesWritten;
    public long         contentLength;
    public PostEditInfo postEditInfo;
    public String       circleId;

    /**
     * Leaves postEditInfo null, so receivers of this form must handle a missing PostEditInfo.
     */
    public PostEditUpload(long bytesWritten, long contentLength, String circleId) {
        this.bytesWritten = bytesWritten;
        this.contentLength = contentLength;
        this.circleId = circleId;
    }

    /**
     * Here circleId comes before postEditInfo, while the field declarations list them the other
     * way round.
     */
    public PostEditUpload(long bytesWritten, long contentLength, String circleId, PostEditInfo postEditInfo) {

        this.bytesWritten = bytesWritten;
        this.contentLength = contentLength;
        this.postEditInfo = postEditInfo;
        this.circleId = circleId;
    }
}
