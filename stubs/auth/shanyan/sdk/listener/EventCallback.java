// Stand-in for the ShanYan one-key login SDK's event callback (com.chuanglan.shanyan_sdk, renamed here), not served: it is only stored, no event is sent.
package auth.shanyan.sdk.listener;

public interface EventCallback {
}
