/*
 * Keeps one reference-counted loading dialog per Context in a static map. getInstance returns the
 * context's registered HUD or creates and registers one; each show() while visible raises a count
 * and each cancel() lowers it, so the dialog closes only after as many cancels as shows. Any
 * dismissal runs release(), which drops the map entry so the next getInstance builds a fresh HUD,
 * and show() re-registers a HUD reused after that.
 */
package cn.net.vellazo.portal.module.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import cn.net.vellazo.portal.R;

import java.util.HashMap;
import java.util.Map;

public class ProgressHUD {

    private static Map<Context, ProgressHUD> progressHUDMap;
    private Dialog dialog;
    private int retaincount;
    private final Context context;

    private ProgressHUD(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.kit_progress_style);
        dialog.setContentView(View.inflate(context, R.layout.kit_progress_hud_view, null));
        // A touch outside dismisses at once whatever the count, and still triggers release()
        // through the dismiss listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                release();
            }
        });
    }

    private void release() {
        synchronized (ProgressHUD.class) {
            // The identity check stops a dismissed HUD from removing a newer HUD registered under
            // the same context.
            if (progressHUDMap != null && progressHUDMap.get(context) == this) {
                progressHUDMap.remove(context);
            }
        }
    }

    public synchronized static ProgressHUD getInstance(Context context) {
        if (progressHUDMap == null) {
            progressHUDMap = new HashMap<>();
        }
        ProgressHUD progressHUD;
        if (progressHUDMap.containsKey(context)) {
            progressHUD = progressHUDMap.get(context);
        } else {
            progressHUD = new ProgressHUD(context);
            progressHUDMap.put(context, progressHUD);
        }
        return progressHUD;
    }

    public void show() {
        if (dialog.isShowing()) {
            retaincount++;
        } else {
            // A fresh show starts the count at one, discarding any count left from an earlier
            // dismissal.
            retaincount = 1;
            synchronized (ProgressHUD.class) {
                if (progressHUDMap != null && !progressHUDMap.containsKey(context)) {
                    progressHUDMap.put(context, this);
                }
            }
            dialog.show();
        }
    }

    public void cancel() {
        try {
            if (dialog != null && dialog.isShowing()) {
                retaincount--;
                // Example: show() twice makes the count 2; the first cancel() leaves it at 1 and
                // the dialog open, the second reaches 0 and cancels it.
                if (retaincount <= 0) {
                    dialog.cancel();
                }
            }
        } catch (Exception e) {

        }
    }

}
