/*
 * Supplies the languages available for text translation, ordered with a requested language code
 * first. getLanguages reads the LitePal TxtLanguage table when a record in shared preferences says
 * the table was filled for the current system language. Otherwise it fetches the list from the
 * languages endpoint, replaces the table, marks the record and queries the table again. The static
 * working flag drops calls while a fetch is pending; dropped calls get no callback. Results reach
 * the callback as (1, list) or (0, null).
 */
package com.jallenex.aiaudiotranslate.translate.microsoft;

import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.jallenex.aiaudiotranslate.AudioToolApp;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.core.http.HttpCallBack;
import com.jallenex.aiaudiotranslate.dao.TransLanguages;
import com.jallenex.aiaudiotranslate.dao.TxtLanguage;
import com.jallenex.aiaudiotranslate.translate.TranslatorCallBack;
import com.jallenex.aiaudiotranslate.utils.SPUtils;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.xuexiang.xhttp2.model.HttpHeaders;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.litepal.LitePal;

/**
 * 文字语言库
 */
public class TextLanguages {
    /**
     * scope=translation limits the reply to the "translation" section that the handler parses; the
     * host is replaced by apiUrl.
     */
    private static String sendUrl = "https://api.cognitive.microsofttranslator.com/languages?api-version=3.0&scope=translation";

    private static TextLanguages gInstance = null;

    /**
     * Set just before a fetch starts and cleared on each reply path, so a second call during a
     * fetch returns at once without any callback.
     */
    public static boolean working = false;

    public static TextLanguages getInstance(){
        if (gInstance == null){
            gInstance = new TextLanguages();
        }
        return gInstance;
    }

    public void getLanguages(String lan, final TranslatorCallBack translatorCallBack){
        // An empty lan falls back to this lowercased default code, which then decides which row
        // sorts first.
        String defaultLanguage = Utils.getDefaultLanguageCode().toLowerCase();
        if(StringUtils.isEmpty(lan)){
            lan = defaultLanguage;
        }
        // escape quotes, the code is placed into the SQL order clause
        final String escapedLan = lan.replace("'", "''");
        if(working){
            return;
        }
        // override means the table must be refetched: no stored record, a record whose text state
        // is false, or a record saved under a different system language.
        boolean override = false;
        TransLanguages transLanguages = new TransLanguages();
        Object storeObj = SPUtils.get(AudioToolApp.getInstance(), "SP_KEY_TransBase","");
        if(!TextUtils.isEmpty(storeObj.toString())){
            Gson g = new Gson();
            transLanguages = g.fromJson(storeObj.toString(),TransLanguages.class);
            // A record saved while the system language was one value triggers a refetch once the
            // system language changes, because the stored names were fetched for the old one.
            if(!transLanguages.isTxtLanguageState() ||  !transLanguages.getTxtLanguageCode().equals(Utils.getSystemLanguage())){
                override = true;
            }
        }else{
            override = true;
        }
        if(!override){
            // The CASE expression gives the row whose language equals lan the key 0 and every
            // other row 100, then id breaks ties. With lan "fr", the fr row comes first and the
            // rest keep insertion order.
            List<TxtLanguage> txtLanguagesDB = LitePal
                    .order("(CASE WHEN language='" + escapedLan + "' THEN 0 ELSE 100 END),id")
                    .find(TxtLanguage.class);
            if(txtLanguagesDB != null && txtLanguagesDB.size() > 0){
                if(translatorCallBack != null){
                    translatorCallBack.text2TextLanguagesCallback(1,txtLanguagesDB);
                }
                return;
            }else{
                // A valid record over an empty table still falls through to a fetch.
                override = true;
            }
        }

        if(override){
            working = true;
            HttpHeaders httpHeaders = new HttpHeaders();
            // The Accept-Language header asks for the display names in the device's default
            // language.
            httpHeaders.put("Accept-Language", Utils.getDefaultLanguageCode());
            ApiService.asyncGet(TranslatorMicrosoft.apiUrl(sendUrl), httpHeaders, null, new HttpCallBack(){

                @Override
                public void onResult(Message msg) {
                    if(msg.what == 1) {
                        List<TxtLanguage> langs = new ArrayList<>();
                        try {
                            JSONObject jsonObj = JSON.parseObject(msg.obj.toString());
                            // The "translation" object maps each code to an entry with name and
                            // nativeName, and each entry becomes TxtLanguage(code, name,
                            // nativeName).
                            Map<String, TextLanguagesResult> translatesMap = JSON.parseObject(jsonObj.get("translation").toString(),
                                    new TypeReference<Map<String, TextLanguagesResult>>() { });
                            if(translatesMap != null) {
                                Set<String> keys = translatesMap.keySet();
                                for (String key : keys) {
                                    langs.add(new TxtLanguage(key, translatesMap.get(key).getName(), translatesMap.get(key).getNativeName()));
                                }
                            }
                        } catch (Exception e) {
                            // An unreadable reply is a failure: the flag is cleared and the stored
                            // list is kept.
                            working = false;
                            if(translatorCallBack != null){
                                translatorCallBack.text2TextLanguagesCallback(0,null);
                            }
                            return;
                        }
                        // The table is replaced only after the whole reply has parsed, so a bad
                        // reply leaves the previous rows in place.
                        LitePal.deleteAll(TxtLanguage.class);
                        LitePal.saveAll(langs);
                        // The record is read, changed and written back while holding
                        // ApiService.lockuser, which keeps this update from interleaving with
                        // other code that locks the same object.
                        synchronized(ApiService.lockuser) {
                            TransLanguages transLanguages = new TransLanguages();
                            Object storeObj = SPUtils.get(AudioToolApp.getInstance(), "SP_KEY_TransBase","");
                            if(!TextUtils.isEmpty(storeObj.toString())){
                                Gson g = new Gson();
                                transLanguages = g.fromJson(storeObj.toString(),TransLanguages.class);
                                transLanguages.setTxtLanguageCode(Utils.getSystemLanguage());
                                transLanguages.setTxtLanguageState(true);
                            }else{
                                transLanguages.setTxtLanguageCode(Utils.getSystemLanguage());
                                transLanguages.setTxtLanguageState(true);
                                transLanguages.setMoodCode("");
                                transLanguages.setMoodState(false);
                                transLanguages.setSpeakerCode("");
                                transLanguages.setSpeakerState(false);
                            }
                            // Once this record is saved, the next call under the same system
                            // language is answered from the table without a request.
                            SPUtils.put(AudioToolApp.getInstance(), "SP_KEY_TransBase", transLanguages);
                        }
                        working = false;
                        if(translatorCallBack != null){
                            // The table is queried again rather than returning langs, so the
                            // result gets the same lan-first ordering as the cached path.
                            List<TxtLanguage> txtLanguagesDBAfter = LitePal
                                    .order("(CASE WHEN language='" + escapedLan + "' THEN 0 ELSE 100 END),id")
                                    .find(TxtLanguage.class);
                            translatorCallBack.text2TextLanguagesCallback(1,txtLanguagesDBAfter);
                        }
                    }else{
                        // A failed request keeps the stored list and record unchanged and reports
                        // (0, null).
                        working = false;
                        if(translatorCallBack != null){
                            translatorCallBack.text2TextLanguagesCallback(0,null);
                        }
                    }
                }
            });
        }


    }

}
