/*
 * Holds only named int constants and int arrays, grouped into nested final classes that, like the
 * outer class, have private constructors and cannot be instantiated from outside. Callers must
 * qualify each field by its nested class, because names such as isDebugMode recur across classes
 * with different values. Most fields are literal compile-time constants, while Styleable also has
 * blank finals and arrays filled in its static block. The Styleable arrays repeat many ApiService
 * values as literals rather than referencing those fields, so a changed ApiService value does not
 * carry over into them.
 */
package ui.widget.flexbox.layout;

/**
 * 声明所有资源的类
 */
public final class BaseViewHolder2 {
    /**
     * Private so the holder cannot be created; every member is reached statically.
     */
    private BaseViewHolder2() {}
    /**
     * Every constant here except WEALTH_KEY reappears as a literal entry in one of the Styleable
     * arrays, for example isDebugMode as the first entry of Styleable.IS_FROM_HELP_KEY. The
     * Styleable fields that share these names hold small ints or arrays instead of these values.
     */
    public static final class ApiService{
        private ApiService() {}
        public static final int CHAT_VIBRATE_KEY = 2130969165;
        public static final int NEW_USER_KEY = 2130969166;
        public static final int NICKNAME_KEY = 2130969175;
        public static final int TOKEN_KEY = 2130969176;
        public static final int GENDER_KEY = 2130969177;
        public static final int RequestBody = 2130969178;
        public static final int PHOTO_KEY = 2130969180;
        public static final int Log2 = 2130969185;
        public static final int TYPE_KEY = 2130969257;
        public static final int WEALTH_KEY = 2130969402;
        public static final int USER_ID_KEY = 2130969408;
        public static final int TARGET_ID_KEY = 2130969464;
        public static final int UploadCallback = 2130969465;
        public static final int WEBVIEW_URL_KEY = 2130969466;
        public static final int ONLINE_STATUS_KEY = 2130969484;
        public static final int MY_MONEY_KEY = 2130969553;
        public static final int MY_INCOME_KEY = 2130969708;
        /**
         * From here on the names repeat those in ApiService2, NonNull and Nullable, but each class
         * gives them its own numbers, so ApiService.XIAOMI_CHANNEL and ApiService2.XIAOMI_CHANNEL
         * differ.
         */
        public static final int XIAOMI_CHANNEL = 2130969027;
        public static final int HAS_APPLY_WITHDRAW_KEY = 2130969031;
        public static final int QQ_CHANNEL = 2130969028;
        public static final int NEWER_GIFT_KEY = 2130969101;
        public static final int isDebugMode = 2130968617;
        public static final int OPPO_CHANNEL = 2130969004;
        public static final int STRANGE_MODE_KEY = 2130969003;
        public static final int SHOW_VIDEO_RULE_DIALOG_KEY = 2130969030;
        public static final int cachedToken = 2130969034;
        public static final int BEAUTY_CONFIG_KEY = 2130969035;
        public static final int SHOW_FOLLOWED_DIALOG_KEY = 2130969029;
        public static final int REGISTER_NICKNAME_KEY = 2130969112;
        public static final int VIVO_CHANNEL = 2130969025;
        public static final int KEY_AGREEMENT_KEY = 2130968996;
        public static final int CHAT_RING_KEY = 2130969164;
        public static final int APP_PACKAGE_NAME = 2130968995;
        public static final int isInitialized = 2130968620;
        public static final int SAY_HELLO_KEY = 2130969036;
        public static final int IS_FROM_HELP_KEY = 2130968931;
        public static final int isAgreementChecked = 2130969032;
        public static final int REGISTER_NICKNAME_FEMALE_KEY = 2130969113;
        public static final int isAutoLoginEnabled = 2130968618;
        public static final int isLoading = 2130968930;
        public static final int ACCOUNT_OFF_KEY = 2130968997;
        public static final int HAPPY_CHANNEL = 2130968999;
        public static final int APP_TEST_KEY = 2130968998;
        public static final int CUSTOMER_SERVICE_AVATAR_URL = 2130968932;
    }
    /**
     * Six constants in four groups by value: isDebugMode and isAutoLoginEnabled are consecutive,
     * as are isInitialized and isLoading, while IS_FROM_HELP_KEY and CUSTOMER_SERVICE_AVATAR_URL
     * stand apart.
     */
    public static final class FooterCreator{
        private FooterCreator() {}
        public static final int isDebugMode = 2131099683;
        public static final int isInitialized = 2131099984;
        public static final int IS_FROM_HELP_KEY = 2131100070;
        public static final int isAutoLoginEnabled = 2131099684;
        public static final int isLoading = 2131099985;
        public static final int CUSTOMER_SERVICE_AVATAR_URL = 2131100079;
    }
    /**
     * Values come in gap-free runs. For example, isDebugMode to APP_PACKAGE_NAME cover 2131165271
     * to 2131165277, and VIVO_CHANNEL to DIMEN_7F070175 cover 2131165543 to 2131165557, so a new
     * value taken from inside a run would repeat an existing one.
     */
    public static final class ApiService2{
        private ApiService2() {}
        public static final int DIMEN_7F070175 = 2131165557;
        public static final int XIAOMI_CHANNEL = 2131165544;
        public static final int HAS_APPLY_WITHDRAW_KEY = 2131165548;
        public static final int QQ_CHANNEL = 2131165545;
        public static final int NEWER_GIFT_KEY = 2131165553;
        public static final int isDebugMode = 2131165271;
        public static final int OPPO_CHANNEL = 2131165359;
        public static final int STRANGE_MODE_KEY = 2131165358;
        public static final int SHOW_VIDEO_RULE_DIALOG_KEY = 2131165547;
        public static final int cachedToken = 2131165550;
        public static final int BEAUTY_CONFIG_KEY = 2131165551;
        public static final int SHOW_FOLLOWED_DIALOG_KEY = 2131165546;
        public static final int REGISTER_NICKNAME_KEY = 2131165554;
        public static final int VIVO_CHANNEL = 2131165543;
        public static final int KEY_AGREEMENT_KEY = 2131165347;
        public static final int CHAT_RING_KEY = 2131165556;
        public static final int APP_PACKAGE_NAME = 2131165277;
        public static final int isInitialized = 2131165273;
        public static final int SAY_HELLO_KEY = 2131165552;
        public static final int IS_FROM_HELP_KEY = 2131165275;
        public static final int isAgreementChecked = 2131165549;
        public static final int REGISTER_NICKNAME_FEMALE_KEY = 2131165555;
        public static final int isAutoLoginEnabled = 2131165272;
        public static final int isLoading = 2131165274;
        public static final int ACCOUNT_OFF_KEY = 2131165348;
        public static final int HAPPY_CHANNEL = 2131165357;
        public static final int APP_TEST_KEY = 2131165349;
        public static final int CUSTOMER_SERVICE_AVATAR_URL = 2131165276;
    }
    /**
     * Twelve constants fill 2131231255 to 2131231266 once each with no gap, though they are
     * declared out of numeric order; isDebugMode takes the lowest value and STRANGE_MODE_KEY the
     * highest.
     */
    public static final class NonNull{
        private NonNull() {}
        public static final int isDebugMode = 2131231255;
        public static final int STRANGE_MODE_KEY = 2131231266;
        public static final int KEY_AGREEMENT_KEY = 2131231262;
        public static final int APP_PACKAGE_NAME = 2131231261;
        public static final int isInitialized = 2131231257;
        public static final int IS_FROM_HELP_KEY = 2131231259;
        public static final int isAutoLoginEnabled = 2131231256;
        public static final int isLoading = 2131231258;
        public static final int ACCOUNT_OFF_KEY = 2131231263;
        public static final int HAPPY_CHANNEL = 2131231265;
        public static final int APP_TEST_KEY = 2131231264;
        public static final int CUSTOMER_SERVICE_AVATAR_URL = 2131231260;
    }
    public static final class Nullable{
        private Nullable() {}
        public static final int VIEW_7F090036 = 2131296310;
        public static final int VIEW_7F090037 = 2131296311;
        public static final int VIEW_7F090038 = 2131296312;
        public static final int VIEW_7F090039 = 2131296313;
        public static final int VIEW_7F09003A = 2131296314;
        public static final int VIEW_7F09003B = 2131296315;
        public static final int VIEW_7F090043 = 2131296323;
        public static final int VIEW_7F090045 = 2131296325;
        public static final int VIEW_7F090046 = 2131296326;
        public static final int VIEW_7F09004C = 2131296332;
        public static final int VIEW_7F09004D = 2131296333;
        public static final int VIEW_7F090058 = 2131296344;
        public static final int VIEW_7F09005A = 2131296346;
        public static final int VIEW_7F090069 = 2131296361;
        public static final int VIEW_7F090084 = 2131296388;
        public static final int VIEW_7F09009D = 2131296413;
        public static final int VIEW_7F0900AF = 2131296431;
        public static final int VIEW_7F0900C3 = 2131296451;
        public static final int VIEW_7F0900C4 = 2131296452;
        public static final int VIEW_7F0900DF = 2131296479;
        public static final int VIEW_7F090143 = 2131296579;
        public static final int VIEW_7F090144 = 2131296580;
        public static final int VIEW_7F090148 = 2131296584;
        public static final int VIEW_7F090160 = 2131296608;
        public static final int VIEW_7F090161 = 2131296609;
        public static final int VIEW_7F090194 = 2131296660;
        public static final int VIEW_7F090196 = 2131296662;
        public static final int VIEW_7F090197 = 2131296663;
        public static final int VIEW_7F090219 = 2131296793;
        public static final int VIEW_7F09021A = 2131296794;
        public static final int VIEW_7F09029D = 2131296925;
        public static final int VIEW_7F09029E = 2131296926;
        public static final int VIEW_7F09029F = 2131296927;
        public static final int VIEW_7F0902A0 = 2131296928;
        public static final int VIEW_7F0902A1 = 2131296929;
        public static final int VIEW_7F090300 = 2131297024;
        public static final int VIEW_7F090301 = 2131297025;
        public static final int VIEW_7F09032B = 2131297067;
        public static final int VIEW_7F09032D = 2131297069;
        public static final int VIEW_7F09037A = 2131297146;
        public static final int VIEW_7F09037B = 2131297147;
        public static final int VIEW_7F09037C = 2131297148;
        public static final int VIEW_7F090398 = 2131297176;
        public static final int VIEW_7F0903A0 = 2131297184;
        public static final int VIEW_7F0903A1 = 2131297185;
        public static final int VIEW_7F0903A2 = 2131297186;
        public static final int VIEW_7F0903A3 = 2131297187;
        public static final int VIEW_7F0903A7 = 2131297191;
        public static final int VIEW_7F0903A9 = 2131297193;
        public static final int VIEW_7F0903AB = 2131297195;
        public static final int VIEW_7F0903AC = 2131297196;
        public static final int VIEW_7F0903B2 = 2131297202;
        public static final int VIEW_7F0903B3 = 2131297203;
        public static final int VIEW_7F0903C6 = 2131297222;
        public static final int VIEW_7F0903C7 = 2131297223;
        public static final int VIEW_7F0904EE = 2131297518;
        public static final int VIEW_7F0904F0 = 2131297520;
        /**
         * Unlike the ascending VIEW_ constants above, the 27 named constants come in no numeric
         * order, yet they fill 2131296283 to 2131296309 once each with no gap; the value just
         * above them belongs to VIEW_7F090036.
         */
        public static final int XIAOMI_CHANNEL = 2131296297;
        public static final int HAS_APPLY_WITHDRAW_KEY = 2131296301;
        public static final int QQ_CHANNEL = 2131296298;
        public static final int NEWER_GIFT_KEY = 2131296306;
        public static final int isDebugMode = 2131296283;
        public static final int OPPO_CHANNEL = 2131296295;
        public static final int STRANGE_MODE_KEY = 2131296294;
        public static final int SHOW_VIDEO_RULE_DIALOG_KEY = 2131296300;
        public static final int cachedToken = 2131296303;
        public static final int BEAUTY_CONFIG_KEY = 2131296304;
        public static final int SHOW_FOLLOWED_DIALOG_KEY = 2131296299;
        public static final int REGISTER_NICKNAME_KEY = 2131296307;
        public static final int VIVO_CHANNEL = 2131296296;
        public static final int KEY_AGREEMENT_KEY = 2131296290;
        public static final int CHAT_RING_KEY = 2131296309;
        public static final int APP_PACKAGE_NAME = 2131296289;
        public static final int isInitialized = 2131296285;
        public static final int SAY_HELLO_KEY = 2131296305;
        public static final int IS_FROM_HELP_KEY = 2131296287;
        public static final int isAgreementChecked = 2131296302;
        public static final int REGISTER_NICKNAME_FEMALE_KEY = 2131296308;
        public static final int isAutoLoginEnabled = 2131296284;
        public static final int isLoading = 2131296286;
        public static final int ACCOUNT_OFF_KEY = 2131296291;
        public static final int HAPPY_CHANNEL = 2131296293;
        public static final int APP_TEST_KEY = 2131296292;
        public static final int CUSTOMER_SERVICE_AVATAR_URL = 2131296288;
    }
    /**
     * Holds a single constant, read as DataCallback.isDebugMode; DisplayUtils below has the same
     * shape.
     */
    public static final class DataCallback{
        private DataCallback() {}
        public static final int isDebugMode = 2131361812;
    }
    /**
     * Six of the seven values run without gaps from 2131493143 to 2131493148 in the order
     * isAutoLoginEnabled, isInitialized, isLoading, IS_FROM_HELP_KEY, CUSTOMER_SERVICE_AVATAR_URL,
     * APP_PACKAGE_NAME; isDebugMode stands apart.
     */
    public static final class BaseMvpFragment{
        private BaseMvpFragment() {}
        public static final int isDebugMode = 2131493005;
        public static final int APP_PACKAGE_NAME = 2131493148;
        public static final int isInitialized = 2131493144;
        public static final int IS_FROM_HELP_KEY = 2131493146;
        public static final int isAutoLoginEnabled = 2131493143;
        public static final int isLoading = 2131493145;
        public static final int CUSTOMER_SERVICE_AVATAR_URL = 2131493147;
    }
    public static final class DisplayUtils{
        private DisplayUtils() {}
        public static final int isDebugMode = 2131820977;
    }
    /**
     * Uses the same seven names as BaseMvpFragment but groups them differently: isDebugMode
     * through IS_FROM_HELP_KEY run from 2131886452 to 2131886456, and CUSTOMER_SERVICE_AVATAR_URL
     * and APP_PACKAGE_NAME form a separate pair.
     */
    public static final class DataCallbackAlt{
        private DataCallbackAlt() {}
        public static final int isDebugMode = 2131886452;
        public static final int APP_PACKAGE_NAME = 2131886697;
        public static final int isInitialized = 2131886454;
        public static final int IS_FROM_HELP_KEY = 2131886456;
        public static final int isAutoLoginEnabled = 2131886453;
        public static final int isLoading = 2131886455;
        public static final int CUSTOMER_SERVICE_AVATAR_URL = 2131886696;
    }
    /**
     * Mixes small ints from 0 to 11, blank finals assigned in the static block, and int arrays.
     * The small ints repeat across groups, so unlike in the other classes a value here does not
     * single out one name.
     */
    public static final class Styleable{
        private Styleable() {}
        /**
         * C2C_USER_ID_KEY through ANCHOR_ID_KEY count up from 5 to 11, one per line;
         * GENDER_TYPE_KEY and USER_HEIGHT_KEY then restart at 0.
         */
        public static final int C2C_USER_ID_KEY = 5;
        public static final int C2C_SHOW_NAME_KEY = 6;
        public static final int C2C_DRAFT_TEXT_KEY = 7;
        public static final int C2C_FACE_URL_KEY = 8;
        public static final int C2C_PINNED_KEY = 9;
        public static final int VIDEO_URL_KEY = 10;
        public static final int ANCHOR_ID_KEY = 11;
        public static final int GENDER_TYPE_KEY = 0;
        public static final int USER_HEIGHT_KEY = 1;
        /**
         * EDUCATION_KEY through USER_VOICE_SIGN_KEY cover 0 to 11 once each, so every one is in
         * range for the twelve-entry arrays USER_WEIGHT_KEY, IS_FROM_HELP_KEY and
         * FRAMEWORK_ATTR_GROUP. For example, USER_WEIGHT_KEY at USER_VOICE_SIGN_KEY (11) is its
         * last entry, 2130969553.
         */
        public static final int EDUCATION_KEY = 0;
        public static final int MARITAL_STATUS_KEY = 1;
        public static final int OCCUPATION_KEY = 2;
        public static final int HOUSING_KEY = 3;
        public static final int INCOME_KEY = 4;
        public static final int HOBBIES_KEY = 5;
        public static final int USER_WEIGHT_KEY_INDEX_6 = 6;
        public static final int USER_NICKNAME_KEY = 7;
        public static final int USER_WEIGHT_KEY_INDEX_8 = 8;
        public static final int USER_PHOTO_LIST_KEY = 9;
        public static final int USER_VIDEO_LIST_KEY = 10;
        public static final int USER_VOICE_SIGN_KEY = 11;
        /**
         * Blank final set to 9 in the static block, which is the last valid position in the
         * ten-entry SHOW_VIDEO_RULE_DIALOG_KEY array; the entry there is 2130969185.
         */
        public static final int SHOW_VIDEO_RULE_DIALOG_KEY_INDEX_9;
        /**
         * One constant per position of the seven-entry XIAOMI_CHANNEL_GROUP array; INDEX_6 selects
         * 2130969033, the only entry of that array that no constant in this file declares.
         */
        public static final int XIAOMI_CHANNEL_GROUP_INDEX_0 = 0;
        public static final int XIAOMI_CHANNEL_GROUP_INDEX_1 = 1;
        public static final int XIAOMI_CHANNEL_GROUP_INDEX_2 = 2;
        public static final int XIAOMI_CHANNEL_GROUP_INDEX_3 = 3;
        public static final int XIAOMI_CHANNEL_GROUP_INDEX_4 = 4;
        public static final int XIAOMI_CHANNEL_GROUP_INDEX_5 = 5;
        public static final int XIAOMI_CHANNEL_GROUP_INDEX_6 = 6;
        /**
         * One constant per position of the ten-entry VIVO_CHANNEL_GROUP array. INDEX_5 is the
         * first position holding an ApiService value, VIVO_CHANNEL's 2130969025, while positions 0
         * to 4 hold values declared nowhere in this file.
         */
        public static final int VIVO_CHANNEL_GROUP_INDEX_0 = 0;
        public static final int VIVO_CHANNEL_GROUP_INDEX_1 = 1;
        public static final int VIVO_CHANNEL_GROUP_INDEX_2 = 2;
        public static final int VIVO_CHANNEL_GROUP_INDEX_3 = 3;
        public static final int VIVO_CHANNEL_GROUP_INDEX_4 = 4;
        public static final int VIVO_CHANNEL_GROUP_INDEX_5 = 5;
        public static final int VIVO_CHANNEL_GROUP_INDEX_6 = 6;
        public static final int VIVO_CHANNEL_GROUP_INDEX_7 = 7;
        public static final int VIVO_CHANNEL_GROUP_INDEX_8 = 8;
        public static final int VIVO_CHANNEL_GROUP_INDEX_9 = 9;
        /**
         * REPORT_TYPE_KEY through TARGET_ID_KEY count from 0 to 4; WEALTH_KEY, USER_ID_KEY and
         * TARGET_ID_KEY share names with ApiService constants but hold 2, 3 and 4 here.
         */
        public static final int REPORT_TYPE_KEY = 0;
        public static final int USER_SIGNATURE_KEY = 1;
        public static final int WEALTH_KEY = 2;
        public static final int USER_ID_KEY = 3;
        public static final int TARGET_ID_KEY = 4;
        /**
         * Declared without a value and assigned exactly once in the static block, as Java requires
         * of a blank static final. Because they are not compile-time constants, other classes read
         * them at run time, and they cannot serve as switch case labels.
         */
        public static final int XIAOMI_CHANNEL;
        public static final int HAS_APPLY_WITHDRAW_KEY;
        public static final int QQ_CHANNEL;
        public static final int NEWER_GIFT_KEY;
        public static final int OPPO_CHANNEL;
        public static final int STRANGE_MODE_KEY;
        public static final int cachedToken;
        public static final int BEAUTY_CONFIG_KEY;
        public static final int SHOW_FOLLOWED_DIALOG_KEY;
        public static final int REGISTER_NICKNAME_KEY;
        public static final int VIVO_CHANNEL;
        public static final int KEY_AGREEMENT_KEY;
        public static final int CHAT_RING_KEY;
        public static final int APP_PACKAGE_NAME;
        /**
         * isInitialized, isAutoLoginEnabled and isLoading take literal values, which makes them
         * compile-time constants that the compiler copies into reading classes; after changing
         * one, those classes must be recompiled to see the new value.
         */
        public static final int isInitialized = 1;
        public static final int SAY_HELLO_KEY;
        public static final int isAgreementChecked;
        public static final int REGISTER_NICKNAME_FEMALE_KEY;
        public static final int isAutoLoginEnabled = 0;
        public static final int isLoading = 2;
        public static final int ACCOUNT_OFF_KEY;
        public static final int HAPPY_CHANNEL;
        public static final int APP_TEST_KEY;
        public static final int CUSTOMER_SERVICE_AVATAR_URL;
        /**
         * Each array lists its entries in ascending numeric order, so inserting a value moves
         * every later entry up one position, and the fixed index constants above do not follow
         * that shift.
         */
        public static final int[] isDebugMode;
        public static final int[] IS_FROM_HELP_KEY;
        public static final int[] SHOW_VIDEO_RULE_DIALOG_KEY;
        public static final int[] XIAOMI_CHANNEL_GROUP;
        public static final int[] VIVO_CHANNEL_GROUP;
        public static final int[] FRAMEWORK_ATTR_GROUP;
        public static final int[] FRAMEWORK_ATTR_PAIR;
        public static final int[] USER_WEIGHT_KEY;

