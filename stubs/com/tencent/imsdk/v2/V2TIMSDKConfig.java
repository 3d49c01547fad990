// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2), whose native library can't run here: in-memory, one process.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_DEBUG = 3;

    int logLevel = V2TIM_LOG_DEBUG;

    /**
     * Stored but never read here, unlike the SDK's log level.
     */
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
