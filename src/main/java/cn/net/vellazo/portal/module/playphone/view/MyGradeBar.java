/*
 * Shows a row of five clickable star images and tracks a whole-number rating. Clicking the k-th
 * star calls setRating(k), which lights stars 0 to k-1 from mImages and resets the rest to the
 * last image, then reports k to the Listener. Calling setRating directly updates the images
 * without calling the listener. After setUseable(false), clicks change nothing.
 */
package cn.net.vellazo.portal.module.playphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.utils.Util;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义评分条
 */

@Instrumented
public class MyGradeBar extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private Listener listener;
    private List<ImageView> mRatings;   //评分图标数组
    /**
     * Lit positions use the entries below number, and unlit stars use the final entry.
     */
    private int[] mImages;              //图标资源数组
    private boolean useable = true;
    private int number = 5;
    private int rating = 0;


    public MyGradeBar(Context context) {
        this(context, null);
    }

    public MyGradeBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        setOrientation(HORIZONTAL);
        mImages = new int[]{R.drawable.product_yellow_start1, R.drawable.product_yellow_start1, R.drawable.product_yellow_start1
                , R.drawable.product_yellow_start1, R.drawable.product_yellow_start1, R.drawable.product_yellow_start3};

        mRatings = new ArrayList<>();
        initRatingView();
    }


    /**
     * 初始化
     */
    private void initRatingView() {
        // Every star starts unlit; only stars after the first get a 4dp left margin, so the row
        // has no leading gap.
        for (int i = 0; i < number; i++) {

            int margin = Util.dip2px(mContext, 4);
            LayoutParams lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                lp.leftMargin = margin;
            }
            ImageView mRatingView = new ImageView(mContext);
            mRatingView.setOnClickListener(this);
            mRatings.add(mRatingView);
            mRatingView.setImageResource(mImages[mImages.length - 1]);

            addView(mRatingView, lp);
        }
    }


    /**
     * 设置star
     * @param rating
     */
    public void setRating(int rating) {
        // The value is stored as passed: 7 lights all five stars, and 0 or a negative value lights
        // none.
        this.rating = rating;
        for (int i = 0; i < number; i++) {
            final ImageView mRatingView = mRatings.get(i);
            if (i < rating) {
                mRatingView.setImageResource(mImages[i]);
            } else {
                //设置图标
                mRatingView.setImageResource(mImages[mImages.length - 1]);
            }
        }
    }

    /**
     * 回调
     */
    private void notifyListener(){
        if(listener!=null){
            listener.onRating(rating);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, MyGradeBar.class);
        if (!useable) {
            return;
        }
        // Matching by identity finds which star view was clicked; clicking the third star sets the
        // rating to 3.
        int size = mRatings.size();
        for (int i = 0; i < size; i++) {
            if (v == mRatings.get(i)) {
                setRating(i + 1);
            }
        }
        // The listener is notified after the images change, and it receives the rating just set.
        notifyListener();
    }

    /**
     *设置是否可点击
     */
    public void setUseable(boolean falg){
        this.useable=falg;
    }

    /**
     * 回调接口
     */
    public interface Listener {
        void onRating(int rating);
    }
}
