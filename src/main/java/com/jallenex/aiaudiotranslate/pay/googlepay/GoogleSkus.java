package com.jallenex.aiaudiotranslate.pay.googlepay;

/**
 * The Google Play products of the backend's price lists.
 */
public class GoogleSkus {
    // subscriptions (priceType 9)
    public static final String[] subsSKUS = {"vip_month", "vip_year"};
    // consumable minute packages (priceType 3)
    public static final String[] inAppSKUS = {"minutes_60", "minutes_300", "minutes_1000"};
}
