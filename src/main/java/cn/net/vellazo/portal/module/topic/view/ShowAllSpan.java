package cn.net.vellazo.portal.module.topic.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.net.vellazo.portal.R;

/**
 * 折叠文字末尾的"详情/全文"点击
 */
public class ShowAllSpan extends ClickableSpan {
    private final Context context;
    private final OnAllSpanClickListener clickListener;

    public interface OnAllSpanClickListener {
        void onClick(View widget);
    }

    public ShowAllSpan(Context context, OnAllSpanClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.color_00B4B4));
        ds.setUnderlineText(false);
    }
}
