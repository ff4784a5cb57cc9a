/*
 * Keeps at most one loading dialog per Context in a static map and counts nested show calls, so
 * the spinner stays up until each show is matched by a hide. Dismissal removes the map entry, and
 * a later show puts it back. For example, show, show, hide leaves it visible with a count of one.
 * The next hide drops the count to zero and cancels it, and the dismiss listener then releases the
 * entry.
 */
package cn.net.vellazo.portal.module.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import cn.net.vellazo.portal.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载中Dialog
 */

public class LoadingDialog {
    private static Map<Context, LoadingDialog> dialogsByContext;
    private Dialog dialog;
    private final Context context;
    private int showCount;

    private LoadingDialog(Context context) {
        dialog = new Dialog(context, R.style.LoadingDialog);
        dialog.setContentView(View.inflate(context, R.layout.kit_progress_hud_view, null));
        // An outside touch dismisses it regardless of the count, which also fires release.
        dialog.setCanceledOnTouchOutside(true);
        this.context = context;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                release();
            }
        });
    }

    private void release() {
        synchronized (LoadingDialog.class) {
            // The identity check stops this instance from removing a different instance that now
            // owns this Context.
            if (dialogsByContext != null && dialogsByContext.get(context) == this) {
                dialogsByContext.remove(context);
            }
        }
    }

    /**
     * Synchronized on the class, the same lock that release and show hold around the map.
     */
    public static synchronized LoadingDialog getInstance(Context context) {
        if (dialogsByContext == null) {
            dialogsByContext = new HashMap<Context, LoadingDialog>();
        }

        LoadingDialog dlg = null;
        if (dialogsByContext.containsKey(context)) {
            dlg = dialogsByContext.get(context);
        } else {
            dlg = new LoadingDialog(context);
            dialogsByContext.put(context, dlg);
        }
        return dlg;
    }

    /**
     * When the dialog is not showing, this does not decrement; it only drops the map entry. Exceptions from
     * cancel are swallowed.
     */
    public void hide() {
        try {
            if (dialog != null && dialog.isShowing()) {
                showCount--;
                if (showCount <= 0) {
                    dialog.cancel();
                }
            } else {
                release();
            }
        } catch (Exception ex) {

        }
    }

    public void show() {
        if (dialog.isShowing()) {
            showCount++;
        } else {
            // A fresh show resets the count to one, discarding any count left over from a touch
            // dismissal.
            showCount = 1;
            synchronized (LoadingDialog.class) {
                if (!dialogsByContext.containsKey(context)) {
                    dialogsByContext.put(context, this);
                }
            }
            dialog.show();
        }
    }
}
