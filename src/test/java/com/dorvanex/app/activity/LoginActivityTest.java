/*
 * Drives LoginActivity through Google and Facebook sign-ins against the local ApiServer. It taps
 * the real buttons and answers the sign-in request each tap started with a chosen result. A
 * successful sign-in must store the server's user fields and open MainActivity, and a stored
 * referral code must credit the inviter. Failed, cancelled or data-less answers must leave the
 * screen open with nothing stored, while each login form still sends its provider's type. For the
 * data-less case a second HttpServer takes the same port, and tearDown stops both servers.
 */
package com.dorvanex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.Constants;
import add.Native.com.admodule.StoreUserData;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dorvanex.app.TestSupport;
import com.dorvanex.app.receiver.InstallReferrerReceiver;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ApiServer server;
    private HttpServer noData;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // noData is set only in the test that replaces the main server, so it may be null here.
        if (noData != null) {
            noData.stop(0);
        }
    }

    /** Taps the button, then answers the sign-in request it started with the given result. */
    private void signIn(LoginActivity activity, boolean google, int resultCode, Intent answer) {
        (google ? activity.binding.google : activity.binding.facebook).performClick();
        // Reading the started request checks that the tap began a sign-in. It also gives the exact
        // intent that receiveResult must answer.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The action shows which provider's sign-in began, which catches a button wired to the
        // wrong provider.
        assertEquals(google ? GoogleSignIn.ACTION_SIGN_IN : LoginManager.ACTION_LOGIN, request.getAction());
        shadowOf(activity).receiveResult(request, resultCode, answer);
        // Lets any main-thread work queued by the result run before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertOpenedMain(final LoginActivity activity) {
        // Waits until the login has finished the screen, then checks that the next activity
        // started is MainActivity.
        TestSupport.waitFor(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean loaderShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void googleSignInLogsInAndNextLaunchOpensMain() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        signIn(activity, true, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ID, "g-100")
                .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Ann Lee").putExtra(GoogleSignIn.EXTRA_EMAIL, "ann@example.com"));
        assertOpenedMain(activity);
        StoreUserData store = new StoreUserData(activity);
        assertFalse(store.getString("user_id").isEmpty());
        assertEquals("Ann Lee", store.getString("name"));
        assertEquals("ann@example.com", store.getString("email"));
        assertEquals("g-100", store.getString("social_id"));

        // Running MainActivity once and then a new LoginActivity checks that a stored user skips
        // sign-in on the next launch without any tap.
        Robolectric.setupActivity(MainActivity.class);
        assertOpenedMain(Robolectric.setupActivity(LoginActivity.class));
    }

    @Test
    public void facebookSignInLogsInWithStoredReferralCode() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // The referrer account is created first, and its user_id serves as the invite code, as
        // InviteActivity shows it.
        String referrer = TestSupport.login(activity, "f-referrer");
        // balance posts with the headers of the user stored at this moment, which here is the
        // referrer.
        int before = balance(activity);
        // Calling the receiver directly takes the place of the install broadcast and stores the
        // code for the next login.
        new InstallReferrerReceiver().onReceive(activity,
                new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));

        signIn(activity, false, Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_ID, "f-200")
                .putExtra(LoginManager.EXTRA_NAME, "Bo Chen").putExtra(LoginManager.EXTRA_EMAIL, "bo@example.com"));
        assertOpenedMain(activity);
        StoreUserData store = new StoreUserData(activity);
        assertEquals("Bo Chen", store.getString("name"));
        assertEquals("bo@example.com", store.getString("email"));
        assertEquals("f-200", store.getString("social_id"));
        // The new account must differ from the referrer's, so the code did not simply log in as
        // the inviter.
        assertFalse(store.getString("user_id").equals(referrer));

        // Logging back in as the referrer switches the stored headers, so balance reads the
        // inviter's account, and its rise shows the code was credited.
        TestSupport.login(activity, "f-referrer");
        assertTrue(balance(activity) > before);
    }

    private static int balance(Activity activity) throws Exception {
        return new JSONObject(TestSupport.post(activity, Constants.URL_BALANCE, new HashMap<String, String>()))
                .getJSONObject("data").getInt("balance");
    }

    @Test
    public void failedSignInsAndAnswersMakeNoLogin() throws IOException {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // A Facebook profile without email: an error shows, and no login call, so no loader.
        signIn(activity, false, Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_ID, "f-300")
                .putExtra(LoginManager.EXTRA_NAME, "No Mail"));
        // The no-mail error must be the most recent dialog of any kind, which shows no loader was
        // opened after it.
        AlertDialog noMail = ShadowAlertDialog.getLatestAlertDialog();
        assertSame(noMail, ShadowDialog.getLatestDialog());
        assertEquals("Failed to retrieve data.", shadowOf(noMail).getMessage().toString());
        // Dismissing it stops loaderShowing below from seeing this still-latest dialog as showing.
        noMail.dismiss();
        // Cancelled sign-ins leave the login screen as it was.
        signIn(activity, true, Activity.RESULT_CANCELED, null);
        signIn(activity, false, Activity.RESULT_CANCELED, null);
        // Neither cancel may show the loader, finish the screen or store a user id.
        assertFalse(loaderShowing());
        assertFalse(activity.isFinishing());
        assertEquals("", new StoreUserData(activity).getString("user_id"));

        // A server answer without "data", to a Facebook and then a Google login, each sent as its own type.
        server.stop();
        // The server's handler thread fills this list and the test thread reads it, hence a
        // thread-safe list.
        final List<String> forms = new CopyOnWriteArrayList<>();
        // Binding the same port makes the app's api_base_url reach this server instead, with no
        // change in the app.
        noData = HttpServer.create(new InetSocketAddress("127.0.0.1", TestSupport.port()), 0);
        noData.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Records the first line of each form body, so the assertions can check the type
                // field sent with each login.
                forms.add(new BufferedReader(new InputStreamReader(exchange.getRequestBody(), "UTF-8")).readLine());
                // Answers status "0" with no data object, which the app must treat as a failed
                // login.
                byte[] body = "{\"status\":\"0\",\"msg\":\"No.\"}".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        noData.start();
        signIn(activity, false, Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_ID, "f-400")
                .putExtra(LoginManager.EXTRA_NAME, "Cy Dee").putExtra(LoginManager.EXTRA_EMAIL, "cy@example.com"));
        // Waits for a new alert with the same message, not the earlier no-mail one, so the check
        // cannot pass on the old dialog.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != noMail
                && "Failed to retrieve data.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // Kept so the Google case can in turn wait for an alert newer than this one.
        final AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        signIn(activity, true, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ID, "g-400")
                .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Cy Dee").putExtra(GoogleSignIn.EXTRA_EMAIL, "cy@example.com"));
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != refused
                && "Failed to retrieve data.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertFalse(activity.isFinishing());
        // forms holds the Facebook login first and the Google one second, in the order they were
        // sent. Splitting on "&" matches the type field exactly.
        assertTrue(Arrays.asList(forms.get(0).split("&")).contains("type=f"));
        assertTrue(Arrays.asList(forms.get(1).split("&")).contains("type=g"));
    }
}
