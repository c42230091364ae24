/*
 * Keeps the chosen language code in a private preferences file of its own, so the choice survives
 * restarts.
 */
package com.alvatix.storysaver.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The language chosen in the settings; "en" until one is chosen. */
public class AppLangSessionManager {
    private static final String KEY_LANGUAGE = "language";
    private final SharedPreferences pref;

    public AppLangSessionManager(Context context) {
        pref = context.getSharedPreferences("storysaver_lang", Context.MODE_PRIVATE);
    }

    public void setLanguage(String language) {
        // apply writes to disk in the background, but a getLanguage call made right after still
        // sees the new value.
        pref.edit().putString(KEY_LANGUAGE, language).apply();
    }

    public String getLanguage() {
        return pref.getString(KEY_LANGUAGE, "en");
    }
}
