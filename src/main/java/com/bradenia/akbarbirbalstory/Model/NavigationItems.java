package com.bradenia.akbarbirbalstory.Model;

/**
 * One row of the side menu: its icon, its text and its background colour as "#rrggbb".
 * fontType 1 asks for the larger text; it is 0 unless set.
 */
public class NavigationItems {
    public int nav_image;
    public String nav_text;
    public String backgroundColor;
    public int fontType;

    public NavigationItems(int nav_image, String nav_text, String backgroundColor) {
        this.nav_image = nav_image;
        this.nav_text = nav_text;
        this.backgroundColor = backgroundColor;
    }
}