        static {
            // Runs once when Styleable is initialized, before any of its blank finals or arrays
            // can be read; no assignment reads another, so their order here does not matter.
            SHOW_VIDEO_RULE_DIALOG_KEY_INDEX_9 = 9;
            // The twelve assignments from CUSTOMER_SERVICE_AVATAR_URL (0) to
            // SHOW_FOLLOWED_DIALOG_KEY (11) cover 0 to 11 once each. HAS_APPLY_WITHDRAW_KEY,
            // isAgreementChecked, cachedToken, BEAUTY_CONFIG_KEY, SAY_HELLO_KEY, NEWER_GIFT_KEY,
            // REGISTER_NICKNAME_KEY, REGISTER_NICKNAME_FEMALE_KEY and CHAT_RING_KEY cover 0 to 8.
            XIAOMI_CHANNEL = 9;
            HAS_APPLY_WITHDRAW_KEY = 0;
            QQ_CHANNEL = 10;
            NEWER_GIFT_KEY = 5;
            OPPO_CHANNEL = 7;
            STRANGE_MODE_KEY = 6;
            cachedToken = 2;
            BEAUTY_CONFIG_KEY = 3;
            SHOW_FOLLOWED_DIALOG_KEY = 11;
            REGISTER_NICKNAME_KEY = 6;
            VIVO_CHANNEL = 8;
            KEY_AGREEMENT_KEY = 2;
            CHAT_RING_KEY = 8;
            APP_PACKAGE_NAME = 1;
            SAY_HELLO_KEY = 4;
            isAgreementChecked = 1;
            REGISTER_NICKNAME_FEMALE_KEY = 7;
            ACCOUNT_OFF_KEY = 3;
            HAPPY_CHANNEL = 5;
            APP_TEST_KEY = 4;
            CUSTOMER_SERVICE_AVATAR_URL = 0;
            // With three entries, this array accepts the literal isAutoLoginEnabled (0),
            // isInitialized (1) and isLoading (2) as positions. Its last entry is
            // ApiService.isInitialized's value, and its first reappears at the front of
            // FRAMEWORK_ATTR_PAIR.
            isDebugMode = new int[]{16843173, 16843551, 2130968620};
            // Twelve ApiService values from isDebugMode (2130968617) up to WEBVIEW_URL_KEY
            // (2130969466), including TYPE_KEY, TARGET_ID_KEY and UploadCallback, copied as
            // literals.
            IS_FROM_HELP_KEY = new int[]{2130968617, 2130968618, 2130968930, 2130968931, 2130968932, 2130969003,
                    2130969004, 2130969101, 2130969257, 2130969464, 2130969465, 2130969466};
            // Ten ApiService values from REGISTER_NICKNAME_FEMALE_KEY up to Log2, eight of them
            // the CHAT_VIBRATE_KEY to Log2 group at the top of ApiService.
            SHOW_VIDEO_RULE_DIALOG_KEY = new int[]{2130969113, 2130969164, 2130969165, 2130969166, 2130969175,
                    2130969176, 2130969177, 2130969178, 2130969180, 2130969185};
            // Seven consecutive values, 2130969027 to 2130969033; the first six are ApiService's
            // XIAOMI_CHANNEL, QQ_CHANNEL, SHOW_FOLLOWED_DIALOG_KEY, SHOW_VIDEO_RULE_DIALOG_KEY,
            // HAS_APPLY_WITHDRAW_KEY and isAgreementChecked, in that order.
            XIAOMI_CHANNEL_GROUP = new int[]{2130969027, 2130969028, 2130969029, 2130969030, 2130969031,
                    2130969032, 2130969033};
            // Five values not declared in this file, then ApiService's VIVO_CHANNEL, cachedToken,
            // BEAUTY_CONFIG_KEY, SAY_HELLO_KEY and MY_INCOME_KEY.
            VIVO_CHANNEL_GROUP = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969025,
                    2130969034, 2130969035, 2130969036, 2130969708};
            FRAMEWORK_ATTR_GROUP = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                    16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            // The second value, 16844052, directly follows the last entry of FRAMEWORK_ATTR_GROUP.
            FRAMEWORK_ATTR_PAIR = new int[]{16843173, 16844052};
            // Three values declared nowhere in this file come first. They are followed by the
            // consecutive ApiService run APP_PACKAGE_NAME, KEY_AGREEMENT_KEY, ACCOUNT_OFF_KEY,
            // APP_TEST_KEY, HAPPY_CHANNEL (2130968995 to 2130968999), and then by
            // REGISTER_NICKNAME_KEY, USER_ID_KEY, ONLINE_STATUS_KEY and MY_MONEY_KEY.
            USER_WEIGHT_KEY = new int[]{16842948, 16842987, 16842993, 2130968995, 2130968996, 2130968997,
                    2130968998, 2130968999, 2130969112, 2130969408, 2130969484, 2130969553};
        }
    }
}
