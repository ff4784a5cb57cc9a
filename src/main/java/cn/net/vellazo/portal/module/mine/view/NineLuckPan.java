package cn.net.vellazo.portal.module.mine.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 九宫格抽奖盘：外圈 8 格显示奖励金钻数，点中间"抽奖"开始转，停在 targetIndex 格
 */
public class NineLuckPan extends View {
    /** 外圈 8 格在 3x3 网格中的位置（顺时针） */
    private static final int[] CELLS = {0, 1, 2, 5, 8, 7, 6, 3};
    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private Integer[] mImgs = new Integer[0];
    private int highlight = -1;
    private boolean spinning;
    private LuckPanAnimEndListener listener;
    public int targetIndex;
    public boolean showingResult;

    public interface LuckPanAnimEndListener {
        void onAnimEnd();

        void onLuckResult(int index, String reward);
    }

    public NineLuckPan(Context context) {
        this(context, null);
    }

    public NineLuckPan(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
    }

    public void setmImgs(Integer[] imgs) {
        mImgs = imgs == null ? new Integer[0] : imgs;
        invalidate();
    }

    public void setOnLuckPanAnimEndListener(LuckPanAnimEndListener listener) {
        this.listener = listener;
    }

    /**
     * 转三圈后停在 targetIndex
     */
    public void startSpin() {
        if (spinning || mImgs.length == 0) {
            return;
        }
        spinning = true;
        int start = Math.max(highlight, 0);
        int steps = CELLS.length * 3 + ((targetIndex - start) % CELLS.length + CELLS.length) % CELLS.length;
        ValueAnimator animator = ValueAnimator.ofInt(start, start + steps);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            highlight = (int) a.getAnimatedValue() % CELLS.length;
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                spinning = false;
                if (listener != null) {
                    if (highlight < mImgs.length) {
                        listener.onLuckResult(highlight, String.valueOf(mImgs[highlight]));
                    }
                    listener.onAnimEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = getWidth() / 3f;
            if (event.getX() > cell && event.getX() < cell * 2 && event.getY() > cell && event.getY() < cell * 2) {
                startSpin();
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 3f;
        float pad = cell * 0.05f;
        for (int i = 0; i < CELLS.length; i++) {
            int row = CELLS[i] / 3, col = CELLS[i] % 3;
            rect.set(col * cell + pad, row * cell + pad, (col + 1) * cell - pad, (row + 1) * cell - pad);
            cellPaint.setColor(i == highlight ? Color.parseColor("#FFB400") : Color.parseColor("#FFF3D6"));
            canvas.drawRoundRect(rect, pad * 2, pad * 2, cellPaint);
            if (i < mImgs.length) {
                textPaint.setColor(Color.parseColor("#E05A00"));
                canvas.drawText(mImgs[i] + "金钻", rect.centerX(), rect.centerY() + textPaint.getTextSize() / 3, textPaint);
            }
        }
        rect.set(cell + pad, cell + pad, cell * 2 - pad, cell * 2 - pad);
        cellPaint.setColor(Color.parseColor("#FF5A36"));
        canvas.drawRoundRect(rect, pad * 2, pad * 2, cellPaint);
        textPaint.setColor(Color.WHITE);
        canvas.drawText("抽奖", rect.centerX(), rect.centerY() + textPaint.getTextSize() / 3, textPaint);
    }
}
