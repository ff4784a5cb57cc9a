/*
 * Runs one floating countdown widget that is shared across activities, with a circular progress
 * bar that fills in timed steps and a few coin and text animations. Call getInstance, then init to
 * inflate the views and prepare the builder, then attach for each activity. attach detaches the
 * shared view from its previous parent, builds a FloatView and starts the cycle. The Handler adds
 * one step every 250 ms until totalProgress is reached and then calls the listener's finish.
 * onPause and onResume stop and restart the steps through the shared currentProgress and
 * mFinishPending fields.
 */
package cn.net.vellazo.portal.widget.timer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

public class FloatViewManager {

    /**
     * Delay between ticks in milliseconds. With totalProgress 20, finish arrives about 20 × 250 =
     * 5000 ms after start: the first step runs at once, the next 19 steps come at 250 ms
     * intervals, and the final tick that reports finish comes 250 ms after the 20th step.
     */
    public static final int deleteTime = 250;
    /**
     * The what code of the self-reposting tick message, which the pause, resume and restart logic
     * keys on.
     */
    public static final int RUN = 11;
    /**
     * Receives click and finish events. While it is null, both events are dropped.
     */
    FloatViewInterface mFloatViewInterface;
    /**
     * 单例Manager
     */
    private volatile static FloatViewManager sInstance;
    /**
     * 按钮builder类
     */
    private FloatView.Builder mBuilder;
    /**
     * 按钮View封装辅助类
     */
    private ViewHolder mViewHolder = new ViewHolder();

    private int totalProgress = 20;

    /**
     * Counts from 0 up to totalProgress. 0 means not yet started, and totalProgress means the
     * cycle has ended.
     */
    private int currentProgress = 0;

    /**
     * Set when onPause removes the tick that would have delivered finish, so that onResume can
     * still deliver it.
     */
    private boolean mFinishPending = false;

    private FloatViewManager() {
    }

    private FloatView floatView;

    /**
     * 单例获取FloatViewManager
     *
     * @return FloatViewManager
     */
    public static FloatViewManager getInstance() {
        if (sInstance == null) {
            synchronized (FloatViewManager.class) {
                if (sInstance == null) {
                    sInstance = new FloatViewManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化所有View
     *
     * @param context
     */
    public void init(Context context) {
        // Every later call depends on this one. Calling it again replaces the views and the
        // builder.
        mViewHolder.mFloatView = View.inflate(context, R.layout.view_float, null);
        mViewHolder.mCirProBar = mViewHolder.mFloatView.findViewById(R.id.circleProgressbar);
        mViewHolder.mGoldTv = mViewHolder.mFloatView.findViewById(R.id.timerConTv);
        mViewHolder.mRedPIv = mViewHolder.mFloatView.findViewById(R.id.timerRedIv);
        mViewHolder.mRedFlickerv = mViewHolder.mFloatView.findViewById(R.id.timerFlickervIv);
        mViewHolder.mTimerParRl = mViewHolder.mFloatView.findViewById(R.id.timerParRl);
        mViewHolder.mTimerRl = mViewHolder.mFloatView.findViewById(R.id.timerRl);
        mViewHolder.mRedFlickerv = mViewHolder.mFloatView.findViewById(R.id.timerFlickervIv);

        mBuilder = new FloatView.Builder().setNeedNearEdge(true)
                .setView(mViewHolder.mFloatView);

    }

    /**
     * 绑定Activity
     *
     * @param activity
     */
    public void attach(AppCompatActivity activity) {
        // A view can have only one parent, so the shared view is removed from any earlier
        // activity's hierarchy before it is reused.
        ViewGroup parent = (ViewGroup) mViewHolder.mFloatView.getParent();

        if (parent != null) {
            Log.i("tag", "getDecorView 的数量 ======>>>>" + parent.getChildCount());
            parent.removeView(mViewHolder.mFloatView);
        }
        floatView = mBuilder.setActivity(activity).build();
        // Only touch-down is forwarded, as setOnClick. The half-edge and touch-up events are
        // ignored.
        floatView.setCallback(new FloatView.IFloatViewCallback() {
            @Override
            public void downTouch() {
                if (mFloatViewInterface != null) {
                    mFloatViewInterface.setOnClick();
                }

            }

            @Override
            public void upHalf(boolean isLeft) {
            }

            @Override
            public void upTouch() {

            }
        });

        // Every attach restarts the cycle from zero.
        start();

    }

    private void setLeftOrRight(boolean isLeft) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewHolder
                .mTimerRl.getLayoutParams();
        if (isLeft) {
            // An anchor of 0 clears the RIGHT_OF rule. When isLeft is false, the params are left
            // unchanged.
            layoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
        }

    }

    public void showScalAnimal(String name) {

        mViewHolder.mRedPIv.setVisibility(View.VISIBLE);
        mViewHolder.mGoldTv.setVisibility(View.VISIBLE);

        mViewHolder.mRedPIv.clearAnimation();
        // The image drops by three times its own height: a 40 px image moves down 120 px and stays
        // there because of fillAfter. Before layout the height is 0, so it does not move.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, mViewHolder
                .mRedPIv.getHeight() * 3);
        translateAnimation.setDuration(100);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        mViewHolder.mRedPIv.setAnimation(translateAnimation);

        mViewHolder.mGoldTv.clearAnimation();
        // Null or empty text is shown as "0".
        mViewHolder.mGoldTv.setText(TextUtils.isEmpty(name) ? "0" : name);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillEnabled(true);
        scaleAnimation.setDuration(100);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                mViewHolder.mRedFlickerv.setVisibility(View.VISIBLE);

                mViewHolder.mRedFlickerv.clearAnimation();
                // The flicker image sweeps right by its own width after the pop-in has finished.
                // Repeat count 1 plays it twice, 400 ms in total, and then hides it.
                TranslateAnimation sweepAnimation = new TranslateAnimation(0, mViewHolder
                        .mRedFlickerv.getWidth
                                ()
                        , 0, 0);
                sweepAnimation.setDuration(200);
                sweepAnimation.setRepeatCount(1);
                mViewHolder.mRedFlickerv.setAnimation(sweepAnimation);

                sweepAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        mViewHolder.mRedFlickerv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mViewHolder.mGoldTv.setAnimation(scaleAnimation);

    }

    /**
     * 隐藏动画
     */
    public void showHideAnimal() {

        mViewHolder.mRedPIv.setVisibility(View.VISIBLE);

        mViewHolder.mRedPIv.clearAnimation();
        // This is the reverse of showScalAnimal's drop: the image starts three heights above and
        // slides back to rest over 800 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -(mViewHolder
                .mRedPIv.getHeight() * 3), 0);
        animation.setDuration(800);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        mViewHolder.mRedPIv.setAnimation(animation);

        mViewHolder.mGoldTv.clearAnimation();
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillEnabled(true);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(true);
        mViewHolder.mGoldTv.setAnimation(scaleAnimation);

        // The text stays gone until showScalAnimal sets it visible again.
        mViewHolder.mGoldTv.setVisibility(View.GONE);
    }

