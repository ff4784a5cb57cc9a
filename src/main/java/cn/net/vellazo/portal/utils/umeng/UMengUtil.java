/*
 * Registers this device with Umeng push, either as an alias built from the current user's id under
 * the alias type "gfan" or as a set of tags. Each call looks up the PushAgent from the given
 * Context and keeps no state of its own. Alias callbacks only log the SDK result, and tag
 * callbacks ignore it.
 */
package cn.net.vellazo.portal.utils.umeng;

import android.content.Context;
import android.util.Log;

import cn.net.vellazo.portal.session.UserSession;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

public class UMengUtil {
    private static final String TAG = UMengUtil.class.getSimpleName();

    private static UMengUtil uMengUtil;

    private UMengUtil() {
    }

    /**
     * Only the creation is locked, and there is no second null check inside, so two threads that
     * both see null each build an instance.
     */
    public static UMengUtil getInstance() {
        if (uMengUtil == null) {
            synchronized (UMengUtil.class) {
                uMengUtil = new UMengUtil();
            }
        }
        return uMengUtil;
    }

    public static void addAlias(Context context) {
        // The alias is the user id as text, for example 42 becomes "42". deleteAlias removes the
        // alias for the id current at call time, so it must run before the session's user id
        // changes.
        PushAgent.getInstance(context).addAlias(String.valueOf(UserSession.getUserId()), "gfan", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                Log.i(TAG, "addAlias - onMessage: " + b + "/" + s);
            }
        });
    }

    public void deleteAlias(Context context) {
        PushAgent.getInstance(context).deleteAlias(String.valueOf(UserSession.getUserId()), "gfan", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                Log.i(TAG, "deleteAlias - onMessage: " + b + "/" + s);
            }
        });
    }

    /**
     * Static varargs form for arbitrary tags; the instance overload below always adds the single
     * tag "sport".
     */
    public static void addTags(Context context, String... tags) {
        PushAgent.getInstance(context).getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {
            }
        }, tags);
    }

    public void addTags(Context context) {
        PushAgent.getInstance(context).getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {
            }
        }, "sport");
    }

    /**
     * Removes the given tags; the SDK result is ignored just as it is when adding.
     */
    public void deleteTags(Context context, String... tags) {
        PushAgent.getInstance(context).getTagManager().deleteTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {
            }
        }, tags);
    }
}
