// Stand-in for China Telecom's one-key login SDK (com.sdk.base.module.manager.SDKManager), not served here (a sign-in service): only its debug switch is called.
package com.sdk.base.module.manager;

public class SDKManager {
    private static boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }
}
