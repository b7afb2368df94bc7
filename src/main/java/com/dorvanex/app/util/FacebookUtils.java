/*
 * Wraps the Facebook login manager for one screen. initViews starts a login that asks for
 * public_profile and email. The screen must forward its onActivityResult here, or the shared
 * callback never sees the result. The callback passes success, cancel or error to the listener
 * from setFaceBookListener, which must be set before any result arrives because it is called
 * without a null check. After a success, getUserDetails asks the Graph API for the profile and
 * hands the raw JSON to the same listener.
 */
package com.dorvanex.app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Starts the Facebook login (public_profile and email), reads the user's profile and hands both
 * to the listener.
 */
public class FacebookUtils {

    private FaceBookListener faceBookListener;

    /**
     * One callback object serves every login result and routes each outcome to whichever listener
     * is set at that moment.
     */
    private final FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            faceBookListener.onLoginSuccess(loginResult);
        }

        @Override
        public void onCancel() {
            faceBookListener.onLoginCancel();
        }

        @Override
        public void onError(FacebookException error) {
            faceBookListener.onLoginError(error);
        }
    };

    public FacebookUtils(Activity activity) {
    }

    public void setFaceBookListener(FaceBookListener faceBookListener) {
        this.faceBookListener = faceBookListener;
    }

    /**
     * Starts the login from the activity. The second argument stands for a login button to wire
     * up; callers that start the login themselves pass null, and it is not used.
     */
    public void initViews(Activity activity, Object loginButton) {
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    public void getUserDetails(AccessToken accessToken) {
        // executeAsync returns at once, and the listener hears back later in onCompleted, so
        // callers must not expect the profile when this method returns.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object) {
                faceBookListener.onUserInfo(object);
            }
        });
        Bundle parameters = new Bundle();
        // Only these three fields are requested, so the listener must not rely on any other key in
        // the object.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /** No access token is tracked between logins, so there is nothing to stop. */
    public void stopTrackingAccessToken() {
    }

    public void logout() {
        LoginManager.getInstance().logOut();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding the callback above never fires, and the listener hears nothing
        // about the login.
        LoginManager.getInstance().onActivityResult(requestCode, resultCode, data, callback);
    }

    public interface FaceBookListener {
        void onLoginSuccess(LoginResult loginResult);

        void onLoginCancel();

        void onLoginError(FacebookException exception);

        void onUserInfo(JSONObject userInfoObject);

        void onFriendsInfo(JSONArray friendListArray);
    }
}
