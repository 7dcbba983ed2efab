/*
 * Read-only holder of six purchase strings with getters only and no constructor or setters. The
 * class itself never assigns a field, so each stays null unless it is filled from outside, as by
 * parsing the purchase JSON.
 */
package com.jallenex.aiaudiotranslate.dao;

/**
 * The purchase JSON of Google Play (Purchase.getOriginalJson()).
 */
public class PayPurchase {
    private String orderId;
    private String packageName;
    private String productId;
    private String purchaseToken;
    private String obfuscatedAccountId;
    private String obfuscatedProfileId;

    public String getOrderId() { return orderId; }
    public String getPackageName() { return packageName; }
    public String getProductId() { return productId; }
    public String getPurchaseToken() { return purchaseToken; }
    public String getObfuscatedAccountId() { return obfuscatedAccountId; }
    public String getObfuscatedProfileId() { return obfuscatedProfileId; }
}
