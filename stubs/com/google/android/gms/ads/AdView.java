/*
 * Stand-in, written for this project, for the banner AdView of the Google Mobile Ads SDK
 * (com.google.android.gms.ads), which is not served here and whose service is not rebuilt. A
 * visible grey box labelled with its ad unit id. loadAd tells the listener, on the main looper,
 * that the banner loaded, or that it failed (ERROR_CODE_INVALID_REQUEST) when it has no id.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setAdUnitId(null);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        setText(TextUtils.isEmpty(adUnitId) ? "Ad (no ad unit id)" : "Ad: " + adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (TextUtils.isEmpty(adUnitId)) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                } else {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
