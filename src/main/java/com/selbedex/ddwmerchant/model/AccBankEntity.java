/*
 * Gson model of a settlement bank account, filled from snake_case JSON keys through
 * @SerializedName. Fields without the annotation (sheng, shi, qu) match keys of the same name.
 * There are getters only, so every value comes from parsing or deserialisation.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 结算账户(银行卡). Serializable because it travels as an Intent extra to EditSettleAccActivity.
 */
public class AccBankEntity implements Serializable {

    /**
     * Read as a string even if the server sends a number, because Gson converts JSON numbers to
     * Java strings.
     */
    @SerializedName("bank_id")
    private String bankId;
    /**
     * The masked number for display; complete_number holds the full one.
     */
    @SerializedName("card_number")
    private String cardNumber;
    /**
     * The field to use where the whole card number is needed.
     */
    @SerializedName("complete_number")
    private String completeNumber;
    @SerializedName("merchant_name")
    private String merchantName;//开户人
    @SerializedName("open_account")
    private String openAccount;//开户银行
    @SerializedName("open_account_branch")
    private String branchName;//开户支行
    /**
     * Name of the bank, shown along with bank_img, which holds a link or path string for its logo.
     */
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("bank_img")
    private String bankImg;
    /**
     * Colours are hex without the leading '#', e.g. "C8102E".
     */
    @SerializedName("left_color")
    private String leftColor;
    /**
     * Same hex form as leftColor, without the '#'; prepend '#' before passing either value to
     * Color.parseColor.
     */
    @SerializedName("right_color")
    private String rightColor;
    /**
     * Province, city and district of the branch, each a separate key.
     */
    private String sheng;//省
    private String shi;//市
    private String qu;//区

    public String getBankId() {
        return bankId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCompleteNumber() {
        return completeNumber;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getOpenAccount() {
        return openAccount;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankImg() {
        return bankImg;
    }

    public String getLeftColor() {
        return leftColor;
    }

    public String getRightColor() {
        return rightColor;
    }

    public String getSheng() {
        return sheng;
    }

    public String getShi() {
        return shi;
    }

    public String getQu() {
        return qu;
    }
}
