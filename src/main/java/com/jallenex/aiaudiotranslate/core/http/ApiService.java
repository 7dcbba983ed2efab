/*
 * Signs request headers, sends GET and POST calls through XHttp, turns the server's JSON envelope
 * into an Android Message, and copies certain responses into static state in Constants. The usual
 * path starts at request(). setHeader builds and signs the headers, asyncPost or asyncGet sends
 * the call, and onSuccess classifies the reply before the result reaches the HttpCallBack on the
 * UI thread. When the connection drops in one of two recognised ways, retrySign refreshes the time
 * and signature and the call is sent once more. getBaseConfig, updateVipmm and taskReward build on
 * request(). They write Constants.loginUser under lockuser and report a 1/0 status to their own
 * callbacks. A shared loading dialog and a preference counter are also managed here.
 */
package com.jallenex.aiaudiotranslate.core.http;

import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import com.jallenex.aiaudiotranslate.AudioToolApp;
import com.jallenex.aiaudiotranslate.Constants;
import com.jallenex.aiaudiotranslate.adapter.entity.UserInfo;
import com.jallenex.aiaudiotranslate.dao.ConfigModle;
import com.jallenex.aiaudiotranslate.dao.CsjCodeInfo;
import com.jallenex.aiaudiotranslate.utils.MD5;
import com.jallenex.aiaudiotranslate.utils.SPUtils;
import com.jallenex.aiaudiotranslate.utils.SettingUtils;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.jallenex.aiaudiotranslate.utils.sdkinit.UMengInit;
import com.jallenex.aiaudiotranslate.view.CsMinLoadingDialog;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpHeaders;
import com.xuexiang.xhttp2.request.GetRequest;
import com.xuexiang.xhttp2.request.PostRequest;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the class holds its shared state (the dialog and the user lock) in
 * static fields and is never instantiated by the code shown.
 */
public class ApiService {

    private static final String TAG = "ApiService";

    /**
     * Builds the string that setHeader and retrySign hash into the "sign" header. Non-empty
     * entries are copied into a TreeMap so keys come out in ascending String order, then joined as
     * k=v& with the secret key last. For example, {time:"123", imei:"", version:"1.0",
     * channel:"c1"} gives "channel=c1&time=123&version=1.0&key=K", because the empty imei is
     * dropped.
     */
    private static String mapToSignString(Map<String, String> map, String key) {
        SortedMap<String, String> retMap = new TreeMap<>();

        for (String k : map.keySet()) {
            // Empty or null values never reach the sorted map, so an empty sessionid or idfa is
            // left out of the signature rather than signed as "sessionid=".
            if (!TextUtils.isEmpty(map.get(k))) {
                retMap.put(k, map.get(k));
            }
        }

        StringBuffer buffer = new StringBuffer();
        for (String k : retMap.keySet()) {
            if (retMap.get(k) != null) {
                String value = String.valueOf(retMap.get(k));
                // The literal text "null" is skipped as well. "sign" is skipped so that a map
                // which already carries an old signature does not feed it into the new one.
                if (!value.equals("") && !value.equals("null")) {
                    if (k.equals("sign")) {
                        continue;
                    }
                    buffer.append(k + "=" + value + "&");
                }
            }
        }
        // The key is appended after the sort, so it always comes last no matter how it would order
        // among the other names.
        buffer.append("key=" + key);
        return buffer.toString();
    }

    /**
     * Splits the query string of a URL into a map so its parameters can be signed too. It returns
     * null when there is no '?' or nothing after it: for example, "a/b?" splits into one part and
     * yields null.
     */
    private static Map<String, String> getUrlkey(String url) {
        String[] retUrl = url.split("\\?");
        if (retUrl.length > 1) {
            String params = retUrl[1];

            // Only the text after the first '?' is used. Pieces are separated on '&', and when a
            // name repeats, the later value replaces the earlier one in the HashMap.
            String[] keyValueStrings = params.split("\\&");
            Map<String, String> keyValueMap = new HashMap();
            for (String s : keyValueStrings) {
                // Pieces without '=' are ignored. "x=" splits to just ["x"] because String.split
                // drops trailing empty strings, so it maps to "". "a=b=c" keeps only "b".
                if (s.indexOf("=") >= 0) {
                    String[] keyValue = s.split("\\=");
                    keyValueMap.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
                }
            }
            return keyValueMap;
        } else {
            return null;
        }
    }

    /**
     * Shared dialog that showLoading and closeLoading act on. Both return silently while it is
     * null, so a caller must assign it before they have any effect.
     */
    public static CsMinLoadingDialog mLoadingDialog;

    /**
     * Shows the shared dialog. A dialog that is already showing is dismissed first and shown
     * again. Any exception from the window is logged and not passed to the caller.
     */
    public static void showLoading() {
        if (mLoadingDialog == null)
            return;
        try {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog.show();
        }catch (Exception e){
            Logger.eTag(TAG,e);
        }
    }

