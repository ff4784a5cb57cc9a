/*
 * A loading dialog with a custom style and window animation. Touches outside do not cancel it. A
 * key listener consumes the back key, so back does not dismiss it despite setCancelable(true). The
 * message view exists only after onCreate, which runs on first show, so setMsg calls made earlier
 * are silently ignored.
 */
package cn.net.vellazo.portal.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

// 等待框
public class PictureDialog extends Dialog {
    public TextView mTvContent;
    public Context context;

    public PictureDialog(Context context) {
        super(context, R.style.picture_alert_dialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.DialogWindowStyle);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes both the down and up events of back, so the dialog's
                // default cancel never sees them.
                if (keyCode == KeyEvent.KEYCODE_BACK) { //如果返回键重写事件就不会往下传递
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_alert_dialog);
        // Until this runs, mTvContent is null, which is why both setMsg overloads check for null.
        mTvContent = (TextView) findViewById(R.id.dialogContentTv);
    }

    public void setMsg(String str)
    {
        if (mTvContent != null)
        {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(str);
        }
    }

    /**
     * Unlike the String overload, this one leaves the view's visibility unchanged.
     */
    public void setMsg(@StringRes int strId)
    {
        if (mTvContent != null)
            mTvContent.setText(strId);
    }
}
