// Stand-in for Baidu Location's fused-heading helper (com.baidu.location, renamed here), not served: it never becomes ready, so the step detector keeps the orientation sensor's heading.
package app.sensor.step.orientation;

public class SensorHelper {

    public static boolean isReady() {
        return false;
    }

    public static double[] getValues() {
        return new double[3];
    }

    public static void release() {
    }
}