    /**
     * Posts the hide and dismiss to the UI thread, so it can be called from a network callback or
     * a worker thread.
     */
    public static void closeLoading() {
        if (mLoadingDialog == null)
            return;
        XUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingDialog.hide();
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Sends a GET with no headers and no params, so the request carries no signature. If a retry
     * happens, retrySign returns null and the second send is also unsigned.
     */
    public static void get(String url, HttpCallBack back) {
        asyncGet(url, null, null, back);
    }

    /**
     * The header map must not be null, since its entries are copied one by one into an XHttp
     * HttpHeaders object.
     */
    public static void get(String url, Map<String, String> header, HttpCallBack back) {
        HttpHeaders headers = new HttpHeaders();
        for (Map.Entry<String, String> entry : header.entrySet()) {
            headers.put(entry.getKey(), entry.getValue());
        }
        asyncGet(url, headers, null, back);
    }

    /**
     * Every entry of data except "data" becomes a header through toString(), so a null value there
     * throws. The "data" entry is expected to be a List, and its toString() text becomes the JSON
     * body.
     */
    public static void post(String url, Map<String, Object> data, HttpCallBack back) {
        HttpHeaders headers = new HttpHeaders();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            if (!entry.getKey().equals("data"))
                headers.put(entry.getKey(), entry.getValue().toString());
        }
        String uData = "";
        if (data.containsKey("data")) {
            // A "data" value that is not a List makes the cast fail. The exception is swallowed
            // and the request is posted with an empty body.
            try {
                uData = ((List) data.get("data")).toString();
            } catch (Exception e) {
            }
        }
        asyncPost(url, headers, uData, back);
    }

    /**
     * Builds the full header set for a call to url and adds an MD5 "sign" over a chosen subset of
     * the headers plus the URL's query parameters. The "time" header changes on every call, so a
     * new map must be built for each request.
     */
    public static Map<String, String> setHeader(String url, String oaid) {
        String sessionid = "";
        Map<String, String> map = new HashMap<>();

        // The session id comes from the user JSON stored under SP_KEY_USER. If nothing is stored,
        // the JSON does not parse, or it has no "sessionid", the header stays "" and is then left
        // out of the signature.
        String strJson = SPUtils.get(AudioToolApp.getInstance(), "SP_KEY_USER", "").toString();
        if (!TextUtils.isEmpty(strJson)) {
            JSONObject strJsonObject = null;
            try {
                strJsonObject = new JSONObject(strJson);
                sessionid = strJsonObject.getString("sessionid");
            } catch (JSONException e) {
            }
        }
        String version = AppDevice.getVersion();

        // For example, Android release 13 gives "android13".
        String system = "android" + Build.VERSION.RELEASE;
        String manufacturer = android.os.Build.BRAND;
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = "";
        }
        String model = android.os.Build.MODEL;
        String productName = "";
        // The brand is prefixed only when the model text does not already contain it, and the
        // check is case-sensitive. Brand "abc" with model "X9" gives "abc X9", while brand "abc"
        // with model "abc X9" stays "abc X9". With no brand or no model, the model alone is used,
        // and it may be null.
        if (manufacturer != "" && !TextUtils.isEmpty(model)) {
            if (model.indexOf(manufacturer) == -1) {
                productName = manufacturer + " " + model;
            } else {
                productName = model;
            }
        } else {
            productName = model;
        }
        map.put("content-type", "application/json; charset=utf-8");
        map.put("Accept", "application/json, text/plain, */*");
        map.put("Connection", "Close");
        map.put("Authorization", "xxxx");
        map.put("imei", "");
        map.put("imsi", "");
        map.put("version", version);
        map.put("system", system);
        map.put("model", productName);
        map.put("channel", UMengInit.getChannel(AudioToolApp.getInstance()));
        // Milliseconds since the epoch. The value is part of the signature, so each send needs a
        // fresh signature; retrySign provides one when a call is resent.
        map.put("time", String.valueOf(System.currentTimeMillis()));
        map.put("User-Agent", "");
        map.put("appid", "90002");
        map.put("oaid", oaid);
        map.put("sessionid", sessionid);

        // Only these seven fields enter the signature; model, oaid, appid and the other headers
        // are sent unsigned. Because imei and idfa are always empty here, mapToSignString drops
        // them.
        Map<String, String> signMap = new HashMap<>();
        signMap.put("sessionid", map.get("sessionid"));
        signMap.put("version", map.get("version"));
        signMap.put("system", map.get("system"));
        signMap.put("channel", map.get("channel"));
        signMap.put("idfa", "");//统一传递idfa值
        signMap.put("imei", map.get("imei"));
        signMap.put("time", map.get("time"));
        // Query parameters are added after the header fields. A query parameter named like a
        // signed field, such as "time", therefore replaces that field's value in the signature but
        // not in the header.
        Map<String, String> urlMap = getUrlkey(url);
        if (urlMap != null) {
            for (Map.Entry<String, String> entry : urlMap.entrySet()) {
                signMap.put(entry.getKey().toString(), entry.getValue().toString());
            }
        }

