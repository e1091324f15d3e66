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

    public void setid(String str) {
        this.id = str;
    }

    public String gettitle() {
        return this.title;
    }

    public void settitle(String str) {
        this.title = str;
    }

    public String getsubitle() {
        return this.subitle;
    }

    public void setsubitle(String str) {
        this.subitle = str;
    }

    public int getimage() {
        return this.image;
    }

    public void setimage(int i) {
        this.image = i;
    }

    public String getpriceType() {
        return this.priceType;
    }

    public void setpriceType(String str) {
        this.priceType = str;
    }

    public String getplayStoreUrl() {
        return this.playStoreUrl;
    }

    public void setplayStoreUrl(String str) {
        this.playStoreUrl = str;
    }
}
