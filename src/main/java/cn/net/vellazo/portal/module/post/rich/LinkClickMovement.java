package cn.net.vellazo.portal.module.post.rich;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.netease.nim.uikit.gfantext.CustomLinkMovementMethod;

/**
 * 链接点击处理，记下是否按在链接上，让 TextView 外层的点击在没按到链接时照常响应
 */
public class LinkClickMovement extends CustomLinkMovementMethod {
    private boolean pressedSpan;

    public static LinkClickMovement obtain(Context context) {
        getInstance(context);
        return new LinkClickMovement();
    }

    public boolean hasPressedSpan() {
        return pressedSpan;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            pressedSpan = false;
            if (layout != null) {
                int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                pressedSpan = buffer.getSpans(off, off, ClickableSpan.class).length > 0;
            }
        }
        boolean result = super.onTouchEvent(widget, buffer, event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            boolean pressed = pressedSpan;
            widget.post(() -> pressedSpan = false);
            return pressed || result;
        }
        return result;
    }
}
