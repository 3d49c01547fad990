// Stand-in for Baidu Location's service class (com.baidu.location.f), not served here: only its context, which LocationClient sets.
package com.baidu.location;

import android.content.Context;

public class f {
    static Context serviceContext;

    public static Context getServiceContext() {
        return serviceContext;
    }
}
