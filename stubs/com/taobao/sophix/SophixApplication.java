/* Stand-in for Alibaba Sophix hot-fix (not served by Maven Central): no patch is ever fetched or loaded. */
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The manifest's light application: it creates the real application that a nested class names
 * with @SophixEntry, attaches it to the same base context and forwards onCreate to it.
 */
public class SophixApplication extends Application {
    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            for (Class<?> nested : getClass().getDeclaredClasses()) {
                SophixEntry entry = nested.getAnnotation(SophixEntry.class);
                if (entry != null) {
                    realApplication = entry.value().getDeclaredConstructor().newInstance();
                }
            }
            if (realApplication == null) {
                throw new IllegalStateException("no @SophixEntry in " + getClass().getName());
            }
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(realApplication, base);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        realApplication.onCreate();
        // Activities report to this application, not to the real one, so the activity callbacks
        // the real one registered move here.
        try {
            Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            field.setAccessible(true);
            for (Object callbacks : ((List<?>) field.get(realApplication)).toArray()) {
                registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) callbacks);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        realApplication.onTerminate();
    }
}
