// Stand-in for TRTC's beauty filter (com.tencent.liteav.beauty.TXBeautyManager), native only: the code only passes it on, so it has no members.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
}
