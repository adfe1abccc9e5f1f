/*
 * Implements AccountSharedPreferences over the Android SharedPreferences file named account,
 * opened once in the constructor and kept in the single final field. Each property is a pair of
 * methods sharing a name: the no-argument form reads the key of the same name and falls back to a
 * fixed default, and the one-argument form writes it with apply. The remaining methods expose the
 * raw preferences, remove or clear keys, manage change listeners, and either strip or fill in the
 * thirty declared keys. Reads see writes at once because apply updates the in-memory map before
 * its disk write finishes.
 */
package com.selbedex.ddwmerchant.model.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

public class AccountSharedPreferences$$Impl implements SharedPreferenceActions, AccountSharedPreferences {

    private final SharedPreferences preferences;

    /**
     * Mode 0 is Context.MODE_PRIVATE, matching the interface's PRIVATE mode, and the name must
     * stay account so that both this class and any code using get() reach the same file.
     */
    public AccountSharedPreferences$$Impl(Context context) {
        this.preferences = context.getSharedPreferences("account", 0);
    }

    @Override
    public String uid() {
        // A missing key yields the empty string, so callers cannot tell "never stored" from
        // "stored as empty" without calling contains.
        java.lang.String __result = preferences.getString("uid", ("" + "" + ""));
        return __result;
    }

    @Override
    public void uid(String uid) {
        // apply returns before the disk write completes; passing null to putString removes the
        // key, after which uid() returns the empty string again.
        preferences.edit().putString("uid", uid).apply();
    }

    @Override
    public String access_token() {
        java.lang.String __result = preferences.getString("access_token", ("" + "" + ""));
        return __result;
    }

    @Override
    public void access_token(String access_token) {
        // Token writes are separate apply calls, so setting access_token and refresh_token
        // together is not one atomic change.
        preferences.edit().putString("access_token", access_token).apply();
    }

    @Override
    public String store_name() {
        java.lang.String __result = preferences.getString("store_name", ("" + "" + ""));
        return __result;
    }

    @Override
    public void store_name(String store_name) {
        preferences.edit().putString("store_name", store_name).apply();
    }

    @Override
    public String store_phone() {
        java.lang.String __result = preferences.getString("store_phone", ("" + "" + ""));
        return __result;
    }

    @Override
    public void store_phone(String store_phone) {
        preferences.edit().putString("store_phone", store_phone).apply();
    }

    @Override
    public String store_telephone() {
        java.lang.String __result = preferences.getString("store_telephone", ("" + "" + ""));
        return __result;
    }

    @Override
    public void store_telephone(String store_telephone) {
        preferences.edit().putString("store_telephone", store_telephone).apply();
    }

    @Override
    public String store_email() {
        java.lang.String __result = preferences.getString("store_email", ("" + "" + ""));
        return __result;
    }

    @Override
    public void store_email(String store_email) {
        preferences.edit().putString("store_email", store_email).apply();
    }

    @Override
    public String store_address() {
        java.lang.String __result = preferences.getString("store_address", ("" + "" + ""));
        return __result;
    }

    @Override
    public void store_address(String store_address) {
        preferences.edit().putString("store_address", store_address).apply();
    }

    @Override
    public String store_province() {
        java.lang.String __result = preferences.getString("store_province", ("" + "" + ""));
        return __result;
    }

    @Override
    public void store_province(String store_province) {
        preferences.edit().putString("store_province", store_province).apply();
    }

    @Override
    public String store_city() {
        java.lang.String __result = preferences.getString("store_city", ("" + "" + ""));
        return __result;
    }

    @Override
    public void store_city(String store_city) {
        preferences.edit().putString("store_city", store_city).apply();
    }

    @Override
    public String store_district() {
        java.lang.String __result = preferences.getString("store_district", ("" + "" + ""));
        return __result;
    }

    @Override
    public void store_district(String store_district) {
        preferences.edit().putString("store_district", store_district).apply();
    }

    @Override
    public String store_logo() {
        java.lang.String __result = preferences.getString("store_logo", ("" + "" + ""));
        return __result;
    }

    @Override
    public void store_logo(String store_logo) {
        preferences.edit().putString("store_logo", store_logo).apply();
    }

