/* Stand-in for ENViews (codeestX, moe.codeest.enviews; not served by Maven Central): only what the app calls. */
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Play button drawn as a triangle while paused and as two bars while playing. */
public class ENPlayView extends View {
    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCurrentState = STATE_PAUSE;
    private int mDuration = 1200;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void play() {
        mCurrentState = STATE_PLAY;
        animate().cancel();
        setAlpha(0.5f);
        animate().alpha(1f).setDuration(mDuration).start();
        invalidate();
    }

    public void pause() {
        mCurrentState = STATE_PAUSE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float size = Math.min(w, h) / 2;
        float cx = w / 2;
        float cy = h / 2;
        if (mCurrentState == STATE_PLAY) {
            canvas.drawRect(cx - size * 0.6f, cy - size * 0.7f, cx - size * 0.2f, cy + size * 0.7f, mPaint);
            canvas.drawRect(cx + size * 0.2f, cy - size * 0.7f, cx + size * 0.6f, cy + size * 0.7f, mPaint);
        } else {
            Path path = new Path();
            path.moveTo(cx - size * 0.5f, cy - size * 0.7f);
            path.lineTo(cx + size * 0.7f, cy);
            path.lineTo(cx - size * 0.5f, cy + size * 0.7f);
            path.close();
            canvas.drawPath(path, mPaint);
        }
    }
}
