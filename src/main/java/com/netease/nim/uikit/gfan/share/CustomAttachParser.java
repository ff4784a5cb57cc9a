/*
 * Converts between custom message JSON and attachment objects, using an envelope with a numeric
 * type and an optional data object. packData builds the envelope that CustomAttachment.toJson
 * sends. parse reads the envelope back, picks the subclass by type and lets that subclass fill
 * itself from the data part.
 */
package com.netease.nim.uikit.gfan.share;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.gfan.ait.AitAttachment;
import com.netease.nim.uikit.gfan.extention.DefaultCustomAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息解析器
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";  // 消息类型
    private static final String KEY_DATA = "data";  // 消息数据


    /**
     * 将自定义消息的数据和类型拼装成json串，
     * @param type 消息的类型
     * @param data 消息类型对应的数据
     * @return 最终的消息json串
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }

        return object.toJSONString();
    }

    /**
     * 解析json，先取出消息类型，再按类型解析对应的数据
     */
    @Override
    public MsgAttachment parse(String json) {
        // Stays null unless the envelope parses and has a type, so broken input returns null.
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // Unboxing throws when the type key is absent, and the catch below turns that into a
            // null result.
            int type = object.getInteger(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            switch (type) {
                case CustomAttachmentType.AIT:
                    attachment = new AitAttachment();
                    break;
                case CustomAttachmentType.SHARE:
                    attachment = new FghGuessAttachment();
                    break;
                // Every other value lands here, including Guess, SnapChat, Sticker and RTS.
                default:
                    attachment = new DefaultCustomAttachment();
                    break;
            }
            // If fromJson throws, the attachment already created is still returned, with whatever
            // fields were set before the failure.
            attachment.fromJson(data);
        } catch (Exception e) {

        }

        return attachment;
    }
}
