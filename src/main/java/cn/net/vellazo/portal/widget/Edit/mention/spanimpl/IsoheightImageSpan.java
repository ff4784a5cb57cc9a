package cn.net.vellazo.portal.widget.Edit.mention.spanimpl;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字等高、垂直居中的图片 span
 */
public class IsoheightImageSpan extends ImageSpan {

    public IsoheightImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
        int textHeight = pfm.descent - pfm.ascent;
        int width = d.getIntrinsicHeight() > 0 ? d.getIntrinsicWidth() * textHeight / d.getIntrinsicHeight() : textHeight;
        d.setBounds(0, 0, width, textHeight);
        if (fm != null) {
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        canvas.translate(x, y + paint.getFontMetricsInt().ascent);
        d.draw(canvas);
        canvas.restore();
    }
}
