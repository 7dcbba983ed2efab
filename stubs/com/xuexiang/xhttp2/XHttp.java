// Stand-in for XHttp2's XHttp (library not served): keeps the base URL and creates requests that java.net.HttpURLConnection sends.
package com.xuexiang.xhttp2;

import android.app.Application;

import com.xuexiang.xhttp2.request.GetRequest;
import com.xuexiang.xhttp2.request.PostRequest;

public final class XHttp {
    private static String sBaseUrl = "";

    private XHttp() {
    }

    /**
     * Nothing to set up: each request opens its own HttpURLConnection.
     */
    public static void init(Application application) {
    }

    /**
     * Relative request URLs are appended to this one; absolute ones are sent as they are.
     */
    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl == null ? "" : baseUrl;
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
