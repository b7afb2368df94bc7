/*
 * Stand-in for the Facebook SDK's LoginManager (not served). The login is an activity started for
 * result (REQUEST_CODE) with ACTION_LOGIN and the asked permissions in EXTRA_PERMISSIONS; whoever
 * answers it (a login screen, a person, a test) returns RESULT_OK with the profile in the extras
 * EXTRA_ID, EXTRA_NAME and EXTRA_EMAIL (no email when the user declined it). A cancelled answer is
 * onCancel, an answer without a user id is onError.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EMAIL = "email";
    public static final int REQUEST_CODE = 64206;

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * Unlike the SDK, which opens its own login screen, this needs an activity answering
     * ACTION_LOGIN, else startActivityForResult throws ActivityNotFoundException.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions)), REQUEST_CODE);
    }

    /** Hands a login answer to the callback; returns false for any other request. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data,
                                    FacebookCallback<LoginResult> callback) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCancel();
            return true;
        }
        String id = data.getStringExtra(EXTRA_ID);
        if (id == null || id.isEmpty()) {
            callback.onError(new FacebookException("Login returned no user"));
            return true;
        }
        JSONObject profile = new JSONObject();
        try {
            profile.put("id", id);
            profile.putOpt("name", data.getStringExtra(EXTRA_NAME));
            profile.putOpt("email", data.getStringExtra(EXTRA_EMAIL));
        } catch (JSONException e) {
            callback.onError(new FacebookException(e.getMessage()));
            return true;
        }
        callback.onSuccess(new LoginResult(new AccessToken(profile)));
        return true;
    }

    /** The stand-in keeps no session between logins, so there is nothing to end. */
    public void logOut() {
    }
}
