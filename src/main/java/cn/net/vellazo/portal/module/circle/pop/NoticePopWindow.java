/*
 * Full-screen popup that shows a message over a dimmed background and reports a tap on its one
 * button through a JoinPopupListener. The overridden getters hand the base class the layout, a
 * MATCH_PARENT size in both directions and the background colour. initView caches the message and
 * button TextViews, and setData fills them, so setData must run after initView or both fields are
 * still null.
 */
package cn.net.vellazo.portal.module.circle.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BasePopWindow;

public class NoticePopWindow extends BasePopWindow {

    private TextView messageTv;
    private TextView commitTv;

    public NoticePopWindow(Context context) {
        super(context);
    }

    @Override
    protected int getViewHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getViewWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_pop_commend_notice;
    }

    @Override
    protected int getBgColor() {
        return mContext.getResources().getColor(R.color.black_color_dim2);
    }

    @Override
    protected void initView(View defalutView) {
        setClippingEnabled(false);
        messageTv = (TextView) defalutView.findViewById(R.id.layout_pop_come_notice_message);
        commitTv = (TextView) defalutView.findViewById(R.id.layout_pop_come_notice_btn);
    }

    /**
     * Each call replaces the button's click listener; with a null listener the button still takes
     * taps but does nothing.
     */
    public void setData(String message, JoinPopupListener listener) {
        messageTv.setText(message);
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onJoin();
                }
            }
        });

    }
}
