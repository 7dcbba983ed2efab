/*
 * One price entry, readable only through its getters, with no setters and no constructor
 * arguments, so its values come from whatever fills the fields directly; the package adapters draw
 * their rows from it.
 */
package com.jallenex.aiaudiotranslate.adapter.entity;

import java.util.List;

/**
 * A price of the backend's price list (thePrices): a minutes package or a combo.
 */
public class BuyPackage {
    private int id;
    private String name;
    private String subtitle;
    private double initialPrice;
    private double discountPrice;
    private int off;
    private String iapProductId;
    private List<String> subPayPrices;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getSubtitle() { return subtitle; }
    public double getInitialPrice() { return initialPrice; }
    public double getDiscountPrice() { return discountPrice; }
    public int getOff() { return off; }
    public String getIapProductId() { return iapProductId; }
    public List<String> getSubPayPrices() { return subPayPrices; }
}
