/*
 * Detects steps from accelerometer-derived samples and reports each one through ApiService.onStep
 * with a stride scale and a heading. The constructor looks up sensors and builds a sensor mask;
 * start() registers sensorListener and a Timer that runs an UpdateData task every periodMs after a
 * 500 ms delay. Both receive this handler and reach its private state through the static
 * accessors, such as update(), which calls processSensorData. That method does nothing until
 * sampleCount reaches 20 and only while listening. Sensor callbacks and the timer thread share
 * this state, so the flag methods are synchronized and stableState is volatile.
 */
package app.sensor.step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import app.sensor.step.orientation.SensorHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Callers construct it with a callback, call start(), may poll getFlags and getEventCount, and
 * call stop() to release the timer and listener.
 */
public class ChatMessageHandler {
	/**
	 * Created in start() and set to null in stop(), so it is non-null only while isListening is
	 * true.
	 */
	public Timer timer;
	private boolean isListening;

	/**
	 * onStep gets the clamped scale, the raw gyroValues[0] angle, the offset-adjusted heading
	 * wrapped into 0..360, and the event time in milliseconds.
	 */
	public interface ApiService{
		void onStep(double scale, double startAngle, double targetAngle, long time);
	}


	//buffered data---------------------------------------------------------
	private volatile int stableState = 1;
	/**
	 * Bits are OR-accumulated by addFlags and cleared only by resetFlags; getFlags hides this
	 * value during warm-up.
	 */
	private int flags= 1;

	/**
	 * setGravity replaces this reference, so processSensorData copies it before reading the three
	 * components.
	 */
	private float[] gravity = new float[]{0, 0, 0};
	private float []filteredGravity = new float[3];

	private double[] gyroValues = new double[]{0, 0, 0};
	/**
	 * 31 samples; at the 30 ms timer period one variance window spans about 0.93 s.
	 */
	private int windowSize = 15 * 2 + 1;
	private double[] magnitudes = new double[windowSize];
	private int magIndex= 0;
	/**
	 * A ring of the last six magnitudes; historyIndex is the next slot to write, so the newest
	 * value sits one slot behind it.
	 */
	private double[] history = new double[6];
	private int historyIndex= 0;

	private int sensorChangeCount;
	private int sampleCount;
	private long lastEventTime= 0;

	//step counting-----------------------------------------------------------------
	private int eventCount= 0;
	private int samplesSinceReset= 0;
	/**
	 * scaleC is recomputed at each detected step and kept between z and zf.
	 */
	private double offsetC= 0, scaleC = 0.5;
	private double maxMagnitude = 0, minMagnitude = 100;
	/**
	 * z is both the lower clamp and the default scale, zf the upper clamp, and zr the multiplier
	 * on the amplitude term.
	 */
	private double z = 0.5, zf = 0.85, zr = 0.42;
	private int currentDirection = -1;
	private float offset = 0;

	private int windowLength=20;
	private int stepCount= 0;
	/**
	 * Its length matches windowLength; it is only read here, and other code fills it through the
	 * array returned by getBuffer.
	 */
	private double[] buffer = new double[20];
	private int sensorDelay;
	private boolean callbackEnabled = false;
	private double lastDirection= -1;
	private String sensorMask= null;
	//sensors-----------------------------------------------------------------
	private Sensor accelerometer;
	private Sensor orientationSensor;
	private Sensor gyroscope;

	private SensorManager sensorManager;
	private ApiService callback;
	public SensorEventListener sensorListener = new SensorListener(this);


	//configuration-------------------------------------
	private final long periodMs = 30;
	/**
	 * A step needs the newest magnitude to be more than this far below one of the five previous
	 * magnitudes.
	 */
	private double threshold = 1.6;
	private int minIntervalMs = 440;
	private boolean sensorAvailable = true;
	private boolean calibrationEnabled = false;
	private boolean hasCalibrated = false;

	public ChatMessageHandler(Context context, ApiService callback) {
		// The callback is assigned only after the delegated setup, and processSensorData calls it
		// without a null check.
		this(context, SensorManager.SENSOR_DELAY_GAME);
		this.callback=callback;
	}

