package live.pageless.mobile;

public final class BuildConfig {
  public static final String APPLICATION_ID = "live.pageless.mobile";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String DEFAULT_SERVER_URL = "https://";
  public static final int VERSION_CODE = 816585;
  public static final String VERSION_NAME = "2026-07-22";
}
