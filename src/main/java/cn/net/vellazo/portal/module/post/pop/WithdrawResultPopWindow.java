/*
 * Full-screen popup showing the outcome of a withdrawal with a success icon, a status line, a hint
 * and a message. It switches between a result layout and an empty layout. setMessage and setStatus
 * each set both layouts' visibility, so whichever runs last decides which layout is shown. Every
 * setter uses views found in initView and needs it to have run first. The sure button forwards to
 * mClickListener without closing the popup.
 */
package cn.net.vellazo.portal.module.post.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BasePopWindow;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

public class WithdrawResultPopWindow extends BasePopWindow {
    TextView hintTv;
    LinearLayout resultLayout;
    LinearLayout emptyLayout;
    TextView statusTv;
    TextView sureTv;
    TextView messageTv;
    ImageView iconIv;

    public WithdrawResultPopWindow(Context context) {
        super(context);
    }

    /**
     * 设置内容
     */
    public void setMessage(String message) {
        messageTv.setText(message);
        // A non-empty message shows the result layout and hides the empty one; a null or empty
        // message does the reverse.
        resultLayout.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(TextUtils.isEmpty(message) ? View.VISIBLE : View.GONE);
    }

    public void setStatus(String msg) {
        statusTv.setText(msg);
        //如果是1是正常提现
        if ("1".equals(msg)) {
            statusTv.setText("提现申请成功");
            hintTv.setVisibility(View.GONE);
        } else {
            hintTv.setVisibility(View.VISIBLE);
        }
        // Here a non-empty status shows the empty layout and hides the result layout.
        emptyLayout.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        resultLayout.setVisibility(TextUtils.isEmpty(msg) ? View.VISIBLE : View.GONE);
    }

    public void setSureText(String text) {
        // Sets the hint view's text, not the sure button's.
        hintTv.setText(text);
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
        return R.layout.popwindow_withdraw_result;
    }

    @Override
    protected void initView(View contentView) {
        // Keeps the window from being clipped to the screen so it can cover it fully.
        setClippingEnabled(false);

        RelativeLayout topLayout = (RelativeLayout) contentView.findViewById(R.id.top_layout);
        emptyLayout = (LinearLayout) contentView.findViewById(R.id.empty_layout);
        resultLayout = (LinearLayout) contentView.findViewById(R.id.result_layout);

        RelativeLayout closeLayout = (RelativeLayout) contentView.findViewById(R.id.close_layout);
        hintTv = (TextView) contentView.findViewById(R.id.hint_tv);
        statusTv = (TextView) contentView.findViewById(R.id.status_tv);
        sureTv = (TextView) contentView.findViewById(R.id.sure_tv);
        messageTv = (TextView) contentView.findViewById(R.id.message_tv);
        iconIv = (ImageView) contentView.findViewById(R.id.icon_iv);

        sureTv.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.sure();
            }
        });
        // The icon is the bundled success drawable, whatever status is set later.
        GlideImageLoader2.loadResourceImageSimple(mContext,iconIv, R.drawable.icon_success);
    }
}
