/*
 * Plain mutable row model for the message list, with an id, an image, a title, content, a time
 * already in text form and an unread count; each field has a getter and a setter and there are no
 * parsing annotations.
 */
package com.selbedex.ddwmerchant.model;

/**
 * One row of the message list: a notification or an IM conversation. Built locally.
 */
public class MessageChildEntity {

    private String id;

    private String img;

    private String title;

    private String content;

    /**
     * Kept as display text, so any time formatting has to happen before setCreateTime is called.
     */
    private String createTime;

    private int unread;//未读数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getUnread() {
        return unread;
    }

    /**
     * The count is stored as given, with no range check, so zero or negative values pass through.
     */
    public void setUnread(int unread) {
        this.unread = unread;
    }
}
