package cn.net.vellazo.portal.widget.camera;

import android.content.Context;

/**
 * 由重力传感器算设备朝向；dp 换算像素
 */
public class DisplayUtil {

    /**
     * @return 0、90、180、270，倾斜不明显时为 -1
     */
    public static int calculateRotation(float x, float y) {
        if (Math.abs(x) < 3 && Math.abs(y) < 3) {
            return -1;
        }
        if (Math.abs(x) > Math.abs(y)) {
            return x > 0 ? 90 : 270;
        }
        return y > 0 ? 0 : 180;
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
