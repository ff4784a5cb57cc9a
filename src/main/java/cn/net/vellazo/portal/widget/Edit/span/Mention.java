/*
 * Marker type for spans that cursor and delete handling treat as one unit.
 */
package cn.net.vellazo.portal.widget.Edit.span;

public interface Mention {
    // 自定标准接口
}
