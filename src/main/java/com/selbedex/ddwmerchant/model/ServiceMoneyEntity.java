package com.selbedex.ddwmerchant.model;

import java.io.Serializable;

/**
 * One price change of an order's service fee ("serviceLists").
 */
public class ServiceMoneyEntity implements Serializable {

    private int money;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
