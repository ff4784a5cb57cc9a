/*
 * Shows a full-screen popup whose layout is inflated and wired entirely in the constructor. The
 * caller's listener receives both confirm and cancel clicks. The close button, the outer layout
 * and a finger lifted above the content panel dismiss the window directly. Width and height fill
 * the parent, so the outer layout covers everything around the panel and catches taps there.
 */
package cn.net.vellazo.portal.module.mine.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.net.vellazo.portal.R;

/**
 * 自定义PopupWindow
 */

public class ActionPopWindow extends PopupWindow {
    private View contentView;
    private Button confirmButton;
    private Button cancelButton;
    private LinearLayout outsideLayout;
    private Button closeButton;

    /**
     * 构造方法
     */
    public ActionPopWindow(Activity context, View.OnClickListener clickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE); // 获取LayoutInflater实例
        // Inflated with a null root, so the layout's own root size attributes are not applied; the
        // window size is set explicitly below instead.
        contentView = inflater.inflate(R.layout.layout_poup_menu, null); // 调用方法获得布局
        confirmButton = (Button) contentView.findViewById(R.id.btn_pop_confirm); // 布局里的控件
        cancelButton = (Button) contentView.findViewById(R.id.btn_pop_cancel);
        outsideLayout = (LinearLayout) contentView.findViewById(R.id.ll_outside);
        closeButton = contentView.findViewById(R.id.btn_pop_close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionPopWindow.this.dismiss();
            }
        });

        outsideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ActionPopWindow.this.dismiss();
            }

        });
        // One listener serves both buttons, so it must tell them apart by view id, and neither
        // click dismisses the window unless that listener does so.
        cancelButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(contentView); // 把布局加载到pop

        // Filling the parent in both directions is what lets taps outside the content panel land
        // on the outer layout or the touch listener below.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT); // 设置宽度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 设置高度
        // Focus lets the window take key events such as back, which closes a focusable
        // PopupWindow.
        setFocusable(true); // 把ppw设置为焦点
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop is measured from the panel's own parent, while the touch Y is measured
                // from contentView, so the two match only when the panel sits directly in
                // contentView.
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int Y = (int) event.getY();
                // 手指在弹窗内容上方抬起时关闭
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (Y < height) {
                        dismiss();
                    }
                }
                // Consuming every event, including the down, is what makes the matching up event
                // reach this listener at all.
                return true;
            }
        });
    }
}