    /**
     * 重新刷新进度
     */
    public void reStart() {
        // Restarts only after a finished cycle. A call in mid-cycle is ignored, so a second chain
        // of ticks is not queued.
        if (currentProgress >= totalProgress) {
            currentProgress = 0;
            handler.sendEmptyMessage(RUN);
        }

    }

    /**
     * 第一次开始
     */
    public void start() {
        // Resets the count even in mid-cycle. The immediate tick shows progress 1.
        currentProgress = 0;
        handler.sendEmptyMessage(RUN);
    }

    public void onResume() {
        // Resumes only mid-cycle. At 0 the cycle has not started, and at totalProgress it has
        // already finished, unless onPause dropped the tick that delivers finish.
        boolean finishPending = mFinishPending && currentProgress >= totalProgress;
        // Clearing the flag makes a dropped finish be replayed only once. For example, pausing at
        // 20/20 with RUN still queued sets the flag; resume then posts RUN, and the handler sees
        // 20 >= 20 and calls finish.
        mFinishPending = false;
        if (finishPending || (currentProgress < totalProgress && currentProgress > 0)) {
            handler.sendEmptyMessage(RUN);
        }
    }

    public void onPause() {
        // A count at its total with RUN still queued means the finish tick has not been handled
        // yet. The OR keeps that fact across repeated pauses.
        mFinishPending = mFinishPending
                || (currentProgress >= totalProgress && handler.hasMessages(RUN));
        handler.removeMessages(RUN);

    }

    public void show(String hit) {
        showScalAnimal(hit);
    }

    public void hide() {
        // Hides the whole timer container. No method here makes it visible again.
        mViewHolder.mTimerParRl.setVisibility(View.GONE);
    }

    public void showGoinView(Context context) {

        Drawable drawable = context.getResources().getDrawable(R.drawable.g_coin);
        // setCompoundDrawables uses the drawable's own bounds, so without this size the coin would
        // be drawn with empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mViewHolder.mGoldTv.setCompoundDrawablePadding(3);
        mViewHolder.mGoldTv.setCompoundDrawables(drawable, null, null, null);

    }

    public void removeMessage() {
        if (handler != null) {
            // A null token clears every pending callback and message on this handler, RUN
            // included.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 驱动进度条计时的Handler
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case RUN:
                    // Each tick advances one step and schedules the next. At 19 of 20 it goes to
                    // 20 and queues one more tick, and that tick takes the else branch.
                    if (currentProgress < totalProgress) {
                        currentProgress++;
                        mViewHolder.mCirProBar.setProgress(currentProgress);
                        handler.sendEmptyMessageDelayed(RUN, deleteTime);
                    } else {
                        // Clears any leftover RUN messages before reporting finish, so no later
                        // tick runs.
                        handler.removeMessages(RUN);
                        if (mFloatViewInterface != null) {
                            mFloatViewInterface.finish();
                        }
                    }
                    break;
                // Clears the ALIGN_PARENT_RIGHT rule on the timer layout, using anchor 0 as
                // setLeftOrRight does.
                case 13:

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                            mViewHolder.mTimerRl.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    break;

                default:
                    break;
            }
            // Returning false lets Handler.handleMessage run as well. The base Handler does
            // nothing there.
            return false;
        }
    });

    public void destory() {
        // Stops the ticking only. The views, builder and listener stay on the singleton.
        removeMessage();
    }

    /**
     * 封装辅助类
     */
    static class ViewHolder {

        /**
         * Receives currentProgress on every tick. All holder fields stay null until init runs.
         */
        CircleProgressBar mCirProBar;

        TextView mGoldTv;

        RelativeLayout mTimerParRl;

        ImageView mRedPIv;

        ImageView mRedFlickerv;

        RelativeLayout mTimerRl;

        /**
         * 按钮
         */
        View mFloatView;

    }

    public void setLisnerForFloatView(FloatViewInterface mFloatViewInterface) {
        // Can be replaced at any time. Passing null silences finish and click events.
        this.mFloatViewInterface = mFloatViewInterface;

    }

    public interface FloatViewInterface {

        /**
         * Called once the count reaches totalProgress, or on resume if onPause dropped that tick.
         */
        void finish();

        void setOnClick();
    }


}
