/*
 * Stand-in, written for this project, for AdListener of the Google Mobile Ads SDK
 * (com.google.android.gms.ads), which is not served here: told of an ad's load, failure, opening,
 * click and closing. Every method does nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
