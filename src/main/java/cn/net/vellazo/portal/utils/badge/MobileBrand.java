/*
 * Holds manufacturer names as constants for comparison with Build.MANUFACTURER. BadgeNumberManager
 * compares them with equalsIgnoreCase, so the case of the spelling here does not affect its
 * matching.
 */
package cn.net.vellazo.portal.utils.badge;

/**
 * 手机品牌
 */

public class MobileBrand {

  public final static String XIAOMI = "Xiaomi";
  public final static String OPPO = "OPPO";
  public final static String SAMSUNG = "samsung";
  public final static String HUAWEI = "Huawei";
  public final static String VIVO = "vivo";
  public final static String LETV = "Letv";
  public final static String LENOVO = "LENOVO";
  public final static String MEIZU = "Meizu";
  public final static String SONY = "Sony";
  public final static String ZTE = "ZTE";
  public static final String YULONG = "YuLong";
  public static final String LG = "LG";
}
