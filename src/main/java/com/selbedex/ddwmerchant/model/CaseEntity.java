/*
 * Holds one case record as decoded by Gson from JSON: scalar fields for id, type, text, prices,
 * counters and cover-image size, plus five lists of nested entities for images, areas, tags and
 * labels. Each field is bound to its JSON key by @SerializedName, so the Java names can change
 * freely while the annotation strings must keep the server's keys. Keys absent from the JSON leave
 * objects null and numbers zero. Implementing Serializable lets a whole case pass through Java
 * serialization, which succeeds only if every nested element type in the lists is serializable
 * too.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CaseEntity implements Serializable {

    @SerializedName("case_id")
    private String caseId;

    @SerializedName("case_type")
    private int caseType;

    @SerializedName("case_title")
    private String caseTitle;

    @SerializedName("case_describe")
    private String caseDescribe;

    @SerializedName("case_cover_img")
    private String caseCoverImg;

    /**
     * Prices are whole ints, so a JSON value with a fraction part fails to decode into this field
     * rather than being rounded.
     */
    @SerializedName("case_price")
    private int casePrice;

    @SerializedName("case_old_price")
    private int caseOldPrice;

    @SerializedName("collect_num")
    private int collectNum;

    @SerializedName("look_num")
    private int lookNum;

    /**
     * Held as an int rather than a boolean, so Gson accepts numeric JSON here, while a JSON true
     * or false would fail to decode.
     */
    @SerializedName("is_top")
    private int isTop;

    /**
     * create_time is a numeric long while edit_time is kept as a string, so the two timestamps
     * cannot be compared without converting one of them.
     */
    @SerializedName("create_time")
    private long createTime;

    /**
     * Cover height and width arrive as separate keys and both stay 0 when the JSON omits them, so
     * a caller computing an aspect ratio from them must guard against a zero width.
     */
    @SerializedName("case_cover_img_height")
    private int caseCoverImgHeight;

    @SerializedName("edit_time")
    private String editTime;

    @SerializedName("case_cover_img_width")
    private int caseCoverImgWidth;

    /**
     * case_img_text and case_img both decode into ImageEntity lists, under the different Java
     * names textPic and banner; each is null when its key is missing and empty when the JSON array
     * is empty.
     */
    @SerializedName("case_img_text")
    private List<ImageEntity> textPic;

    @SerializedName("case_img")
    private List<ImageEntity> banner;

    /**
     * The key quyu is bound to weddingArea here; renaming the field is harmless, but changing the
     * annotation string stops this list from filling.
     */
    @SerializedName("quyu")
    private List<WeddingAreaEntity> weddingArea;

    /**
     * The tag list reads the titles key and the label list reads the type key, so the Java names
     * do not echo the JSON; SimpleCaseInfoEntity fills the same CaseTagEntity type from
     * service_type instead.
     */
    @SerializedName("titles")
    private List<CaseTagEntity> caseTags;

    @SerializedName("type")
    private List<CaseLabelEntity> labels;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public int getCaseType() {
        return caseType;
    }

    public void setCaseType(int caseType) {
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

    public String getCaseCoverImg() {
        return caseCoverImg;
    }

    public void setCaseCoverImg(String caseCoverImg) {
        this.caseCoverImg = caseCoverImg;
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

    public int getLookNum() {
        return lookNum;
    }

    public void setLookNum(int lookNum) {
        this.lookNum = lookNum;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCaseCoverImgHeight() {
        return caseCoverImgHeight;
    }

    public void setCaseCoverImgHeight(int caseCoverImgHeight) {
        this.caseCoverImgHeight = caseCoverImgHeight;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public int getCaseCoverImgWidth() {
        return caseCoverImgWidth;
    }

    public void setCaseCoverImgWidth(int caseCoverImgWidth) {
        this.caseCoverImgWidth = caseCoverImgWidth;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * entity.
     */
    public List<ImageEntity> getTextPic() {
        return textPic;
    }

    public void setTextPic(List<ImageEntity> textPic) {
        this.textPic = textPic;
    }

    public List<ImageEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<ImageEntity> banner) {
        this.banner = banner;
    }

    public List<WeddingAreaEntity> getWeddingArea() {
        return weddingArea;
    }

    public void setWeddingArea(List<WeddingAreaEntity> weddingArea) {
        this.weddingArea = weddingArea;
    }

    public List<CaseTagEntity> getCaseTags() {
        return caseTags;
    }

    public void setCaseTags(List<CaseTagEntity> caseTags) {
        this.caseTags = caseTags;
    }

    public List<CaseLabelEntity> getLabels() {
        return labels;
    }

    public void setLabels(List<CaseLabelEntity> labels) {
        this.labels = labels;
    }
}
