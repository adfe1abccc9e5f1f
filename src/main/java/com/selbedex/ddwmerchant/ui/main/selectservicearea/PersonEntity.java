package com.selbedex.ddwmerchant.ui.main.selectservicearea;

/**
 * One service area in the list: its name, its pinyin, the first letter it sorts under and whether
 * it is selected (isClick 1) or not (0).
 */
public class PersonEntity {

    private String name;
    private String pinYin;
    private String firstPinYin;
    private int isClick;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getFirstPinYin() {
        return firstPinYin;
    }

    public void setFirstPinYin(String firstPinYin) {
        this.firstPinYin = firstPinYin;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }
}
