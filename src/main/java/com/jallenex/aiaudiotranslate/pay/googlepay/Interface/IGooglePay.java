/*
 * Billing operations: connecting, querying products and purchase history, and paying then
 * consuming, with results delivered through the IConn, IHistory, IPay and IConsume callbacks.
 */
package com.jallenex.aiaudiotranslate.pay.googlepay.Interface;

public interface IGooglePay {
    void connect(IConn cb);

    void disconnect();

    boolean isReady();

    void reqQueryInApp(String skusJsonStrArray);

    void reqQuerySubs(String skusJsonStrArray);

    void reqQueryAll();

    void reqQueryHistoryInApp(IHistory cb);

    void reqQueryHistorySubs(IHistory cb);

    void reqQueryHistoryAll(IHistory cb);

    void setAutoConsume(boolean isauto);

    void reqPay(String orderInfo, IPay cb, IConsume consumeCallBack);

    void reqConsume(String orderInfo, IConsume cb);
}
