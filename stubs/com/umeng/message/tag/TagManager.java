/* Stand-in for Umeng push (com.umeng.umsdk:push needs Umeng common, which Maven Central lacks): records what it is given; no push arrives here. */
package com.umeng.message.tag;

import android.util.Log;

import com.umeng.message.common.inter.ITagManager;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the device's tags in memory. */
public class TagManager implements ITagManager {
    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    private final Set<String> tags = new LinkedHashSet<>();

    public void addTags(TCallBack callBack, String... add) {
        tags.addAll(Arrays.asList(add));
        report(callBack);
    }

    public void deleteTags(TCallBack callBack, String... delete) {
        tags.removeAll(Arrays.asList(delete));
        report(callBack);
    }

    private void report(TCallBack callBack) {
        Log.d("UmengPush", "tags " + tags);
        ITagManager.Result result = new ITagManager.Result();
        result.status = "ok";
        callBack.onMessage(true, result);
    }
}
