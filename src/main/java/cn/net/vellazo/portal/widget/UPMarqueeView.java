/*
 * A ViewFlipper that rotates through caller-supplied views every 2000 ms, using the
 * anim_marquee_in and anim_marquee_out animations, and reports taps as the tapped view's index.
 * setViews replaces the children and starts flipping. The click listener may be set before or
 * after, since each tap reads it at that moment.
 */
package cn.net.vellazo.portal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import cn.net.vellazo.portal.R;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {


    private Context context;
    private boolean useCustomDuration = false;
    /**
     * Passed to setFlipInterval in initFlipper, in milliseconds.
     */
    private int flipInterval = 2000;
    private int animDuration = 1000;
    private OnItemClickListener itemClickListener;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFlipper(context, attrs, 0);
    }

    private void initFlipper(Context context,AttributeSet attrs, int defStyle) {
        this.context = context;
        setFlipInterval(flipInterval);
        Animation animIn = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_in);
        // The duration from the animation XML is kept unless useCustomDuration is true.
        if (useCustomDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_out);
        if (useCustomDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setViews(List<View> views) {
        // A null or empty list returns at once, leaving the current children and the flipping
        // state untouched.
        if (views == null || views.size() == 0) return;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // Copied for each iteration so that each listener reports its own index.
            final int position = i;
            views.get(position).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(position, views.get(position));
                }
            });
            // A view still attached elsewhere is detached by clearing all of its parent's children
            // before it is added here.
            ViewGroup parent = (ViewGroup) views.get(i).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            addView(views.get(i));
        }
        startFlipping();
    }
}
