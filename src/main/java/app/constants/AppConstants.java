/*
 * Plain static fields with no synchronization, so any screen or the message handler may read or
 * overwrite them at any time. Nothing stores them, so their values last only as long as the
 * process.
 */
package app.constants;

/**
 * Process-wide switches and state shared between screens and the IM message handler.
 */
public class AppConstants {

    /** Channel builds under review hide the task entry (MeFragment). */
    public static final boolean AUDIT_MODE = false;

    /** The server environment name AboutActivity logs. */
    public static String CURRENT_ENV = "ENVIRONMENT_PRODUCT";

    // Read by ChatMessageHandler when an IM message arrives.
    public static boolean isDebugMode = false;
    public static boolean isLoading = false;
    public static boolean isInitialized = false;
    public static boolean isAutoLoginEnabled = false;

    // Video call state, set by ChatVideoActivity.
    public static boolean isInVideoCall = false;
    /**
     * Starts true, while the other call flag starts false.
     */
    public static boolean canReceiveInvite = true;
    public static String beautyConfigJson = "";

    // Voice signature recorder and player (VoiceSignActivity).
    public static boolean recorderStopped = true;
    /**
     * Both start true, so the recorder and player count as stopped before anything runs.
     */
    public static boolean playerStopped = true;

    // Video screen (VideoPlayActivity).
    public static boolean isActivityDestroyed = false;
    public static boolean isVideoReleased = false;
}