        // The sign header is the MD5 of the sorted string from mapToSignString.
        map.put("sign", MD5.md5(mapToSignString(signMap, "YOUR_SIGN_KEY")));
        return map;
    }


    /**
     * Updates the given headers in place and returns the same object. It puts in a new "time",
     * reads the other signed fields back from the headers, and recomputes "sign" the same way
     * setHeader does. Headers that were never signed gain a "time" and "sign" here all the same.
     */
    public static HttpHeaders retrySign(HttpHeaders httpHeaders, String url){
        // A request sent without headers (get(url, back)) is sent again as it was.
        if (httpHeaders == null) {
            return null;
        }
        // The refreshed time must be set before the sign map reads it; otherwise the new signature
        // would cover the old timestamp.
        httpHeaders.put("time", String.valueOf(System.currentTimeMillis()));
        Map<String, String> signMap = new HashMap<>();
        signMap.put("sessionid", httpHeaders.get("sessionid"));
        signMap.put("version", httpHeaders.get("version"));
        signMap.put("system", httpHeaders.get("system"));
        signMap.put("channel", httpHeaders.get("channel"));
        signMap.put("idfa", "");//统一传递idfa值
        signMap.put("imei", httpHeaders.get("imei"));
        signMap.put("time", httpHeaders.get("time"));
        Map<String, String> urlMap = getUrlkey(url);
        if (urlMap != null) {
            for (Map.Entry<String, String> entry : urlMap.entrySet()) {
                signMap.put(entry.getKey().toString(), entry.getValue().toString());
            }
        }

        httpHeaders.put("sign", MD5.md5(mapToSignString(signMap, "YOUR_SIGN_KEY")));
         return httpHeaders;

    }

    /**
     * Public entry for POST. It allows exactly one extra signed resend after a recognised dropped
     * connection.
     */
    public static void asyncPost(final String url, final HttpHeaders httpHeaders, final String json, final HttpCallBack callBack) {
        asyncPost(url, httpHeaders, json, callBack, 1);
    }

    // retries: how many more times a dropped connection is signed again and sent again.
    private static void asyncPost(final String url, final HttpHeaders httpHeaders, final String json, final HttpCallBack callBack, final int retries) {
        // XHttp's own retryCount(1) is separate from the retries argument. The retries argument
        // only governs the resend in onError, which happens after XHttp has given up.
        PostRequest request = XHttp.post(url)
                .retryCount(1)
                .headers(httpHeaders)
                .upJson(json)
                .keepJson(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                final Message message = Message.obtain();
                message.what = 0;
                message.obj = data;
                // Replies to absolute URLs are passed through unchanged as the raw string with
                // what=1. Only relative paths, the form request() sends, are read as the server's
                // JSON envelope.
                if (url.indexOf("https://") < 0 && url.indexOf("http://") < 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(message.obj.toString());
                        // A success code is "code" 0 or "statusCode" 20000; a non-numeric code
                        // throws and ends in the failure branch. For example,
                        // {"code":0,"data":{"id":1}} gives what=1 with the "data" JSONObject as
                        // obj, and {"code":7,"message":"bad"} gives what=0 with obj "bad".
                        if ((jsonObject.has("code") && jsonObject.getInt("code") == 0) || (jsonObject.has("statusCode") && jsonObject.getInt("statusCode") == 20000)) {
                            message.what = 1;
                            if (jsonObject.has("data")) {
                                // getJSONObject throws when "data" is an array or a string. The
                                // catch below then turns an otherwise successful reply into what=0
                                // carrying the parse error text.
                                message.obj = jsonObject.getJSONObject("data");
                            } else if (jsonObject.has("message")) {
                                message.what = 0;
                                message.obj = jsonObject.getString("message");
                            } else if (jsonObject.has("msg")) {
                                message.obj = jsonObject.getString("msg");
                                if (jsonObject.getString("msg").equals("success")) {
                                    message.what = 1;
                                } else {
                                    message.what = 0;
                                }
                            }
                        } else {
                            if (jsonObject.has("message")) {
                                message.obj = jsonObject.getString("message");
                            } else if (jsonObject.has("msg")) {
                                message.obj = jsonObject.getString("msg");
                            }
                        }
                    } catch (JSONException e) {
                        message.what = 0;
                        message.obj = e.getMessage();
                    }
                } else {
                    message.what = 1;
                }
                if (callBack != null) {
                    // The result is always delivered on the UI thread. Exceptions thrown by the
                    // callback here are logged, not propagated.
                    XUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callBack.onResult(message);
                            } catch (Exception e) {
                                Logger.e(e);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(ApiException e) {
                Logger.eTag(TAG, e);
                Logger.iTag(TAG, e.getDetailMessage());
                // Only these two connection-drop texts in the detail message trigger a resend, and
                // only while retries is above zero. With the default of 1, this gives at most one
                // extra send.
                if (retries > 0 && (e.getDetailMessage().indexOf("unexpected end of stream on") >= 0 || e.getDetailMessage().indexOf("Unexpected status line") >= 0)) {
                    // The resend carries a new time and signature through retrySign and the same
                    // body. Its retries is one lower, so it cannot resend again.
                    HttpHeaders newHttpHeaders =  retrySign(httpHeaders,url);
                    asyncPost(url, newHttpHeaders, json, callBack, retries - 1);
                } else {
                    //上传失败
                    final Message message = Message.obtain();
                    message.what = 0;
                    message.obj = e.getMessage();
                    if (callBack != null) {
                        Logger.iTag(TAG, e.getMessage());
                        XUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onResult(message);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Public entry for GET; it mirrors asyncPost with one possible signed resend.
     */
    public static void asyncGet(final String url, final HttpHeaders httpHeaders, final Map<String, Object> params, final HttpCallBack callBack) {
        asyncGet(url, httpHeaders, params, callBack, 1);
    }

    // retries: how many more times a dropped connection is signed again and sent again.
    private static void asyncGet(final String url, final HttpHeaders httpHeaders, final Map<String, Object> params, final HttpCallBack callBack, final int retries) {
        GetRequest request = XHttp.get(url)
                .retryCount(1)
                .headers(httpHeaders)
                .params(params)
                .keepJson(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                final Message message = Message.obtain();
                message.what = 0;
                message.obj = data;
                // The envelope is read exactly as in asyncPost: raw pass-through for absolute
                // URLs, and what/obj classification for relative paths.
                if (url.indexOf("https://") < 0 && url.indexOf("http://") < 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(message.obj.toString());
                        if ((jsonObject.has("code") && jsonObject.getInt("code") == 0) || (jsonObject.has("statusCode") && jsonObject.getInt("statusCode") == 20000)) {
                            message.what = 1;
                            if (jsonObject.has("data")) {
                                message.obj = jsonObject.getJSONObject("data");
                            } else if (jsonObject.has("message")) {
                                message.what = 0;
                                message.obj = jsonObject.getString("message");
                            } else if (jsonObject.has("msg")) {
                                message.obj = jsonObject.getString("msg");
                                if (jsonObject.getString("msg").equals("success")) {
                                    message.what = 1;
                                } else {
                                    message.what = 0;
                                }
                            }
                        } else {
                            if (jsonObject.has("message")) {
                                message.obj = jsonObject.getString("message");
                            } else if (jsonObject.has("msg")) {
                                message.obj = jsonObject.getString("msg");
                            }
                        }
                    } catch (JSONException e) {
                        message.what = 0;
                        message.obj = e.getMessage();
                    }
                } else {
                    message.what = 1;
                }
                if (callBack != null) {
                    XUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callBack.onResult(message);
                            } catch (Exception e) {
                                Logger.e(e);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(ApiException e) {
                Logger.eTag(TAG, e);
                Logger.iTag(TAG, e.getDetailMessage());
                // The resend rule matches asyncPost: the same two detail texts, at most retries
                // more sends, each re-signed.
                if (retries > 0 && (e.getDetailMessage().indexOf("unexpected end of stream on") >= 0 || e.getDetailMessage().indexOf("Unexpected status line") >= 0)) {
                    HttpHeaders newHttpHeaders =  retrySign(httpHeaders,url);
                    asyncGet(url, newHttpHeaders, params, callBack, retries - 1);
                } else {
                    final Message message = Message.obtain();
                    message.what = 0;
                    message.obj = e.getMessage();
                    if (callBack != null) {
                        Logger.iTag(TAG, e.getMessage());
                        XUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onResult(message);
                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * Reads only the keys url, method, oaid and data from the map. The "url" entry is required,
     * since toString() is called on it. It signs headers for the call and sends it with the JSON
     * envelope handling of asyncPost or asyncGet.
     */
    public static void request(Map<String, Object> data, HttpCallBack back) {
        String url = data.get("url").toString();
        // A path without a scheme is prefixed with the API host so that setHeader signs the full
        // address and picks up any query string in it.
        if (url.indexOf("://") < 0) {
            url = "http://global.example/app-api" + url;
        }
        Object uData;
        String method = "post";
        if (data.containsKey("method")) {
            // POST is the default. The method value is lowercased, so "GET" and "get" behave the
            // same.
            method = data.get("method").toString().toLowerCase();
        }

        Map<String, String> header = null;
        // The oaid header is "" unless the caller supplies one.
        if (data.containsKey("oaid")) {
            header = setHeader(url, data.get("oaid").toString());
        } else {
            header = setHeader(url, "");
        }
        HttpHeaders headers = new HttpHeaders();
        for (Map.Entry<String, String> entry : header.entrySet()) {
            headers.put(entry.getKey(), entry.getValue());
        }
        uData = "";
        if (data.containsKey("data")) {
            // The "data" entry must be a JSONObject; any other type throws ClassCastException out
            // of request().
            uData = ((JSONObject) data.get("data")).toString();
        }
        // The signature uses the absolute URL; the request itself goes to the relative path
        url = "/app-api" + data.get("url").toString();
        // Any method other than "post" goes out as a GET, and the body built above is dropped.
        if (method.equals("post")) {
            asyncPost(url, headers, uData.toString(), back);
        } else {
            asyncGet(url, headers, null, back);
        }
    }


    /**
     * Runs the config fetch on a new thread with loading 0 and no callback. The response still
     * reaches its handler on the UI thread through asyncGet.
     */
    public static void getBaseConfig(final int type) {
        Thread thread = new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        getBaseConfig(type, 0,null);
                    }
                });
        //启动线程
        thread.start();

    }

    /**
     * Scans a JSON array of ad-channel entries and returns the first one whose adchannel matches.
     * As a side effect, it stores that entry's appid in Constants.csjAppid.
     */
    static CsjCodeInfo getCsjCodeId(String jsonlist) {
        try {
            JSONArray adCodes = new JSONArray(jsonlist);
            if (adCodes.length() > 0) {
                for (int i = 0; i < adCodes.length(); i++) {
                    if (adCodes.getJSONObject(i).getString("adchannel").equals("google")) {
                        Constants.csjAppid = adCodes.getJSONObject(i).getString("appid");
                        String jsoncodeid = adCodes.getJSONObject(i).getString("codeId");
                        // The enabled state is true only when "status" is exactly "1". It returns
                        // null when no entry matches, when the array is empty, or when any entry
                        // lacks a field it reads.
                        return new CsjCodeInfo(jsoncodeid, adCodes.getJSONObject(i).getString("status").equals("1"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Finds the "local" channel entry, whose codeId is itself a JSON array string of {image,
     * linkFunc} objects, and maps each image to its linkFunc.
     */
    static Map<String, String> getLocalBanner(String jsonlist) {
        try {
            Map<String, String> banners = new HashMap<>();
            JSONArray adCodes = new JSONArray(jsonlist);
            if (adCodes.length() > 0) {
                for (int i = 0; i < adCodes.length(); i++) {
                    if (adCodes.getJSONObject(i).getString("adchannel").equals("local")) {
                        String bannerJson = adCodes.getJSONObject(i).getString("codeId");
                        JSONArray bannerJsons = new JSONArray(bannerJson);
                        if (bannerJsons.length() > 0) {
                            for (int j = 0; j < bannerJsons.length(); j++) {
                                JSONObject banner = bannerJsons.getJSONObject(j);
                                // Banners that share an image keep only the last linkFunc.
                                banners.put(banner.getString("image"), banner.getString("linkFunc"));
                            }
                        }
                        // With no "local" entry or an empty array, the result is an empty map
                        // rather than null.
                        return banners;
                    }
                }
                return banners;
            }
            return banners;
        } catch (JSONException e) {
            // Any malformed entry anywhere in the scan discards everything collected and yields
            // null.
            return null;
        }
    }

    /**
     * Fetches the app config by GET and applies it by type: 0 applies both parts, 1 applies only
     * the config and ad part, 2 applies only the login part. The region and key settings are
     * copied for every type. The callback, if any, gets the final status and the parsed user,
     * which is null unless the reply says the user is logged in.
     */
    public static void getBaseConfig(final int type, int loading, final HttpUserCallback baseConfigCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("loading", loading);
        params.put("isApp", true);
        params.put("url", "/api/app/appGetConfig");
        params.put("method", "get");
        ApiService.request(params, new HttpCallBack() {
            @Override
            public void onResult(Message message) {
                UserInfo appUserInfo = null;
                if (message.what == 1) {
                    JSONObject jsonObject = (JSONObject) message.obj;
                    try {
                        // Each region and subscription-key value is replaced only when the reply
                        // carries it, so missing keys keep their current values.
                        if (jsonObject.has("MICROSOFT_REGION"))
                            Constants.MICROSOFT_REGION = jsonObject.getString("MICROSOFT_REGION");
                        if (jsonObject.has("MICROSOFT_SUBSCRIPTION_KEY"))
                            Constants.MICROSOFT_SUBSCRIPTION_KEY = jsonObject.getString("MICROSOFT_SUBSCRIPTION_KEY");
                        if (jsonObject.has("MICROSOFT_REGION_HK"))
                            Constants.MICROSOFT_REGION_HK = jsonObject.getString("MICROSOFT_REGION_HK");
                        if (jsonObject.has("MICROSOFT_SUBSCRIPTION_KEY_HK"))
                            Constants.MICROSOFT_SUBSCRIPTION_KEY_HK = jsonObject.getString("MICROSOFT_SUBSCRIPTION_KEY_HK");
                        if (jsonObject.has("MICROSOFT_REGION_TXT"))
                            Constants.MICROSOFT_REGION_TXT = jsonObject.getString("MICROSOFT_REGION_TXT");
                        if (jsonObject.has("MICROSOFT_SUBSCRIPTION_KEY_TXT"))
                            Constants.MICROSOFT_SUBSCRIPTION_KEY_TXT = jsonObject.getString("MICROSOFT_SUBSCRIPTION_KEY_TXT");
                        if (jsonObject.has("MICROSOFT_REGION_PIC"))
                            Constants.MICROSOFT_REGION_PIC = jsonObject.getString("MICROSOFT_REGION_PIC");
                        if (jsonObject.has("MICROSOFT_SUBSCRIPTION_KEY_PIC"))
                            Constants.MICROSOFT_SUBSCRIPTION_KEY_PIC = jsonObject.getString("MICROSOFT_SUBSCRIPTION_KEY_PIC");
                        if (type == 1 || type == 0) {
                            // A new config object replaces the old one before the required fields
                            // are read. A reply missing freeUserTimes, updateUserTimes, the
                            // translation key or csjPos throws, and the constants already assigned
                            // above stay assigned.
                            Constants.config = new ConfigModle();
                            Constants.config.setFreeUserTimes(jsonObject.getInt("freeUserTimes"));
                            Constants.config.setUpdateUserTimes(jsonObject.getInt("updateUserTimes"));
                            Constants.config.setGoogleTranslationKey(jsonObject.getString("googleTranslationKey"));
                            Constants.config.setShowcsjAd(jsonObject.getInt("csjPos") == 1 ? true : false);
                            if (jsonObject.has("awardCount")) {
                                String strawardCount = jsonObject.getString("awardCount");
                                // A non-numeric awardCount resets taskTimes to 0. A missing
                                // awardCount leaves taskTimes unchanged.
                                if (Utils.isNumeric(strawardCount)) {
                                    Constants.taskTimes = Integer.valueOf(strawardCount);
                                } else {
                                    Constants.taskTimes = 0;
                                }
                            }
                            if (jsonObject.has("isShowFacebook")) {
                                String strisShowFacebook = jsonObject.getString("isShowFacebook");
                                if (Utils.isNumeric(strisShowFacebook)) {
                                    Constants.isOpenFacebook = Integer.valueOf(strisShowFacebook)==1;
                                } else {
                                    Constants.isOpenFacebook = false;
                                }
                            }
                            // Each ad entry is routed by adTypeKey to its constants, and unknown
                            // keys are skipped. An entry whose adCode has no matching channel
                            // leaves that ad type's constants unchanged.
                            if (jsonObject.has("ad")) {
                                JSONArray ads = jsonObject.getJSONArray("ad");
                                for (int i = 0; i < ads.length(); i++) {
                                    if (ads.getJSONObject(i).getString("adTypeKey").equals("splash")) {
                                        CsjCodeInfo csjsplashCodeId = getCsjCodeId(ads.getJSONObject(i).getString("adCode"));
                                        if (csjsplashCodeId != null) {
                                            Constants.csjSplashCodeId = csjsplashCodeId.getCodeId();
                                            Constants.csjSplashOpen = csjsplashCodeId.getState();
                                            // Only the splash state is also saved through
                                            // SettingUtils, so it persists beyond the in-memory
                                            // Constants.
                                            SettingUtils.setIsSplash(csjsplashCodeId.getState());
                                        }
                                        continue;
                                    }
                                    if (ads.getJSONObject(i).getString("adTypeKey").equals("fullscreen")) {
                                        CsjCodeInfo csjCodeId = getCsjCodeId(ads.getJSONObject(i).getString("adCode"));
                                        if (csjCodeId != null) {
                                            Constants.csjFullScreenCodeId = csjCodeId.getCodeId();
                                            Constants.csjFullScreenOpen = csjCodeId.getState();
                                        }
                                        continue;
                                    }
                                    if (ads.getJSONObject(i).getString("adTypeKey").equals("rewarded")) {
                                        CsjCodeInfo csjCodeId = ApiService.getCsjCodeId(ads.getJSONObject(i).getString("adCode"));
                                        if (csjCodeId != null) {
                                            Constants.csjRewardCodeId = csjCodeId.getCodeId();
                                            Constants.csjRewardOpen = csjCodeId.getState();
                                        }
                                        continue;
                                    }
                                    if (ads.getJSONObject(i).getString("adTypeKey").equals("feed")) {
                                        CsjCodeInfo csjCodeId = ApiService.getCsjCodeId(ads.getJSONObject(i).getString("adCode"));
                                        if (csjCodeId != null) {
                                            Constants.csjNativeExpressId = csjCodeId.getCodeId();
                                            Constants.csjNativeExpressOpen = csjCodeId.getState();
                                        }
                                        continue;
                                    }
                                    if (ads.getJSONObject(i).getString("adTypeKey").equals("banner")) {
                                        // Banners are replaced even when getLocalBanner returns
                                        // null for a malformed list.
                                        Constants.banners = ApiService.getLocalBanner(ads.getJSONObject(i).getString("adCode"));
                                    }
                                }

                            }
                        }
                        if (type == 2 || type == 0) {
                            // "isLogin" is required for types 0 and 2; a reply without it throws
                            // and the status becomes 0.
                            if (jsonObject.getInt("isLogin") == 1) {
                                appUserInfo = new UserInfo();
                                appUserInfo.setIsLogin(1);
                                if (jsonObject.has("id"))
                                    appUserInfo.setId(jsonObject.getInt("id"));
                                if (jsonObject.has("mobile"))
                                    appUserInfo.setMobile(jsonObject.getString("mobile"));
                                if (jsonObject.has("email"))
                                    appUserInfo.setEmail(jsonObject.getString("email"));
                                if (jsonObject.has("nickName"))
                                    appUserInfo.setNickName(jsonObject.getString("nickName"));
                                if (jsonObject.has("intro"))
                                    appUserInfo.setIntro(jsonObject.getString("intro"));
                                if (jsonObject.has("vipTime"))
                                    appUserInfo.setVipTime(jsonObject.getString("vipTime"));

                                if (jsonObject.has("vipIsValid"))
                                    appUserInfo.setVipIsValid(jsonObject.getInt("vipIsValid"));

                                // vipMM may arrive as a number or a numeric string. An empty
                                // string gives 0, while any other non-numeric string throws
                                // NumberFormatException, which the JSONException handler does not
                                // catch.
                                if (jsonObject.has("vipMM")) {
                                    int vipmm = 0;
                                    try {
                                        vipmm = jsonObject.getInt("vipMM");
                                    } catch (Exception ex) {
                                        String strvipmm = jsonObject.getString("vipMM");
                                        if (!StringUtils.isEmpty(strvipmm))
                                            vipmm = Integer.valueOf(strvipmm);
                                    }
                                    appUserInfo.setVipMM(vipmm);
                                }
                                if (jsonObject.has("avatarUrl"))
                                    appUserInfo.setAvatar(jsonObject.getString("avatarUrl"));
                            } else {
                                // A logged-out reply removes the stored user JSON, so the next
                                // setHeader sends no session id. loginUser is then cleared to null
                                // below.
                                SPUtils.remove(AudioToolApp.getInstance(), "SP_KEY_USER");
                            }
                            synchronized (lockuser) {
                                Constants.loginUser = appUserInfo;
                            }
                        }
                    } catch (JSONException e) {
                        // A config missing a field it needs is no success.
                        message.what = 0;
                        e.printStackTrace();
                    }
                }

                // The reported status is 1 only when the request succeeded and no required field
                // was missing.
                if (baseConfigCallback != null) {
                    baseConfigCallback.onCallback(message.what, appUserInfo);
                }
            }
        });

    }

    /**
     * Lock taken by getBaseConfig, updateVipmm and taskReward around each write to
     * Constants.loginUser.
     */
    public static Object lockuser=new Object();

    /**
     * Posts the given vipmm to the user-data endpoint and, on success, replaces the signed-in user
     * with the returned one. When vipmm is zero or negative, nothing is sent and the callback is
     * never called.
     */
    public static void updateVipmm(final int vipmm, final HttpUserCallback updateVipmmCallback) {
        if (vipmm > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("url", "/api/user/userData");
            try {
                JSONObject data = new JSONObject();
                // The body is {"vipmm": n}. With no method key, request() sends it as a POST.
                data.put("vipmm", vipmm);
                params.put("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiService.request(params, new HttpCallBack() {
                @Override
                public void onResult(Message message) {
                    UserInfo appUserInfo = null;
                    if (message.what == 1) {
                        JSONObject jsonObject = (JSONObject) message.obj;
                        try {
                            // The user object is created before the fields are read. A
                            // JSONException partway through still leaves a partly filled user, and
                            // that user replaces loginUser below.
                            appUserInfo = new UserInfo();
                            if (jsonObject.has("id"))
                                appUserInfo.setId(jsonObject.getInt("id"));
                            if (jsonObject.has("mobile"))
                                appUserInfo.setMobile(jsonObject.getString("mobile"));
                            if (jsonObject.has("email"))
                                appUserInfo.setEmail(jsonObject.getString("email"));
                            if (jsonObject.has("nickName"))
                                appUserInfo.setNickName(jsonObject.getString("nickName"));
                            if (jsonObject.has("intro"))
                                appUserInfo.setIntro(jsonObject.getString("intro"));
                            if (jsonObject.has("vipTime"))
                                appUserInfo.setVipTime(jsonObject.getString("vipTime"));

                            if (jsonObject.has("vipIsValid"))
                                appUserInfo.setVipIsValid(jsonObject.getInt("vipIsValid"));

                            // This reply uses the key "vipMm", which differs from the "vipMM" read
                            // in getBaseConfig; a number or a numeric string is accepted.
                            if (jsonObject.has("vipMm")) {
                                int vipmm = 0;
                                try {
                                    vipmm = jsonObject.getInt("vipMm");
                                } catch (Exception ex) {
                                    String strvipmm = jsonObject.getString("vipMm");
                                    if (!StringUtils.isEmpty(strvipmm))
                                        vipmm = Integer.valueOf(strvipmm);
                                }
                                appUserInfo.setVipMM(vipmm);
                            }
                            if (jsonObject.has("avatarUrl"))
                                appUserInfo.setAvatar(jsonObject.getString("avatarUrl"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // A failed request keeps the signed-in user.
                    synchronized (lockuser) {
                        if (appUserInfo != null)
                            Constants.loginUser = appUserInfo;
                    }

                    // The callback is called without a null check, so callers must always pass
                    // one.
                    updateVipmmCallback.onCallback(message.what, appUserInfo);
                }
            });
        }
    }

    /**
     * Reports a reward play with its status and, on success, refreshes the signed-in user and
     * reads the awarded value. When awardplay is zero or negative, nothing is sent and the
     * callback is never called.
     */
    public static void taskReward(final int awardplay, String status, final HttpRewardCallback rewardCallback) {
        if (awardplay > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("url", "/api/user/userAward");
            params.put("awardplay", awardplay);
            try {
                JSONObject data = new JSONObject();
                // The body is {"awardplay": n, "status": s}, sent as a POST.
                data.put("awardplay", awardplay);
                data.put("status", status);
                params.put("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiService.request(params, new HttpCallBack() {
                @Override
                public void onResult(Message message) {
                    UserInfo appUserInfo = null;
                    int awardval = 0;
                    if (message.what == 1) {
                        try {
                            JSONObject jsonObject = (JSONObject) message.obj;
                            appUserInfo = new UserInfo();
                            if (jsonObject.has("id"))
                                appUserInfo.setId(jsonObject.getInt("id"));
                            if (jsonObject.has("mobile"))
                                appUserInfo.setMobile(jsonObject.getString("mobile"));
                            if (jsonObject.has("email"))
                                appUserInfo.setEmail(jsonObject.getString("email"));
                            if (jsonObject.has("nickName"))
                                appUserInfo.setNickName(jsonObject.getString("nickName"));
                            if (jsonObject.has("intro"))
                                appUserInfo.setIntro(jsonObject.getString("intro"));
                            if (jsonObject.has("vipTime"))
                                appUserInfo.setVipTime(jsonObject.getString("vipTime"));

                            if (jsonObject.has("vipIsValid"))
                                appUserInfo.setVipIsValid(jsonObject.getInt("vipIsValid"));

                            if (jsonObject.has("vipMm")) {
                                int vipmm = 0;
                                // vipMm is read as a string here. An empty value gives 0, and a
                                // non-numeric value throws NumberFormatException, which the
                                // JSONException handler does not catch.
                                String strvipmm = jsonObject.getString("vipMm");
                                if (!StringUtils.isEmpty(strvipmm))
                                    vipmm = Integer.valueOf(strvipmm);
                                appUserInfo.setVipMM(vipmm);
                            }
                            if (jsonObject.has("avatarUrl"))
                                appUserInfo.setAvatar(jsonObject.getString("avatarUrl"));

                            if (jsonObject.has("awards")){
                                JSONArray awards= jsonObject.getJSONArray("awards");
                                // Only the first award is read. The callback receives 0 when
                                // "awards" is missing or empty, or when the request fails.
                                if(awards!=null&&awards.length()>0) {
                                    awardval = awards.getJSONObject(0).getInt("awardval");
                                }
                            }

                        } catch (JSONException e) {
                            // On a malformed reply, the raw reply text is logged, and the partly
                            // filled user still replaces loginUser below.
                            Logger.eTag(TAG,message.obj.toString());
                        }
                    }
                    // A failed request keeps the signed-in user.
                    synchronized (lockuser) {
                        if (appUserInfo != null)
                            Constants.loginUser = appUserInfo;
                    }

                    rewardCallback.onCallback(message.what, awardval,appUserInfo);
                }
            });
        }
    }

    /**
     * Status is the Message.what value, 1 for success and 0 for failure; user is null when nothing
     * was parsed.
     */
    public interface HttpUserCallback {
        void onCallback(final int status, UserInfo user);
    }

    /**
     * Status as in HttpUserCallback; awardVal is the first award's value, or 0 when there is none.
     */
    public interface HttpRewardCallback {
        void onCallback(final int status, int awardVal, UserInfo user);
    }

    public interface UserCallback {
        void onCallback(final int status);
    }

    /**
     * Adds vipmm to the running total stored under SP_KEY_USER_REDUCEVIPMM. A stored "5" plus 3
     * stores 8, and a non-numeric stored value counts as 0.
     */
    public static void setreduceVipmm(int vipmm) {

        String strvipmm = SPUtils.get(AudioToolApp.getInstance(), "SP_KEY_USER_REDUCEVIPMM", 0).toString();
        vipmm = vipmm + Integer.valueOf(Utils.isNumeric(strvipmm) ? strvipmm : "0");
        SPUtils.put(AudioToolApp.getInstance(), "SP_KEY_USER_REDUCEVIPMM", vipmm);

    }

    /**
     * Overwrites the stored total with the given value instead of adding to it, so passing 0
     * resets it.
     */
    public static void clearReduceVipmm(int vipmm) {
        SPUtils.put(AudioToolApp.getInstance(), "SP_KEY_USER_REDUCEVIPMM", vipmm);
    }

}
