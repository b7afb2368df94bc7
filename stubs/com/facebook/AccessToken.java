/*
 * Stand-in for the Facebook SDK's AccessToken (not served). Besides the user id it keeps the
 * profile the login answered with, which the stand-in GraphRequest hands back for "me".
 */
package com.facebook;

import org.json.JSONObject;

public class AccessToken {

    private final String userId;
    final JSONObject profile;

    /**
     * Holds the profile, no token string, unlike the SDK.
     */
    public AccessToken(JSONObject profile) {
        this.userId = profile.optString("id");
        this.profile = profile;
    }

    public String getUserId() {
        return userId;
    }
}
