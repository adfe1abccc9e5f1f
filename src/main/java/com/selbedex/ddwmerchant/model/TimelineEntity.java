package com.selbedex.ddwmerchant.model;

import java.io.Serializable;

/**
 * One reached step of a withdrawal's "timeline" (apply, dealing, success).
 */
public class TimelineEntity implements Serializable {

    /**
     * Seconds as text; "0" or empty means no time.
     */
    private String time;

    public String getTime() {
        return time;
    }
}
