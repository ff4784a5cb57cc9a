package cn.net.vellazo.portal.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 右下角带文字角标的图片：0 普通图，1 GIF，2 长图，3 多图
 */
public class WithTextImageView extends AppCompatImageView {
    private int imageType;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public WithTextImageView(Context context) {
        this(context, null);
    }

    public WithTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        bgPaint.setColor(0x80000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
    }

    public void setImageType(int imageType) {
        if (this.imageType != imageType) {
            this.imageType = imageType;
            invalidate();
        }
    }

    private String getLabel() {
        switch (imageType) {
            case 1:
                return "GIF";
            case 2:
                return "长图";
            case 3:
                return "多图";
            default:
                return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String label = getLabel();
        if (label == null) {
            return;
        }
        float pad = textPaint.getTextSize() / 3;
        float w = textPaint.measureText(label) + pad * 2;
        float h = textPaint.getTextSize() + pad * 2;
        rect.set(getWidth() - w, getHeight() - h, getWidth(), getHeight());
        canvas.drawRoundRect(rect, pad, pad, bgPaint);
        canvas.drawText(label, rect.left + pad, rect.bottom - pad - textPaint.descent() / 2, textPaint);
    }
}
