/*
 * Sends a picture file's bytes to the text-reading service on a background thread and waits for
 * the recognised text. translate posts the image to the analyze address, takes the
 * Operation-Location header of the 202 reply and hands it to poll. poll fetches that address every
 * second until the status is final. open adds the key and region headers to every request, and
 * read drains a reply body. The outcome string is delivered through the callback on the main
 * thread.
 */
package com.jallenex.aiaudiotranslate.translate.microsoft;

import com.alibaba.fastjson.JSON;
import com.jallenex.aiaudiotranslate.Constants;
import com.jallenex.aiaudiotranslate.translate.TranslatorCallBack;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 图片文字识别: the picture goes to the Read API (v3.2), whose result is polled until it is ready.
 * pic2TextCallback gets, on the main thread, the result JSON, "error" when the service refuses or
 * fails, or "exception" when it cannot be reached.
 */
public class PictureToText {
    private static String url = "https://api.cognitive.microsoft.com/vision/v3.2/read/analyze";

    /**
     * Created lazily by getInstance; the object holds no state of its own, so one shared instance
     * serves every call.
     */
    private static PictureToText gInstance = null;

    private static String TAG = PictureToText.class.getSimpleName();

    public static PictureToText getInstance(){
        if (gInstance == null){
            gInstance = new PictureToText();
        }
        return gInstance;
    }

    /**
     * @param from the language of the text in the picture, "" to detect it
     * @param to   not used: the text is translated by the caller
     */
    public void translate(String from, String to, String imagePath, final TranslatorCallBack translatorCallBack){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result;
                try {
                    // The base address goes through TranslatorMicrosoft.apiUrl first, and the
                    // language query is appended to whatever it returns.
                    String analyzeUrl = TranslatorMicrosoft.apiUrl(url);
                    if (!StringUtils.isEmpty(from)) {
                        // Encoding keeps a tag such as "zh-Hans" intact in the query; with from
                        // empty, no language parameter is sent.
                        analyzeUrl += "?language=" + URLEncoder.encode(from, "UTF-8");
                    }
                    HttpURLConnection conn = open(analyzeUrl);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/octet-stream");
                    conn.setDoOutput(true);
                    try (OutputStream out = conn.getOutputStream()) {
                        // The whole image is read into memory and sent as the raw body, matching
                        // the octet-stream type; a missing file throws and ends as "exception".
                        out.write(Files.readAllBytes(new File(imagePath).toPath()));
                    }
                    // Reading a header completes the request, so the response code checked next
                    // belongs to the same reply.
                    String operation = conn.getHeaderField("Operation-Location");
                    // Only 202 together with a result address starts polling; any other reply is
                    // logged with its body and gives "error".
                    if (conn.getResponseCode() != 202 || operation == null) {
                        Logger.eTag(TAG, conn.getResponseCode() + " " + read(conn));
                        result = "error";
                    } else {
                        result = poll(operation);
                    }
                } catch (Exception e) {
                    Logger.eTag(TAG, e.toString());
                    result = "exception";
                }
                // result is assigned on several paths, so a final copy is taken for the inner
                // Runnable.
                final String finalResult = result;
                XUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With no callback the result is dropped.
                        if (translatorCallBack != null) {
                            translatorCallBack.pic2TextCallback(finalResult);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Asks for the result every second until its status is "succeeded" or "failed".
     */
    private String poll(String operation) throws Exception {
        // The loop ends only on a final status, a non-200 code or an exception, which translate
        // turns into "exception". A "succeeded" reply returns its whole JSON body.
        while (true) {
            HttpURLConnection conn = open(operation);
            int code = conn.getResponseCode();
            String body = read(conn);
            if (code != 200) {
                Logger.eTag(TAG, code + " " + body);
                return "error";
            }
            // Any other status, such as one still in progress, falls through to the one-second
            // wait and a new request.
            String status = JSON.parseObject(body).getString("status");
            if ("succeeded".equals(status)) {
                return body;
            }
            if ("failed".equals(status)) {
                return "error";
            }
            Thread.sleep(1000);
        }
    }

    private static HttpURLConnection open(String address) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        // 15 s to connect and 60 s per read; a timeout throws, which translate reports as
        // "exception".
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(60000);
        conn.setRequestProperty("Ocp-Apim-Subscription-Key", Constants.MICROSOFT_SUBSCRIPTION_KEY_PIC);
        conn.setRequestProperty("Ocp-Apim-Subscription-Region", Constants.MICROSOFT_REGION_PIC);
        return conn;
    }

    private static String read(HttpURLConnection conn) throws Exception {
        // HttpURLConnection throws from getInputStream for codes of 400 and up, so those bodies
        // come from getErrorStream, which can be null.
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream input = in) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = input.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
        }
        // Bodies are decoded as UTF-8; with no stream the result is "".
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
