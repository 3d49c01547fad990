// Stand-in for a ShanYan one-key login SDK listener (com.chuanglan.shanyan_sdk, renamed here), not served: the answer to a pre-login (init).
package auth.shanyan.sdk.listener;

public interface PreLoginListener {
    void onResult(int code, String result);
}
