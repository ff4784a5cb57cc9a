/*
 * Swaps a like or collect icon between its active and inactive drawable and plays a short scale
 * pulse so the change is visible. Each method sets the image first, then starts a new 500 ms
 * ObjectAnimator that scales X and Y together, growing the icon for the active states and
 * shrinking it for the inactive ones.
 */
package cn.net.vellazo.portal.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;

public class LikeAnimatorUtils {


    /**
     * 点赞动画
     */
    public static void changeLikeState(ImageView view) {
        // The drawable is set before the animator starts, so the pulse plays on the new red icon.
        view.setImageResource(R.drawable.ic_like_red);
        // Five values give four evenly spaced steps of the animation fraction: up to 1.1, then
        // 1.2, back to 1.05, and finally 1.0, so the view ends at its normal size.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(ImageView.SCALE_X, 1.0F, 1.1F, 1.2F, 1.05F, 1.0F),
                PropertyValuesHolder.ofFloat(ImageView.SCALE_Y, 1.0F, 1.1F, 1.2F, 1.05F, 1.0F)
        );
        animator.setDuration(500);
        animator.start();
    }

    /**
     * 取消点赞动画
     */
    public static void changeLikeStateNo(ImageView view) {
        view.setImageResource(R.drawable.ic_like_grey);
        // This is the like pulse in reverse: the icon dips to 0.8, recovers to 0.85 and settles at
        // 1.0.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(ImageView.SCALE_X, 1.0F, 0.9F, 0.8F, 0.85F, 1.0F),
                PropertyValuesHolder.ofFloat(ImageView.SCALE_Y, 1.0F, 0.9F, 0.8F, 0.85F, 1.0F)
        );
        animator.setDuration(500);
        animator.start();
    }

    /**
     * 收藏动画
     */
    public static void changeCollectState(ImageView view) {
        view.setImageResource(R.drawable.ic_collected);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(ImageView.SCALE_X, 1.0F, 1.1F, 1.2F, 1.05F, 1.0F),
                PropertyValuesHolder.ofFloat(ImageView.SCALE_Y, 1.0F, 1.1F, 1.2F, 1.05F, 1.0F));
        animator.setDuration(500);
        animator.start();
    }

    /**
     * 取消收藏动画
     */
    public static void changeCollectStateNo(ImageView view) {
        view.setImageResource(R.drawable.ic_collect);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(ImageView.SCALE_X, 1.0F, 0.9F, 0.8F, 0.85F, 1.0F),
                PropertyValuesHolder.ofFloat(ImageView.SCALE_Y, 1.0F, 0.9F, 0.8F, 0.85F, 1.0F));
        animator.setDuration(500);
        animator.start();
    }


}
