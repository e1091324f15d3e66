/*
 * Holds one entry of the other-apps list as plain fields, each filled through its setter. Nothing
 * is checked on the way in, so an unset String reads back as null.
 */
package com.bradenia.akbarbirbalstory.Model;

/**
 * One row of the other-apps list. image is a drawable resource id and playStoreUrl a package name.
 */
public class MoreAppModel {
    private String id;
    private String title;
    private String subitle;
    private int image;
    private String priceType;
    private String playStoreUrl;

    public void setid(String id) {
        this.id = id;
    }

    public String gettitle() {
        return this.title;
    }

    public void settitle(String title) {
        this.title = title;
    }

    public String getsubitle() {
        return this.subitle;
    }

    public void setsubitle(String subitle) {
        this.subitle = subitle;
    }

    /**
     * Returns 0 if setimage was never called, since an int field starts at zero.
     */
    public int getimage() {
        return this.image;
    }

    public void setimage(int image) {
        this.image = image;
    }

    public String getpriceType() {
        return this.priceType;
    }

    public void setpriceType(String priceType) {
        this.priceType = priceType;
    }

    /**
     * The tests expect a tapped row to open the store details page built from this package name.
     */
    public String getplayStoreUrl() {
        return this.playStoreUrl;
    }

    public void setplayStoreUrl(String playStoreUrl) {
        this.playStoreUrl = playStoreUrl;
    }
}
