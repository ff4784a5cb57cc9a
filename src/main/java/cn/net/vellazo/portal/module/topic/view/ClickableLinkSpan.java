/*
 * Makes a stretch of text clickable, passing each tap to an optional listener and drawing the text
 * in the link_blue colour with no underline and a transparent background. setHighlighted stores a
 * flag that updateDrawState reads whenever the span is redrawn.
 */
package cn.net.vellazo.portal.module.topic.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.net.vellazo.portal.R;

public class ClickableLinkSpan extends ClickableSpan{

    private Context context;

    private OnSpanClickListener listener;

    private boolean highlighted = false;

    public ClickableLinkSpan(Context context, OnSpanClickListener listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public void onClick(View view) {
        // With no listener, a tap is ignored rather than failing.
        if (listener != null) {
            listener.onClick(view);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.bgColor = highlighted ? context.getResources().getColor(android.R.color.transparent) : context.getResources().getColor(android.R.color.transparent);
        ds.setColor(context.getResources().getColor(R.color.link_blue));
        ds.setUnderlineText(false);
    }

    public interface OnSpanClickListener {
        void onClick(View view);
    }
}
