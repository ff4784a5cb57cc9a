/*
 * Receives upload progress as bytes written so far and the total content length.
 */
package cn.net.vellazo.portal.retrofit.impl;

/**
 * Desc 文件上传进度监听
 */

public interface UploadListener {
    void onRequestProgress(long bytesWrite, long contentLength);
}
