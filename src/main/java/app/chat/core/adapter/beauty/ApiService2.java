/*
 * Holds a flat set of public, mutable fields: mostly ints, plus two Strings, one float and one
 * Bitmap. It has no behavior of its own, so callers read and write the fields directly.
 */
package app.chat.core.adapter.beauty;

import android.graphics.Bitmap;

public class ApiService2 {
    public int REGISTER_NICKNAME_FEMALE_KEY;
    /**
     * Starts at 1, one of only two fields with a nonzero initial value; every other numeric field
     * begins at 0.
     */
    public int isInitialized = 1;
    public int ACCOUNT_OFF_KEY;
    /**
     * Starts at 4, the other nonzero initial value.
     */
    public int isAutoLoginEnabled = 4;
    public int isLoading = 0;
    public int CUSTOMER_SERVICE_AVATAR_URL;
    public int APP_TEST_KEY;
    public int cachedToken = 0;
    public float APP_PACKAGE_NAME = 0;
    public int SHOW_VIDEO_RULE_DIALOG_KEY = 0;
    public int HAS_APPLY_WITHDRAW_KEY = 0;
    public int BEAUTY_CONFIG_KEY = 0;
    public int XIAOMI_CHANNEL = 0;
    /**
     * This field has no initializer, so it stays null until a caller assigns it; the same holds
     * for GENDER_KEY and IS_FROM_HELP_KEY.
     */
    public String TOKEN_KEY ;
    public int SHOW_FOLLOWED_DIALOG_KEY = 0;
    public int HAPPY_CHANNEL = 0;
    public Bitmap IS_FROM_HELP_KEY;
    public int RequestBody = 0;
    public int isAgreementChecked = 0;
    public int OPPO_CHANNEL = 0;
    public int NEWER_GIFT_KEY = 0;
    public int KEY_AGREEMENT_KEY = 0;
    public int STRANGE_MODE_KEY = 0;
    public int isDebugMode = 0;
    public int SAY_HELLO_KEY = 0;
    public int NICKNAME_KEY = 0;
    public int REGISTER_NICKNAME_KEY = 0;
    public String GENDER_KEY;
    public int CHAT_VIBRATE_KEY = 0;
    public int CHAT_RING_KEY = 0;
    public int NEW_USER_KEY = 0;
    public int QQ_CHANNEL = 0;
    public int VIVO_CHANNEL = 0;

    /**
     * Does nothing beyond running the field initializers above.
     */
    public ApiService2() {
    }
}
