/*
 * Signs a user in through Google or Facebook and sends the account's id, name and email to the
 * login call. Both providers fill one shared map with the same five keys in their success
 * callbacks. callLoginApi then posts that map and, if the reply parses, stores the returned user
 * fields and opens MainActivity. onActivityResult hands activity results to the Google or Facebook
 * helper, which reports back through the listeners set in onCreate. A user already marked as
 * logged in skips all of this.
 */
package com.dorvanex.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.StoreUserData;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.wang.avi.CustomLoader;
import com.dorvanex.app.R;
import com.dorvanex.app.databinding.ActivityLoginBinding;
import com.dorvanex.app.util.FacebookUtils;
import com.dorvanex.app.util.GoogleUtils;

import java.util.HashMap;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    Activity activity;
    ActivityLoginBinding binding;
    CustomLoader customLoader;
    /**
     * Shared by both login paths and never cleared. Each path puts the same five keys, so a later
     * attempt overwrites every value from an earlier one.
     */
    HashMap<String, String> map = new HashMap<>();
    /**
     * Supplies the referral_code sent with each login and stores the user fields the server
     * returns.
     */
    StoreUserData storeUserData;
    private GoogleUtils googleUtils;
    private FacebookUtils facebookUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A signed-in user (MainActivity sets "is_loged_in") goes straight to MainActivity.
        if (new StoreUserData(this).getBoolean("is_loged_in")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // The return skips the layout and listener setup below. Without it, onCreate would go
            // on to build the login screen for an activity that is already finishing.
            return;
        }

        activity = LoginActivity.this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_login);

        // showLoader is called only in callLoginApi, yet the provider failure callbacks below also
        // call dismissLoader.
        customLoader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);

        googleUtils = new GoogleUtils(this);
        facebookUtils = new FacebookUtils(this);

        // Asks at startup for storage, phone-state, network, Wi-Fi and SMS permissions. Both
        // callbacks only log, so the login buttons work whether or not any permission is granted.
        new PermissionWrapper.Builder(LoginActivity.this)
                .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS})
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        Log.i(LoginActivity.class.getSimpleName(), "Permission was granted.");
                    }

                    @Override
                    public void onDenied(String permission) {
                        Log.i(LoginActivity.class.getSimpleName(), "Permission was not granted.");
                    }
                }).build().request();

        binding.google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap calls signOut before signIn, and onLoginSuccess calls signOut again
                // once the account fields are copied.
                googleUtils.signOut();
                googleUtils.signIn();
            }
        });


        binding.facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Starts the Facebook login; its outcome arrives in the FaceBookListener set just
               // below.
               facebookUtils.initViews(LoginActivity.this, null);
            }
        });
        facebookUtils.setFaceBookListener(new FacebookUtils.FaceBookListener() {
            @Override
            public void onLoginSuccess(LoginResult loginResult) {
                Log.d("facebookutils", "onLoginSuccess : " + loginResult.getAccessToken().getUserId());
                // A successful login supplies only the access token here, so the user's id, name
                // and email are requested separately with that token.
                facebookUtils.getUserDetails(loginResult.getAccessToken());
            }

            @Override
            public void onLoginCancel() {
                // Cancel and error both log out and hide the loader, which leaves the screen ready
                // for another attempt.
                customLoader.dismissLoader();
                facebookUtils.logout();
                Log.d("facebookutils", "onLoginCancel : ");
            }

            @Override
            public void onLoginError(FacebookException exception) {
                Log.d("facebookutils", "onLoginError : " + exception.getMessage());

                facebookUtils.logout();
                customLoader.dismissLoader();
            }

            @Override
            public void onUserInfo(JSONObject userInfoObject) {
                // A null or empty object is skipped without notice: there is no login call, no
                // logout and no dialog.
                if (userInfoObject != null && userInfoObject.length() > 0) {
                    Log.d("facebookutils", "onUserInfo : " + userInfoObject.toString());

                    try {
                        facebookUtils.stopTrackingAccessToken();
                        // getString throws if id, name or email is missing, for example when the
                        // user declined email access. The catch then logs out and shows an error
                        // instead of the login call.
                        map.put("social_id", userInfoObject.getString("id"));
                        map.put("name", userInfoObject.getString("name"));
                        map.put("email", userInfoObject.getString("email"));
                        map.put("type", "f");
                        // The stored referral_code is sent with every login, whichever provider is
                        // used.
                        map.put("code", storeUserData.getString("referral_code"));

                        // The map already holds the copied fields, so logging out here doesn't
                        // change the call that follows.
                        facebookUtils.logout();

                        callLoginApi(map);
                    } catch (Exception e) {
                        e.printStackTrace();
                        facebookUtils.logout();
                        CustomLoader.showErrorDialog(LoginActivity.this, "Failed to retrieve data.");
                    }
                }
            }

            @Override
            public void onFriendsInfo(JSONArray friendListArray) {
                // Friends data is only logged; none of it reaches the login map.
                if (friendListArray != null) {
                    Log.d("facebookutils", "onFriendsInfo : " + friendListArray.toString());
                }
            }
        });

        googleUtils.setGoogleListener(new GoogleUtils.GoogleListener() {
            @Override
            public void onConnectionFailed(int errorCode, String message) {
                // Connection failure and onFailed both only hide the loader and log; the user sees
                // no dialog.
                customLoader.dismissLoader();
                Log.d("googleutils", "onConnectionFailed : " + errorCode + " : " + message);
            }

            @Override
            public void onLoginSuccess(GoogleSignInAccount acct) {
                try {
                    Log.d("googleutils", "onLoginSuccess : " + acct.getId() + " : " + acct.getDisplayName());

                    // Unlike the Facebook path, nothing here checks that a field is present;
                    // whatever the account returns goes into the map.
                    map.put("name", acct.getDisplayName());
                    map.put("email", acct.getEmail());
                    map.put("social_id", acct.getId());
                    // "g" marks the request as coming from Google.
                    map.put("type", "g");
                    map.put("code", storeUserData.getString("referral_code"));

                    googleUtils.signOut();
                    callLoginApi(map);
                } catch (Exception e) {
                    customLoader.dismissLoader();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Status status) {
                customLoader.dismissLoader();
                Log.d("googleutils", "onFailed : " + status.getStatusCode() + " : " + status.getStatusMessage());
            }
        });
    }

    /**
     * Posts the map as the login request and, on success, stores the user the server returned. The
     * reply must be a JSON object whose "data" object holds user_id, name, email and social_id.
     * The fields are saved one at a time, so a reply missing social_id saves the first three,
     * throws on the fourth and shows an error without opening MainActivity. Because is_loged_in is
     * written only by MainActivity, that user still sees this screen on the next launch.
     */
    private void callLoginApi(HashMap<String, String> map) {
        customLoader.showLoader();

        new AddShow().handleCall(LoginActivity.this, Constants.TAG_LOGIN, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                // Dismissed before parsing, so the loader closes whether or not the reply parses.
                customLoader.dismissLoader();

                try {
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("data");

                    storeUserData.setString("user_id", jsonObject.getString("user_id"));
                    storeUserData.setString("name", jsonObject.getString("name"));
                    storeUserData.setString("email", jsonObject.getString("email"));
                    storeUserData.setString("social_id", jsonObject.getString("social_id"));

                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // finish takes the login screen off the back stack, so Back from MainActivity
                    // doesn't return here.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomLoader.showErrorDialog(LoginActivity.this, "Failed to retrieve data.");
                }

            }

            @Override
            public void onFailed(String message) {
                customLoader.dismissLoader();
                // The call's failure message is shown as it arrives.
                CustomLoader.showErrorDialog(LoginActivity.this, message);
            }
        });


        // Asks again for the same permission set as onCreate, right after the login call starts.
        // The callbacks only log, so the call's result is unaffected.
        new PermissionWrapper.Builder(LoginActivity.this)
                .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS})
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        Log.i(LoginActivity.class.getSimpleName(), "Permission was granted.");
                    }

                    @Override
                    public void onDenied(String permission) {
                        Log.i(LoginActivity.class.getSimpleName(), "Permission was not granted.");
                    }
                }).build().request();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RC_SIGN_IN is routed to googleUtils. Every other request code, including Facebook's,
        // goes to facebookUtils.
        if (requestCode == GoogleUtils.RC_SIGN_IN) {
            googleUtils.onActivityResult(requestCode, resultCode, data);
        } else {
            facebookUtils.onActivityResult(requestCode, resultCode, data);
        }
    }
}
