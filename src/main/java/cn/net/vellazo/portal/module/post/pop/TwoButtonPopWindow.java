/*
 * Full-screen popup with two lines of text and cancel and confirm buttons. Button taps are
 * forwarded to the base class's mClickListener. The text setters skip views that initView has not
 * yet looked up, while setCancelHidden needs those views to exist. Only the close area dismisses
 * the popup itself; the buttons leave closing to the listener.
 */
package cn.net.vellazo.portal.module.post.pop;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BasePopWindow;

/**
 * 通用的两个按钮的弹窗
 */
public class TwoButtonPopWindow extends BasePopWindow {

    TextView firstTv;
    TextView secondTv;
    TextView cancelTv;
    TextView confirmTv;
    View divider;

    public TwoButtonPopWindow(Context context) {
        super(context);
    }

    /**
     * 设置取消和确定文字
     */
    public void setCancelAndConfirmText(String cancel, String confirm) {
        // These views are null before initView, and the text is then dropped rather than stored.
        if (cancelTv != null) {
            cancelTv.setText(cancel);
        }
        if (confirmTv != null) {
            confirmTv.setText(confirm);
        }
    }

    /**
     * 设置是否隐藏取消按钮
     */
    public void setCancelHidden(boolean hidden) {
        // No null check here, so call only after initView; the divider is hidden together with
        // cancel so the separator goes with that button.
        cancelTv.setVisibility(hidden ? View.GONE : View.VISIBLE);
        divider.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置第一第二行文字
     */
    public void setFirstAndSecondText(String first, String second) {
        if (firstTv != null) {
            firstTv.setText(first);
        }
        if (secondTv != null) {
            secondTv.setText(second);
        }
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
        return R.layout.popwindow_two_button;
    }

    @Override
    protected void initView(View contentView) {
        // Permits the window to draw beyond the screen edges, as the full-screen size needs.
        setClippingEnabled(false);

        firstTv = (TextView) contentView.findViewById(R.id.first_tv);
        secondTv = (TextView) contentView.findViewById(R.id.second_tv);
        cancelTv = (TextView) contentView.findViewById(R.id.cancel_tv);
        confirmTv = (TextView) contentView.findViewById(R.id.confirm_tv);
        divider = contentView.findViewById(R.id.line);

        contentView.findViewById(R.id.close_layout).setOnClickListener(v -> dismiss());
        // Cancel does not dismiss, and with no listener set the tap does nothing.
        cancelTv.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.cancle();
            }
        });
        confirmTv.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.sure();
            }
        });
    }
}
