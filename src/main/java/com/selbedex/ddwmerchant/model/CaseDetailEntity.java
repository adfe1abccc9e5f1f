/*
 * Holds the full detail of one case as parsed by Gson: texts and prices, store contact data, image
 * lists, service-type titles, an attached file entity, a list under key quyu, and chat account
 * fields. Several Java names differ from their JSON keys, so the annotation, not the field name,
 * decides which key fills each field. It implements Serializable so it can be passed whole between
 * screens. Java serialization then also requires each nested entity type held here to be
 * Serializable, or writing the object throws NotSerializableException.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CaseDetailEntity implements Serializable {
    private@SerializedName("case_id")
    String caseId;

    private@SerializedName("merchant_id")
    String merchantId;

    private@SerializedName("case_type")
    String caseType;

    private@SerializedName("case_title")
    String caseTitle;

    private@SerializedName("case_describe")
    String caseDescribe;

    /**
     * Prices are int, so a JSON price with a fractional part makes Gson throw instead of rounding.
     * casePayPrice below is a String and keeps the server's text as is.
     */
    private@SerializedName("case_price")
    int casePrice;

    private@SerializedName("case_old_price")
    int caseOldPrice;

    /**
     * collect_num and is_collect default to 0 when the key is missing.
     */
    private@SerializedName("collect_num")
    int collectNum;

    private@SerializedName("im_account")
    String imAccount;

    /**
     * Has no annotation, so it is filled from key phone. It is kept apart from store_phone and
     * store_telephone, which fill their own fields.
     */
    private String phone;

    private@SerializedName("store_phone")
    String storePhone;

    private@SerializedName("store_telephone")
    String storeTelephone;

    private@SerializedName("store_name")
    String storeName;

    private@SerializedName("store_img")
    String storeImg;

    private@SerializedName("is_collect")
    int isCollect;

    /**
     * case_img fills banner and case_img_text fills images. Both are lists of ImageEntity, so only
     * the key tells them apart. A missing key leaves null rather than an empty list.
     */
    private@SerializedName("case_img")
    List<ImageEntity> banner;

    private@SerializedName("case_img_text")
    List<ImageEntity> images;

    /**
     * The JSON key titles fills serviceType.
     */
    private@SerializedName("titles")
    List<CaseServiceTypeEntity> serviceType;

    /**
     * The key is spelled CaseFile with capitals, and Gson matches names case-sensitively, so a key
     * spelled differently leaves this null.
     */
    private@SerializedName("CaseFile")
    CaseFileEntity caseFile;

    /**
     * The JSON key quyu fills meeting.
     */
    private@SerializedName("quyu")
    List<ImageTextListEntity> meeting;

    /**
     * Read as int from no_file, and 0 when the key is absent.
     */
    private@SerializedName("no_file")
    int noFile;

    private@SerializedName("case_pay_price")
    String casePayPrice;

    /**
     * The three rongyun_ keys fill imUserId, imUserImg and imUserName. imAccount above comes from
     * the separate key im_account.
     */
    private@SerializedName("rongyun_user_id")
    String imUserId;

    private@SerializedName("rongyun_img")
    String imUserImg;

    private@SerializedName("rongyun_name")
    String imUserName;



    /**
     * The accessors below read and write fields directly, so a returned list is the same instance
     * this object holds, and changes to it show up here.
     */
    public String getCasePayPrice() {
        return casePayPrice;
    }

    public void setCasePayPrice(String casePayPrice) {
        this.casePayPrice = casePayPrice;
    }

    public CaseFileEntity getCaseFile() {
        return caseFile;
    }

    public void setCaseFile(CaseFileEntity caseFile) {
        this.caseFile = caseFile;
    }

    public List<ImageTextListEntity> getMeeting() {
        return meeting;
    }

    public void setMeeting(List<ImageTextListEntity> meeting) {
        this.meeting = meeting;
    }

    public int getNoFile() {
        return noFile;
    }

    public void setNoFile(int noFile) {
        this.noFile = noFile;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCaseType() {
        return caseType;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public void setCaseTitle(String caseTitle) {
        this.caseTitle = caseTitle;
    }

    public String getCaseDescribe() {
        return caseDescribe;
    }

    public void setCaseDescribe(String caseDescribe) {
        this.caseDescribe = caseDescribe;
    }

    public int getCasePrice() {
        return casePrice;
    }

    public void setCasePrice(int casePrice) {
        this.casePrice = casePrice;
    }

    public int getCaseOldPrice() {
        return caseOldPrice;
    }

    public void setCaseOldPrice(int caseOldPrice) {
        this.caseOldPrice = caseOldPrice;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getStoreTelephone() {
        return storeTelephone;
    }

    public void setStoreTelephone(String storeTelephone) {
        this.storeTelephone = storeTelephone;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public List<ImageEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<ImageEntity> banner) {
        this.banner = banner;
    }

    public List<ImageEntity> getImages() {
        return images;
    }

    public void setImages(List<ImageEntity> images) {
        this.images = images;
    }

    public List<CaseServiceTypeEntity> getServiceType() {
        return serviceType;
    }

    public void setServiceType(List<CaseServiceTypeEntity> serviceType) {
        this.serviceType = serviceType;
    }

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public String getImUserImg() {
        return imUserImg;
    }

    public void setImUserImg(String imUserImg) {
        this.imUserImg = imUserImg;
    }

    public String getImUserName() {
        return imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }


}
