// Stand-in for TRTC's device manager (com.tencent.liteav.device.TXDeviceManager), native only (a device): it keeps which camera is chosen.
package com.tencent.liteav.device;

public class TXDeviceManager {
    private boolean frontCamera = true;

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public int switchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        return 0;
    }
}
