/*
 * An image view whose measured width is the full width the parent offers and whose height is the
 * offered height, capped at the drawable's intrinsic height. When no drawable is set it measures
 * the normal way.
 */
package cn.net.vellazo.portal.module.ad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            // height is capped at the drawable's intrinsic height
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // With an offered height of 1920 px and a drawable 1200 px tall, the view measures
            // 1200 px high. The spec mode is ignored on both axes.
            int height = Math.min(View.MeasureSpec.getSize(heightMeasureSpec), d.getIntrinsicHeight());

            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


}
