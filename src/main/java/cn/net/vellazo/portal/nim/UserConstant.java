/*
 * Seven distinct integer keys, numbered 1 to 7, one per user field from nickname through alias.
 */
package cn.net.vellazo.portal.nim;

public class UserConstant {

  public static final int KEY_NICKNAME = 1;
  public static final int KEY_GENDER = 2;
  public static final int KEY_BIRTH = 3;
  public static final int KEY_PHONE = 4;
  public static final int KEY_EMAIL = 5;
  public static final int KEY_SIGNATURE = 6;
  public static final int KEY_ALIAS = 7;//别名备注名
}
