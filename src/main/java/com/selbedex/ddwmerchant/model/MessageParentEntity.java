/*
 * Group header of the message list holding a title, a subtitle, an icon resource id, its child
 * rows and an unread count; the constructor fixes everything except unread.
 */
package com.selbedex.ddwmerchant.model;

import java.util.ArrayList;

/**
 * One group of the message list (notifications or letters) with its rows. Built locally.
 */
public class MessageParentEntity {

    private String title;

    private String subTitle;

    private int titleImg;//图标资源id

    /**
     * The constructor keeps the caller's list itself, so rows added to that list later appear
     * under this group.
     */
    private ArrayList<MessageChildEntity> childEntities;

    private int unread;//未读数

    public MessageParentEntity(String title, String subTitle, int titleImg, ArrayList<MessageChildEntity> childEntities, int unread) {
        this.title = title;
        this.subTitle = subTitle;
        this.titleImg = titleImg;
        this.childEntities = childEntities;
        this.unread = unread;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getTitleImg() {
        return titleImg;
    }

    public ArrayList<MessageChildEntity> getChildEntities() {
        return childEntities;
    }

    public int getUnread() {
        return unread;
    }

    /**
     * The only setter, so a group's unread count can change while the group keeps the same title,
     * icon and row list.
     */
    public void setUnread(int unread) {
        this.unread = unread;
    }
}
