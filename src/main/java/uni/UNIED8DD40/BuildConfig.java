package uni.UNIED8DD40;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "uni.UNIED8DD40";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 4000297;
  public static final String VERSION_NAME = "1.5.66";
  public static final String OAK = "YOUR_OAK";
}
