/*
 * Keeps one shared sensor listener that turns rotation-vector readings into a compass heading in
 * whole degrees. While indoor positioning is active, it also passes the magnetic field strength to
 * the indoor native code. register subscribes only after setEnabled(true), and only once until
 * unregister. unregister removes the listeners and drops the SensorManager, so the next register
 * fetches it again. getAzimuth returns the latest heading, which is 0 before any reading and after
 * a failed conversion.
 */
package sdk.location.core.sensor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.baidu.location.f;
import com.baidu.location.indoor.mapversion.IndoorJni;
import sdk.location.core.indoor.IndoorController;

public class AwardAdapter2 implements SensorEventListener {
	private boolean enabled = false;
	private boolean stateFlag = false;
	private SensorManager sensorManager;
	private boolean registered = false;
	private static AwardAdapter2 instance = null;
	private float[] magneticValues;
	private float[] rotationValues;
	private float azimuth;

	private AwardAdapter2() {
	}

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public synchronized static AwardAdapter2 getInstance() {
		if (instance == null)
			instance = new AwardAdapter2();
		return instance;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int arg1) {

	}

	@Override
	@SuppressLint("NewApi")
	public void onSensorChanged(SensorEvent arg0) {
		switch (arg0.sensor.getType()) {
		case Sensor.TYPE_ROTATION_VECTOR:
			// Copied because Android may reuse a SensorEvent and its values array after the
			// callback returns.
			rotationValues = arg0.values.clone();
			float R[] = new float[9];
			try {
				SensorManager.getRotationMatrixFromVector(R, rotationValues);
				float[] oValues = new float[3];
				// Index 0 receives the azimuth in radians, in the range -π to π.
				SensorManager.getOrientation(R, oValues);

				// azimuth in whole degrees, shifted into [0, 360)
				azimuth = (float) Math.toDegrees(oValues[0]);
				// Example: -90.4 degrees becomes 269.6, which is floored to 269.
				azimuth = (float) Math.floor(azimuth < 0 ? 360 + azimuth
						: azimuth);
			} catch (Exception e) {
				// A failed conversion resets the heading to 0 rather than leaving the previous
				// value.
				azimuth = 0;
			}

			break;
		case Sensor.TYPE_MAGNETIC_FIELD:
			// The magnitude is the vector length, so a reading of (3, 4, 0) gives 5.
			magneticValues = arg0.values.clone();
			// magnitude of the magnetic field vector
			double sqrt = Math.sqrt(magneticValues[0] * magneticValues[0]
					+ magneticValues[1] * magneticValues[1] + magneticValues[2]
					* magneticValues[2]);
			if (magneticValues != null) {
				try {
					if (IndoorController.getInstance().isIndoorActive()) {
						IndoorJni.setPfGeomag(sqrt);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			break;
		default:
			break;
		}

	}

	public float getAzimuth() {
		return azimuth;
	}

	public synchronized void register() {
		if (registered)
			return;
		if (!enabled)
			return;

		if (sensorManager == null)
			sensorManager = (SensorManager) f.getServiceContext().getSystemService(
					Context.SENSOR_SERVICE);

		if (sensorManager != null) {
			Sensor rSensor = sensorManager
					.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
			if ((rSensor != null) && enabled)
				sensorManager.registerListener(this, rSensor,
						SensorManager.SENSOR_DELAY_NORMAL);
			Sensor mSensor = sensorManager
					.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
			if ((mSensor != null) && enabled)
				sensorManager.registerListener(this, mSensor,
						SensorManager.SENSOR_DELAY_NORMAL);
		}
		// Set even when no manager or sensor was found, so later calls do nothing until unregister
		// runs.
		this.registered = true;

	}

	public synchronized void unregister() {
		if (!this.registered)
			return;
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
			sensorManager = null;
		}
		this.registered = false;
	}

	/**
	 * Registers nothing by itself; it only decides whether the next register call subscribes.
	 */
	public void setEnabled(boolean b) {
		this.enabled = b;
	}

	public void setStateFlag(boolean b) {
		this.stateFlag = b;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
