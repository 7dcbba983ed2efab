package com.jallenex.aiaudiotranslate.pay.googlepay.Interface;

/**
 * Result of a payment; on failure result is {"rspCode":code,"msg":text}.
 */
public interface IPay {
    void PayCb(boolean success, String result);
}
