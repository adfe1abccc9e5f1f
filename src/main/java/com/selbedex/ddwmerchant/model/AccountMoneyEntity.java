/*
 * Holds an account's funds as parsed by Gson: certification status, balance and income amounts,
 * and whether a settlement account exists. Fields with @SerializedName are filled from the
 * annotated key, and the rest from keys equal to their field names. It implements Serializable so
 * an instance can be carried in an Intent or Bundle.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 账户资金
 */

public class AccountMoneyEntity implements Serializable{
    /**
     * Filled from key certification_status. The getter and setter keep the capitalized field name,
     * so callers use getAuthenticStates.
     */
    @SerializedName("certification_status")
    private String AuthenticStates;//状态

    @SerializedName("unsettled_income")//未结算（入账）
    private double unsettledIncome;
    @SerializedName("unsettled_day_income")//未结算 日收入
    private double unsettledDayIncome;
    @SerializedName("balance_day_income")//可用余额 日收入
    private double balanceDayIncome;
    /**
     * These four have no annotation, so Gson reads keys unsettled, balance, accumulate and
     * activity. Any absent key leaves 0.0.
     */
    private double unsettled;//未结算
    private double balance;//可用余额
    private double accumulate;//累积
    private double activity;//活动
    /**
     * A missing is_exists key leaves 0, which reads the same as having no settlement account.
     */
    @SerializedName("is_exists")
    private int isExists;//1是有结算账户 0 没有结算账户

    public String getAuthenticStates() {
        return AuthenticStates;
    }

    public void setAuthenticStates(String authenticStates) {
        AuthenticStates = authenticStates;
    }

    public double getUnsettledIncome() {
        return unsettledIncome;
    }

    public void setUnsettledIncome(double unsettledIncome) {
        this.unsettledIncome = unsettledIncome;
    }

    public double getUnsettledDayIncome() {
        return unsettledDayIncome;
    }

    public void setUnsettledDayIncome(double unsettledDayIncome) {
        this.unsettledDayIncome = unsettledDayIncome;
    }

    public double getBalanceDayIncome() {
        return balanceDayIncome;
    }

    public void setBalanceDayIncome(double balanceDayIncome) {
        this.balanceDayIncome = balanceDayIncome;
    }

    public double getUnsettled() {
        return unsettled;
    }

    public void setUnsettled(double unsettled) {
        this.unsettled = unsettled;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getAccumulate() {
        return accumulate;
    }

    public void setAccumulate(double accumulate) {
        this.accumulate = accumulate;
    }

    public double getActivity() {
        return activity;
    }

    public void setActivity(double activity) {
        this.activity = activity;
    }

    public int getIsExists() {
        return isExists;
    }

    public void setIsExists(int isExists) {
        this.isExists = isExists;
    }
}
