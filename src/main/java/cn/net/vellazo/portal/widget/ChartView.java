package cn.net.vellazo.portal.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 折线图：横坐标为 xLabel，纵坐标按 data 的最大值缩放
 */
public class ChartView extends View {
    private String title;
    private String[] xLabel = new String[0];
    private String[] data = new String[0];
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#00B4B4"));
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setxLabel(String[] xLabel) {
        this.xLabel = xLabel == null ? new String[0] : xLabel;
    }

    public void setData(String[] data) {
        this.data = data == null ? new String[0] : data;
    }

    public void drawChart() {
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    private static float parse(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = Math.max(xLabel.length, data.length);
        if (count == 0) {
            return;
        }
        float pad = 20 * density;
        float bottom = getHeight() - pad;
        float top = pad + (title == null || title.isEmpty() ? 0 : textPaint.getTextSize());
        float step = count > 1 ? (getWidth() - 2 * pad) / (count - 1) : 0;
        if (title != null && !title.isEmpty()) {
            canvas.drawText(title, getWidth() / 2f, pad, textPaint);
        }
        float max = 0;
        for (String value : data) {
            max = Math.max(max, parse(value));
        }
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float x = pad + step * i;
            if (i < xLabel.length && xLabel[i] != null) {
                canvas.drawText(xLabel[i], x, getHeight() - pad / 4, textPaint);
            }
            if (i < data.length) {
                float v = parse(data[i]);
                float y = max > 0 ? bottom - (bottom - top) * v / max : bottom;
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
                canvas.drawText(data[i] == null ? "" : data[i], x, y - 4 * density, textPaint);
            }
        }
        canvas.drawPath(path, linePaint);
    }
}
