// Stand-in for Umeng analytics (com.umeng.analytics), an analytics service whose served classes fail the JVM's verifier.
package com.umeng.analytics;

public class MobclickAgent {

    /** Ends the signed-in profile's analytics session; nothing is reported here. */
    public static void onProfileSignOff() {
    }
}
