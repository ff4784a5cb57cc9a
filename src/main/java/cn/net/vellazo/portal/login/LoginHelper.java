/*
 * Runs the app-side steps after a successful login: persisting the user, resetting per-user cache
 * entries, registering analytics and push identifiers and broadcasting login events. It also opens
 * the phone-binding screen when the user has no phone and closes the login screens. Everything
 * happens in one static call in a fixed order, and the login activities are finished last.
 */
package cn.net.vellazo.portal.login;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.eventbus.OnCloseCircleEvent;
import cn.net.vellazo.portal.eventbus.OnIsLoginMessageEvent;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.login.activity.AccountLoginNewActivity;
import cn.net.vellazo.portal.login.activity.LoginNewActivity;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.AppRecordUtils;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.SystemUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.umeng.UMengUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginHelper {
    /**
     * user must be non-null because it is dereferenced at once; a null or empty phone only
     * triggers the bind-phone route below.
     */
    public static void onLoginSuccess(Context context, UserBean user) {
        UserSession.saveUser(user);
        UserSession.saveUserPhone(user.getPhone());
        Cfsp.getInstance().putInt("memberStatus", user.getUserVipLevel());

        DaoProvider.getInstance().getCacheDao().put(SpKeys.FIRSTLAUNCH_MYCIES, "");
        DaoProvider.getInstance().getCacheDao().put(SpKeys.FIRSTLAUNCH_CIES, "");

        // The comma-separated join list is read before it is cleared. For example, "3,7" resets
        // CIRCLE_JOIN_VALUE_PREFIX+"3" and CIRCLE_JOIN_VALUE_PREFIX+"7" to empty strings, and
        // because String.split drops trailing empties, "3,7," gives the same two keys.
        String joinValueString = DaoProvider.getInstance().getCacheDao().get(SpKeys.CIRCLE_JOIN_VALUE_ARRAY);
        if (!TextUtils.isEmpty(joinValueString)) {
            String[] valueArray = joinValueString.split(",");
            for (String joinValue : valueArray) {
                DaoProvider.getInstance().getCacheDao().put(SpKeys.CIRCLE_JOIN_VALUE_PREFIX + joinValue, "");
            }
        }
        // The list is reset only after the loop, because the loop needs its old value.
        DaoProvider.getInstance().getCacheDao().put(SpKeys.CIRCLE_JOIN_VALUE_ARRAY, "");

        ToastUtil.showToast(context, "登录成功！");

        EventTracker.alias(String.valueOf(user.getId()), null);

        // Uses the application context rather than the caller's, since the caller may be one of
        // the login activities finished at the end.
        UMengUtil.addAlias(context.getApplicationContext());
        String tagStr = SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel();
        UMengUtil.addTags(context.getApplicationContext(), tagStr);

        EventBus.getDefault().post(new OnIsLoginMessageEvent(true));
        EventBus.getDefault().post(new LoginStateEvent(LoginStateEvent.USER_STATE_LOGIN));
        EventBus.getDefault().post(new OnCloseCircleEvent());

        //绑定手机号验证，如果手机号为空，跳转到绑定手机号界面
        if (TextUtils.isEmpty(user.getPhone())) {
            RouterUtils.getInstance().launchBindPhone();
        }
        AppRecordUtils.getInstance().startRecord();

        // Closing the login screens comes after the events are posted and after any bind-phone
        // screen is launched.
        ActivityManager2.getInstance().finishActivityByClass(LoginNewActivity.class);
        ActivityManager2.getInstance().finishActivityByClass(AccountLoginNewActivity.class);
    }
}
