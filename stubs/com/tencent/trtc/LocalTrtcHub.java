// Stand-in for TRTC (com.tencent.trtc), native renderer/device SDK: who is in which room, as the in-process backend stand-in tells it.
package com.tencent.trtc;

import java.util.HashMap;
import java.util.Map;

/**
 * Not part of the real SDK: the way the backend stand-in plays the other member's side of a room.
 * open names the two members of an answered call's room; a TRTCCloud entering it as one of them
 * reports the other in the room with video on. leave takes a member out again: a TRTCCloud in that
 * room reports the member's video gone and the member leaving.
 */
public final class LocalTrtcHub {
    private static final Map<Integer, String[]> ROOMS = new HashMap<>();

    private LocalTrtcHub() {
    }

    public static synchronized void open(int roomId, String userA, String userB) {
        ROOMS.put(roomId, new String[]{userA, userB});
    }

    public static void leave(int roomId, String userId) {
        synchronized (LocalTrtcHub.class) {
            ROOMS.remove(roomId);
        }
        TRTCCloud.remoteLeft(roomId, userId);
    }

    /** The other member of the room userId enters, or null. */
    static synchronized String other(int roomId, String userId) {
        String[] users = ROOMS.get(roomId);
        if (users == null) {
            return null;
        }
        return userId.equals(users[0]) ? users[1] : userId.equals(users[1]) ? users[0] : null;
    }
}
