/*
 * Keeps the data object of a custom message whose type the parser does not map, so the data
 * survives a round trip: parseData stores it as a JSON string and packData parses that string
 * back.
 */
package com.netease.nim.uikit.gfan.extention;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.gfan.share.CustomAttachment;

/**
 * 未知自定义消息体
 */
public class DefaultCustomAttachment extends CustomAttachment {

    private String content;

    /**
     * Passes 0, so toJson writes type 0 whatever type the incoming message carried.
     */
    public DefaultCustomAttachment() {
        super(0);
    }

    public String getContent() {
        return content;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object;
        try{
            object = JSON.parseObject(content);
        }catch (Exception e){
            return null;
        }
        return  object;
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toJSONString();
    }
}
