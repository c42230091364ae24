/*
 * Keeps one private preferences file, storysaver_prefs, behind a single shared instance that
 * getInstance builds from the application context, so every screen reads and writes the same
 * store. Reads fall back to "" or false for absent keys. Writes use apply, so they are queued and
 * the caller does not wait for the disk. clearSharePrefs empties the whole file, settings and
 * session alike.
 */
package com.alvatix.storysaver.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored settings and Instagram session (one preferences file for both trees). */
public class SharePrefs {
    public static String FULLNAME = "FullName";
    public static String USERNAME = "UserName";
    public static String PROFILEIMAGEURL = "ProfileImageUrl";
    public static String COOKIES = "Cookies";
    public static String ISINSTALOGIN = "IsInstaLogin";
    public static String USERID = "user_id";

    private static SharePrefs instance;
    private final Context context;
    private final SharedPreferences sharedPreferences;

    private SharePrefs(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("storysaver_prefs", Context.MODE_PRIVATE);
    }

    public static SharePrefs getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new instance is made only when none exists or the application context has changed,
        // such as with a new application object; otherwise the cached one is returned.
        if (instance == null || instance.context != app) {
            instance = new SharePrefs(app);
        }
        return instance;
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void clearSharePrefs() {
        sharedPreferences.edit().clear().apply();
    }
}
