/*
 * Gson fills these private fields by matching JSON keys to field names, and callers read them only
 * through the getters. Each Data row keeps text and created_date exactly as the server sent them.
 */
package com.dorvanex.app.pojo;

import java.util.ArrayList;

/**
 * The notification call's answer, read by Gson: status, msg and the list of notifications.
 */
public class NotificationPojo {

    private String status;
    private String msg;
    /**
     * This field has no initializer, so it stays null when the answer has no "data" key.
     */
    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String text;
        private String created_date;

        public String getText() {
            return text;
        }

        public String getCreated_date() {
            return created_date;
        }
    }
}
