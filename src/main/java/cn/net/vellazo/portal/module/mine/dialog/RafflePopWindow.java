/*
 * Runs a raffle popup over a nine-cell luck pan. bindData feeds the reward list to the pan and
 * wires the buttons. When the pan's first animation ends, the presenter is asked for a draw (type
 * 1). Its answer arrives in showRafflePopWindow, which finds the reward's cell and starts the
 * spin. The spin result triggers startAnimation after 800 ms, which swaps the raffle panel for a
 * result panel, counts up the reward and loops pulse effects until dismiss cancels them. The
 * pending, firstDraw and showingResult flags track which stage the flow is in and decide whether
 * the abandon button is enabled.
 */
package cn.net.vellazo.portal.module.mine.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BasePopWindow;
import cn.net.vellazo.portal.bean.HomeRaffleBean;
import cn.net.vellazo.portal.bean.RafflePopWindowPresenterBean;
import cn.net.vellazo.portal.presenter.mine.RafflePopPresenter;
import cn.net.vellazo.portal.presenter.mine.RafflePopView;
import cn.net.vellazo.portal.module.mine.view.NineLuckPan;
import cn.net.vellazo.portal.utils.RouterUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RafflePopWindow extends BasePopWindow<RafflePopView, RafflePopPresenter> implements RafflePopView {

    private TextView descText;
    private ImageView abandonButton;
    private NineLuckPan luckPan;
    private ConstraintLayout rafflePanel;
    private RelativeLayout resultPanel;
    private TextView taskButton;
    private ImageView firstPulseImage;
    private ImageView secondPulseImage;
    private TextView countText;
    private ImageView closeButton;
    private AnimatorSet animatorSet;

    /**
     * Set while a draw is requested or being shown, and cleared again on a later pan animation
     * end.
     */
    public boolean pending = false;
    public boolean animating = false;
    /**
     * The first pan animation end triggers the draw request; every later end takes the other
     * branch in onAnimEnd.
     */
    private boolean firstDraw = true;
    /**
     * Reward value returned by the presenter; it selects the pan cell and is also the number the
     * result text counts up to.
     */
    private int targetReward;
    /**
     * Boxed copy of the bean's reward list, in pan order, so a cell index here matches the pan's
     * image order.
     */
    private Integer[] rewardIds;

    /**
     * bindData writes into views found in initView, so those must already be assigned when the
     * superclass constructor returns.
     */
    public RafflePopWindow(final Context context, HomeRaffleBean bean) {
        super(context);
        bindData(bean);
    }

    /**
     * Plays the result sequence: the raffle panel shrinks and fades over 300 ms, then the result
     * panel grows in over 300 ms, then three looping effects start together. Separately, the count
     * text runs from 0 to target over one second; with target 50, the sign_add format receives 0,
     * …, 50.
     */
    private void startAnimation(int target) {
        animating = true;
        pending = true;
        PropertyValuesHolder shrinkScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0f);
        PropertyValuesHolder shrinkScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0f);
        PropertyValuesHolder shrinkAlpha = PropertyValuesHolder.ofFloat(View.ALPHA,1.0f,0f);
        ObjectAnimator shrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(rafflePanel, shrinkScaleX, shrinkScaleY, shrinkAlpha);
        shrinkAnimator.setDuration(300);
        shrinkAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE keeps the panel's layout space, so the result panel's position does
                // not shift when the swap happens.
                rafflePanel.setVisibility(View.INVISIBLE);
                resultPanel.setVisibility(View.VISIBLE);
            }
        });

        PropertyValuesHolder growScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.0f);
        PropertyValuesHolder growScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.0f);
        PropertyValuesHolder growAlpha = PropertyValuesHolder.ofFloat(View.ALPHA,0f,1.0f);
        ObjectAnimator growAnimator = ObjectAnimator.ofPropertyValuesHolder(resultPanel, growAlpha, growScaleX, growScaleY);
        growAnimator.setDuration(300);

        // This counter is started on its own rather than through animatorSet, so it runs during
        // the shrink and grow steps and is not stopped by dismiss().
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, target);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                countText.setText(String.format(mContext.getResources().getString(R.string.sign_add), animatedValue));
            }
        });
        valueAnimator.start();

        animatorSet = new AnimatorSet();
        // Both pulse animators share these holders: scale dips from 1 to 0.7 and back, and alpha
        // dips from 1 to 0.6 and back.
        PropertyValuesHolder pulseScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.7f, 1f);
        PropertyValuesHolder pulseScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.7f, 1f);
        PropertyValuesHolder pulseAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.6f, 1f);
        ObjectAnimator firstPulseAnimator = ObjectAnimator.ofPropertyValuesHolder(firstPulseImage, pulseScaleX, pulseScaleY, pulseAlpha);
        firstPulseAnimator.setDuration(3000L);
        firstPulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        firstPulseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, target);
                valueAnimator.setDuration(1000);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int animatedValue = (int) animation.getAnimatedValue();
                        countText.setText(String.format(mContext.getResources().getString(R.string.sign_add), animatedValue));
                    }
                });
            }
        });

        ObjectAnimator secondPulseAnimator = ObjectAnimator.ofPropertyValuesHolder(secondPulseImage, pulseScaleX, pulseScaleY, pulseAlpha);
        // A 2-second loop against the first image's 3-second loop keeps the two pulses drifting
        // out of phase.
        secondPulseAnimator.setDuration(2000L);
        secondPulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        // Gives the task button a one-second breathing loop that shrinks to 94% and returns in 2%
        // steps.
        PropertyValuesHolder buttonPropScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.98f,0.96f,0.94f,0.96f, 0.98f,1f);
        PropertyValuesHolder buttonPropScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.98f,0.96f,0.94f,0.96f, 0.98f,1f);
        ObjectAnimator buttonObjAnimator = ObjectAnimator.ofPropertyValuesHolder(taskButton, buttonPropScaleX, buttonPropScaleY);
        buttonObjAnimator.setRepeatCount(ValueAnimator.INFINITE);
        buttonObjAnimator.setDuration(1000);

        // Shrink runs before grow, and grow runs before the three infinite loops. Because those
        // loops never end, the set keeps running until dismiss() cancels it.
        animatorSet.play(shrinkAnimator).before(growAnimator);
        animatorSet.play(growAnimator).before(firstPulseAnimator);
        animatorSet.play(firstPulseAnimator).with(secondPulseAnimator).with(buttonObjAnimator);
        animatorSet.start();
    }

    /**
     * Presenter errors are not handled here, so the flags and the abandon button's state stay as
     * they were when the request was sent.
     */
    @Override
    public void onError(String msg, boolean isRetry) {

    }

    /**
     * Copies the bean's rewards into rewardIds before handing them to the pan, so later lookups in
     * showRafflePopWindow use the same order as the pan's cells.
     */
    private void bindData(HomeRaffleBean bean) {
        descText.setText(bean.getDesp());
        List<Integer> rewards = bean.getRewards();
        rewardIds = new Integer[rewards.size()];
        rewards.toArray(rewardIds);
        luckPan.setmImgs(rewardIds);
        abandonButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        // Closes this popup first, then opens the task center with argument 0.
        taskButton.setOnClickListener(view -> {
            this.dismiss();
            RouterUtils.getInstance().launchTaskCenter(0);
        });
        closeButton.setOnClickListener(view -> this.dismiss());
        if (!pending){
            // Abandoning asks for confirmation first. Only a confirmed choice sends the give-up
            // request and closes both the dialog and this popup; otherwise just the dialog closes.
            abandonButton.setOnClickListener(view -> new MessageDialog(mContext, R.style.dialog, (dialog, confirm) -> {
                if (confirm == true) {
                    giveUp();
                    dialog.dismiss();
                    dismiss();
                } else {
                    dialog.dismiss();
                }
            }).setTitle("确定放弃金钻吗？金钻可提现哟").show());
        }
        luckPan.setOnLuckPanAnimEndListener(new NineLuckPan.LuckPanAnimEndListener() {
            @Override
            public void onAnimEnd() {

                // First animation end: the abandon button is disabled while the draw request (type
                // 1) goes to the presenter, whose answer comes back through showRafflePopWindow.
                if (firstDraw) {
                    firstDraw = false;
                    pending = true;
                    abandonButton.setEnabled(false);
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", 1);
                    mPresenter.loadRafflePop(map);
                } else {
                    // Later animation ends re-enable abandoning. If the pan is not currently
                    // marked as showing a result, the user is sent to the gold diamond screen and
                    // the popup closes.
                    pending = false;
                    abandonButton.setEnabled(true);
                    if (!luckPan.showingResult) {
                        RouterUtils.getInstance().launchGoldDiamond();
                        dismiss();
                    }
                }

            }

            @Override
            public void onLuckResult(int i, String s) {
                // The handler is created on the calling thread's looper. After an 800 ms pause it
                // starts the result sequence and flips showingResult, disabling abandoning while a
                // result is on screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startAnimation(targetReward);
                        if (luckPan.showingResult) {
                            luckPan.showingResult = false;
                            abandonButton.setEnabled(true);
                        } else {
                            luckPan.showingResult = true;
                            abandonButton.setEnabled(false);
                        }
                    }
                }, 800);
            }
        });
    }

    /**
     * Sends type 0 through the same presenter call that type 1 uses for a draw.
     */
    public void giveUp() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        mPresenter.loadRafflePop(map);
    }

    @Override
    public void showRafflePopWindow(RafflePopWindowPresenterBean bean) {
        // A null bean is ignored. Otherwise the first cell whose reward equals the returned value
        // becomes the spin target; if no cell matches, no spin starts.
        if (bean != null) {
            targetReward = bean.getRewards();
            for (int i = 0, length = rewardIds.length; i < length; i++) {

                // The Integer element is unboxed here, so this compares values rather than object
                // identity.
                if (rewardIds[i] == targetReward) {
                    luckPan.targetIndex = i;
                    luckPan.startSpin();
                    return;
                }
            }
        }
    }

    /**
     * The popup is dismissed before the animator set is torn down. Clearing the field afterwards
     * makes any repeat call skip this block, and cancelling stops the infinite pulse loops.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_raffle_pop;
    }

    @Override
    protected int getBgColor() {
        // The translucent colour is used as the popup background around the panels.
        return mContext.getResources().getColor(R.color.common_translucent);
    }

    @Override
    protected int getViewWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getViewHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected RafflePopPresenter initPresenter() {
        return new RafflePopPresenter(mContext);
    }

    @Override
    protected void initView(View rootView) {
        // With clipping off, the popup may extend past the screen edges instead of being kept
        // inside them.
        setClippingEnabled(false);
        descText = rootView.findViewById(R.id.desc_tv);
        abandonButton = rootView.findViewById(R.id.abandon_button);
        luckPan = rootView.findViewById(R.id.lunck_pan);
        rafflePanel = rootView.findViewById(R.id.rl_choujiang);
        resultPanel = rootView.findViewById(R.id.rl_choujiang_result);
        firstPulseImage = rootView.findViewById(R.id.pulse_first_iv);
        secondPulseImage = rootView.findViewById(R.id.pulse_second_iv);
        taskButton = rootView.findViewById(R.id.task_button);
        countText = rootView.findViewById(R.id.count_text);
        closeButton = rootView.findViewById(R.id.close_button);
    }

}
