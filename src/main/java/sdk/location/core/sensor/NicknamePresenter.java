/*
 * Holds a nickname, a target id, the last Android Location and a LocationInfo in static fields
 * shared across the process. Each setter overwrites its field and each getter returns the last
 * value stored.
 */
package sdk.location.core.sensor;

import android.location.Location;

import sdk.location.core.model.LocationInfo;

public class NicknamePresenter {

	/**
	 * The fields start as null, or 0 for targetId, until their setter is called.
	 */
	private static String nickname;
	private static long targetId;
	private static Location lastLocation;
	private static LocationInfo poem;

	public static String getNickname() {
		return nickname;
	}

	public static Location getLastLocation() {
		return lastLocation;
	}

	public static LocationInfo getPoem() {
		return poem;
	}

	public static void setLastLocation(Location aLastLocation) {
		lastLocation = aLastLocation;
	}

	public static void setNickname(String aNickname) {
		nickname = aNickname;
	}

	public static void setTargetId(long aTargetId) {
		targetId = aTargetId;
	}

	public static void setPoem(LocationInfo aPoem) {
		poem = aPoem;
	}

	public static long getTargetId() {
		return targetId;
	}

}
