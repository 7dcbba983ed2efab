/*
 * Database row stored through LitePal's LitePalSupport that records one purchase and where it
 * stands in verification. Every field except id has a setter; LitePal assigns id when the row is
 * saved.
 */
package com.jallenex.aiaudiotranslate.dao;

import org.litepal.crud.LitePalSupport;

/**
 * A Google Play purchase kept until the server has verified it: state 0 new, 1 verified, 2 failed.
 */
public class Purchase extends LitePalSupport {
    private long id;
    private String orderId;
    private String packageName;
    private String productId;
    private String purchaseToken;
    // the app's order number
    private String obfuscatedProfileId;
    /**
     * Expected to be 0, 1 or 2 as the class comment lists; nothing here checks the range.
     */
    private int state;

    /**
     * Boxes the primitive id, so callers always get a non-null Long; it is 0 until the row has
     * been saved.
     */
    public Long getId() { return id; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getPurchaseToken() { return purchaseToken; }
    public void setPurchaseToken(String purchaseToken) { this.purchaseToken = purchaseToken; }
    public String getObfuscatedProfileId() { return obfuscatedProfileId; }
    public void setObfuscatedProfileId(String obfuscatedProfileId) { this.obfuscatedProfileId = obfuscatedProfileId; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
