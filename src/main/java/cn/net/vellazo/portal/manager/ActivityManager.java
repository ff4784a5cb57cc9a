package cn.net.vellazo.portal.manager;

import android.app.Activity;

import cn.net.vellazo.portal.base.GfanBaseActivity;

/**
 * 当前页面查询, 基于 ActivityManager2 维护的 activity 栈
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();

    public static ActivityManager getInstance() {
        return instance;
    }

    /**
     * 栈顶的 GfanBaseActivity, 栈顶不是时返回 null
     */
    public GfanBaseActivity getActivity() {
        Activity top = ActivityManager2.getInstance().getTopActivity();
        return top instanceof GfanBaseActivity ? (GfanBaseActivity) top : null;
    }

    /**
     * activity 是否处于栈顶(前台)
     */
    public boolean isForeground(Activity activity) {
        return activity != null && activity == ActivityManager2.getInstance().getTopActivity();
    }
}
