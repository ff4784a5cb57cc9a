/*
 * Keeps the layout square by passing the width measure spec as the height spec as well, so the
 * height follows whatever width the parent allows.
 */
package cn.net.vellazo.portal.widget.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 如果宽度固定，就要设置为height = width
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

    }
}
