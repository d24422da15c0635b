/*
 * Wraps the application's private SharedPreferences in a single shared instance. Its typed getters
 * fall back to false, 0 or null for a missing key. Its adders commit synchronously and log a
 * failed write, while removal and clearing use apply, so those writes finish in the background.
 */
package com.symelio.tcell.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivovik.network.ViMoNetApplication;
import com.brivovik.network.helper.Logger;

public class PreferenceManager {

    private static final PreferenceManager instanceManager = new PreferenceManager();
    /**
     * Opened when the class is first loaded, so ViMoNetApplication.getApplication() must already
     * return the application by then.
     */
    private SharedPreferences sharedPreferences = ViMoNetApplication.getApplication().getSharedPreferences(ViMoNetApplication.getApplication().getPreferenceName(), Context.MODE_PRIVATE);

    private PreferenceManager() {

    }

    public static PreferenceManager getManager() {
        return instanceManager;
    }

    public void addPreference(String key, String value) {

        if (key != null && value != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);

            // commit writes synchronously and returns false when the write fails, which is only
            // logged.
            if (!editor.commit()) {
                Logger.error("String :: Unable to add preference :: " + key);
            }
        } else {
            Logger.error("Tried to add invalid string");
        }

    }

    public void clearPreferences() {
        // The preferences object is fetched again before all keys are cleared.
        sharedPreferences = ViMoNetApplication.getApplication().getSharedPreferences(ViMoNetApplication.getApplication().getPreferenceName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * Returns null when the key is absent.
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public synchronized void removePreference(String key) {
        if (key != null) {

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(key);
            editor.apply();

        } else {
            Logger.error("Preference :: Invalid key to remove a value from preferences");
        }
    }

    public void addPreference(String key, boolean value) {

        if (key != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(key, value);

            if (!editor.commit()) {
                Logger.error("Boolean :: Unable to add preference :: " + key);
            }
        } else {
            Logger.error("Tried to add invalid boolean");
        }

    }

    public void addPreference(String key, int value) {

        // A value of 0 is rejected and logged, so an earlier value stored under the key stays in
        // place.
        if (key != null && value != 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(key, value);

            if (!editor.commit()) {
                Logger.error("String :: Unable to add preference :: " + key);
            }
        } else {
            Logger.error("Tried to add invalid string");
        }

    }

    /**
     * Store the preference value
     *
     * @param key
     * @param value
     */
    public void addPreference(String key, long value) {

        // As with int values, 0 is rejected and any earlier value is left unchanged.
        if (key != null && value != 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong(key, value);

            if (!editor.commit()) {
                Logger.error("String :: Unable to add preference :: " + key);
            }
        } else {
            Logger.error("Tried to add invalid string");
        }

    }
}
