// Stand-in for XHttp2's PostRequest (library not served): a POST with a JSON body.
package com.xuexiang.xhttp2.request;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public class PostRequest extends BaseRequest<PostRequest> {
    private String json = "";

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json == null ? "" : json;
        return this;
    }

    @Override
    String method() {
        return "POST";
    }

    @Override
    void defaultHeaders(HttpURLConnection connection) {
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
    }

    @Override
    void writeBody(HttpURLConnection connection) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(body.length);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
    }
}
