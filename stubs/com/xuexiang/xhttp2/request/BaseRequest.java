// Stand-in for XHttp2's request base (library not served): sends the request with java.net.HttpURLConnection on a worker thread.
package com.xuexiang.xhttp2.request;

import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.callback.SimpleCallBack;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.model.HttpHeaders;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "XHttp");
        thread.setDaemon(true);
        return thread;
    });

    private final String url;
    private int retryCount;
    private HttpHeaders headers;

    BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    /** Extra attempts after an I/O failure (not after an HTTP error status). */
    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return self();
    }

    public R headers(HttpHeaders headers) {
        this.headers = headers;
        return self();
    }

    /** The callback always gets the raw body, so there is nothing to switch. */
    public R keepJson(boolean keepJson) {
        return self();
    }

    abstract String method();

    /** The URL's own query string, plus anything the request adds. */
    String query(String fullUrl) {
        return fullUrl;
    }

    /** Writes the request body, if the method has one. */
    void writeBody(HttpURLConnection connection) throws IOException {
    }

    /** Default headers of the method; the caller's headers are set after them and win. */
    void defaultHeaders(HttpURLConnection connection) {
    }

    private String fullUrl() {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = XHttp.getBaseUrl();
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.isEmpty() && !base.endsWith("/") && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base + url;
    }

    public void execute(final SimpleCallBack<String> callBack) {
        final String target = query(fullUrl());
        // The callback is called on this worker thread rather than the main thread that XHttp2
        // delivers to, so a caller must post any view updates itself.
        EXECUTOR.execute(() -> {
            IOException failure = null;
            for (int attempt = 0; attempt <= retryCount; attempt++) {
                HttpURLConnection connection = null;
                int code;
                String body;
                String reason;
                try {
                    connection = (HttpURLConnection) new URL(target).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(60000);
                    connection.setRequestMethod(method());
                    defaultHeaders(connection);
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.getHeadersMap().entrySet()) {
                            if (header.getValue() != null) {
                                connection.setRequestProperty(header.getKey(), header.getValue());
                            }
                        }
                    }
                    writeBody(connection);
                    code = connection.getResponseCode();
                    reason = connection.getResponseMessage();
                    body = read(code >= 400 ? connection.getErrorStream() : connection.getInputStream());
                } catch (IOException e) {
                    failure = e;
                    continue;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                if (code >= 200 && code < 300) {
                    callBack.onSuccess(body);
                } else {
                    callBack.onError(new ApiException("HTTP " + code + (reason != null ? " " + reason : ""), code, body));
                }
                return;
            }
            callBack.onError(new ApiException(failure));
        });
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
