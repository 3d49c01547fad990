// Stand-in for a ShanYan one-key login SDK listener (com.chuanglan.shanyan_sdk, renamed here), not served: the answer to opening the auth page.
package auth.shanyan.sdk.listener;

public interface DisplayUtils {
    void onResult(int code, String result);
}
