/*
 * Stand-in for Google Play services' Google sign-in entry points (not served). The sign-in is an
 * activity started for result with ACTION_SIGN_IN; whoever answers it (a sign-in screen, a person,
 * a test) returns RESULT_OK with the account in the extras EXTRA_ID, EXTRA_DISPLAY_NAME and
 * EXTRA_EMAIL. A cancelled answer gives status SIGN_IN_CANCELLED, an answer without an account id
 * gives SIGN_IN_FAILED.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignIn {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.SIGN_IN";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_DISPLAY_NAME = "display_name";
    public static final String EXTRA_EMAIL = "email";

    public static final int SIGN_IN_CANCELLED = 12501;
    public static final int SIGN_IN_FAILED = 12500;

    /**
     * The SDK gets this intent from a GoogleSignInClient built with GoogleSignInOptions; this
     * static stub carries no options.
     */
    public static Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /** Reads the sign-in's answer: an account, or null with the status in result's getStatus(). */
    public static Result getResult(int resultCode, Intent data) {
        // The SDK hands back a Task from getSignedInAccountFromIntent; this stub returns a plain
        // Result.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return new Result(null, new Status(SIGN_IN_CANCELLED, "Sign-in cancelled"));
        }
        String id = data.getStringExtra(EXTRA_ID);
        if (id == null || id.isEmpty()) {
            return new Result(null, new Status(SIGN_IN_FAILED, "Sign-in returned no account"));
        }
        return new Result(new GoogleSignInAccount(id, data.getStringExtra(EXTRA_DISPLAY_NAME),
                data.getStringExtra(EXTRA_EMAIL)), new Status(0, "Success"));
    }

    public static class Result {
        private final GoogleSignInAccount account;
        private final Status status;

        Result(GoogleSignInAccount account, Status status) {
            this.account = account;
            this.status = status;
        }

        public GoogleSignInAccount getSignInAccount() {
            return account;
        }

        public Status getStatus() {
            return status;
        }
    }
}
