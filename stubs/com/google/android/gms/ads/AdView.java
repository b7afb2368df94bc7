/*
 * Stand-in, written for this project, for the banner AdView of the Google Mobile Ads SDK
 * (com.google.android.gms.ads), which is not served here and whose service is not rebuilt. A
 * visible grey box labelled with its ad unit id.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The SDK's AdView is a ViewGroup needing an ad size; this stub is a TextView without one.
 */
public class AdView extends TextView {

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
        setText(TextUtils.isEmpty(adUnitId) ? "Ad (no ad unit id)" : "Ad: " + adUnitId);
    }

    /** The placeholder has nothing to fetch: it shows as soon as it has its id. */
    public void loadAd(AdRequest adRequest) {
    }
}
