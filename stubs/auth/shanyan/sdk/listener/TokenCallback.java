// Stand-in for a ShanYan one-key login SDK listener (com.chuanglan.shanyan_sdk, renamed here), not served: the answer to a token request.
package auth.shanyan.sdk.listener;

public interface TokenCallback {
    void onResult(int code, String result);
}
