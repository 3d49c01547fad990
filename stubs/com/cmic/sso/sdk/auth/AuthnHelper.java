// Stand-in for China Mobile's one-key login SDK (com.cmic.sso.sdk.auth.AuthnHelper), not served here (a sign-in service): only its debug switch is called.
package com.cmic.sso.sdk.auth;

public class AuthnHelper {
    private static boolean debugMode;

    public static void setDebugMode(boolean enabled) {
        // The flag is only stored and never read, whereas the SDK's switch turns on its log
        // output.
        debugMode = enabled;
    }
}
