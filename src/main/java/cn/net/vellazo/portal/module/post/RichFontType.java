/*
 * Six rich-text formatting kinds: two heading levels, centered, bold, cite and list.
 */
package cn.net.vellazo.portal.module.post;

public enum RichFontType {
    H2,

    H3,

    Center,

    Bold,

    Cite,//专家引言

    List,//项目列表


}
