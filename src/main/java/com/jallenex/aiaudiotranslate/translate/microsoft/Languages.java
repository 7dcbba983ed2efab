/*
 * Keeps the locally stored language lists in step with the device's system language. init compares
 * the system language with the codes and flags saved as JSON under the SP_KEY_TransBase
 * preference. For each list that is out of date, it starts a background refresh. The voice refresh
 * builds a fixed list of locale entries and translates all their base names in one request. It
 * writes the translated names back by position, replaces every VoiceLanguage row in the LitePal
 * database, then records the new code in the preference under ApiService.lockuser. The text
 * refresh hands off to TextLanguages, and two static flags stop a second init call from starting a
 * refresh that is already running.
 */
package com.jallenex.aiaudiotranslate.translate.microsoft;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jallenex.aiaudiotranslate.AudioToolApp;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.dao.TransLanguages;
import com.jallenex.aiaudiotranslate.dao.VoiceLanguage;
import com.jallenex.aiaudiotranslate.translate.TranslatorCallBack;
import com.jallenex.aiaudiotranslate.utils.SPUtils;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Holds only static state and one static entry point, so nothing here needs an instance.
 */
public class Languages {
    /**
     * True from the moment a voice refresh is started until its translation callback ends, on
     * failure or success; while it is true, init returns early.
     */
    public static boolean working = false;
    /**
     * Guard for the text refresh: init sets it before starting the thread, and nothing in this
     * class resets it.
     */
    public static boolean txtWorking = false;

