package com.jallenex.aiaudiotranslate.adapter.entity;

/**
 * A way to pay of the backend's price list (theWays).
 */
public class PayWays {
    private int id;
    private String name;

    public int getId() { return id; }
    public String getName() { return name; }
}
