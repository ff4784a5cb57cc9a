/* Stand-in for the com.iswsc view animation util (not served by Maven Central): only what the app calls. */
package com.iswsc.view.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class AnimationUtil {

    private static final long DURATION = 300;

    /** Counts the text from one number to another, each value shown through format. */
    public static ValueAnimator countNumber(int from, int to, final String format, final TextView textView) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> textView.setText(String.format(format, a.getAnimatedValue())));
        animator.start();
        return animator;
    }

    /** Fades the view out, then hides it (GONE). */
    public static void alpha2Gone(Context context, final View view) {
        fadeOut(view, View.GONE);
    }

    /** Shows the view and fades it in. */
    public static void alpha2Visible(Context context, View view) {
        view.setVisibility(View.VISIBLE);
        fadeIn(view);
    }

    public static void fadeIn(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(DURATION).start();
    }

    /** Fades the view out, then gives it the visibility. */
    public static void fadeOut(final View view, final int visibility) {
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(() -> {
            view.setVisibility(visibility);
            view.setAlpha(1f);
        }).start();
    }

    /** Gives the view the visibility and slides it up into place from below. */
    public static void translateInFromBottom(Context context, View view, int visibility) {
        view.setVisibility(visibility);
        view.setTranslationY(view.getHeight() > 0 ? view.getHeight() : 200);
        view.animate().translationY(0).setDuration(DURATION).start();
    }

    /** Slides the view down out of place, then gives it the visibility. */
    public static void translateOutToBottom(Context context, final View view, final int visibility) {
        view.animate().translationY(view.getHeight()).setDuration(DURATION).withEndAction(() -> {
            view.setVisibility(visibility);
            view.setTranslationY(0);
        }).start();
    }

    /** Gives the view the visibility and slides it in from the left. */
    public static void translateInFromLeft(Context context, View view, int visibility) {
        view.setVisibility(visibility);
        view.setTranslationX(view.getWidth() > 0 ? -view.getWidth() : -200);
        view.animate().translationX(0).setDuration(DURATION).start();
    }

    /** Slides the view out to the left, then gives it the visibility. */
    public static void translateOutToLeft(Context context, final View view, final int visibility) {
        view.animate().translationX(-view.getWidth()).setDuration(DURATION).withEndAction(() -> {
            view.setVisibility(visibility);
            view.setTranslationX(0);
        }).start();
    }
}
