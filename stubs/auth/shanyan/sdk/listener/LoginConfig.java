// Stand-in for the ShanYan one-key login SDK's login settings (com.chuanglan.shanyan_sdk, renamed here), not served: it is only passed on.
package auth.shanyan.sdk.listener;

public class LoginConfig {
}
