/*
 * URL span drawn in the link color without an underline; being a URLSpan, it is still found by the
 * span lookup in CustomLinkMovementMethod.
 */
package com.netease.nim.uikit.gfantext;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * 不要下划线
 */
public class NoUnderLineUrlSpan extends URLSpan {
    public NoUnderLineUrlSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if(ds!=null){
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
