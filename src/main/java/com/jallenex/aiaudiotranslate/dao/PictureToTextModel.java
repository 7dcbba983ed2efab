/*
 * Holds one recognised line of text together with its box (x, y, width, height) and its
 * translation. The box and source text are fixed when the object is built; only the translation
 * can be replaced later, through setTranlateTxt.
 */
package com.jallenex.aiaudiotranslate.dao;

/**
 * A line of text found in a picture, with its box and its translation.
 */
public class PictureToTextModel {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final String txt;
    /**
     * The only non-final field, so a translation can be set after the object is built.
     */
    private String tranlateTxt;

    public PictureToTextModel(int x, int y, int width, int height, String txt, String tranlateTxt) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.txt = txt;
        this.tranlateTxt = tranlateTxt;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getTxt() { return txt; }
    public String getTranlateTxt() { return tranlateTxt; }
    public void setTranlateTxt(String tranlateTxt) { this.tranlateTxt = tranlateTxt; }
}
