// Stand-in for a ShanYan one-key login SDK listener (com.chuanglan.shanyan_sdk, renamed here), not served: the answer to the one-key login, with the token.
package auth.shanyan.sdk.listener;

public interface PhoneResultListener {
    void onResult(int code, String result);
}
