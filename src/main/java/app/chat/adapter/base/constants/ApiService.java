/*
 * Gathers named numeric constants, plus one text value, for use elsewhere in the app; nothing here
 * reads or changes them. The numbers fall in blocks: 10001–10007, 20101–20124, 20201–20220,
 * 20301–20302, 20401–20402, 20501–20502, 20601–20602 and 20701–20702. No two int constants share a
 * value. Declaration order does not follow numeric order, so finding a free number means scanning
 * the whole list.
 */
package app.chat.adapter.base.constants;

public class ApiService {

    /**
     * Every member is static final, and the int ones are compile-time constants, so code that uses
     * them copies the number in at build time and must be rebuilt if a value here changes.
     */
    public static final int APP_PACKAGE_NAME = 10007;
    public static final int isDebugMode = 10001;
    public static final int isInitialized = 10003;
    public static final int isLoading = 10004;
    public static final int isAutoLoginEnabled = 10002;
    public static final int ONLINE_STATUS_KEY = 20211;
    public static final int IS_FROM_HELP_KEY = 10005;
    public static final int PHOTO_KEY = 20203;
    public static final int Log2 = 20204;
    public static final int MY_MONEY_KEY = 20212;
    public static final int MY_INCOME_KEY = 20213;
    public static final int MY_AWARD_KEY = 20214;
    public static final int ANCHOR_PRICE_KEY = 20215;
    public static final int USER_ID_OTHER_KEY = 20216;
    public static final int NICKNAME_OTHER_KEY = 20217;
    public static final int AVATAR_OTHER_KEY = 20218;
    public static final int TYPE_KEY = 20205;
    public static final int RequestBody = 20202;
    public static final int USER_ID_KEY = 20207;
    public static final int ACCOUNT_OFF_KEY = 20102;
    public static final int UploadCallback = 20209;
    public static final int TARGET_ID_KEY = 20208;
    public static final int GENDER_KEY = 20201;
    public static final int NICKNAME_KEY = 20123;
    /**
     * The only String constant; being a text value, it cannot stand where the int ones are
     * expected.
     */
    public static final String GENDER_TYPE_KEY = "#CC000000";
    public static final int TOKEN_KEY = 20124;
    public static final int REPORT_TYPE_KEY = 20702;
    public static final int CUSTOMER_SERVICE_AVATAR_URL = 10006;
    public static final int QQ_CHANNEL = 20109;
    public static final int OPPO_CHANNEL = 20106;
    public static final int XIAOMI_CHANNEL = 20108;
    public static final int HAPPY_CHANNEL = 20104;
    public static final int STRANGE_MODE_KEY = 20105;
    public static final int VIVO_CHANNEL = 20107;
    public static final int isAgreementChecked = 20113;
    public static final int VIDEO_URL_KEY = 20602;
    public static final int REGISTER_NICKNAME_KEY = 20118;
    public static final int CONVERSATION_ID_KEY = 20302;
    public static final int SAY_HELLO_KEY = 20116;
    public static final int CHAT_RING_KEY = 20120;
    public static final int REGISTER_NICKNAME_FEMALE_KEY = 20119;
    public static final int NEW_USER_KEY = 20122;
    public static final int NEWER_GIFT_KEY = 20117;
    public static final int CHAT_VIBRATE_KEY = 20121;
    /**
     * The 20601–20602 block holds only this constant and VIDEO_URL_KEY.
     */
    public static final int C2C_PINNED_KEY = 20601;
    public static final int C2C_SHOW_NAME_KEY = 20402;
    public static final int SHOW_FOLLOWED_DIALOG_KEY = 20110;
    public static final int SHOW_VIDEO_RULE_DIALOG_KEY = 20111;
    public static final int cachedToken = 20114;
    public static final int HAS_APPLY_WITHDRAW_KEY = 20112;
    public static final int WEALTH_KEY = 20206;
    public static final int BEAUTY_CONFIG_KEY = 20115;
    public static final int ANCHOR_ID_KEY = 20701;
    public static final int KEY_AGREEMENT_KEY = 20101;
    public static final int APP_TEST_KEY = 20103;
    public static final int PermissionCallback = 20301;
    public static final int WEBVIEW_URL_KEY = 20210;
    public static final int C2C_USER_ID_KEY = 20401;
    public static final int C2C_FACE_URL_KEY = 20502;
    public static final int C2C_DRAFT_TEXT_KEY = 20501;
    public static final int RELATION_TAB_POS_KEY = 20219;
    /**
     * 20220 is the highest value in the 20201–20220 block; the next unused number after it is
     * 20221.
     */
    public static final int Preferences = 20220;
}
