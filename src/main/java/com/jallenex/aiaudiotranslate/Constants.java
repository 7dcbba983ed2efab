package com.jallenex.aiaudiotranslate;

import com.jallenex.aiaudiotranslate.adapter.entity.BuyPackage;
import com.jallenex.aiaudiotranslate.adapter.entity.PayWays;
import com.jallenex.aiaudiotranslate.adapter.entity.UserInfo;
import com.jallenex.aiaudiotranslate.dao.ConfigModle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide state: the logged-in user, the backend config (appGetConfig) and the ad switches.
 */
public class Constants {
    public static UserInfo loginUser;
    public static String version;
    public static ConfigModle config;

    // Microsoft service keys and regions; appGetConfig replaces these defaults
    public static String MICROSOFT_REGION = "eastasia";
    public static String MICROSOFT_SUBSCRIPTION_KEY = "key";
    public static String MICROSOFT_REGION_HK = "eastasia";
    public static String MICROSOFT_SUBSCRIPTION_KEY_HK = "key";
    public static String MICROSOFT_REGION_TXT = "global";
    public static String MICROSOFT_SUBSCRIPTION_KEY_TXT = "key";
    public static String MICROSOFT_REGION_PIC = "eastasia";
    public static String MICROSOFT_SUBSCRIPTION_KEY_PIC = "key";

    // daily rewarded-video limit (awardCount)
    public static int taskTimes = 0;
    public static boolean isOpenFacebook = false;

    public static String csjAppid = "";
    public static String csjSplashCodeId = "";
    public static boolean csjSplashOpen = false;
    public static String csjFullScreenCodeId = "";
    public static boolean csjFullScreenOpen = false;
    public static String csjRewardCodeId = "";
    public static boolean csjRewardOpen = false;
    public static String csjNativeExpressId = "";
    public static boolean csjNativeExpressOpen = false;
    // banner image -> linkFunc
    public static Map<String, String> banners = new HashMap<>();

    public static boolean isShowFloatTranslationView = false;
    // seconds of real-time recording granted beyond the balance before it stops
    public static int userOverTimes = 5;
    // mood code -> display name, filled from the SpeakerMood table
    public static Map<String, String> SpeakerMoods = new HashMap<>();

    public static List<BuyPackage> packageList;
    public static List<BuyPackage> comboList;
    public static PayWays checkedWays;
}
