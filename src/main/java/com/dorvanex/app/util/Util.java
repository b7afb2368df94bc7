/*
 * Static helpers with no state of their own, so any screen may call them at any time.
 */
package com.dorvanex.app.util;

import add.Native.com.admodule.StoreUserData;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Helpers shared by several screens: the banner ad and the count of apps the user installed.
 */
public class Util {

    /**
     * A banner for the ad id that MainActivity stores as "client_banner", already asked to load.
     */
    public static View getAdview(Activity activity) {
        AdView adView = new AdView(activity);
        // The unit id is read once, when the banner is created, so a banner made before the ad-id
        // call answers does not pick up a later value.
        adView.setAdUnitId(new StoreUserData(activity).getString("client_banner"));
        // loadAd only starts the request. The view is returned at once, fills in later, and the
        // caller still has to add it to a layout.
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /**
     * The number of installed apps that are not system apps.
     */
    public static int getInstalledAppCount(Context context) {
        int count = 0;
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            // Updated system apps still carry FLAG_SYSTEM, so they are left out of the count as
            // well.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                count++;
            }
        }
        return count;
    }
}
