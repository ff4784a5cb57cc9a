/*
 * Draws a text view with a one-pixel rounded outline in a colour read from the borderColor
 * attribute and changeable with setBorderColor. Nothing is drawn by onDraw when the text is empty.
 */
package cn.net.vellazo.portal.module.playphone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import cn.net.vellazo.portal.R;

public class TextViewBorder extends AppCompatTextView {
    private Paint borderPaint;
    private int borderColor;

    public TextViewBorder(Context context,
                          AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextViewBorder, 0, 0);


        try {
            // When the attribute is missing the colour is 0, which is fully transparent, so no
            // outline shows until a colour is set.
            borderColor = a.getInteger(R.styleable.TextViewBorder_borderColor, 0);
        } finally {
            // A TypedArray must be recycled even if reading it throws, which is why this sits in a
            // finally block.
            a.recycle();
        }
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);
        borderPaint.setAntiAlias(true);
    }

    public int getBordderColor() {
        return borderColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getText().toString().length() == 0) {
            return;
        }
        borderPaint.setColor(borderColor);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The 2 px inset keeps the 1 px stroke inside the view bounds, and the corners use a 5 px
        // radius.
        RectF rf = new RectF(2, 2, width - 2, height - 2);
        canvas.drawRoundRect(rf, 5, 5, borderPaint);
        // The border is drawn first so the text paints over it.
        super.onDraw(canvas);
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        // postInvalidate can be called from any thread, not only the UI thread.
        postInvalidate();
    }
}
