/*
 * Holds a merchant's account, store profile, certification and chat-identity data as decoded by
 * Gson. Most fields have no annotation, so their snake_case Java names double as the JSON keys and
 * cannot be renamed without adding @SerializedName. The group from case_num onward is bound by
 * annotations, so those Java names are free to change. Every value is a string except caseNum, and
 * Serializable lets the whole record travel through Java serialization.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MerchantDataEntity implements Serializable {
    /**
     * merchantNumber has no annotation, so Gson expects the camel-case key merchantNumber, unlike
     * the snake_case keys of its neighbours.
     */
    private String merchantNumber;
    private String merchant_id;
    /**
     * phone and password are kept as plain strings and are returned exactly as stored; nothing in
     * this class transforms them.
     */
    private String phone;
    private String password;
    /**
     * openim_account and openim_password form a pair separate from the rongyun_ fields below, each
     * read from the key of its own name.
     */
    private String openim_account;
    private String openim_password;
    /**
     * user_token comes from the user_token key and is distinct from imUserToken, which comes from
     * rongyun_token.
     */
    private String user_token;
    /**
     * store_service_range keeps whatever text the JSON holds; no splitting into a list happens
     * here.
     */
    private String store_service_range;
    private String store_name;
    private String store_phone;
    private String store_telephone;
    private String store_email;
    /**
     * Province, city and district arrive as three separate strings, so any combined address line
     * has to be built by the caller together with store_address.
     */
    private String store_province;
    private String store_city;
    private String store_district;
    private String store_address;
    private String store_describe;
    private String store_logo;
    private String store_cover_img;
    /**
     * The store cover width and height are strings here, whereas CaseEntity holds its cover size
     * as ints, so they must be parsed before any arithmetic; a missing key leaves them null, not
     * zero.
     */
    private String store_cover_img_width;
    private String store_cover_img_height;
    /**
     * certification_status, certification_type and bank_status are strings, so comparisons against
     * expected codes must use string equality.
     */
    private String certification_status;
    private String certification_type;
    private String bank_status;
    /**
     * case_num is the only numeric field; Gson leaves it 0 when the key is missing, so 0 cannot
     * tell an absent count from a true zero.
     */
    @SerializedName("case_num")
    private int caseNum;//案例数量
    /**
     * The rongyun_ keys map to fields named imUser*, so searching the code for a JSON key will not
     * find these getters.
     */
    @SerializedName("rongyun_user_id")
    private String imUserId;//融云用户id
    @SerializedName("rongyun_name")
    private String imUserName;//融云用户名称
    @SerializedName("rongyun_img")
    private String imUserHead;//融云保存头像
    @SerializedName("rongyun_token")
    private String imUserToken;//融云保存用户token
    /**
     * Read from "rongyun_kefuid": the IM id of the customer service chat.
     */
    @SerializedName("rongyun_kefuid")
    private String imCustom;

    public String getMerchantNumber() {
        return merchantNumber;
    }

    public void setMerchantNumber(String merchantNumber) {
        this.merchantNumber = merchantNumber;
    }

    /**
     * Accessors keep the underscore field names, as in getStore_service_range, so they follow the
     * JSON keys rather than Java naming style.
     */
    public String getStore_service_range() {
        return store_service_range;
    }

    public void setStore_service_range(String store_service_range) {
        this.store_service_range = store_service_range;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOpenim_account() {
        return openim_account;
    }

    public void setOpenim_account(String openim_account) {
        this.openim_account = openim_account;
    }

    public String getOpenim_password() {
        return openim_password;
    }

    public void setOpenim_password(String openim_password) {
        this.openim_password = openim_password;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public String getStore_telephone() {
        return store_telephone;
    }

    public void setStore_telephone(String store_telephone) {
        this.store_telephone = store_telephone;
    }

    public String getStore_email() {
        return store_email;
    }

    public void setStore_email(String store_email) {
        this.store_email = store_email;
    }

    public String getStore_province() {
        return store_province;
    }

    public void setStore_province(String store_province) {
        this.store_province = store_province;
    }

    public String getStore_city() {
        return store_city;
    }

    public void setStore_city(String store_city) {
        this.store_city = store_city;
    }

    public String getStore_district() {
        return store_district;
    }

    public void setStore_district(String store_district) {
        this.store_district = store_district;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getStore_describe() {
        return store_describe;
    }

    public void setStore_describe(String store_describe) {
        this.store_describe = store_describe;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public String getStore_cover_img() {
        return store_cover_img;
    }

    public void setStore_cover_img(String store_cover_img) {
        this.store_cover_img = store_cover_img;
    }

    public String getStore_cover_img_width() {
        return store_cover_img_width;
    }

    public void setStore_cover_img_width(String store_cover_img_width) {
        this.store_cover_img_width = store_cover_img_width;
    }

    public String getStore_cover_img_height() {
        return store_cover_img_height;
    }

    public void setStore_cover_img_height(String store_cover_img_height) {
        this.store_cover_img_height = store_cover_img_height;
    }


    public String getCertification_status() {
        return certification_status;
    }

    public void setCertification_status(String certification_status) {
        this.certification_status = certification_status;
    }

    public String getCertification_type() {
        return certification_type;
    }

    public void setCertification_type(String certification_type) {
        this.certification_type = certification_type;
    }

    public String getBank_status() {
        return bank_status;
    }

    public void setBank_status(String bank_status) {
        this.bank_status = bank_status;
    }

    public int getCaseNum() {
        return caseNum;
    }

    public void setCaseNum(int caseNum) {
        this.caseNum = caseNum;
    }

    public String getImUserHead() {
        return imUserHead;
    }

    public void setImUserHead(String imUserHead) {
        this.imUserHead = imUserHead;
    }

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public String getImUserName() {
        return imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public String getImUserToken() {
        return imUserToken;
    }

    public void setImUserToken(String imUserToken) {
        this.imUserToken = imUserToken;
    }

    public String getImCustom() {
        return imCustom;
    }

    public void setImCustom(String imCustom) {
        this.imCustom = imCustom;
    }
}
