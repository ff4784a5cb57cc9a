/*
 * Holds a single public string constant for use elsewhere in the package.
 */
package cn.net.vellazo.portal.utils;

public class Constants {
   public static final String MZW_LOG_REG="MZWMZW-----";
}
