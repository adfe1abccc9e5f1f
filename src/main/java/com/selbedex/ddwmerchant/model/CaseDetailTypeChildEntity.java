package com.selbedex.ddwmerchant.model;

import java.io.Serializable;

/**
 * One item of the case file's "type" list: a name and its text.
 */
public class CaseDetailTypeChildEntity implements Serializable {

    private String name;

    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
