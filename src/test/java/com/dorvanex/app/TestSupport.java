/*
 * Gives tests one way to start the local ApiServer, sign a user in and make raw calls as the app
 * would. startServer reads a fixed settings file and binds the port taken from api_base_url, so
 * the app reaches the server with no extra setup. login posts to the login route and stores the
 * fields the server returns. After that, post sends that user's id and social id as the session
 * and token headers. waitFor is how tests let main-thread callbacks run while they wait.
 */
package com.dorvanex.app;

import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.Constants;
import add.Native.com.admodule.StoreUserData;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Shared test fixtures: the stand-in API server, a signed-in user, raw calls and waiting. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts a fresh stand-in server on the port of the app's api_base_url setting. */
    public static ApiServer startServer() throws Exception {
        ApiServer server = new ApiServer(new File("stubs/apiserver/settings.json"));
        server.start(port());
        return server;
    }

    public static int port() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Uri.getPort returns -1 when the URL names no port, so api_base_url must carry an
        // explicit port.
        return Uri.parse(context.getString(R.string.api_base_url)).getPort();
    }

    /** Logs in through the server as the app does and stores what LoginActivity stores. */
    public static String login(Context context, String socialId) throws Exception {
        Map<String, String> fields = new HashMap<>();
        fields.put("social_id", socialId);
        fields.put("name", "Name " + socialId);
        fields.put("email", socialId + "@example.com");
        // "g" is the type a Google login sends, and "code" carries the referral code, which is
        // sent empty here.
        fields.put("type", "g");
        fields.put("code", "");
        JSONObject data = new JSONObject(post(context, Constants.URL_LOGIN, fields)).getJSONObject("data");
        StoreUserData store = new StoreUserData(context);
        // Stores the server's values rather than the inputs, so later headers use the user_id that
        // the server assigned.
        for (String key : new String[]{"user_id", "name", "email", "social_id"}) {
            store.setString(key, data.getString(key));
        }
        return data.getString("user_id");
    }

    /** A raw POST of the route with the stored user's headers; returns the body. */
    public static String post(Context context, byte[] route, Map<String, String> fields) throws Exception {
        StoreUserData store = new StoreUserData(context);
        // The trimmed route text is URL-encoded into a single path segment and appended to the
        // base URL as is, so api_base_url must end with the separator.
        String path = URLEncoder.encode(new String(route, "UTF-8").trim(), "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.api_base_url) + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty(Constants.HEADER_SESSION, store.getString("user_id"));
        connection.setRequestProperty(Constants.HEADER_TOKEN, store.getString("social_id"));
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // Builds a form body of URL-encoded pairs joined by "&". For example, social_id "a b"
            // becomes social_id=a+b. The order follows HashMap iteration and is not fixed.
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // getInputStream throws an IOException for an HTTP error status, so a failing server call
        // surfaces as an exception in the test.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling before each check lets queued callbacks run, so a condition that is already
            // met returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 5 s");
            }
            try {
                // The short sleep gives background threads time to post their results before the
                // next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
