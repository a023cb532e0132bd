/*
 * Gson fills this from the user/info body: status, message and a nested Data with class id, url,
 * name and phone.
 */
package com.dralenix.study.javaBean;

/**
 * The answer of user/info: the server's envelope around the user's profile.
 */
public class BeanUserInfo {

    private int status;
    private String message;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null on a fresh BeanUserInfo, as PV starts with, and when the body has no data; a field the
     * body lacks keeps its Java default, so classId reads 0 and strings null.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        private int classId;
        private String url;
        private String name;
        private String phone;

        public int getClassId() {
            return classId;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
