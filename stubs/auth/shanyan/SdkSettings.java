// Stand-in for the ShanYan one-key login SDK's settings (com.chuanglan.shanyan_sdk, renamed here), not served: the flags ShanYanAuthSdk writes.
package auth.shanyan;

public class SdkSettings {
    public static boolean debugEnabled;
    public static boolean legacyEnabled;
    public static boolean logEnabled;
    public static int timeoutMillis;
}
