/*
 * Models one page of coin transactions as Gson reads it. The top level gives status and msg, and
 * each Data row has a title, an amount and a creation date, all kept as strings.
 */
package com.dorvanex.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of coin transactions as the server answers it: status, msg and the rows in data.
 */
public class TransactionPojo {

    private String status;
    private String msg;
    /**
     * Empty by default, so an answer without "data" gives zero rows rather than null.
     */
    private ArrayList<Data> data = new ArrayList<>();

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

        private String title;
        private String amount;
        @SerializedName("created_date")
        private String createdDate;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}
