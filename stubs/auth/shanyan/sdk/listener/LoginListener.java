// Stand-in for a ShanYan one-key login SDK listener (com.chuanglan.shanyan_sdk, renamed here), not served: the answer to a phone-info pre-fetch.
package auth.shanyan.sdk.listener;

public interface LoginListener {
    void onResult(int code, String result);
}
