package add.Native.com.admodule;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dorvanex.app.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes the app's server calls: POSTs the map as form fields to the route of the tag, joined to the
 * address in R.string.api_base_url (it stands for both BASE_URL and AD_BASE_URL). The user is sent
 * in the headers HEADER_SESSION (stored "user_id") and HEADER_TOKEN (stored "social_id"). The call
 * runs on a background thread; the listener is called on the main thread.
 */
public class AddShow {

    public void handleCall(Activity activity, int tag, HashMap<String, String> map, final ErrorListner listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final byte[] route = route(tag);
        if (route == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailed("Unknown request.");
                }
            });
            return;
        }
        StoreUserData storeUserData = new StoreUserData(activity);
        final String base = activity.getString(R.string.api_base_url);
        final String userId = storeUserData.getString("user_id");
        final String socialId = storeUserData.getString("social_id");
        final HashMap<String, String> fields = new HashMap<>(map);

        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                String error;
                try {
                    StringBuilder form = new StringBuilder();
                    for (Map.Entry<String, String> entry : fields.entrySet()) {
                        if (form.length() > 0) {
                            form.append('&');
                        }
                        form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
                    }
                    URL url = new URL(base + URLEncoder.encode(new String(route, "UTF-8").trim(), "UTF-8"));
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.setRequestProperty(Constants.HEADER_SESSION, userId);
                    connection.setRequestProperty(Constants.HEADER_TOKEN, socialId);
                    OutputStream out = connection.getOutputStream();
                    out.write(form.toString().getBytes("UTF-8"));
                    out.close();
                    int code = connection.getResponseCode();
                    if (code == HttpURLConnection.HTTP_OK) {
                        body = read(connection.getInputStream());
                        error = null;
                    } else {
                        error = "Server error " + code + ".";
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    error = "Could not reach the server.";
                }
                final String response = body;
                final String message = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (message == null) {
                            listener.onLoaded(response);
                        } else {
                            listener.onFailed(message);
                        }
                    }
                });
            }
        }).start();
    }

    private static byte[] route(int tag) {
        switch (tag) {
            case Constants.TAG_LOGIN:
                return Constants.URL_LOGIN;
            case Constants.TAG_SIGNUP:
                return Constants.URL_SIGNUP;
            case Constants.TAG_ADD_COIN:
                return Constants.URL_ADD_COIN;
            case Constants.TAG_BALANCE:
                return Constants.URL_BALANCE;
            case Constants.TAG_GET_TRANSACTION:
                return Constants.URL_GET_TRANSACTION;
            case Constants.TAG_MAKE_REQUEST:
                return Constants.URL_MAKE_REQUEST;
            case Constants.TAG_AD:
                return Constants.URL_AD;
            case Constants.TAG_DATE:
                return Constants.URL_DATE;
            case Constants.TAG_GET_NETWORK:
                return Constants.URL_GET_NETWORK;
            case Constants.TAG_GET_NOTIFICATION:
                return Constants.URL_GET_NOTIFICATION;
            case Constants.TAG_ADS:
                return Constants.URL_ADS;
            default:
                return null;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
