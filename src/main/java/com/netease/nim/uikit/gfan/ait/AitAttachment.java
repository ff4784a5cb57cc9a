package com.netease.nim.uikit.gfan.ait;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.gfan.share.CustomAttachment;
import com.netease.nim.uikit.gfan.share.CustomAttachmentType;

/**
 * @人消息体
 */
public class AitAttachment extends CustomAttachment {

    private String content;

    public AitAttachment() {
        super(CustomAttachmentType.AIT);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("content", content);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.getString("content");
    }
}
