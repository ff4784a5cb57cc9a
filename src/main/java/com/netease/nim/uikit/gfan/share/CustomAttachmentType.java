/*
 * Numeric type codes stored under the envelope's type key; the parser maps only SHARE and AIT to
 * their own classes.
 */
package com.netease.nim.uikit.gfan.share;

/**
 * 自定义消息类型类型
 */
public interface CustomAttachmentType {
    int Guess = 1;

    /**
     * 阅后即焚
     */
    int SnapChat = 2;

    int Sticker = 3;

    int RTS = 4;
    /**
     * 转发分享
     */
    int SHARE = 5;

    /**
     * @人
     */
    int AIT = 6;
}
