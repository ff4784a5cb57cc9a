/*
 * Holds one string constant, HTML_TEMP, for use from other classes.
 */
package cn.net.vellazo.portal.utils;

public class SpConstant {

    public static final String HTML_TEMP = "html_temp";

    public SpConstant() {
    }

}
