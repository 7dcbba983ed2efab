// Stand-in for XHttp2's GetRequest (library not served): a GET whose parameters are added to the URL's query string.
package com.xuexiang.xhttp2.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class GetRequest extends BaseRequest<GetRequest> {
    private Map<String, Object> params;

    public GetRequest(String url) {
        super(url);
    }

    /** May be null. */
    public GetRequest params(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    @Override
    String method() {
        return "GET";
    }

    @Override
    String query(String fullUrl) {
        if (params == null || params.isEmpty()) {
            return fullUrl;
        }
        StringBuilder url = new StringBuilder(fullUrl);
        char separator = fullUrl.indexOf('?') < 0 ? '?' : '&';
        try {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                url.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                separator = '&';
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return url.toString();
    }
}
