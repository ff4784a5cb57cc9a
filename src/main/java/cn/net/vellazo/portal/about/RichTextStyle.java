/*
 * Six constants naming text styles: headings, centering, bold, citation, lists.
 */
package cn.net.vellazo.portal.about;

public enum RichTextStyle {
    H2, H3, Center, Bold, Cite, List
}
