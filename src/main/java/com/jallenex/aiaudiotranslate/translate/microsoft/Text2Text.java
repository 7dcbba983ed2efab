/*
 * Translates one text through the Microsoft translate endpoint and hands the result to a
 * TranslatorCallBack as a plain string. translate builds the URL with the host swapped by
 * TranslatorMicrosoft.apiUrl, puts the subscription key, region and JSON body into one map and
 * posts it. The reply handler reads the first element of the returned JSON array and joins its
 * HTML-decoded translations. The callback gets the translated text, an empty string when the reply
 * has no translations, "error" on a failed request, or "exception" when the reply cannot be read.
 */
package com.jallenex.aiaudiotranslate.translate.microsoft;

import android.os.Build;
import android.os.Message;
import android.text.Html;

import com.alibaba.fastjson.JSON;
import com.jallenex.aiaudiotranslate.Constants;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.core.http.HttpCallBack;
import com.jallenex.aiaudiotranslate.translate.TranslatorCallBack;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文字翻译
 */
public class Text2Text {
    /**
     * Only the path and query of this URL matter, because apiUrl replaces the scheme and host on
     * every call.
     */
    private static String url = "https://api.translator.azure.cn/translate?api-version=3.0";

    private static Text2Text gInstance = null;

    private static String TAG = Text2Text.class.getSimpleName();

    /**
     * The instance is created on the first call and reused afterwards; it holds no state of its
     * own.
     */
    public static Text2Text getInstance(){
        if (gInstance == null){
            gInstance = new Text2Text();
        }
        return gInstance;
    }

    public void translate(String from,String to,String text, final TranslatorCallBack translatorCallBack){
        // The target language is always appended, while the source is added only when non-empty,
        // so an empty source leaves it out of the query.
        String textUrl = TranslatorMicrosoft.apiUrl(url) + "&to=" + to;
        if(!StringUtils.isEmpty(from)){
            textUrl += "&from=" + from;
        }
        Map<String, Object> headers = new HashMap<>();
        headers.put("Ocp-Apim-Subscription-Key", Constants.MICROSOFT_SUBSCRIPTION_KEY_TXT);
        headers.put("Ocp-Apim-Subscription-Region", Constants.MICROSOFT_REGION_TXT);
        headers.put("Content-type", "application/json");
        JSONObject postObj = new JSONObject();
        try {
            postObj.put("Text",text);
            List<JSONObject> postList = new ArrayList<>();
            postList.add(postObj);
            // The body is a one-element array [{"Text": text}] stored in the map under "data"
            // beside the real headers; if put throws, the exception is swallowed and no "data"
            // entry is added.
            headers.put("data",postList);
        } catch (JSONException e) {
        }
        ApiService.post(textUrl, headers, new HttpCallBack() {
            @Override
            public void onResult(Message msg) {
                String finalResult = "";
                try {
                    // A what of 1 marks a successful reply; any other value reports "error".
                    if(msg.what == 1){
                        com.alibaba.fastjson.JSONArray textObjResults = JSON.parseArray(msg.obj.toString());
                        // Only element 0 is read, matching the single text sent; an empty array
                        // leaves finalResult as "".
                        if(textObjResults.size()>0){
                            com.alibaba.fastjson.JSONObject textObj = textObjResults.getJSONObject(0);
                            if(textObj.containsKey("translations")){
                                com.alibaba.fastjson.JSONArray transObjArrays = textObj.getJSONArray("translations");
                                StringBuffer sb = new StringBuffer();
                                // All translation entries are appended with no separator. For
                                // example, [{"translations":[{"text":"Hola &amp; adiós"}]}] yields
                                // "Hola & adiós".
                                for(int i=0; i<transObjArrays.size(); i++){
                                    com.alibaba.fastjson.JSONObject transObj = transObjArrays.getJSONObject(i);
                                    String translation = transObj.getString("text");
                                    // fromHtml decodes entities and drops tags, so "&amp;" becomes
                                    // "&". API 24 and later need the flag overload.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        sb.append(Html.fromHtml(translation, Html.FROM_HTML_MODE_LEGACY).toString() );
                                    }else{
                                        sb.append(Html.fromHtml(translation).toString());
                                    }
                                }
                                finalResult = sb.toString();
                            }
                        }
                    }else{
                        finalResult = "error";
                    }
                    // The callback is reached for success, empty and error replies alike, so a
                    // caller must tell "" and "error" apart itself.
                    if(translatorCallBack != null){
                        translatorCallBack.text2TextCallback(finalResult);
                    }
                }catch (Exception e){
                    // Any failure while parsing logs the raw reply and reports "exception" instead
                    // of a partial result.
                    Logger.eTag(TAG,msg.obj.toString());
                    if(translatorCallBack != null){
                        translatorCallBack.text2TextCallback("exception");
                    }

                }
            }
        });
    }
}
