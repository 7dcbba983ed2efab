// Stand-in for XHttp2's SimpleCallBack (library not served): result of a request, called on the request's worker thread.
package com.xuexiang.xhttp2.callback;

import com.xuexiang.xhttp2.exception.ApiException;

public abstract class SimpleCallBack<T> {
    /** HTTP 2xx: the raw response body. */
    public abstract void onSuccess(T response);

    /** Any other status, or the request could not be made. */
    public abstract void onError(ApiException e);
}
