/*
 * Shows a horizontal row of five star images, each picked from a drawable array according to a
 * score. The constructor creates the five ImageViews once. setRating(int, int) fills starDrawables
 * with a big or small set and then draws a 0–10 rating in half-star steps. setRating(float) reuses
 * whatever array was last set, so it must run after the int version; otherwise starDrawables is
 * still null.
 */
package cn.net.vellazo.portal.module.playphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.net.vellazo.portal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 自定义星级评分view
 * @Title: StarGradeBar.java
 */
public class StarGradeBar extends LinearLayout {

    private List<ImageView> starViews;//星星View集合

    private int[] starDrawables;

    /**
     * Read by the constructor loop, so this count decides how many images are created and how many
     * each setRating walks over.
     */
    private int starCount = 5;//星星个数

    private Context context;//上下文


    public StarGradeBar(Context context) {
        this(context, null);
    }

    public StarGradeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);

        starViews = new ArrayList<>();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp.
        lp.leftMargin = 2;
        lp.rightMargin = 2;
        for (int i = 0; i < starCount; i++) {
            ImageView iv = new ImageView(this.context);
            starViews.add(iv);
            this.addView(iv, lp);
        }
    }

    /**
     * 设置评分(仅限范围为0-5分)
     */
    public void setRating(float score) {
        // Example: a score of 2.5 gives interger 2 and decimal 5, so stars 0–1 get the first
        // drawable, star 2 gets the half image, and stars 3–4 get the last entry.
        int interger = (int) (score);
        int decimal = (int) (10 * score) % 10;

        for (int i = 0; i < starCount; ++i) {
            ImageView iv = starViews.get(i);
            // Stars past the score keep this default, the last entry of the array.
            int drawbleId = starDrawables[starDrawables.length - 1];
            if (i <= interger - 1) {//绿色满星
                drawbleId = starDrawables[0];
            } else if (i == interger) {
                if (decimal > 0 && decimal <= 5) {//半星
                    drawbleId = starDrawables[starDrawables.length - 2];
                } else if (decimal > 5 && decimal <= 9) {//绿色满星
                    drawbleId = starDrawables[0];
                } else if (decimal == 0) {//灰色满星
                    drawbleId = starDrawables[starDrawables.length - 1];
                } else {
                    // Reached only when the decimal part is negative, which happens for scores
                    // between -1 and 0; that star keeps its previous image.
                    continue;
                }
            }
            iv.setImageResource(drawbleId);
        }
    }

    /**
     * A type of 1 selects the big set and any other value selects the small set. The rating counts
     * half stars, so 7 gives interger 3 and decimal 5: stars 0–2 are full, star 3 is half, and
     * star 4 gets the last entry.
     */
    public void setRating(int type, int rating) {
        if (type == 1) {
            // Only index 0, length-2 and length-1 are ever read, so the repeated middle entries
            // have no effect.
            starDrawables = new int[]{R.drawable.ic_rating_big, R.drawable.ic_rating_big,
                    R.drawable.ic_rating_big, R.drawable.ic_rating_big,
                    R.drawable.ic_rating_big,
                    R.drawable.ic_rating_big_semi, R.drawable.ic_rating_big_held};
        } else {
            starDrawables = new int[]{R.drawable.ic_rating_small, R.drawable.ic_rating_small,
                    R.drawable.ic_rating_small, R.drawable.ic_rating_small,
                    R.drawable.ic_rating_small,
                    R.drawable.ic_rating_small_semi, R.drawable.ic_rating_big_held};//星星效果图片集合
        }
        int offset = rating % 2;
        int interger = rating / 2;
        // offset is 0 or 1 for a non-negative rating, so decimal is 0 or 5 and the 6–9 branch
        // below is never taken here.
        int decimal = offset * 5 % 10;
        for (int i = 0; i < starCount; ++i) {
            ImageView iv = starViews.get(i);
            int drawbleId = starDrawables[starDrawables.length - 1];
            if (i <= interger - 1) {//绿色满星
                drawbleId = starDrawables[0];
            } else if (i == interger) {
                if (decimal > 0 && decimal <= 5) {//半星
                    drawbleId = starDrawables[starDrawables.length - 2];
                } else if (decimal > 5 && decimal <= 9) {//绿色满星
                    drawbleId = starDrawables[0];
                } else if (decimal == 0) {//灰色满星
                    drawbleId = starDrawables[starDrawables.length - 1];
                } else {
                    continue;
                }
            }
            iv.setImageResource(drawbleId);
        }
    }
}
