/*
 * Holds one qualification-certification record: its status and reason, the applicant's name, ID
 * number and image strings, and audit and creation fields. No field has @SerializedName, so when
 * parsed by Gson each JSON key must match its snake_case field name exactly, and renaming a field
 * changes which key fills it. Unlike the other entities it does not implement Serializable, so it
 * cannot be placed in an Intent as a Serializable extra.
 */
package com.selbedex.ddwmerchant.model;

/**
 * 认证资料
 */

public class AuthenticDataEntity {
    /**
     * The codes are kept as Strings, so checks must use string equality against "0", "1" or "2". A
     * missing key leaves null, which matches none of them.
     */
    private String status;//认证状态 0:认证中,1:认证通过,2:认证失败
    private String reason;//原因
    private String cer_id;//资质认证id
    private String merchant_id;//商户id
    /**
     * cer_type and is_audit also hold codes as text and are null when the key is absent.
     */
    private String cer_type;//(0:个体工商户 1:企业法人)',
    private String man_name;//申请人姓名',
    private String man_code;//申请人身份证号'
    private String man_img1;
    private String man_img2;
    private String company_img;
    private String is_audit;//是否需要审核 "0":"无需审核" "1":"需要审核" '
    /**
     * The audit and creation times stay as raw strings with no parsing, so any formatting or
     * comparison falls to the code that reads them.
     */
    private String audit_man;// 审核人",
    private String audit_time;//'审核时间',
    private String create_time;//'创建时间',


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCer_id() {
        return cer_id;
    }

    public void setCer_id(String cer_id) {
        this.cer_id = cer_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getCer_type() {
        return cer_type;
    }

    public void setCer_type(String cer_type) {
        this.cer_type = cer_type;
    }

    public String getMan_name() {
        return man_name;
    }

    public void setMan_name(String man_name) {
        this.man_name = man_name;
    }

    public String getMan_code() {
        return man_code;
    }

    public void setMan_code(String man_code) {
        this.man_code = man_code;
    }

    public String getMan_img1() {
        return man_img1;
    }

    public void setMan_img1(String man_img1) {
        this.man_img1 = man_img1;
    }

    public String getMan_img2() {
        return man_img2;
    }

    public void setMan_img2(String man_img2) {
        this.man_img2 = man_img2;
    }

    public String getCompany_img() {
        return company_img;
    }

    public void setCompany_img(String company_img) {
        this.company_img = company_img;
    }

    public String getIs_audit() {
        return is_audit;
    }

    public void setIs_audit(String is_audit) {
        this.is_audit = is_audit;
    }

    public String getAudit_man() {
        return audit_man;
    }

    public void setAudit_man(String audit_man) {
        this.audit_man = audit_man;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
