/*
 * On each referrer broadcast, copies the intent's "referrer" extra into the stored "referral_code"
 * and overwrites any earlier value, so the next login can send it.
 */
package com.dorvanex.app.receiver;

import add.Native.com.admodule.StoreUserData;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stores the install referrer (the inviter's code from the invite link) as "referral_code", which
 * LoginActivity sends with the login call.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new StoreUserData(context).setString("referral_code", intent.getStringExtra("referrer"));
    }
}
