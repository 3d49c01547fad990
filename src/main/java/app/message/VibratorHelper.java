/*
 * Wraps the system Vibrator as a singleton for single-duration and patterned vibration. Each
 * getInstance call refreshes the static context and Vibrator, so the instance uses the service
 * from the latest context given. Callers must obtain the instance before calling vibrate or
 * vibratePattern.
 */
package app.message;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Vibrator;

public class VibratorHelper {

	private static Context context;
	private static VibratorHelper instance;
	private static Vibrator vibrator;


	public static VibratorHelper getInstance(Context mContext){
		context = mContext;
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (instance == null){
			synchronized (VibratorHelper.class){
				if (null == instance){
					instance = new VibratorHelper();
				}
			}
		}

		return instance;
	}


	public void cancel(){
		if (vibrator != null) {
			vibrator.cancel();
		}
	}

    public void vibrate(int time) {
        // time is a duration in milliseconds.
        vibrator.vibrate(time);
    }

	public void vibratePattern() {
        // Durations in milliseconds alternate off and on: wait 50, vibrate 200, pause 100, vibrate
        // 200. A repeat index of -1 plays the pattern once.
        long pattern[] = {50, 200, 100, 200};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
            vibrator.vibrate(pattern, -1, audioAttributes);
        } else {
            vibrator.vibrate(pattern, -1);
        }
    }


}
