// Stand-in for the ShanYan one-key login SDK's text helper (com.chuanglan.shanyan_sdk, renamed here), not served: empty-text checks.
package app.device.network;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isValid(String s) {
        return !isEmpty(s);
    }
}
