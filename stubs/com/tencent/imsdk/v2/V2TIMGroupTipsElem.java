// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2), whose native library can't run here: in-memory, one process.
package com.tencent.imsdk.v2;

public class V2TIMGroupTipsElem extends V2TIMElem {
    V2TIMGroupTipsElem() {
    }
}
