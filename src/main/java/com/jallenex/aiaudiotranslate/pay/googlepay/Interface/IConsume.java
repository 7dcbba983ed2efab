package com.jallenex.aiaudiotranslate.pay.googlepay.Interface;

/**
 * Result of consuming (or acknowledging) a purchase: {"rspCode":code,"msg":text,"data":purchase JSON}.
 */
public interface IConsume {
    void ConsumeCb(boolean success, String result);
}
