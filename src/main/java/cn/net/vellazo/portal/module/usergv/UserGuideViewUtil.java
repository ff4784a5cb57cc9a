package cn.net.vellazo.portal.module.usergv;

import android.content.Context;
import android.view.View;

/**
 * 创建指向某个 View 的新手引导
 */
public class UserGuideViewUtil {

    public static UserGuideView createInstance(Context context, View targetView) {
        return new UserGuideView(context, targetView);
    }
}
