/*
 * Build-time constants for the SDK: a debug flag, an encoded public key, service hosts and base
 * URLs, version values and the SDK package name. As compile-time constants they are copied into
 * the classes that use them.
 */
package auth.shanyan;

public final class SdkConfig {

    /**
     * A constant, unlike SdkSettings.debugEnabled, which setDebugMode changes at run time.
     */
    public static final boolean DEBUG = false;
    public static final String PUBLIC_KEY = "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==";
    public static final String HOST_SY = "auth.service.example";
    public static final String VERSION_NAME = "2.3.3";
    @Deprecated
    public static final String SDK_PACKAGE = "com.chuanglan.shanyan_sdk";
    public static final String EMPTY_VALUE = "";
    public static final String SDK_PACKAGE_ALT = "com.chuanglan.shanyan_sdk";
    public static final String BUILD_TYPE = "release";
    public static final String HOST_FS = "files.service.example";
    public static final String URL_PRIMARY = "https://auth.service.example/";
    public static final String URL_SECONDARY = "https://sdk.service.example/";
    public static final int CODE_VERSION = 232;
}
