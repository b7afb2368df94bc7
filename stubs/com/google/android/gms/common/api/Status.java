/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.Status (not served): the
 * outcome of a sign-in that gave no account, as a code and a message.
 */
package com.google.android.gms.common.api;

/**
 * No isSuccess() or resolution, unlike the SDK's Status.
 */
public class Status {

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
