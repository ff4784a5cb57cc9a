/*
 * Process-wide wrapper over one SharedPreferences file. init opens the file and keeps one Editor,
 * and afterwards getInstance returns that instance. Reads go straight to the preferences with
 * typed defaults. Every write goes through the shared editor, commits synchronously and returns
 * this so writes can be chained. getInstance returns null until init has run, and a second init
 * replaces the instance with one bound to the new file.
 */
package cn.net.vellazo.portal.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * 存储工具类(sp)
 */
public class Cfsp {

    /**
     * 上下文
     */
    public Context             context;
    /**
     * SharedPreferences
     */
    public SharedPreferences   prefs;
    /**
     * Editor
     */
    public SharedPreferences.Editor editor;

    /**
     * Set only by init; the private constructor keeps any other code from creating an instance.
     */
    private static Cfsp      prefsUtil;

    private Cfsp() {
    }

    /**
     * Returns the stored instance and never creates one, so init must run before the first call.
     */
    public static synchronized Cfsp getInstance() {
        return prefsUtil;
    }

    /**
     * 初始化
     */
    public static void init(Context context, String sharedPreferencesName, int mode) {
        // Each call builds a new instance, so references taken before a second init keep pointing
        // at the old file.
        prefsUtil = new Cfsp();
        prefsUtil.context = context;
        prefsUtil.prefs = prefsUtil.context.getSharedPreferences(sharedPreferencesName, mode);
        // This one editor is reused by every later put, remove and removeAll.
        prefsUtil.editor = prefsUtil.prefs.edit();
    }

    /**
     * 是否存在根据key来判断
     */
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * 是否存在根据key来判断
     */
    public boolean exists(String key) {
        return prefs.contains(key);
    }

    /**
     * Dispatches on the runtime type of the default to the matching typed getter. For example,
     * get("n", 5) returns the int stored under n, or 5 when n is absent. A null default or any
     * other type, such as Double, returns null without reading. A stored value of a different type
     * makes the typed getter throw ClassCastException.
     */
    public Object get(String key, Object defValues) {
        if (defValues instanceof String) {
            return prefs.getString(key, (String) defValues);
        }
        if (defValues instanceof Integer) {
            return prefs.getInt(key, (Integer) defValues);
        }
        if (defValues instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defValues);
        }
        if (defValues instanceof Float) {
            return prefs.getFloat(key, (Float) defValues);
        }
        if (defValues instanceof Long) {
            return prefs.getLong(key, (Long) defValues);
        }
        return null;
    }

    /**
     * 获取所有的Map
     */
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    /**
     * 获取boolean值
     */
    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return prefs.getBoolean(key, false);
    }

    /**
     * 获取boolean值
     *
     * @param defValue 默认值
     */
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * 获取float的值
     */
    public float getFloat(String key) {
        return prefs.getFloat(key, 0);
    }

    /**
     * 获取float的值
     */
    public float getFloat(String key, float defVaule) {
        return prefs.getFloat(key, defVaule);
    }

    /**
     * 获取int的值
     */
    public int getInt(String key) {
        // A missing key reads as 0, so AppRecordUtils starts a new user's or new day's count at
        // zero.
        return prefs.getInt(key, 0);
    }

    /**
     * 获取int的值
     *
     * @param defValue 默认值
     */
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    /**
     * 获取Long值
     */
    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    /**
     * 获取Long值
     *
     * @param defValue 默认值
     */
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    /**
     * 获取String值
     */
    public String getString(String key) {
        // A missing key reads as null, not an empty string.
        return prefs.getString(key, null);
    }

    /**
     * 获取String值
     *
     * @param defValue 默认值
     */
    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * 获取Set值
     */
    @TargetApi(11)
    public Set<String> getStringSet(String key) {
        return prefs.getStringSet(key, null);
    }

    /**
     * 获取Set值
     *
     * @param defValues 默认值
     */
    @TargetApi(11)
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return prefs.getStringSet(key, defValues);
    }

    /**
     * 保存Boolean到SharedPreferences
     */
    public Cfsp putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        // commit writes on the calling thread before returning, and its boolean result is
        // discarded.
        editor.commit();
        return this;
    }

    /**
     * 保存Float到SharedPreferences
     */
    public Cfsp putFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
        return this;
    }

    /**
     * 保存Int到SharedPreferences
     */
    public Cfsp putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
        return this;
    }

    /**
     * 保存Long到SharedPreferences
     */
    public Cfsp putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
        return this;
    }

    /**
     * 保存String到SharedPreferences
     */
    public Cfsp putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
        return this;
    }

    /**
     * 保存Set到SharedPreferences
     */
    @TargetApi(11)
    public Cfsp putStringSet(String key, Set<String> values) {
        editor.putStringSet(key, values);
        editor.commit();
        return this;
    }

    /**
     * 从SharedPreferences将删除指定value
     */
    public Cfsp remove(String key) {
        // Removal goes through the shared editor and is committed immediately, like every put.
        editor.remove(key);
        editor.commit();
        return this;
    }

    /**
     * 移除所有
     */
    public Cfsp removeAll() {
        // Clears every key in this preferences file, including the usage counters and first-start
        // flags AppRecordUtils stores through this instance.
        editor.clear();
        editor.commit();
        return this;
    }

}
