package com.bradenia.akbarbirbalstory.Model;

/**
 * One row of the story list: the story id ("1" to "50") and its title.
 */
public class MoreAartiModel {
    private String id;
    private String title;

    public String getid() {
        return this.id;
    }

    public void setid(String id) {
        this.id = id;
    }

    public String gettitle() {
        return this.title;
    }

    public void settitle(String title) {
        this.title = title;
    }
}