	private ChatMessageHandler(Context context, int sensorDelay) {
		// Any setup failure is swallowed, leaving later sensor fields null; start() then skips any
		// sensor that is null.
		try{
			sensorManager=  (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
			this.sensorDelay= sensorDelay;
			//register types of sensors and make sensor mask
			accelerometer= sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
			// The gyroscope is looked up only when SensorHelper is ready, and start() never
			// registers it.
			if (SensorHelper.isReady())
				gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
			buildSensorMask();
		}catch (Exception e){
		}
	}


	/**
	 *---------------------------------------sensor control------------------------------------
	 */
	//start and stop listening to events
	public void start() {
		// Guards against registering twice and creating a second timer; isListening stays false
		// when there is no accelerometer.
		if(!isListening) {
			if (accelerometer != null) {
				try {
					sensorManager.registerListener(sensorListener, accelerometer, sensorDelay);
				} catch (Exception e) {
					// A registration failure clears sensorAvailable, which turns off the
					// SensorHelper heading path; the timer is still started.
					markSensorUnavailable();
				}
				timer = new Timer("UpdateData", false);
				UpdateData ud = new UpdateData(this);
				// The timer thread is non-daemon, so stop() must be called to end it.
				timer.schedule(ud, 500, periodMs);
				isListening = true;
			}
			if (orientationSensor != null) {
				try {
					sensorManager.registerListener(sensorListener, orientationSensor, sensorDelay);
				} catch (Exception e) {
					markSensorUnavailable();
				}
			}
		}
	}

	public void stop(){
		if (isListening){
			isListening = false;
			try {
				sensorManager.unregisterListener(sensorListener);
			} catch (Exception e) {

			}
			timer.cancel();
			timer.purge();
			timer = null;
			// Cleared so the next setCalibration(true) after a restart again runs its first-time
			// branch.
			hasCalibrated = false;
			if (SensorHelper.isReady())
				SensorHelper.release();
		}
	}

	public void setCalibration(boolean calibration) {
		calibrationEnabled = calibration;
		// On the first enable, sensorAvailable is cleared; nothing in this class sets it back to
		// true.
		if (calibration && !hasCalibrated) {
			markSensorUnavailable();
			hasCalibrated = true;
		}
	}

	public boolean isCalibrationEnabled() {
		return calibrationEnabled;
	}


	//Flags------------------------------------------------------------------
	synchronized public void resetFlags(){
		this.flags=0;
	}
	synchronized public int getFlags(){
		// During the first 20 samples callers always see 1, whatever was accumulated.
		if (sampleCount < 20){
			return 1;
		} else {
			return flags;
		}
	}
	//set states
	synchronized private void addFlags(int flags){
		// addFlags(0) leaves the value unchanged.
		this.flags = flags | this.flags;
	}
	private void markSensorUnavailable() {
		sensorAvailable = false;
	}

	synchronized public int getEventCount() {
		if (sampleCount < 20){
			// -1 marks the warm-up period, as distinct from a real count of zero.
			return -1;
		} else {
			return eventCount;
		}
	}

	/**
	 * With historyIndex 2 the newest value is at slot 1 and is compared with slots 0, 5, 4, 3 and
	 * 2; if slot 4 holds 11.0 and slot 1 holds 9.0, the gap of 2.0 exceeds 1.6 and the result is
	 * true.
	 */
	private boolean hasRecentRise(double threshold) {
		for (int i = 1; i <= 5; i++) {
			if (history[(historyIndex - 1 - i + 6) % 6] - history[(historyIndex - 1 + 6) % 6] > threshold) {
				return true;
			}
		}
		return false;
	}

	private void pushHistory(double value) {
		history[historyIndex% history.length] = value;
		historyIndex = (historyIndex + 1) % history.length;
	}

	private double variance(double[] data) {
		double ave = 0.0;
		for (double d: data)
			ave += d;
		ave = ave / data.length;
		double var = 0.0;
		for (double d: data)
			var += (d - ave) * (d - ave);
		// Sample variance with n−1; for the 31-entry window it divides by 30.
		return var / (data.length - 1);
	}

	private boolean hasBufferedValues() {
		boolean found = false;
		for (int i = 0; i < windowLength; i++) {
			// Values at or below 1e-07 count as empty.
			if (buffer[i] > 1e-07) {
				found = true;
				break;
			}
		}
		return found;
	}

	//low-pass filter on the input; returns the residual after removing the filtered part
	private float[] lowPassResidual(float x, float y, float z){
		// Exponential filter: with filtered state 0 and x = 10, the state becomes 2 and the
		// residual is 8; the state persists across calls, while the result is a new array.
		float a = 0.8f;
		float[] res = new float[3];
		filteredGravity[0] = a * filteredGravity[0] + (1 - a) * x;
		filteredGravity[1] = a * filteredGravity[1] + (1 - a) * y;
		filteredGravity[2] = a * filteredGravity[2] + (1 - a) * z;
		res[0] = x - filteredGravity[0];
		res[1] = y - filteredGravity[1];
		res[2] = z - filteredGravity[2];

		return res;
	}

	private void processSensorData() {
		if (sampleCount < 20)
			return;
		else if (!isListening)
			return;

		long now = System.currentTimeMillis();

		// Snapshots keep one pass consistent even if the listener replaces or writes these arrays
		// mid-computation.
		float[] residualGravity = new float[3];
		System.arraycopy(gravity, 0, residualGravity, 0, 3);
		double[] angles = new double[3];
		System.arraycopy(gyroValues, 0, angles, 0, 3);

		double magnitude = Math.sqrt(residualGravity[0] * residualGravity[0]
				+ residualGravity[1] * residualGravity[1]
				+ residualGravity[2] * residualGravity[2]);
		magnitudes[magIndex] = magnitude;
		pushHistory(magnitude);
		samplesSinceReset++;

		// Because of else-if, a sample that raises the maximum is not also tested against the
		// minimum.
		if (magnitude > maxMagnitude)
			maxMagnitude = magnitude;
		else if (magnitude < minMagnitude)
			minMagnitude = magnitude;

		magIndex++;

		if (magIndex == windowSize) {
			magIndex = 0;
			double v = variance(magnitudes);
			// stableState can become 0 only through setStableState; this branch keeps it at 0 only
			// while variance stays under 0.3.
			if (stableState == 0 && v < 0.3) {
				addFlags(0);
				stableState = 0;
			} else {
				addFlags(1);
				stableState = 1;
			}
		}

		//if step event
		if (now - lastEventTime > minIntervalMs && hasRecentRise(threshold)) {
			eventCount++;
			lastEventTime = now;
			double headingAngle = angles[0];
			double rawAngle = angles[0];
			boolean hasSensorDirection = false;
			// An external heading is used when available; NaN or negative readings fall back to
			// the gyro angle.
			if (sensorAvailable && calibrationEnabled && SensorHelper.isReady()) {
				double[] sensorValues = SensorHelper.getValues();
				headingAngle = sensorValues[0];
				if (Double.isNaN(headingAngle) || headingAngle < 0f) {
					headingAngle = angles[0];
				}
				hasSensorDirection = true;
			}
			//calculate step scale
			if (samplesSinceReset < 40 && samplesSinceReset > 0) {
				scaleC = zr * Math.sqrt(Math.sqrt(maxMagnitude - minMagnitude));
				if (scaleC > zf) {
					scaleC = zf;
				} else if (scaleC < z) {
					scaleC = z;
				}
			} else {
				scaleC = z;
			}

			double angle = headingAngle + offset;
			// For example, 350 + 20 = 370 becomes 10; exactly 360 is left as is.
			if (angle > 360)
				angle -= 360.0;
			else if (angle < 0)
				angle+= 360;
			samplesSinceReset = 1;

			// Starts the next interval's range at the current magnitude.
			maxMagnitude = minMagnitude = magnitude;
			lastDirection = angle;
			if (callbackEnabled || hasSensorDirection) {
				callback.onStep(scaleC, rawAngle, angle, now);
			}
		}
	}

	private double interpolateAngle(double a, double b, double t){
		// Takes the shorter arc: a = 350, b = 10, t = 0.5 gives d = 20 and a result of 360, which
		// is not wrapped.
		double d = b - a;
		if (d < -180){
			d += 360;
		} else if (d > 180){
			d -= 360;
		}

		return a + (t * d);
	}


	/*
         Code for building Bitmask for sensors.
        */

	private void buildSensorMask() {
		try {
			List<Sensor> availables = sensorManager.getSensorList(Sensor.TYPE_ALL);
			Map<Integer,Integer> types = new HashMap<>();
			int index = 0;
			types.put(Sensor.TYPE_ACCELEROMETER, index++);
			types.put(Sensor.TYPE_LINEAR_ACCELERATION, index++);
			types.put(Sensor.TYPE_GRAVITY, index++);
			types.put(Sensor.TYPE_GYROSCOPE, index++);
			types.put(Sensor.TYPE_MAGNETIC_FIELD, index++);
			types.put(Sensor.TYPE_ROTATION_VECTOR, index++);
			types.put(Sensor.TYPE_PRESSURE, index++);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				types.put(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED, index++);
				types.put(Sensor.TYPE_GYROSCOPE_UNCALIBRATED, index++);
			}

			int maxLenth = types.size();
			StringBuilder maskBuilder = new StringBuilder();
			for (int i = 0; i < maxLenth; i++) {
				maskBuilder.append("0");
			}
			for (Sensor sensor : availables) {
				int type = sensor.getType();
				if (types.get(type) ==null) {
					continue;
				}
				Integer pos = types.get(type);
				if (pos >= maxLenth)
					continue ;

				maskBuilder.replace(pos, pos + 1, "1");
			}
			//set sensor mask
			sensorMask = maskBuilder.toString();
		}catch(Exception e){
			// On failure sensorMask stays null.
			e.printStackTrace();
		}
	}

