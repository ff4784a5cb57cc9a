/*
 * Carries the outcome of a post submission: a status code kept as a string, an error message and
 * the PostEditInfo involved.
 */
package cn.net.vellazo.portal.eventbus;

import cn.net.vellazo.portal.dao.PostEditInfo;

/**
 * 发帖后的回调事件
 */
public class PostEditUploadInfo {
    public String       statusCode;
    public String       errorMsg;
    public PostEditInfo postEditInfo;


    public PostEditUploadInfo(String statusCode, String errorMsg, PostEditInfo postEditInfo) {

        this.statusCode = statusCode;
        this.errorMsg = errorMsg;
        this.postEditInfo = postEditInfo;
    }

    /**
     * Builds a debug string with both string fields in single quotes. A null field prints as the
     * word null, and postEditInfo uses its own toString.
     */
    @Override
    public String toString() {
        return "PostEditUploadInfo{" +
                "statusCode='" + statusCode + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                ", postEditInfo=" + postEditInfo +
                '}';
    }
}
