/* Stand-in for IndexBar (mcxtzhang, com.mcxtzhang.indexlib; not served by Maven Central): only what the app calls. */
package com.mcxtzhang.indexlib.IndexBar.bean;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

/**
 * An item indexed by the first letter of its target text (A-Z, anything else under "#"). Without
 * a pinyin converter, Chinese targets index under "#" unless the target starts with a Latin letter.
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {

    public abstract String getTarget();

    public String getBaseIndexTag() {
        String target = getTarget();
        char c = target == null || target.isEmpty() ? '#' : Character.toUpperCase(target.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return getBaseIndexTag();
    }
}
