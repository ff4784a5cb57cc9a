/*
 * Full-screen popup offering take-photo, pick-photo and cancel buttons. The two photo buttons
 * share the caller's listener and do not close the popup themselves, while the cancel button, a
 * click on the background layout, or a touch released above the pop_layout panel dismiss it.
 * Focusable so it receives touches and key events while shown.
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

import com.bonree.agent.android.harvest.crash.CrashTrail;

public class SelectPicPopupWindow extends PopupWindow {

    private Button btn_take_photo;
    private Button btn_pick_photo;
    private Button btn_cancel;
    private View mMenuView;
    private LinearLayout popwindow_bg;

    /**
     * The same listener instance handles both photo buttons, so it must tell them apart by the
     * clicked view.
     */
    public SelectPicPopupWindow(final Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.mine_select_pic_popup_window, null);
        btn_take_photo = (Button) mMenuView.findViewById(R.id.btn_take_photo);
        btn_pick_photo = (Button) mMenuView.findViewById(R.id.btn_pick_photo);
        popwindow_bg = (LinearLayout) mMenuView.findViewById(R.id.popwindow_bg);
        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        //取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SelectPicPopupWindow.class);
                //销毁弹出框
                dismiss();
            }
        });
        // A click on the background layout closes the popup like the cancel button does.
        popwindow_bg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SelectPicPopupWindow.class);
                dismiss();
            }
        });
        //设置按钮监听
        btn_pick_photo.setOnClickListener(itemsOnClick);
        // Neither photo button dismisses the popup here; the passed listener is responsible for
        // that if needed.
        btn_take_photo.setOnClickListener(itemsOnClick);
        // Lets the window resize when the soft keyboard appears.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The panel's top edge marks where the menu starts; only touches above it count as
                // outside.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                // Acting on the release only means a drag starting above the panel dismisses once,
                // when the finger lifts.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: with the panel top at 1200 and a release at y 800 the popup closes;
                    // at 1200 or below it stays open.
                    if (y < height) {
                        dismiss();
                    }
                }
                // Every touch on the root view is consumed, whether or not it dismissed the popup.
                return true;
            }
        });

    }

}
