/*
 * Measures an image view so its width follows the width measure spec and its height is scaled from
 * the drawable's intrinsic size, so the image fills the full width without bars; with no drawable
 * it measures the usual way.
 */
package cn.net.vellazo.portal.login.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description:
 * <p>
 * 该ImageViews会自动调整高度，从而让ImageView中的图片刚好铺满它的宽度
 * 使用：
 * <cn.net.vellazo.portal.login.view.FitImageView
 * android:layout_width="match_parent"
 * android:layout_height="wrap_content"
 * />
 */
public class FitImageView extends android.support.v7.widget.AppCompatImageView {
    public FitImageView(Context context) {
        super(context);
    }

    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if(d!=null){
            // height keeps the drawable's aspect ratio, rounded up
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // For example, a width of 1080 and a 400x300 drawable give ceil(1080*300/400) = 810.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
