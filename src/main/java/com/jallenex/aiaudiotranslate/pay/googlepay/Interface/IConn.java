package com.jallenex.aiaudiotranslate.pay.googlepay.Interface;

/**
 * Result of connecting to Google Play; on failure result is {"rspCode":code,"msg":text}.
 */
public interface IConn {
    void ConnCb(boolean isConnected, String result);
}
