/*
 * Stand-in for the Facebook SDK's GraphRequest (not served). Only the "me" request: it answers,
 * on the main thread, with the requested fields (parameter "fields", comma-separated) of the
 * profile the login returned; a field the login did not return is left out.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        /**
         * The SDK's callback also receives a GraphResponse.
         */
        void onCompleted(JSONObject object);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Unlike the SDK, makes no Graph API call and returns no task; reads the token's profile.
     */
    public void executeAsync() {
        final JSONObject answer = new JSONObject();
        String fields = parameters.getString("fields", "id");
        try {
            for (String field : fields.split(",")) {
                Object value = accessToken.profile.opt(field.trim());
                if (value != null) {
                    answer.put(field.trim(), value);
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(answer);
            }
        });
    }
}