    @Override
    public String store_cover_img() {
        java.lang.String __result = preferences.getString("store_cover_img", ("" + "" + ""));
        return __result;
    }

    @Override
    public void store_cover_img(String store_cover_img) {
        preferences.edit().putString("store_cover_img", store_cover_img).apply();
    }

    @Override
    public String store_describe() {
        java.lang.String __result = preferences.getString("store_describe", ("" + "" + ""));
        return __result;
    }

    @Override
    public void store_describe(String store_describe) {
        preferences.edit().putString("store_describe", store_describe).apply();
    }

    @Override
    public String refresh_token() {
        java.lang.String __result = preferences.getString("refresh_token", ("" + "" + ""));
        return __result;
    }

    @Override
    public void refresh_token(String refresh_token) {
        preferences.edit().putString("refresh_token", refresh_token).apply();
    }

    @Override
    public long expires_in() {
        // -1 is the default, so a result of -1 means the key was never stored or was removed.
        long __result = preferences.getLong("expires_in", -1L);
        return __result;
    }

    @Override
    public void expires_in(long expires_in) {
        preferences.edit().putLong("expires_in", expires_in).apply();
    }

    @Override
    public boolean is_need_update() {
        // The fallback evaluates to false, so an unset key reads as false.
        boolean __result = preferences.getBoolean("is_need_update", ("false" + "" != "") ? Boolean
                .valueOf("false") : false);
        return __result;
    }

    @Override
    public void is_need_update(boolean is_need_update) {
        preferences.edit().putBoolean("is_need_update", is_need_update).apply();
    }

    @Override
    public String ignore_version_name() {
        java.lang.String __result = preferences.getString("ignore_version_name", ("" + "" + ""));
        return __result;
    }

    @Override
    public void ignore_version_name(String ignore_version_name) {
        preferences.edit().putString("ignore_version_name", ignore_version_name).apply();
    }

    @Override
    public int case_num() {
        // The fallback is -1; if the key was ever written with another type through get(), getInt
        // throws ClassCastException instead of returning it.
        int __result = preferences.getInt("case_num", Integer.valueOf(-1 + ""));
        return __result;
    }

    @Override
    public void case_num(int case_num) {
        preferences.edit().putInt("case_num", case_num).apply();
    }

    @Override
    public String im_user_id() {
        java.lang.String __result = preferences.getString("im_user_id", ("" + "" + ""));
        return __result;
    }

    @Override
    public void im_user_id(String im_user_id) {
        preferences.edit().putString("im_user_id", im_user_id).apply();
    }

    @Override
    public String im_user_token() {
        java.lang.String __result = preferences.getString("im_user_token", ("" + "" + ""));
        return __result;
    }

    @Override
    public void im_user_token(String im_user_token) {
        preferences.edit().putString("im_user_token", im_user_token).apply();
    }

    @Override
    public String im_user_head() {
        java.lang.String __result = preferences.getString("im_user_head", ("" + "" + ""));
        return __result;
    }

    @Override
    public void im_user_head(String im_user_head) {
        preferences.edit().putString("im_user_head", im_user_head).apply();
    }

    @Override
    public String im_user_name() {
        java.lang.String __result = preferences.getString("im_user_name", ("" + "" + ""));
        return __result;
    }

    @Override
    public void im_user_name(String im_user_name) {
        preferences.edit().putString("im_user_name", im_user_name).apply();
    }

    @Override
    public String im_custom() {
        java.lang.String __result = preferences.getString("im_custom", ("" + "" + ""));
        return __result;
    }

    @Override
    public void im_custom(String im_custom) {
        preferences.edit().putString("im_custom", im_custom).apply();
    }

    @Override
    public String serviceRange() {
        java.lang.String __result = preferences.getString("serviceRange", ("" + "" + ""));
        return __result;
    }

    @Override
    public void serviceRange(String serviceRange) {
        preferences.edit().putString("serviceRange", serviceRange).apply();
    }

    @Override
    public String authenticStates() {
        java.lang.String __result = preferences.getString("authenticStates", ("" + "" + ""));
        return __result;
    }

