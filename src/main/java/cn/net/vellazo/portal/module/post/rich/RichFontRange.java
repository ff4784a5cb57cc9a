package cn.net.vellazo.portal.module.post.rich;

import cn.net.vellazo.portal.about.RichTextStyle;

/**
 * 一段文字的样式，按样式比较相等
 */
public class RichFontRange {
    private RichTextStyle richFontType;

    public RichFontRange(RichTextStyle richFontType) {
        this.richFontType = richFontType;
    }

    public RichTextStyle getRichFontType() {
        return richFontType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RichFontRange && ((RichFontRange) o).richFontType == richFontType;
    }

    @Override
    public int hashCode() {
        return richFontType == null ? 0 : richFontType.hashCode();
    }
}
