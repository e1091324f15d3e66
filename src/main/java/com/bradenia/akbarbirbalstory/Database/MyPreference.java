/*
 * Wraps one SharedPreferences file named by PREF_NAME and holds the key names for reader settings
 * and user profile fields. All writes go to a single Editor made in the constructor and are saved
 * only when commitPreference is called, so call the save methods and then commitPreference on the
 * same instance. Reads go straight to the stored preferences and return the given default when a
 * key is missing.
 */
package com.bradenia.akbarbirbalstory.Database;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {
    public static final String SETTING_TEXT_ALIGNMENT_VALUE = "SETTING_TEXT_ALIGNMENT_VALUE";
    public static final String SETTING_TEXT_LINE_SPACING_VALUE = "SETTING_TEXT_LINE_SPACING_VALUE";
    public static final String SETTING_TEXT_SIZE = "SETTING_TEXT_SIZE";
    public static final String SETTING_TEXT_SIZE_VALUE = "SETTING_TEXT_SIZE_VALUE";
    public static final String SETTING_TEXT_STYLE_VALUE = "SETTING_TEXT_STYLE_VALUE";
    public static final String USER_EMAIL_ID = "USER_EMAIL_ID";
    public static final String USER_FIRST_NAME = "USER_FIRST_NAME";
    public static final String USER_LAST_NAME = "USER_LAST_NAME";
    public static final String USER_PHONE = "USER_PHONE";
    public static final String USER_PROFILE_PIC = "USER_PROFILE_PIC";
    private static String PREF_NAME = "Akarbar Beerbal Story";
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    Context context;
    private SharedPreferences.Editor edit;
    private SharedPreferences preferences;

    public MyPreference(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREF_NAME, this.PRIVATE_MODE);
        this.edit = this.preferences.edit();
    }

    public void saveStringInPreference(String str, String str2) {
        this.edit.putString(str, str2);
    }

    public void saveIntInPreference(String str, int i) {
        this.edit.putInt(str, i);
    }

    /**
     * commit writes to disk on the calling thread and returns whether it worked; that result is
     * dropped here.
     */
    public void commitPreference() {
        this.edit.commit();
    }

    public String getStringFromPreference(String str, String str2) {
        return this.preferences.getString(str, str2);
    }

    public int getIntFromPreference(String str, int i) {
        return this.preferences.getInt(str, i);
    }
}
