/*
 * Records which posts have been viewed as one comma-separated string of ids in the Cfsp
 * preferences under a single key. Each add reads the string, appends the id if absent, trims the
 * oldest entry beyond 100 and writes it back. Lookups split the same string and test for
 * membership.
 */
package cn.net.vellazo.portal.manager;

import android.text.TextUtils;

import cn.net.vellazo.portal.utils.Cfsp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用来记录浏览过的帖子
 */
public class LookedPostStore {
    private static final String KEY = "looked_post";
    private static LookedPostStore instance;
    private Cfsp preferences;

    private LookedPostStore() {
        preferences = Cfsp.getInstance();
    }

    public static LookedPostStore getInstance() {
        if (instance == null) {
            synchronized (LookedPostStore.class) {
                if (instance == null) {
                    instance = new LookedPostStore();
                }
            }
        }
        return instance;
    }

    /**
     * Only one id is added per call, so removing a single entry keeps the list at 100 at most;
     * with 100 stored, a new id makes 101 and the oldest is dropped.
     */
    public void addLookedPost(int postId) {
        String looked = preferences.getString(KEY);
        if (TextUtils.isEmpty(looked)) {
            looked = String.valueOf(postId);
        } else {
            // Whole-token comparison, so "12" is not matched by a stored "123".
            if (!Arrays.asList(looked.split(",")).contains(String.valueOf(postId))) {
                looked = looked + "," + String.valueOf(postId);
            }
        }

        String[] temp = looked.split(",");
        StringBuilder builder = new StringBuilder();
        if (temp.length == 0) {
            builder.append(looked);
        } else {
            List<String> tt = new ArrayList<>(Arrays.asList(temp));
            if (tt.size() > 100) {
                // Index 0 is the oldest id because new ids are appended at the end.
                tt.remove(0);
            }

            for (int i = 0, size = tt.size(); i < size; i++) {
                if (i != 0) {
                    builder.append(",");
                }
                builder.append(tt.get(i));
            }
        }
        preferences.putString(KEY, builder.toString());
    }

    /**
     * False when nothing is stored; otherwise the same whole-token match used by addLookedPost.
     */
    public boolean hasLookedPost(int postId) {
        String looked = preferences.getString(KEY);
        if (TextUtils.isEmpty(looked)) {
            return false;
        } else {
            List<String> tt = Arrays.asList(looked.split(","));
            return tt.contains(String.valueOf(postId));
        }
    }
}
