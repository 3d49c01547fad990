// Stand-in for China Unicom's one-key login SDK (com.unikuwei.mianmi.account.shield.UniAccountHelper), not served here (a sign-in service): only its log switch is called.
package com.unikuwei.mianmi.account.shield;

public class UniAccountHelper {
    private static UniAccountHelper instance;
    private boolean logEnabled;

    public static synchronized UniAccountHelper getInstance() {
        if (instance == null) {
            instance = new UniAccountHelper();
        }
        return instance;
    }

    public void setLogEnable(boolean enabled) {
        logEnabled = enabled;
    }
}
