/*
 * Full-screen loading overlay whose text cycles through one, two and three dots every 300 ms while
 * it is shown. showAtLocation starts the cycle on a main-thread Handler, and each message
 * schedules the next one. dismiss removes all pending messages, which stops the cycle.
 */
package cn.net.vellazo.portal.module.post.pop;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BasePopWindow;

public class TaobaoLoadingPopWindow extends BasePopWindow {

    private TextView loadingTv;

    public TaobaoLoadingPopWindow(Context context) {
        super(context);
    }

    @Override
    protected int getViewWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getViewHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getBgColor() {
        return mContext.getResources().getColor(R.color.e51a1a1a);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popwindow_tbloading;
    }

    @Override
    protected void initView(View contentView) {
        // Lets this overlay reach past the usual screen bounds.
        setClippingEnabled(false);

        loadingTv = (TextView) contentView.findViewById(R.id.loading_tv);
    }

    /**
     * Bound to the main looper, so the text updates run on the UI thread.
     */
    private Handler animHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Messages go 1, 2, 3 and back to 1. Trailing spaces keep the text the same length
                // at each step.
                case 1:
                    loadingTv.setText("正在前往淘宝.  ");
                    animHandler.sendEmptyMessageDelayed(2, 300);
                    break;
                case 2:
                    loadingTv.setText("正在前往淘宝.. ");
                    animHandler.sendEmptyMessageDelayed(3, 300);
                    break;
                case 3:
                    loadingTv.setText("正在前往淘宝...");
                    animHandler.sendEmptyMessageDelayed(1, 300);
                    break;
            }
        }
    };

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Only this show path starts the cycle. For the first 300 ms the text keeps the layout's
        // own value.
        animHandler.sendEmptyMessageDelayed(1, 300);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Passing null removes every pending message, which ends the loop so no update reaches a
        // dismissed view.
        animHandler.removeCallbacksAndMessages(null);
    }
}