    /**
     * Decides for each list whether a refresh is needed, then starts at most one background thread
     * per list and returns without waiting for either. A list counts as current only when its
     * stored state flag is true and its stored code equals the system language.
     */
    public static void init() {
        String systemLanguage = Utils.getSystemLanguage();
        // Both lists are assumed stale until the stored record shows otherwise, so a first run
        // with nothing saved refreshes both.
        boolean voiceNeedUpData = true;
        boolean textNeedUpData = true;
        TransLanguages trans = new TransLanguages();
        // An empty result means nothing has been stored yet; trans then stays a fresh
        // TransLanguages and is used only by the log lines below.
        String basedata = SPUtils.get(AudioToolApp.getInstance(), "SP_KEY_TransBase", "").toString();
        if (!TextUtils.isEmpty(basedata)) {
            trans = new Gson().fromJson(basedata, TransLanguages.class);
            // Example: if getSystemLanguage returns "en" and the record holds languageState true
            // with languageCode "en", the voice refresh is skipped; after the device switches to
            // "fr" the codes differ and the refresh runs again.
            if (trans.isLanguageState() && trans.getLanguageCode().equals(systemLanguage)) voiceNeedUpData = false;
            // Same test for the text list, using its own flag and code, so the two lists can be
            // current or stale independently of each other.
            if (trans.isTxtLanguageState() && trans.getTxtLanguageCode().equals(systemLanguage)) textNeedUpData = false;
        }
        Logger.iTag("Utils.getSystemLanguage()======trans.getLanguageCode()", systemLanguage + "=============" + trans.getLanguageCode());
        Logger.iTag("Utils.getSystemLanguage()======trans.getTxtLanguageCode()", systemLanguage + "=============" + trans.getTxtLanguageCode());

        if (voiceNeedUpData) {
            // A refresh already in progress makes init return from the whole method, so in that
            // call the text check below is skipped too, even if the text list is stale.
            if (working) return;
            // Set before the thread starts, so a second init arriving in the meantime already sees
            // it.
            working = true;
            // The list building and the translation request run on a new thread, so init returns
            // at once to its caller.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Order matters: translated names are written back by index, so these 105
                    // entries must stay in the same order as the base names joined below.
                    List<VoiceLanguage> voiceLanguage = new ArrayList<>();
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(阿尔及利亚)", "ar-DZ", "", "阿拉伯语(阿尔及利亚)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(巴林)", "ar-BH", "", "阿拉伯语(巴林)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(埃及)", "ar-EG", "", "阿拉伯语(埃及)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(伊拉克)", "ar-IQ", "", "阿拉伯语(伊拉克)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(以色列)", "ar-IL", "", "阿拉伯语(以色列)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(约旦)", "ar-JO", "", "阿拉伯语(约旦)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(科威特)", "ar-KW", "", "阿拉伯语(科威特)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(黎巴嫩)", "ar-LB", "", "阿拉伯语(黎巴嫩)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(利比亚)", "ar-LY", "", "阿拉伯语(利比亚)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(摩洛哥)", "ar-MA", "", "阿拉伯语(摩洛哥)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(阿曼)", "ar-OM", "", "阿拉伯语(阿曼)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(卡塔尔)", "ar-QA", "", "阿拉伯语(卡塔尔)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(沙特阿拉伯)", "ar-SA", "", "阿拉伯语(沙特阿拉伯)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(巴勒斯坦)", "ar-PS", "", "阿拉伯语(巴勒斯坦)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(叙利亚)", "ar-SY", "", "阿拉伯语(叙利亚)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(突尼斯)", "ar-TN", "", "阿拉伯语(突尼斯)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(阿联酋)", "ar-AE", "", "阿拉伯语(阿联酋)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("阿拉伯语(也门)", "ar-YE", "", "阿拉伯语(也门)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("保加利亚语", "bg-BG", "", "保加利亚语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("加泰罗尼亚语", "ca-ES", "", "加泰罗尼亚语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("中文(粤语)", "zh-HK", "", "中文(粤语)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("中文(普通话)", "zh-CN", "", "中文(普通话)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("中文(台湾话)", "zh-TW", "", "中文(台湾话)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("克罗地亚语", "hr-HR", "", "克罗地亚语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("捷克语", "cs-CZ", "", "捷克语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("丹麦语", "da-DK", "", "丹麦语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("荷兰语", "nl-NL", "", "荷兰语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("英语(澳大利亚)", "en-AU", "", "英语(澳大利亚)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("英语(加拿大)", "en-CA", "", "英语(加拿大)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("英语(加纳)", "en-GH", "", "英语(加纳)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("英语(香港)", "en-HK", "", "英语(香港)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("英语(印度)", "en-IN", "", "英语(印度)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("英语(爱尔兰)", "en-IE", "", "英语(爱尔兰)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("英语(肯尼亚)", "en-KE", "", "英语(肯尼亚)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("英语(新西兰)", "en-NZ", "", "英语(新西兰)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("英语(尼日利亚)", "en-NG", "", "英语(尼日利亚)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("英语(菲律宾)", "en-PH", "", "英语(菲律宾)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("英语(新加坡)", "en-SG", "", "英语(新加坡)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("英语(南非)", "en-ZA", "", "英语(南非)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("英语(坦桑尼亚)", "en-TZ", "", "英语(坦桑尼亚)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("英语(英国)", "en-GB", "", "英语(英国)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("英语(美国)", "en-US", "", "英语(美国)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("爱沙尼亚语", "et-EE", "", "爱沙尼亚语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("菲律宾语", "fil-PH", "", "菲律宾语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("芬兰语", "fi-FI", "", "芬兰语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("法语(加拿大)", "fr-CA", "", "法语(加拿大)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("法语(法国)", "fr-FR", "", "法语(法国)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("法语(瑞士)", "fr-CH", "", "法语(瑞士)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("德语(奥地利)", "de-AT", "", "德语(奥地利)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("德语(瑞士)", "de-CH", "", "德语(瑞士)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("德语(德国)", "de-DE", "", "德语(德国)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("希腊语", "el-GR", "", "希腊语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("希伯来语(以色列)", "he-IL", "", "希伯来语(以色列)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("匈牙利语", "hu-HU", "", "匈牙利语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("印尼语", "id-ID", "", "印尼语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("爱尔兰语", "ga-IE", "", "爱尔兰语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("意大利语", "it-IT", "", "意大利语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("日语", "ja-JP", "", "日语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("韩语", "ko-KR", "", "韩语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("拉脱维亚语", "lv-LV", "", "拉脱维亚语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("立陶宛语", "lt-LT", "", "立陶宛语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("马来语", "ms-MY", "", "马来语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("马耳他语", "mt-MT", "", "马耳他语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("挪威语", "nb-NO", "", "挪威语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("波斯语(伊朗)", "fa-IR", "", "波斯语(伊朗)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("波兰语", "pl-PL", "", "波兰语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("葡萄牙语(巴西)", "pt-BR", "", "葡萄牙语(巴西)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("葡萄牙语(葡萄牙)", "pt-PT", "", "葡萄牙语(葡萄牙)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("罗马尼亚语", "ro-RO", "", "罗马尼亚语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("俄语", "ru-RU", "", "俄语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("斯洛伐克语", "sk-SK", "", "斯洛伐克语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("斯洛文尼亚语", "sl-SI", "", "斯洛文尼亚语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(阿根廷)", "es-AR", "", "西班牙语(阿根廷)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(玻利维亚)", "es-BO", "", "西班牙语(玻利维亚)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(智利)", "es-CL", "", "西班牙语(智利)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(哥伦比亚)", "es-CO", "", "西班牙语(哥伦比亚)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(哥斯达黎加)", "es-CR", "", "西班牙语(哥斯达黎加)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(古巴)", "es-CU", "", "西班牙语(古巴)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(多米尼加共和国)", "es-DO", "", "西班牙语(多米尼加共和国)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(厄瓜多尔)", "es-EC", "", "西班牙语(厄瓜多尔)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(萨尔瓦多)", "es-SV", "", "西班牙语(萨尔瓦多)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(赤道几内亚)", "es-GQ", "", "西班牙语(赤道几内亚)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(危地马拉)", "es-GT", "", "西班牙语(危地马拉)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(洪都拉斯)", "es-HN", "", "西班牙语(洪都拉斯)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(墨西哥)", "es-MX", "", "西班牙语(墨西哥)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙(尼加拉瓜)", "es-NI", "", "西班牙(尼加拉瓜)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(巴拿马)", "es-PA", "", "西班牙语(巴拿马)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(巴拉圭)", "es-PY", "", "西班牙语(巴拉圭)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(秘鲁)", "es-PE", "", "西班牙语(秘鲁)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(波多黎各)", "es-PR", "", "西班牙语(波多黎各)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(西班牙)", "es-ES", "", "西班牙语(西班牙)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(乌拉圭)", "es-UY", "", "西班牙语(乌拉圭)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(美国)", "es-US", "", "西班牙语(美国)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("西班牙语(委内瑞拉)", "es-VE", "", "西班牙语(委内瑞拉)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("斯瓦希里语", "sw-KE", "", "斯瓦希里语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("瑞典语", "sv-SE", "", "瑞典语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("印地语(印度)", "hi-IN", "", "印地语(印度)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("马拉地语(印度)", "mr-IN", "", "马拉地语(印度)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("古吉拉特语(印度)", "gu-IN", "", "古吉拉特语(印度)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("卡纳达语(印度)", "kn-IN", "", "卡纳达语(印度)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("泰米尔语(印度)", "ta-IN", "", "泰米尔语(印度)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("泰卢固语(印度)", "te-IN", "", "泰卢固语(印度)", "zh"));
                    voiceLanguage.add(new VoiceLanguage("泰语", "th-TH", "", "泰语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("土耳其语", "tr-TR", "", "土耳其语", "zh"));
                    voiceLanguage.add(new VoiceLanguage("越南语", "vi-VN", "", "越南语", "zh"));
                    // Base names joined with '*' so they can be translated in a single request
                    StringBuilder voices = new StringBuilder();
                    // With N entries this gives "b1*b2*...*bN*", with one '*' after every name,
                    // including the last.
                    for (VoiceLanguage lang : voiceLanguage) {
                        voices.append(lang.getBasename() + "*");
                    }
                    // Translates the whole joined string into the system language in one call;
                    // everything that follows runs in the callback, which is the only place
                    // working is cleared.
                    Text2Text.getInstance().translate("", systemLanguage, voices.toString(), new TranslatorCallBack() {
                        @Override
                        public void text2TextCallback(String result) {
                            // On either failure marker the flag is cleared and nothing is written,
                            // so the stored record keeps its old state and the next init tries
                            // again.
                            if (result.equals("error") || result.equals("exception")) {
                                working = false;
                                return;
                            }
                            // Results are matched to entries by position only. The translator must
                            // keep every '*' separator and the original order, or names land on
                            // the wrong languages. For example, "A*B*" splits to ["A","B"]:
                            // String.split drops the trailing empty piece, so resultList is
                            // usually no longer than the list.
                            String[] resultList = result.split("\\*");
                            // Covers a result made only of '*' characters, which split turns into
                            // an empty array; the list is then saved with the names it was built
                            // with.
                            if (resultList.length > 0) {
                                // Both bounds are checked. With 3 pieces for 105 entries, only the
                                // first 3 are renamed and the rest keep their built-in names;
                                // pieces beyond the end of the list are ignored.
                                for (int i = 0; i < resultList.length && i < voiceLanguage.size(); i++) {
                                    // An empty or "error" piece leaves that entry's existing name
                                    // in place instead of blanking it.
                                    if (!resultList[i].isEmpty() && !resultList[i].equals("error"))
                                        voiceLanguage.get(i).setName(resultList[i]);
                                }
                            }
                            // Clears every stored VoiceLanguage row before saving the new list, so
                            // rows from an earlier language never remain beside the new ones.
                            LitePal.deleteAll(VoiceLanguage.class);
                            // The saveAll result is only logged; the preference below is updated
                            // whether or not it reports success.
                            Logger.iTag("LitePal.saveAll", String.valueOf(LitePal.saveAll(voiceLanguage)));
                            // Inside the lock the record is read again rather than reusing the
                            // copy read at the start of init. Any fields changed since then are
                            // kept, and only the voice code and flag are replaced.
                            synchronized (ApiService.lockuser) {
                                TransLanguages trans = new TransLanguages();
                                String basedata = SPUtils.get(AudioToolApp.getInstance(), "SP_KEY_TransBase", "").toString();
                                if (!TextUtils.isEmpty(basedata)) {
                                    trans = new Gson().fromJson(basedata, TransLanguages.class);
                                    trans.setLanguageCode(systemLanguage);
                                    trans.setLanguageState(true);
                                } else {
                                    trans.setLanguageCode(systemLanguage);
                                    trans.setLanguageState(true);
                                    trans.setMoodCode("");
                                    trans.setMoodState(false);
                                    trans.setSpeakerCode("");
                                    trans.setSpeakerState(false);
                                }
                                // Storing languageCode equal to the system language, with
                                // languageState true, is what makes the next init skip this
                                // refresh.
                                SPUtils.put(AudioToolApp.getInstance(), "SP_KEY_TransBase", trans);
                            }

                            // Cleared only after the database and preference writes, so an init
                            // arriving during them still returns early instead of starting a
                            // second refresh.
                            working = false;
                        }
                    });
                }
            }).start();
        }
        // Reached only when the voice list is current or its thread has just been started; the
        // early return above skips this block.
        if (textNeedUpData) {
            if (txtWorking) return;
            txtWorking = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Passes the system language and a null callback, so nothing here waits on or
                    // reacts to the result; nothing in this class stores the text result or
                    // updates txtLanguageState.
                    TextLanguages.getInstance().getLanguages(systemLanguage, null);
                }
            }).start();
        }
    }
}
