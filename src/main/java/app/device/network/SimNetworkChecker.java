/*
 * Decides whether the device's cellular state permits the check made in isAuthEnable, combining
 * SIM readiness, airplane mode, the mobile data switch, the operator and the network generation.
 * Most probes call hidden TelephonyManager, SubscriptionManager, ConnectivityManager and
 * SystemProperties methods through reflection, catch every Throwable and return a fixed default
 * instead of failing. getNetworkType2 turns the data slot from getSimSlotIndex into a subscription
 * id and a network type; if that gives category 0, it tries the gsm.network.type properties and
 * then the default TelephonyManager type. Operator codes map to the strings CMCC, CUCC and CTCC,
 * and each has its own minimum network category.
 */
package app.device.network;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class SimNetworkChecker {
    /**
     * 获取飞行模式状态
     * @param context 上下文
     * @return true：飞行模式开启（读取失败时也返回true）   false：飞行模式关闭
     */
    public  static boolean isAirplaneModeOn(Context context) {
        // Starts at true so a settings read failure reports airplane mode as on, which makes
        // isAuthEnable return false.
        boolean isEnabled = true;
        try {
            // 获取飞行模式状态
            int airplaneMode = Settings.System.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0);
            isEnabled = airplaneMode == 1;
        }catch (Throwable e){
            LogUtil.error("ExceptionShanYanTask","isAirplaneMode Exception_e",e);
        }

        return isEnabled;
    }

    //获取当前网络运营商名字

    /**
     * 描述：获取当前网络运营商名字
     *
     * @return String运营商名字。CMCC、CUCC、CTCC或者Unknown_Operator
     */
    private static String getNetOperatorName(Context context) {
        String netOperatorName = "Unknown_Operator";

        try {
            // The primary source is PermissionUtil.getSimOperator; only its "Unknown_Operator"
            // answer triggers the code-based fallback below.
            netOperatorName = PermissionUtil.getSimOperator(context);
            LogUtil.debug("CheckAuthEnableShanYanTask", "getNetOperatorName netOperatorType", netOperatorName);
            if ("Unknown_Operator".equals(netOperatorName)) {
                String netOperatorName1 = getNetOperatorNameFallback(context);
                if (netOperatorName1 != null) {
                    // getNetOperatorNameFallback returns a mapped name or "Unknown_Operator", so
                    // the result stays one of the four strings whenever no exception occurs.
                    return netOperatorName1;
                } else {
                    netOperatorName = "Unknown_Operator";
                }
            }
        } catch (Throwable e) {
            LogUtil.error("ExceptionShanYanTask", "getNetOperatorName Exception_e", e);
        }
        return netOperatorName;
    }


    /**
     *  SIM 卡是否准备好或不可用
     */
    public static boolean isSimStateReady(Context context) {
        // Defaults to true, so an exception anywhere below reports the SIM as ready.
        boolean ready = true;
        try {
            String sim1State = getSystemProperty(context, "gsm.sim.state");
            String sim2State = getSystemProperty(context, "gsm.sim.state.2");
            if (!StringUtil.isEmpty(sim2State)) {
                // Joins both slots' property values into one comma list, e.g. "ABSENT" and "READY"
                // become "ABSENT,READY".
                sim1State += "," + sim2State;
            }
            LogUtil.debug("CheckAuthEnableShanYanTask", "isSimStateReady state", sim1State);
            String[] states = StringUtil.isEmpty(sim1State) ? null : sim1State.split(",");
            if (states != null) {
                for (String s : states) {
                    // A single token that is neither ABSENT nor NOT_READY is enough; with
                    // "ABSENT,READY" the second token returns true at once.
                    if (!"ABSENT".equalsIgnoreCase(s) && !"NOT_READY".equalsIgnoreCase(s)) {
                        return ready;
                    }
                }
            }
            // Reached only when the properties are empty or every token is ABSENT or NOT_READY;
            // the per-slot reflective states are checked next.
            int state1 = getSimStateBySlot(context, 0);
            int state2 = getSimStateBySlot(context, 1);
            LogUtil.debug("CheckAuthEnableShanYanTask", "isSimStateReady state", state1, "statesLength",  state2);

            // Only when both slots read as absent does the default getSimState decide; otherwise
            // ready stays true. A reflection failure also counts as absent.
            if (state1 == TelephonyManager.SIM_STATE_ABSENT && state2 == TelephonyManager.SIM_STATE_ABSENT) {
                TelephonyManager manager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                int simState = manager.getSimState();
                LogUtil.debug("CheckAuthEnableShanYanTask", "isSimStateReady simState", simState);
                ready =
                        simState != TelephonyManager.SIM_STATE_ABSENT;
            }
        } catch (Throwable e) {
            LogUtil.error("ExceptionShanYanTask", "isSimStateReady Exception_e", e);
        }
        return ready;

    }

    /**
     * 描述：将网络类型编号映射为网络类别。
     *
     * @param netType  网络类型编号
     * @return 网络类别 0-未知 2-2G 3-3G 4-4G 5-5G
     */
    private static int mapNetworkTypeCategory(int netType) {
        LogUtil.debug("CheckAuthEnableShanYanTask", "getNetwork1 networkType", netType);
        switch (netType) {
            // Returns categories 0, 2, 3, 4 or 5, the same scale mapNetworkTypeName uses, so
            // isAuthEnable can compare results from either source.
            case TelephonyManager.NETWORK_TYPE_LTE://lte
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR://nr
                return 5;
            case TelephonyManager.NETWORK_TYPE_HSDPA://hsdpa
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS://umts
            case TelephonyManager.NETWORK_TYPE_HSPA://hspa
            case TelephonyManager.NETWORK_TYPE_HSPAP://hspap
            case TelephonyManager.NETWORK_TYPE_EVDO_0://evdo
            case TelephonyManager.NETWORK_TYPE_EVDO_A://evdoa
            case TelephonyManager.NETWORK_TYPE_EVDO_B://evdob
            case TelephonyManager.NETWORK_TYPE_EHRPD://ehrpd
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA://scdma
                return 3;
            case TelephonyManager.NETWORK_TYPE_GPRS://gprs
            case TelephonyManager.NETWORK_TYPE_EDGE://edge
            case TelephonyManager.NETWORK_TYPE_CDMA://cdma
            case TelephonyManager.NETWORK_TYPE_1xRTT://1xrtt
            case TelephonyManager.NETWORK_TYPE_IDEN://iden
            case TelephonyManager.NETWORK_TYPE_GSM://gsm
                return 2;
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case 19:
                // IWLAN and the raw value 19 break out of the switch and reach the final return,
                // which gives 4; every unlisted type, including the -1 failure value, gives 0.
                break;
            default:
                return 0;
        }

        return 4;
    }
    /**
     * Reports whether the Wi-Fi radio is switched on, not whether it is connected; false when the
     * service is unavailable.
     */
    public static boolean isWifiEnabled(Context context) {
        WifiManager manager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        if (manager != null) {
            return manager.isWifiEnabled();
        }
        return false;
    }

    /**
     * 描述：根据卡槽号(SimId)获取SIM状态（无权限）。
     *
     * @param context  上下文
     * @param simId 卡槽号
     * @return 状态类别，获取失败时返回SIM_STATE_ABSENT
     */
    private static int getSimStateBySlot(Context context, int simId) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> clazz = TelephonyManager.class;
            Method method;
            // Calls the hidden per-slot getSimState(int) overload; simId is a slot index, 0 or 1
            // as used in isSimStateReady.
            method = clazz.getDeclaredMethod("getSimState", int.class);
            method.setAccessible(true);
            Integer sim = (Integer) method.invoke(manager, simId);
            return sim;
        } catch (Throwable e) {
            LogUtil.error("ExceptionShanYanTask","getSimState Exception_e",e);
        }
        // Failure maps to SIM_STATE_ABSENT, which isSimStateReady treats the same as a truly empty
        // slot.
        return TelephonyManager.SIM_STATE_ABSENT;
    }



    /**
     * 描述：获取当前用来实现上网的SIM卡卡槽号（无权限）
     *
     * @param context 上下文
     * @return 卡槽号
     */
    private static int getDefaultDataSlotIndex(Context context) {
        if (Build.VERSION.SDK_INT >= 22) {
            SubscriptionManager sm = SubscriptionManager.from(context.getApplicationContext());
            if (sm == null)
                return -1;
            try {
                // On API 22 and later the slot comes from the default data SubscriptionInfo, and
                // only when READ_PHONE_STATE is granted; without it the method returns -1.
                if (PermissionUtil.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                    Class<?> clazz = Class.forName(sm.getClass().getName());
                    Method method = clazz.getMethod("getDefaultDataSubscriptionInfo");
                    SubscriptionInfo subInfo = (SubscriptionInfo) method.invoke(sm);
                    if (subInfo != null)
                        return subInfo.getSimSlotIndex();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Class<?> clazz = Class.forName("android.telephony.SubscriptionManager");
                Method method1 = null;
                // Tries the older hidden method name first and falls back to the newer one when it
                // does not exist.
                try {
                    method1 = clazz.getDeclaredMethod("getDefaultDataSubId");
                } catch (NoSuchMethodException e) {
                    method1 = clazz.getDeclaredMethod("getDefaultDataSubscriptionId");
                }
                int subId = (int) method1.invoke(null);
                // API 21 declares getSlotId with a long parameter, later versions with int, so the
                // lookup signature must match the running version.
                if (Build.VERSION.SDK_INT == 21) {
                    method1 = clazz.getDeclaredMethod("getSlotId", long.class);
                    int slotId = (int) method1.invoke(null, (long) subId);
                    return slotId;
                } else {
                    method1 = clazz.getDeclaredMethod("getSlotId", int.class);
                    int slotId = (int) method1.invoke(null, subId);
                    return slotId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }


    /**
     * 描述：获取卡运营商ISP编号。
     *
     * @param context 上下文
     * @return ISP编号
     */
    private static String getSubscriberOperator(Context context) {
        String subscriberId = null;
        String operator = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Uses the default data phone id as the slot, because isIccid is false; -1 skips the
            // per-phone lookup.
            Integer simSlot = getSimSlotIndex(context, false);
            if (manager != null && simSlot != -1) {
                Class<?> clazz = Class.forName("android.telephony.TelephonyManager");
                Class[] argTypes = new Class[] { int.class };
                Method method = clazz.getDeclaredMethod("getNetworkOperatorForPhone", argTypes);
                method.setAccessible(true);
                operator = (String) method.invoke(manager, simSlot);
            }
        } catch (Throwable e) {
            LogUtil.error("ExceptionShanYanTask","getSubscriberId Exception_e",e);
        }
        // Falls back to the plain getNetworkOperator when the per-slot call failed or gave an
        // empty string.
        if (StringUtil.isEmpty(operator)) {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null) {
                    operator = manager.getNetworkOperator();
                }
            } catch (Throwable e) {
                LogUtil.error("ExceptionShanYanTask","getSubscriberId operator Exception_e",e);
            }
        }

        // An empty operator is turned into null, which mapOperatorToName treats as
        // "Unknown_Operator".
        if (!StringUtil.isEmpty(operator)) {
            subscriberId = operator;
        }
        LogUtil.debug("CheckAuthEnableShanYanTask", "getSubscriberId operator", subscriberId);
        return subscriberId;
    }



    /**
     * 描述：获取默认数据SIM卡subId（无权限）
     *
     * @param context 上下文
     * @return defaultDataSubId
     */
    private static int getDefaultDataSubscriptionIdCompat(Context context) {
        int defaultDataSubId = -1;
        try {
            Class<?> subscriptionManagerClass = Class.forName("android.telephony.SubscriptionManager");
            Method getDefaultDataSubscriptionId = subscriptionManagerClass.getDeclaredMethod("getDefaultDataSubscriptionId");
            getDefaultDataSubscriptionId.setAccessible(true);
            // The first value is assigned before the API 22 block runs, so if the
            // getDefaultDataSubId lookup below throws, this value is still returned.
            defaultDataSubId = (int) getDefaultDataSubscriptionId.invoke(null);
            LogUtil.debug("CheckAuthEnableShanYanTask", "defaultDataSubscriptionId", defaultDataSubId);
            if (Build.VERSION.SDK_INT >= 22) {
                SubscriptionManager sm = SubscriptionManager.from(context.getApplicationContext());
                Method method = sm.getClass().getMethod("getDefaultDataSubId");
                // The second hidden method is invoked only when the first one gave -1.
                if (defaultDataSubId == -1) {
                    Object invoke = method.invoke(sm);
                    defaultDataSubId = (int) invoke;
                }
            }
        } catch (Throwable e) {
            LogUtil.error("ExceptionShanYanTask","getDefaultDataSubscriptionId Exception_e",e);
        }
        return defaultDataSubId;
    }




    private static int getSubIdFallback(Context context) {
        // The slot index doubles as the result if getSubId fails or returns null, so a caller may
        // get a slot number rather than a subscription id.
        int slotIndex = getDefaultDataSlotIndex(context);
        int subId = slotIndex;
        try {
            Class<?> clazz = Class.forName("android.telephony.SubscriptionManager");
            Class[] argTypes = new Class[] {int.class};
            Method method = clazz.getDeclaredMethod("getSubId", argTypes);
            Object ret = method.invoke(null, slotIndex);
            if (ret != null) {
                // API 21 returns the ids as long[], later versions as int[]; only the first id for
                // the slot is used, and an empty array throws and is caught.
                if (Build.VERSION.SDK_INT == 21) {
                    long[] subIds = (long[]) ret;
                    subId = (int) subIds[0];
                } else {
                    int[] subIds = (int[]) ret;
                    subId = subIds[0];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subId;
    }

    /**
     * 描述：获取移动数据开关状态
     *
     * @param context 上下文
     * @return 移动数据开关状态，获取失败时返回true
     */
    public static boolean isMobileDataEnabled(Context context) {
        boolean state = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            Class<?> managerClass = ConnectivityManager.class;
            Method method = managerClass.getDeclaredMethod(
                    "getMobileDataEnabled");
            method.setAccessible(true);
            state = (boolean) method.invoke(manager);
        } catch (Throwable e) {
            LogUtil.error("ExceptionShanYanTask","getMobileDataEnabled Exception_e",e);
            // Failure reports mobile data as on, so an unreadable switch never blocks isAuthEnable
            // by itself.
            state = true;
        }
        return state;

    }


    /**
     * 描述：根据Subscription ID 获取当前网络类型编号
     *
     * @param context  上下文
     * @param subId    Subscription ID
     * @return 网络类型编号，获取失败时返回-1
     */
    private static int getNetworkTypeBySubId(Context context, int subId) {
        int networkType = -1;
        // -1 means no subscription id was found; the reflective call is skipped and -1 is
        // returned, which mapNetworkTypeCategory maps to 0.
        if (subId != -1) {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                Class<?> clazz = Class.forName("android.telephony.TelephonyManager");
                Method method = clazz.getDeclaredMethod("getNetworkType", int.class);
                method.setAccessible(true);
                networkType = (int) method.invoke(manager, subId);
            } catch (Throwable e) {
                LogUtil.error("ExceptionShanYanTask","getNetworkType Exception_e",e);
            }
        }
        return networkType;
    }



    /**
     * 描述：获取当前用来实现上网的SIM卡的subid(Subscription ID)（无权限）
     *
     * @param context 上下文
     * @return defaultDataSubscriptionId
     */
    public static int getDefaultDataSubscriptionIdSafe(Context context) {
        // Starts at 0, not -1, so an exception here returns 0.
        int defaultDataSubId = 0;
        try {
            // API 24 exposes getDefaultDataSubscriptionId publicly; older versions go through the
            // reflective slot-to-id path in getSubIdFallback.
            if (Build.VERSION.SDK_INT >= 24) {
                defaultDataSubId = SubscriptionManager.getDefaultDataSubscriptionId();
            } else {
                defaultDataSubId = getSubIdFallback(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultDataSubId;
    }


    /**
     * 描述：获取卡槽ID（无权限）
     *
     * @param context 上下文
     * @param isIccid 是否优先从默认数据订阅信息中获取卡槽号
     * @return 卡槽ID
     */
    private static Integer getSimSlotIndex(Context context, boolean isIccid) {
        int simSlotIndex = -1;
        if (Build.VERSION.SDK_INT >= 22) {
            try {
                SubscriptionManager sm = SubscriptionManager
                        .from(context.getApplicationContext());
                // With isIccid true the default data SubscriptionInfo is tried first;
                // getNetworkType2 passes the READ_PHONE_STATE result here.
                if (isIccid) {
                    try {
                        Method getDefaultDataSubscriptionInfo =
                                sm.getClass()
                                        .getMethod("getDefaultDataSubscriptionInfo");
                        SubscriptionInfo si =
                                (SubscriptionInfo) getDefaultDataSubscriptionInfo
                                        .invoke(sm);
                        if (si != null) {
                            simSlotIndex = si.getSimSlotIndex();
                        }
                    } catch (Throwable e) {
                        LogUtil.error("ExceptionShanYanTask","getSimSlotIndex Exception_e",e);
                    }
                }

                // Runs when the first attempt was skipped or gave a negative slot;
                // getDefaultDataPhoneId is treated as the slot index.
                if (simSlotIndex < 0) {
                    Method method = sm.getClass().getMethod("getDefaultDataPhoneId");
                    if (method != null) {
                        simSlotIndex = (Integer) method.invoke(sm);
                    }
                }

            } catch (Throwable e) {
                LogUtil.error("ExceptionShanYanTask","getSimSlotIndex Exception_e",e);
            }
        }
        LogUtil.debug("CheckAuthEnableShanYanTask", "getSimSlotIndex simSlotIndex", simSlotIndex);
        // Returns -1 below API 22 or when both lookups fail; callers use -1 to skip slot-based
        // probes.
        return simSlotIndex;
    }

    /**
     * 描述：获取默认网络类型编号
     *
     * @param context 上下文
     * @return 网络类型编号，获取失败时返回-1
     */
    private static int getNetworkTypeFallback(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // No sub-id argument, so this reports the default subscription's network type; a null
            // manager ends up in the catch and gives -1.
            return manager.getNetworkType();
        } catch (Throwable e) {
            LogUtil.error("ExceptionShanYanTask","getNetworkType2 Exception_e",e);
        }
        return -1;
    }

    private static String mapOperatorToName(String operator) {
        if (operator != null) {
            // Recognises only the listed codes; any other string, including an empty one, falls
            // through to "Unknown_Operator".
            switch (operator) {
                case "46000":
                case "46002":
                case "46004":
                case "46007":
                case "46008":
                case "46013":
                    return "CMCC";
                case "46001":
                case "46006":
                case "46009":
                case "46010":
                    return "CUCC";
                case "46003":
                case "46005":
                case "46011":
                case "46012":
                    return "CTCC";
            }
        }
        return "Unknown_Operator";
    }

    private static String getNetOperatorNameFallback(Context context) {
        String operatorName = "Unknown_Operator";

        try {
            // getSubscriberOperator may return null, which mapOperatorToName turns into
            // "Unknown_Operator" without throwing.
            String operator = getSubscriberOperator(context);
            operatorName = mapOperatorToName(operator);
        } catch (Throwable e) {
            LogUtil.error("ExceptionShanYanTask","getNetOperator Exception_e",e);
        }
        return operatorName;
    }


    /**
     * 描述：根据卡槽号(slotId)获取SubID（无权限）。
     *
     * @param context 上下文
     * @param slotIndex  卡槽ID
     * @return SubId
     */
    public static int getSubIdForSlot(Context context, int slotIndex) {
        int subId = -1;
        // A negative slot skips the reflective lookup, and subId stays -1.
        if (slotIndex >= 0) {
            try {
                Class<?> clazz = Class.forName("android.telephony.SubscriptionManager");
                Class[] argTypes = new Class[] {int.class};
                Method method = clazz.getDeclaredMethod("getSubId", argTypes);
                method.setAccessible(true);
                int[] ret = (int[]) method.invoke(null, slotIndex);
                // An empty array leaves subId at -1 and a null return throws into the catch; both
                // then fall back to the default data subscription id below.
                if (ret.length > 0) {
                    subId = ret[0];
                }
            } catch (Throwable e) {
                LogUtil.error("ExceptionShanYanTask","getSubId Exception_e",e);
            }
        }

        if (subId == -1) {
            subId = getDefaultDataSubscriptionIdCompat(context);
        }
        return subId;
    }


    /**
     * 描述：获取系统参数
     *
     * @param context 上下文
     * @param key     参数名
     * @return 参数值，获取失败时返回空字符串
     */
    public static String getSystemProperty(Context context, String key) {
        String simState = "";
        try {
            ClassLoader cl = context.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            //参数类型
            @SuppressWarnings("rawtypes")
            Class[] typeArgs = new Class[1];
            typeArgs[0] = String.class;
            //参数
            Object[] valueArgs = new Object[1];
            valueArgs[0] = new String(key);
            @SuppressWarnings("unchecked")
            Method get = SystemProperties.getMethod("get", typeArgs);
            // The receiver is ignored because get is static; the value comes back as a String and
            // stays "" on any failure.
            simState = (String) get.invoke(SystemProperties, valueArgs);
        } catch (Throwable e) {
            LogUtil.error("ExceptionShanYanTask","getGMSType Exception_e",e);
        }
        LogUtil.debug("CheckAuthEnableShanYanTask", "getGMSType type", key, "simState", simState);
        return simState;
    }


    /**
     * 描述：根据系统参数获取网络类别
     *
     * @param typeName 类别名称
     * @return 网络类别
     */
    private static int mapNetworkTypeName(String typeName) {
        // Empty or null input, such as a missing slot entry from getGsmNetworkType, gives category
        // 0.
        if (StringUtil.isEmpty(typeName)) return 0;

        typeName = typeName.toLowerCase();
        int networkType = 0;
        // Checks run in order and the first substring match wins, so "lte" and "iwlan" give 4
        // before "nr" is tested; e.g. "LTE" becomes "lte" and maps to 4.
        if (typeName.contains("lte") || typeName.contains("iwlan")) {
            networkType = 4;
        } else if(typeName.contains("nr")){
            networkType = 5;
        } else if (typeName.contains("unknown")) {
            networkType = 0;
        } else if (typeName.contains("gprs") || typeName.contains("edge") || typeName.contains("cdma") || typeName.contains("1xrtt") || typeName.contains("iden")) {
            networkType = 2;
        } else if (typeName.contains("umts") || typeName.contains("evdo") || typeName.contains("hsdpa") || typeName.contains("hsupa") || typeName.contains("hspa") || typeName.contains("ehrpd") || typeName.contains("scdma")) {
            // Substring matching lets variants share a category; e.g. "HSPAP" lowercases to
            // "hspap", contains "hspa" and maps to 3.
            networkType = 3;
        }
        return networkType;
    }



    /**
     * 描述：获取网络类别
     *
     * @param context 上下文
     * @param simId 卡槽号
     * @return 网络类别 2-2G 3-3G 4-4G 5-5G
     */
    private static int getGsmNetworkType(Context context, int simId) {
        int networkType = 0;
        if (simId < 0) return networkType;

        try {
            String type1 = getSystemProperty(context, "gsm.network.type");
            String type2 = getSystemProperty(context, "gsm.network.type.2");
            if (!StringUtil.isEmpty(type2)) {
                // Joins both properties, then picks the entry whose position equals the slot; e.g.
                // "LTE" and "NR" with simId 1 give "NR" and category 5.
                type1 += "," + type2;
            }
            String[] netType = StringUtil.isEmpty(type1) ? null : type1.split(",");

            // When the list is shorter than simId + 1, e.g. only "LTE" with simId 1, the entry is
            // null and the result is 0.
            networkType = mapNetworkTypeName((netType != null && netType.length > simId) ? netType[simId] : null);
        } catch (Throwable e) {
            LogUtil.error("ExceptionShanYanTask","getGSMNetwork Exception_e",e);
        }
        return networkType;
    }





    /**
     * 描述：获取当前手机使用网络的类别
     *
     * @param context 上下文
     * @return 网络类别 2-2G 3-3G 4-4G 5-5G
     */
    public static int getNetworkType2(Context context) {
        // The permission decides both how the slot is found and whether the sub-id-based network
        // type is tried at all.
        boolean phoneStatePermission = PermissionUtil.hasPermission(context, Manifest.permission.READ_PHONE_STATE);

        //获取网络类型
        int simSlot = getSimSlotIndex(context, phoneStatePermission);
        int network = 0;
        try {
            int tempType;

            if (phoneStatePermission) {
                int subId = getSubIdForSlot(context, simSlot);
                tempType = getNetworkTypeBySubId(context, subId);
                network = mapNetworkTypeCategory(tempType);
            }
            // Property-based lookup runs only when the first step gave 0 and a slot is known.
            if (network == 0 && simSlot >= 0) {
                network = getGsmNetworkType(context, simSlot);
            }
            // Last resort is the default TelephonyManager network type, mapped to the same
            // category scale.
            if (network == 0){
                int networkType =getNetworkTypeFallback(context);
                network=mapNetworkTypeCategory(networkType);
                LogUtil.debug("CheckAuthEnableShanYanTask", "getSubscriberId networkType", networkType, "network", network);
            }
            LogUtil.debug("CheckAuthEnableShanYanTask", "getSubscriberId network", network);
        } catch (Throwable e) {
            LogUtil.error("ExceptionShanYanTask","getNetworkType Exception_e",e);
            // Any exception yields 0, which isAuthEnable treats as no usable network.
            network = 0;
        }
        return network;
    }


    /**
     * 描述：判断是否可用。
     *
     * @param context 上下文
     * @return 是否可用
     */

    public static boolean isAuthEnable(Context context) {
        // Starts at true, so an exception after the null check, or an unknown operator, leaves the
        // result true.
        boolean isAuthEnable = true;
        try {
            if (context == null) {
                LogUtil.debug("CheckAuthEnableShanYanTask", "checkAuthEnable context is null");
                return false;
            }
            // The application context is passed to every probe below.
            context = context.getApplicationContext();
            //判断 sim 卡是否准备就绪
            boolean simStateReady = isSimStateReady(context);
            //是否是飞行模式
            boolean airplaneModeOn = isAirplaneModeOn(context);
            //移动数据是否打开
            boolean mobileDataEnabled = isMobileDataEnabled(context);
            //获取网络类型
            int networkType = getNetworkType2(context);
            // networkType is computed before this test even when the test fails, so it can appear
            // in the failure log.
            if (simStateReady && !airplaneModeOn && mobileDataEnabled) {
                String netOperatorName = getNetOperatorName(context);
                // An unknown operator or category 0 skips the comparison and leaves the result at
                // true.
                if (netOperatorName != null && !netOperatorName.equals("Unknown_Operator") && networkType != 0) {
                    LogUtil.debug("CheckAuthEnableShanYanTask", "checkAuthEnable networkType", networkType, "netOperatorName", netOperatorName);
                    // Each operator has its own minimum category: CMCC needs at least 2, CUCC at
                    // least 3, CTCC at least 4; e.g. CUCC on category 2 gives false.
                    if (("CMCC".equals(netOperatorName) && networkType >= 2) || ("CUCC".equals(netOperatorName) && networkType >= 3) || ("CTCC".equals(netOperatorName) && networkType >= 4)) {
                        isAuthEnable = true;
                    } else {
                        isAuthEnable = false;
                    }
                }
            } else {
                isAuthEnable = false;
                LogUtil.debug("CheckAuthEnableShanYanTask", "checkAuthEnable simStateReady", simStateReady, "airplaneMode", airplaneModeOn, "mobileDataEnabled", mobileDataEnabled, "networkType", networkType);

            }
            LogUtil.debug("CheckAuthEnableShanYanTask", "checkAuthEnable isAuthEnable", isAuthEnable);
        } catch (Throwable e) {
            LogUtil.error("ExceptionShanYanTask", "checkAuthEnable Exception", e);
        }
        return isAuthEnable;
    }
}
