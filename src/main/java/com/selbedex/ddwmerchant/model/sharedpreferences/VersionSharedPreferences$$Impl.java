/*
 * Implements VersionSharedPreferences over the SharedPreferences file named version, holding one
 * int property, version_code, that falls back to -1. Reads and writes go straight to that file,
 * writes use apply, and the helper methods remove, clear, expose or pre-fill its keys.
 */
package com.selbedex.ddwmerchant.model.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

public class VersionSharedPreferences$$Impl implements SharedPreferenceActions, VersionSharedPreferences {

    private final SharedPreferences preferences;

    public VersionSharedPreferences$$Impl(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; the name version keeps this file apart from the account
        // file.
        this.preferences = context.getSharedPreferences("version", 0);
    }

    @Override
    public int version_code() {
        // Returns -1 until a code is stored, and again after remove or clear.
        int __result = preferences.getInt("version_code", Integer.valueOf(-1 + ""));
        return __result;
    }

    @Override
    public void version_code(int version_code) {
        preferences.edit().putInt("version_code", version_code).apply();
    }

    @Override
    public SharedPreferences get() {
        return preferences;
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    @Override
    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void clear() {
        // Clears the whole version file, while clearDefined removes only version_code.
        preferences.edit().clear().apply();
    }

    @Override
    public void clearDefined() {
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.remove("version_code");
        editor.apply();
    }

    @Override
    public void initDefaults() {
        // Stores -1 if no code exists yet and otherwise rewrites the current value, so
        // contains("version_code") is true afterward.
        version_code(version_code());
    }
}
