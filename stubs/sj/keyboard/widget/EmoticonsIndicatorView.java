/* Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by Maven Central): only what the app calls. */
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import sj.keyboard.data.PageSetEntity;

/** A dot per page of the current set, the shown page's dot darker. */
public class EmoticonsIndicatorView extends LinearLayout {

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void playTo(int position, PageSetEntity pageSetEntity) {
        int count = pageSetEntity.getPageCount();
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; count > 1 && i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        select(position);
    }

    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        if (getChildCount() != (pageSetEntity.getPageCount() > 1 ? pageSetEntity.getPageCount() : 0)) {
            playTo(newPosition, pageSetEntity);
        } else {
            select(newPosition);
        }
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? 0xFF888888 : 0xFFDDDDDD);
            getChildAt(i).setBackground(d);
        }
    }
}
