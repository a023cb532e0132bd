package com.dralenix.study.javaBean;

/**
 * The answer of common/class/announcement: the server's envelope around the announcement text.
 */
public class BeanCommonClassAnnouncement {

    private int status;
    private String message;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
