package com.jallenex.aiaudiotranslate.pay.googlepay.Interface;

/**
 * Result of a purchase history query: a JSON array of purchase records, or {"rspCode":code,"msg":text}.
 */
public interface IHistory {
    void HistoryCb(boolean success, String result);
}
