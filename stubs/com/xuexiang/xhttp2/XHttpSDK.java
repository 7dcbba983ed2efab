// Stand-in for XHttp2's XHttpSDK (library not served): the setup entry points, handed on to XHttp.
package com.xuexiang.xhttp2;

import android.app.Application;

public final class XHttpSDK {
    private XHttpSDK() {
    }

    public static void init(Application application) {
        XHttp.init(application);
    }

    public static void setBaseUrl(String baseUrl) {
        XHttp.setBaseUrl(baseUrl);
    }
}
