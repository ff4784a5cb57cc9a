/* Stand-in for IndexBar (mcxtzhang, com.mcxtzhang.indexlib; not served by Maven Central): only what the app calls; the pinyin of a
 * Chinese name comes from pinyin4j (TinyPinyin, which IndexBar uses, is not served either). */
package com.mcxtzhang.indexlib.IndexBar.bean;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * An item indexed by the first letter of its target text's pinyin (pinyin4j turns a Chinese first
 * character into its pinyin; A-Z, anything else under "#").
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {

    public abstract String getTarget();

    public String getBaseIndexTag() {
        String target = getTarget();
        char c = target == null || target.isEmpty() ? '#' : target.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0) {
            c = pinyin[0].charAt(0);
        }
        c = Character.toUpperCase(c);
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
