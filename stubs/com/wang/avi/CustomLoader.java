/*
 * Stand-in for the loader class of the app's loading-indicator library (com.wang.avi), which is
 * not served. A plain progress dialog that shows and goes, plus an error dialog with an OK button.
 */
package com.wang.avi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

public class CustomLoader {

    private final ProgressDialog dialog;

    public CustomLoader(Activity activity, boolean cancelable) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setCancelable(cancelable);
    }

    public void showLoader() {
        dialog.show();
    }

    public void dismissLoader() {
        dialog.dismiss();
    }

    public static void showErrorDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
