/*
 * Stand-in, written for this project, for AdRequest of the Google Mobile Ads SDK
 * (com.google.android.gms.ads), which is not served here and whose service is not rebuilt. A request
 * carries nothing; it only lets the app's code ask an ad stand-in to load.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