	public String getSensorMask() {
		return sensorMask;
	}

	public double getLastDirection(){
		return lastDirection;
	}


	//static accessors------------------------------------------------------
	public static int incrementSensorChangeCount(ChatMessageHandler handler) {
		// Pre-increment, so it returns the new count.
		return ++handler.sensorChangeCount;
	}

	public static boolean hasBufferedValues(ChatMessageHandler handler) {
		return handler.hasBufferedValues();
	}

	public static boolean isCallbackEnabled(ChatMessageHandler handler) {
		return handler.callbackEnabled;
	}

	public static Sensor getOrientationSensor(ChatMessageHandler handler) {
		return handler.orientationSensor;
	}

	public static SensorManager getSensorManager(ChatMessageHandler handler) {
		return handler.sensorManager;
	}

	public static double[] getGyroValues(ChatMessageHandler handler) {
		// Returns the live array, so writes by the caller change this handler's state.
		return handler.gyroValues;
	}

	public static void update(ChatMessageHandler handler) {
		handler.processSensorData();
	}

	public static int setStepCount(ChatMessageHandler handler, int stepCount) {
		handler.stepCount = stepCount;
		return stepCount;
	}

	public static int getStableState(ChatMessageHandler handler) {
		return handler.stableState;
	}

	public static int incrementStepCount(ChatMessageHandler handler) {
		// Post-increment, so it returns the count before the increment.
		return handler.stepCount++;
	}

	public static float[] setGravity(ChatMessageHandler handler, float[] gravity) {
		handler.gravity = gravity;
		return gravity;
	}

	public static float[] filterGravity(ChatMessageHandler handler, float x, float y, float z) {
		return handler.lowPassResidual(x, y, z);
	}

	public static double[] getBuffer(ChatMessageHandler handler) {
		return handler.buffer;
	}

	public static int incrementSampleCount(ChatMessageHandler handler) {
		return ++handler.sampleCount;
	}

	public static int getStepCount(ChatMessageHandler handler) {
		return handler.stepCount;
	}

	public static int getWindowLength(ChatMessageHandler handler) {
		return handler.windowLength;
	}

	public static double interpolate(ChatMessageHandler handler, double a, double b, double t) {
		return handler.interpolateAngle(a, b, t);
	}

	public static int setStableState(ChatMessageHandler handler, int stableState) {
		handler.stableState = stableState;
		return stableState;
	}

	public static boolean isSensorAvailable(ChatMessageHandler handler) {
		return handler.sensorAvailable;
	}

	public static boolean setCallbackEnabled(ChatMessageHandler handler, boolean callbackEnabled) {
		handler.callbackEnabled = callbackEnabled;
		return callbackEnabled;
	}
}
