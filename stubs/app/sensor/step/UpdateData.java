// Stand-in for Baidu Location's step-detector timer task (com.baidu.location, renamed here), not served: each tick runs the detector's update.
package app.sensor.step;

import java.util.TimerTask;

public class UpdateData extends TimerTask {
    private final ChatMessageHandler handler;

    public UpdateData(ChatMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ChatMessageHandler.update(handler);
    }
}
