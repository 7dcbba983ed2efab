/*
 * Keeps device identifiers and the user's language choices in shared preferences, and reorders
 * language and speaker rows stored through LitePal. getDevice reads the cached identifiers first
 * and queries the telephony service only when either one is missing, then saves what it finds. The
 * language getters return a two-element {code, display name} array and fall back to system or
 * fixed defaults when the matching setter has saved nothing. The two sort methods write their
 * database updates on a new thread, so they return before the reorder is stored.
 */
package com.jallenex.aiaudiotranslate.core.http;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.jallenex.aiaudiotranslate.AudioToolApp;
import com.jallenex.aiaudiotranslate.Constants;
import com.jallenex.aiaudiotranslate.dao.VoiceLanguage;
import com.jallenex.aiaudiotranslate.dao.VoiceSpeaker;
import com.jallenex.aiaudiotranslate.utils.SPUtils;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class AppDevice {

    private final Object synchronizedObj = new Object();
    /**
     * Returns the cached pair when both values are stored, and null when READ_PHONE_STATE is not
     * granted; otherwise it asks TelephonyManager. Only non-empty values are saved, so if either
     * one stays empty the next call queries again.
     */
    public static IM getDevice() {
        String strIMEI = "";
        String strIMSI = "";
        Context context = AudioToolApp.getInstance();
        String IMEI = SPUtils.get(context, "SP_KEY_IMEI", "").toString();
        String IMSI = SPUtils.get(context, "SP_KEY_IMSI", "").toString();
        // Both values must be present to skip the query; a single stored value is not reused on
        // its own.
        if(!TextUtils.isEmpty(IMEI) && !TextUtils.isEmpty(IMSI)){
            return new IM(IMEI,IMSI);
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

        try {
            strIMEI = tm.getDeviceId();
            strIMSI =  tm.getSubscriberId();

            // When the device id is null, the Android ID takes its place.
            if (strIMEI == null) {
                //获取AndroidId号
                strIMEI = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception ex) {
            // Any exception thrown by the telephony calls (such as SecurityException) clears both
            // values, so the result is two empty strings and nothing is saved.
            strIMEI = "";
            strIMSI = "";
        }

        if (!StringUtils.isEmpty(strIMEI)) {
            SPUtils.put(context, "SP_KEY_IMEI", strIMEI);
        }else{
            // A value judged empty is replaced with "" before it is returned.
            strIMEI = "";
        }
        if (!StringUtils.isEmpty(strIMSI)) {
            SPUtils.put(context, "SP_KEY_IMSI", strIMSI);
        }else{
            strIMSI = "";
        }

        return new IM(strIMEI,strIMSI);
    }

    /**
     * Reads versionName once and caches it in Constants.version, so later calls return the cached
     * string; returns "" if the package lookup throws.
     */
    public static String getVersion() {
        try {
            if (TextUtils.isEmpty(Constants.version)) {
                Constants.version = AudioToolApp.getInstance().getPackageManager().getPackageInfo(AudioToolApp.getInstance().getPackageName(), 0).versionName;
                return Constants.version;
            }
            return Constants.version;
        }catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns {code, name} for the source language. If either saved key is empty, both values come
     * from the system locale on every call and are not saved. A display name containing 简体中文 is
     * shortened to 中文.
     */
    public static String [] getTanslanguageFrom() {
        AudioToolApp context = AudioToolApp.getInstance();
        String TanslanguageFrom = SPUtils.get(context, "SP_KEY_LanguageFrom", "").toString();
        String TanslanguageFrom_Name = SPUtils.get(context, "SP_KEY_LanguageFrom_Name", "").toString();
        if (StringUtils.isEmpty(TanslanguageFrom) || StringUtils.isEmpty(TanslanguageFrom_Name)) {
            TanslanguageFrom = Utils.getSystemLanguage().toLowerCase();
            TanslanguageFrom_Name = Utils.getSystemLocale().getDisplayName();
            if (TanslanguageFrom_Name.indexOf("简体中文") >=0) {
                TanslanguageFrom_Name = "中文";
            }
        }
        return new String[]{TanslanguageFrom,TanslanguageFrom_Name};
    }

    public static void setTanslanguageFrom(String language, String language_Name) {
        AudioToolApp context = AudioToolApp.getInstance();
        SPUtils.put(context, "SP_KEY_LanguageFrom", language);
        SPUtils.put(context, "SP_KEY_LanguageFrom_Name", language_Name);
    }

    /**
     * Uses the same fallback as the source language, but the picture-translation choice is kept
     * under its own keys, so the two settings change independently.
     */
    public static String [] getPicTanslanguage() {
        AudioToolApp context = AudioToolApp.getInstance();
        String picLanguage = SPUtils.get(context, "SP_KEY_PIC_Language", "").toString();
        String picLanguageName = SPUtils.get(context, "SP_KEY_PIC_Language_Name", "").toString();
        if (StringUtils.isEmpty(picLanguage) || StringUtils.isEmpty(picLanguageName)) {
            picLanguage = Utils.getSystemLanguage().toLowerCase();
            picLanguageName = Utils.getSystemLocale().getDisplayName();
            if (picLanguageName.indexOf("简体中文") >=0) {
                picLanguageName = "中文";
            }
        }
        return new String[]{picLanguage,picLanguageName};
    }

    public static void setPicTanslanguage(String language, String language_Name) {
        AudioToolApp context = AudioToolApp.getInstance();
        SPUtils.put(context, "SP_KEY_PIC_Language", language);
        SPUtils.put(context, "SP_KEY_PIC_Language_Name", language_Name);
    }

    /**
     * The target language defaults to "en", with its name from Utils.getLanguageName; this default
     * is not saved until setTanslanguageTo is called.
     */
    public static String[] getTanslanguageTo() {
        AudioToolApp context = AudioToolApp.getInstance();
        String TranslanguageTo = SPUtils.get(context, "SP_KEY_LanguageTo", "").toString();
        String TranslanguageTo_Name = SPUtils.get(context, "SP_KEY_LanguageTo_Name", "").toString();
        if (StringUtils.isEmpty(TranslanguageTo) || StringUtils.isEmpty(TranslanguageTo_Name)) {
            TranslanguageTo = "en";
            TranslanguageTo_Name = Utils.getLanguageName(TranslanguageTo);
        }
        return new String[]{TranslanguageTo,TranslanguageTo_Name};
    }

    public static void setTanslanguageTo(String language, String language_Name) {
        AudioToolApp context = AudioToolApp.getInstance();
        SPUtils.put(context, "SP_KEY_LanguageTo", language);
        SPUtils.put(context, "SP_KEY_LanguageTo_Name", language_Name);
    }

    /**
     * Returns null, not an empty list, when nothing is stored.
     */
    public static List<String> getAudiolanguage() {
        AudioToolApp context = AudioToolApp.getInstance();
        String Languageaudio = SPUtils.get(context, "SP_KEY_LanguageAudio", "").toString();
        if (StringUtils.isEmpty(Languageaudio) ) {
            return null;
        }
        List<String> stringList = new ArrayList<>();
        // Splits on the literal sequence "//,", so a stored string that does not contain it gives
        // a one-element list.
        String [] items = Languageaudio.split("//,");
        for (String item: items) {
            stringList.add(item);
        }
        return stringList;
    }

    /**
     * Moves the chosen VoiceLanguage to the top of the sort order on a background thread. The call
     * returns at once, and a code with no matching row changes nothing.
     */
    public static void setAudiolanguage(final String language) {
        if (StringUtils.isEmpty(language)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                VoiceLanguage voiceLanguage = LitePal.where("language = ?",language).findFirst(VoiceLanguage.class);
                if (voiceLanguage != null && voiceLanguage.getId() > 0) {
                    // Example: with 4 rows, the chosen row gets sort 4. The other three, taken by
                    // current sort descending and then by id, get 3, 2 and 1, so they keep their
                    // earlier order below it.
                    int totalcount = LitePal.count(VoiceLanguage.class);
                    ContentValues values = new ContentValues();
                    values.put("sort", totalcount);//最新选择置顶
                    LitePal.update(VoiceLanguage.class, values, voiceLanguage.getId());

                    List<VoiceLanguage> voiceLanguageList = LitePal.where("id!=?",String.valueOf(voiceLanguage.getId())).order("sort desc,id").find(VoiceLanguage.class);
                    if (voiceLanguageList != null && voiceLanguageList.size() > 0) {
                        for(int i = 1; i <= voiceLanguageList.size(); i++){
                            ContentValues _values = new ContentValues();
                            int _sort = totalcount - i;
                            if (_sort < 0 ) {
                                _sort = 0;
                            }
                            _values.put("sort", _sort);//顺序索引（1、2、3……）
                            LitePal.update(VoiceLanguage.class, _values, voiceLanguageList.get(i - 1).getId());
                        }
                    }
                }
            }
        }).start();
    }
    /**
     * Sorts the speaker with sNameCode first, then the other speakers of the same language, then
     * every remaining speaker in their previous relative order, on a background thread. The lookup
     * uses sNameCode alone; language only decides the grouping.
     */
    public static void setTxtToAudiolanguage(final String language, final String sNameCode) {
        if (StringUtils.isEmpty(language)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                VoiceSpeaker voiceSpeaker = LitePal.where("nameCode = ?",sNameCode).findFirst(VoiceSpeaker.class);
                if (voiceSpeaker != null && voiceSpeaker.getId() > 0) {
                    //重置所有的排序
                    int totalcount = LitePal.count(VoiceSpeaker.class);
                    ContentValues values = new ContentValues();
                    values.put("sort", totalcount);//最新选择置顶
                    LitePal.update(VoiceSpeaker.class, values, voiceSpeaker.getId());

                    // This query has no order clause, so same-language speakers get descending
                    // values in whatever order the query returns them.
                    List<VoiceSpeaker> voiceSpeakerList = LitePal.where("languageCode=? and nameCode!=?",language,sNameCode).find(VoiceSpeaker.class);
                    if (voiceSpeakerList != null && voiceSpeakerList.size() > 0) {
                        for(int i = 1; i <= voiceSpeakerList.size(); i++){
                            ContentValues _values = new ContentValues();
                            int _sort = totalcount - i;
                            _values.put("sort", _sort);//顺序索引（1、2、3……）
                            LitePal.update(VoiceSpeaker.class, _values, voiceSpeakerList.get(i - 1).getId());
                        }
                        // Numbering continues below the same-language block. Example: 6 speakers,
                        // the chosen one plus 2 others in its language, get 6, 5 and 4; totalcount
                        // becomes 4, and the 3 remaining speakers get 3, 2 and 1.
                        totalcount = totalcount - voiceSpeakerList.size();
                    }
                    voiceSpeakerList = LitePal.where("languageCode!=?",language).order("sort desc,id").find(VoiceSpeaker.class);
                    if (voiceSpeakerList != null && voiceSpeakerList.size() > 0) {
                        for(int i = 1; i <= voiceSpeakerList.size(); i++){
                            ContentValues _values = new ContentValues();
                            int _sort = totalcount - i;
                            if (_sort < 0 ) {
                                _sort = 0;
                            }
                            _values.put("sort", _sort);//顺序索引（1、2、3……）
                            LitePal.update(VoiceSpeaker.class, _values, voiceSpeakerList.get(i - 1).getId());
                        }
                    }

                }
            }
        }).start();
    }
}
