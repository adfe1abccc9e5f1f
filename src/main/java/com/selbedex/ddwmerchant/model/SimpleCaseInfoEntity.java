/*
 * Carries the subset of a case that an order shows: id, type, cover image, title, price and
 * service tags. The shared scalar fields use the same keys as CaseEntity, so those JSON names
 * decode into either class. Serializable lets it travel inside an OrderEntity, provided
 * CaseTagEntity is serializable too.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 案例基础信息entity
 */
public class SimpleCaseInfoEntity implements Serializable {

    @SerializedName("case_id")
    private String caseId;

    @SerializedName("case_type")
    private int caseType;

    @SerializedName("case_cover_img")
    private String caseCoverImg;

    @SerializedName("case_title")
    private String caseTitle;

    @SerializedName("case_price")
    private int casePrice;

    /**
     * The tag list here comes from service_type, while CaseEntity fills the same CaseTagEntity
     * list from titles, so a JSON object carrying only one of those keys fills tags in just one of
     * the two classes.
     */
    @SerializedName("service_type")
    private List<CaseTagEntity> caseTags;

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

    public String getCaseCoverImg() {
        return caseCoverImg;
    }

    public void setCaseCoverImg(String caseCoverImg) {
        this.caseCoverImg = caseCoverImg;
    }

    public String getCaseTitle() {
        return caseTitle;
    }

    public void setCaseTitle(String caseTitle) {
        this.caseTitle = caseTitle;
    }

    public int getCasePrice() {
        return casePrice;
    }

    public void setCasePrice(int casePrice) {
        this.casePrice = casePrice;
    }

    public List<CaseTagEntity> getCaseTags() {
        return caseTags;
    }

    public void setCaseTags(List<CaseTagEntity> caseTags) {
        this.caseTags = caseTags;
    }
}
