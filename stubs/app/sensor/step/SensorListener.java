// Stand-in for Baidu Location's step-detector sensor listener (com.baidu.location, renamed here), not served:
// accelerometer samples go through the detector's gravity filter, orientation samples become its heading.
package app.sensor.step;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class SensorListener implements SensorEventListener {
    private final ChatMessageHandler handler;

    public SensorListener(ChatMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            ChatMessageHandler.setGravity(handler, ChatMessageHandler.filterGravity(handler, event.values[0], event.values[1], event.values[2]));
            ChatMessageHandler.incrementSampleCount(handler);
        } else if (event.sensor == ChatMessageHandler.getOrientationSensor(handler)) {
            double[] angles = ChatMessageHandler.getGyroValues(handler);
            for (int i = 0; i < 3; i++) {
                angles[i] = event.values[i];
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