    @Override
    public void authenticStates(String authenticStates) {
        preferences.edit().putString("authenticStates", authenticStates).apply();
    }

    @Override
    public String authenticType() {
        java.lang.String __result = preferences.getString("authenticType", ("" + "" + ""));
        return __result;
    }

    @Override
    public void authenticType(String authenticType) {
        preferences.edit().putString("authenticType", authenticType).apply();
    }

    @Override
    public String merchantId() {
        java.lang.String __result = preferences.getString("merchantId", ("" + "" + ""));
        return __result;
    }

    @Override
    public void merchantId(String merchantId) {
        preferences.edit().putString("merchantId", merchantId).apply();
    }

    @Override
    public String productNum() {
        java.lang.String __result = preferences.getString("productNum", ("" + "" + ""));
        return __result;
    }

    @Override
    public void productNum(String productNum) {
        preferences.edit().putString("productNum", productNum).apply();
    }

    @Override
    public String summary() {
        java.lang.String __result = preferences.getString("summary", ("" + "" + ""));
        return __result;
    }

    @Override
    public void summary(String summary) {
        preferences.edit().putString("summary", summary).apply();
    }

    @Override
    public String detailAddress() {
        java.lang.String __result = preferences.getString("detailAddress", ("" + "" + ""));
        return __result;
    }

    @Override
    public void detailAddress(String detailAddress) {
        preferences.edit().putString("detailAddress", detailAddress).apply();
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
        // Accepts any key, declared or not; a removed declared key reads back as its default.
        preferences.edit().remove(key).apply();
    }

    @Override
    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences keeps only a weak reference to the listener, so the caller must hold
        // its own reference or callbacks can stop after garbage collection.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void clear() {
        // Wipes every entry in the account file, including keys that no method here declares.
        preferences.edit().clear().apply();
    }

    @Override
    public void clearDefined() {
        // All removals go into one editor and one apply, so they land together, unlike clearing
        // the keys one by one.
        android.content.SharedPreferences.Editor editor = preferences.edit();
        // The list covers the thirty keys read and written above; a key not listed here survives
        // clearDefined and keeps its old value.
        editor.remove("store_telephone");
        editor.remove("store_describe");
        editor.remove("store_address");
        editor.remove("im_user_head");
        editor.remove("uid");
        editor.remove("store_phone");
        editor.remove("authenticStates");
        editor.remove("im_user_name");
        editor.remove("im_custom");
        editor.remove("merchantId");
        editor.remove("store_email");
        editor.remove("ignore_version_name");
        editor.remove("store_name");
        editor.remove("store_district");
        editor.remove("expires_in");
        editor.remove("is_need_update");
        editor.remove("im_user_token");
        editor.remove("authenticType");
        editor.remove("summary");
        editor.remove("store_cover_img");
        editor.remove("store_city");
        editor.remove("store_logo");
        editor.remove("productNum");
        editor.remove("store_province");
        editor.remove("access_token");
        editor.remove("refresh_token");
        editor.remove("im_user_id");
        editor.remove("detailAddress");
        editor.remove("case_num");
        editor.remove("serviceRange");
        editor.apply();
    }

    @Override
    public void initDefaults() {
        // Each call commits through its own editor, so this runs thirty separate apply operations
        // and each one notifies registered listeners.
        store_telephone(store_telephone());
        store_describe(store_describe());
        store_address(store_address());
        im_user_head(im_user_head());
        uid(uid());
        store_phone(store_phone());
        authenticStates(authenticStates());
        im_user_name(im_user_name());
        im_custom(im_custom());
        merchantId(merchantId());
        store_email(store_email());
        ignore_version_name(ignore_version_name());
        store_name(store_name());
        store_district(store_district());
        expires_in(expires_in());
        is_need_update(is_need_update());
        im_user_token(im_user_token());
        authenticType(authenticType());
        summary(summary());
        store_cover_img(store_cover_img());
        store_city(store_city());
        store_logo(store_logo());
        productNum(productNum());
        store_province(store_province());
        access_token(access_token());
        refresh_token(refresh_token());
        im_user_id(im_user_id());
        detailAddress(detailAddress());
        case_num(case_num());
        serviceRange(serviceRange());
    }
}
