/*
 * Holds one notification as decoded by Gson: id, title, image, content, type, read flag and
 * creation time, all as strings, plus a nested NotifyPropertyEntity. Unlike most neighbouring
 * entities it does not implement Serializable, so it cannot be carried through Java serialization.
 */
package com.selbedex.ddwmerchant.model;

import com.google.gson.annotations.SerializedName;

public class NotifyEntity {
    @SerializedName("id")
    private String notityId;//消息ID
    @SerializedName("title")
    private String notifyTitle;//消息标题
    @SerializedName("img")
    private String img;//消息图片
    @SerializedName("content")
    private String notifyContent;//消息内容
    /**
     * The type is a string, so callers branch on it with equals; a numeric JSON type is still
     * read, because Gson converts numbers into string fields.
     */
    @SerializedName("type")
    private String notityType;//消息类型
    /**
     * is_read is a string rather than a boolean, so a check for read state compares text, and a
     * missing key leaves it null.
     */
    @SerializedName("is_read")
    private String isRead;//是否已读
    @SerializedName("create_time")
    private String createTime;//创建时间
    /**
     * property has no annotation and is read from the key property; it stays null when the JSON
     * has no such object, so callers must check it before use.
     */
    private NotifyPropertyEntity property;

    public NotifyPropertyEntity getProperty() {
        return property;
    }

    public void setProperty(NotifyPropertyEntity property) {
        this.property = property;
    }

    public String getNotityId() {
        return notityId;
    }

    public void setNotityId(String notityId) {
        this.notityId = notityId;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNotifyContent() {
        return notifyContent;
    }

    public void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
    }

    public String getNotityType() {
        return notityType;
    }

    public void setNotityType(String notityType) {
        this.notityType = notityType;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
