/*
 * Shows toasts through one shared Toast kept in a static field, so a new message replaces the one
 * on screen rather than queueing behind it. Empty messages and the listed error phrases are
 * dropped before display. The showGfanToast methods instead build a toast styled from a layout and
 * return it unshown, so callers must call show().
 */
package cn.net.vellazo.portal.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.portal.R;

public class ToastUtil {
    /**
     * Millisecond timestamps of the previous and current request, compared when the same text is
     * requested again.
     */
    private static long oneTime = 0;
    private static long twoTime = 0;
    private static Toast toast = null;
    /**
     * Text of the last message shown through the else branch; the first toast created does not set
     * it.
     */
    private static String oldMsg;

    public static void cancelToase() {
        if (toast == null)
            return;
        toast.cancel();
    }

    /**
     * 统一弹框样式
     */
    public static Toast showGfanToast(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
        TextView toast_msg = view.findViewById(R.id.toast_msg);
        toast_msg.setText(msg);
        // context must be an Activity, or this cast throws ClassCastException. The toast sits a
        // tenth of the screen height above the bottom, such as 192 px on a 1920 px display.
        Activity activity = (Activity) context;
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM, 0, height / 10);
        return toast;
    }

    /**
     * 统一弹框样式
     * @param msg 传入string资源文件id
     */
    public static Toast showGfanToast(Context context, @StringRes int msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
        TextView toast_msg = view.findViewById(R.id.toast_msg);
        toast_msg.setText(msg);
        Activity activity = (Activity) context;
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM, 0, height / 10);
        return toast;
    }

    /**
     * 显示长的toast
     */
    public static void showLongToast(Context context, String toastText) {
        showToast(context, toastText, false);
    }

    /**
     * 显示消息提示
     *
     */
    public static void showToast(Context context, @StringRes int strId) {
        if (context == null) {
            return;
        }

        // The string is resolved from the given context before switching to the application
        // context.
        showToast(context.getApplicationContext(), context.getString(strId));
    }
    /**
     * 显示消息提示
     *
     */
    public static void showToast(Context context, String msg) {
        showToast(context, msg, true);
    }


    private static void showToast(Context context, String toastText, boolean isShort) {

        // The next check drops empty text. The first three phrases match anywhere in the text, the
        // last only as the whole text.
        if (context == null) {
            return;
        }

        // 系统错误、其他错误、解析错误以及连接异常不显示
        if (TextUtils.isEmpty(toastText) || toastText.contains("系统错误")
                || toastText.contains("其他错误") || toastText.contains("解析错误")
                || "连接异常".equals(toastText)) {
            return;
        }


        if (toast == null) {
            // Duration is fixed here from the first call's isShort. Later calls reuse this toast
            // and only change its text, so showLongToast gives a long toast only if it runs first.
            toast = Toast.makeText(context.getApplicationContext(), toastText,
                    isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
            toast.setText(toastText);
            toast.setGravity(Gravity.BOTTOM, 0, 150);
            toast.show();
            oneTime = System.currentTimeMillis();

        } else {
            twoTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(toastText) && toastText.equals(oldMsg)) {
                if (twoTime - oneTime > 0) {
                    toast.show();
                }
            } else {
                oldMsg = toastText;
                toast.setText(toastText);
                toast.show();
            }
        }

        oneTime = twoTime;
    }
}
