// Stand-in for XHttp2's ApiException (library not served): a failed request with its HTTP status (-1 when no answer came).
package com.xuexiang.xhttp2.exception;

public class ApiException extends Exception {
    private final int code;
    private final String detailMessage;

    public ApiException(String message, int code, String detailMessage) {
        super(message);
        this.code = code;
        this.detailMessage = detailMessage == null || detailMessage.isEmpty() ? message : detailMessage;
    }

    public ApiException(Throwable cause) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
        this.code = -1;
        this.detailMessage = cause.toString();
    }

    public int getCode() {
        return code;
    }

    /** Never null: the error body of the answer, else the message. */
    public String getDetailMessage() {
        return detailMessage;
    }
}
