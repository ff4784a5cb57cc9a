/*
 * Text view whose touch handling can defer to a LinkClickMovement: once one is set, whether a
 * touch is consumed depends on that handler rather than on the text view itself.
 */
package cn.net.vellazo.portal.face;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.net.vellazo.portal.module.post.rich.LinkClickMovement;

public class MySpanTextView extends android.support.v7.widget.AppCompatTextView {
    private LinkClickMovement linkTouchHandler;

    /**
     * Java code
     *
     * @param context 上下文信息
     */
    public MySpanTextView(Context context)
    {
        this(context, null);
    }

    /**
     * XML code
     *
     * @param context 上下文信息
     * @param attrs   自定义属性信息
     */
    public MySpanTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MySpanTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // super still runs first so the view's own touch processing happens, and only its return
        // value is replaced when a handler is present.
        boolean result = super.onTouchEvent(event);
        // 让外面的事件能够响应  根据点击事件来决定响应与否
        if (linkTouchHandler != null)
        {
            result = linkTouchHandler.hasPressedSpan();
        }
        return result;
    }

    /**
     * Passing null restores the default behaviour of returning super's result.
     */
    public void setLinkTouchMovementMethod(LinkClickMovement linkTouchHandler)
    {
        this.linkTouchHandler = linkTouchHandler;
    }
}
