package cn.net.vellazo.portal;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.net.vellazo.portal";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidu";
  public static final int VERSION_CODE = 4007;
  public static final String VERSION_NAME = "4.0.7";
  public static final boolean LOG_DEBUG = false;
}
