package cn.net.vellazo.portal.module.topic.view;

import android.graphics.Paint;

/**
 * Measures a string as the sum of its per-character widths from the paint.
 */
public class TextMeasure {


    public static int measureTextWidth(Paint textPaint, String text) {
        float iRetWidth = 0;  
        float[] widths = new float[text.length()];  
        textPaint.getTextWidths(text, widths);  
        for (float width : widths) {  
          // The running total is kept as a float and truncated once at the end, so widths 2.6 and 2.6 give 5.
          iRetWidth = iRetWidth + width;  
        }  
        return (int) iRetWidth;
    }

}
