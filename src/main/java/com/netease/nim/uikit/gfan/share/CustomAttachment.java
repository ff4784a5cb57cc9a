/*
 * Base for custom message attachments: subclasses supply packData and parseData, while this class
 * wraps their data with its type for sending and hands incoming data to the subclass.
 */
package com.netease.nim.uikit.gfan.share;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息实体类，用于构建json，发出去的消息封装在这里
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * 解析 CustomAttachParser.packData 中的数据
     */
    public void fromJson(JSONObject data) {
        // Null data, as when the envelope has no data key, leaves the subclass fields at their
        // defaults.
        if (data != null) {
            parseData(data);
        }
    }

    /**
     * 拼装成最终的消息串
     */
    @Override
    public String toJson(boolean formatted) {
        // The formatted flag is not read; the envelope comes from CustomAttachParser.packData.
        return CustomAttachParser.packData(type, packData());
    }

    public int getType() {
        return type;
    }

    protected abstract JSONObject packData();

    protected abstract void parseData(JSONObject data);
}
