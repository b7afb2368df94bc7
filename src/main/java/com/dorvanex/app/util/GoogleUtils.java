/*
 * Drives Google sign-in for one activity. signIn starts the sign-in screen for result under
 * RC_SIGN_IN, and the activity must pass its onActivityResult here, where any other request code
 * is ignored. A result with an account goes to onLoginSuccess and anything else goes to onFailed
 * with its status. If no activity can handle the sign-in intent, onConnectionFailed gets
 * SERVICE_MISSING. The listener must be set before signIn, since every path calls it without a
 * null check.
 */
package com.dorvanex.app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Starts the Google sign-in for result (request code 9001) and hands its answer to the listener.
 */
public class GoogleUtils {

    /**
     * The activity's other request codes must differ from this value, or their results would be
     * read as sign-in answers.
     */
    public static final int RC_SIGN_IN = 9001;
    /** Error code passed to onConnectionFailed when no sign-in can be started on this device. */
    public static final int SERVICE_MISSING = 1;

    private final Activity activity;
    private GoogleListener googleListener;

    public GoogleUtils(Activity activity) {
        this.activity = activity;
    }

    public void setGoogleListener(GoogleListener googleListener) {
        this.googleListener = googleListener;
    }

    public void signIn() {
        try {
            activity.startActivityForResult(GoogleSignIn.getSignInIntent(), RC_SIGN_IN);
        } catch (ActivityNotFoundException e) {
            googleListener.onConnectionFailed(SERVICE_MISSING, e.getMessage());
        }
    }

    /** The sign-in keeps no session on the device side, so each signIn() already asks anew. */
    public void signOut() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        GoogleSignIn.Result result = GoogleSignIn.getResult(resultCode, data);
        // Any result without an account goes to onFailed, whatever the cause.
        if (result.getSignInAccount() != null) {
            googleListener.onLoginSuccess(result.getSignInAccount());
        } else {
            googleListener.onFailed(result.getStatus());
        }
    }

    public interface GoogleListener {
        void onConnectionFailed(int errorCode, String message);

        void onLoginSuccess(GoogleSignInAccount acct);

        void onFailed(Status status);
    }
}
