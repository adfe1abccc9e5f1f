/*
 * Declares the account settings as pairs of same-named methods: the no-argument form reads a value
 * and the one-argument form stores it. The Esperandro annotations fix the file name, its mode and
 * each property's fallback, and AccountSharedPreferences$$Impl implements them over the account
 * file with matching key names. SharedPreferenceActions adds raw access, removal, clearing and
 * listener methods.
 */
package com.selbedex.ddwmerchant.model.sharedpreferences;

import de.devland.esperandro.SharedPreferenceActions;
import de.devland.esperandro.SharedPreferenceMode;
import de.devland.esperandro.annotations.Default;
import de.devland.esperandro.annotations.SharedPreferences;

/**
 * Name and mode must agree with the context.getSharedPreferences call in the implementation, or
 * the two will read different files.
 */
@SharedPreferences(mode = SharedPreferenceMode.PRIVATE, name = "account")
public interface AccountSharedPreferences extends SharedPreferenceActions {

    @Default(ofString = "")
    String uid();
    void uid(String uid);

    @Default(ofString = "")
    String access_token();
    void access_token(String access_token);

    @Default(ofString = "")
    String store_name();
    void store_name(String store_name);

    @Default(ofString = "")
    String store_phone();
    void store_phone(String store_phone);

    @Default(ofString = "")
    String store_telephone();
    void store_telephone(String store_telephone);

    @Default(ofString = "")
    String store_email();
    void store_email(String store_email);

    @Default(ofString = "")
    String store_address();
    void store_address(String store_address);

    @Default(ofString = "")
    String store_province();
    void store_province(String store_province);

    @Default(ofString = "")
    String store_city();
    void store_city(String store_city);

    @Default(ofString = "")
    String store_district();
    void store_district(String store_district);

    @Default(ofString = "")
    String store_logo();
    void store_logo(String store_logo);

    @Default(ofString = "")
    String store_cover_img();
    void store_cover_img(String store_cover_img);

    @Default(ofString = "")
    String store_describe();
    void store_describe(String store_describe);

    @Default(ofString = "")
    String refresh_token();
    void refresh_token(String refresh_token);

    /**
     * -1 marks an expiry value that was never stored, since it is the fallback when the key is
     * missing.
     */
    @Default(ofLong = -1)
    long expires_in();
    void expires_in(long expires_in);

    /**
     * An unset flag reads as false.
     */
    @Default(ofBoolean = false)
    boolean is_need_update();
    void is_need_update(boolean is_need_update);

    @Default(ofString = "")
    String ignore_version_name();
    void ignore_version_name(String ignore_version_name);

    /**
     * -1 is the fallback for case_num, so a real stored count can be told apart from no value only
     * if counts are never -1.
     */
    @Default(ofInt = -1)
    int case_num();
    void case_num(int case_num);

    @Default(ofString = "")
    String im_user_id();
    void im_user_id(String im_user_id);

    @Default(ofString = "")
    String im_user_token();
    void im_user_token(String im_user_token);

    @Default(ofString = "")
    String im_user_head();
    void im_user_head(String im_user_head);

    @Default(ofString = "")
    String im_user_name();
    void im_user_name(String im_user_name);

    @Default(ofString = "")
    String im_custom();
    void im_custom(String im_custom);

    @Default(ofString = "")
    String serviceRange();
    void serviceRange(String serviceRange);

    @Default(ofString = "")
    String authenticStates();
    void authenticStates(String authenticStates);

    @Default(ofString = "")
    String authenticType();
    void authenticType(String authenticType);

    @Default(ofString = "")
    String merchantId();
    void merchantId(String merchantId);

    @Default(ofString = "")
    String productNum();
    void productNum(String productNum);

    @Default(ofString = "")
    String summary();
    void summary(String summary);

    @Default(ofString = "")
    String detailAddress();
    void detailAddress(String detailAddress);
}
