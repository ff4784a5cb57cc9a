/*
 * An ImageSpan marked as a Mention. It draws its drawable with the drawable's top at the text
 * ascent. If the covered text begins with an ellipsis or two-dot leader character, it draws that
 * text instead of the image. getSize records the font height in size, and a nonzero size lets
 * resolveDrawable set intrinsic bounds once. The span's reported width is the right edge of those
 * bounds.
 */
package cn.net.vellazo.portal.widget.Edit.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 富文本标记类
 */
public class DrawableSpan extends ImageSpan implements Mention {

    /**
     * Once true, the bounds are never recomputed, even if the font changes later.
     */
    protected boolean boundsSet = false;

    private static final char[] ELLIPSIS =  new char[] { '\u2026' };
    private static final char[] TWO_DOT_LEADER =  new char[] { '\u2025' };
    protected int size = 0;
    private Paint.FontMetricsInt fontMetrics;



    public DrawableSpan(Drawable d) {
        super(d);
    }


    protected Drawable resolveDrawable() {
        Drawable img = getDrawable();
        // Before getSize has seen font metrics, size is 0, so the drawable keeps whatever bounds
        // it already had.
        if (size == 0) return img;
        if(boundsSet)return img;
        int imgX = img.getIntrinsicWidth();
        int imgY = img.getIntrinsicHeight();


        this.boundsSet = true;
        img.setBounds(new Rect(0, 0, imgX, imgY));
        return img;
    }



    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {


        String str =  text.toString().substring(start, end);
        boolean isElipsis =  ELLIPSIS[0] == str.charAt(0)  || TWO_DOT_LEADER[0] == str.charAt(0);

        if (isElipsis) {
            // Both branches save here, and the single restore below undoes the translate.
            canvas.save(); // avoid affecting future draws

            // note: this y is the baseline
            canvas.drawText(str, x, y,  paint);

        } else {
            Drawable b = resolveDrawable();

            canvas.save();
            // get font metrics
            fontMetrics =  paint.getFontMetricsInt();

            // shift baseline
            canvas.translate(x, y + fontMetrics.ascent);

            b.draw(canvas);
        }


        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start,
                       int end, Paint.FontMetricsInt fm) {

        if (fm != null) {
            //calculate font height
            this.fontMetrics = fm;
            // Example: descent 8 and ascent -30 give size 38. Only whether size is zero matters to
            // resolveDrawable.
            size = this.fontMetrics.descent - this.fontMetrics.ascent;

        }

        // fm is read but not changed, so the line height stays that of the surrounding text.
        return resolveDrawable().getBounds().right;
    }
}
