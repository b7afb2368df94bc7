/*
 * Runs MainActivity against two servers. The first test uses the local ApiServer with a logged-in
 * user. It walks through start-up, the tab strip, the notifications page, the home page's name and
 * balance, and the wallet and invite buttons through to the share intent. The second test puts an
 * HttpServer on the same port that fails the date call once, sends ad ids with escaped slashes and
 * refuses notifications. It checks retrying, unescaping and the error dialog. Both tests clear
 * Constant.DATE first, because it is static and outlives each activity.
 */
package com.dorvanex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.Constants;
import add.Native.com.admodule.StoreUserData;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.TestSupport;
import com.dorvanex.app.util.Constant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startUpTabsNotificationsHomeAndInvite() throws Exception {
        apiserver.ApiServer server = TestSupport.startServer();
        try {
            // Clearing the date matters because the wait below would otherwise pass on a date left
            // over from an earlier test.
            Constant.DATE = "";
            String userId = TestSupport.login(RuntimeEnvironment.getApplication(), "main-user");
            final StoreUserData store = new StoreUserData(RuntimeEnvironment.getApplication());
            store.setString("current_balance", "40");
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            // Start-up counts as done once both the date and the last ad id are stored, which
            // covers both the date call and the ads call.
            TestSupport.waitFor(() -> !Constant.DATE.isEmpty() && !store.getString("client_video").isEmpty());
            assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), Constant.DATE);
            assertEquals("stand-in-banner", store.getString("client_banner"));

            ViewPager pager = activity.findViewById(R.id.mainPager);
            ViewGroup tabs = activity.findViewById(R.id.tabLayoutMain);
            // Tab 2 holds the notifications page, and clicking its tab must move the pager there.
            tabs.getChildAt(2).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, pager.getCurrentItem());
            final RecyclerView list = activity.findViewById(R.id.notification);
            // Two rows are expected from the server's notification answer.
            TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
            pager.setCurrentItem(0);
            shadowOf(Looper.getMainLooper()).idle();
            // Moving the pager directly must also update the tabs, so the selection follows the
            // pager in both directions.
            assertTrue(tabs.getChildAt(0).isSelected() && !tabs.getChildAt(2).isSelected());
            // Back on the page its view is made again and asks again: the list is not doubled.
            tabs.getChildAt(2).performClick();
            // The loader closing marks the second notification call as answered, and the count
            // must then still be 2.
            TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(2, ((RecyclerView) activity.findViewById(R.id.notification)).getAdapter().getItemCount());
            pager.setCurrentItem(0);

            TextView name = activity.findViewById(R.id.tv_name);
            TextView balance = activity.findViewById(R.id.tv_balance);
            assertEquals(store.getString("name"), name.getText().toString());
            assertEquals("40", balance.getText().toString());
            store.setString("current_balance", "55");
            // Pausing and resuming must reread the stored balance, so the home page shows 55
            // without a new start.
            controller.pause().resume();
            assertEquals("55", balance.getText().toString());

            activity.findViewById(R.id.btn_wallet).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own start.
            assertEquals(WalletActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            activity.findViewById(R.id.btn_invite).performClick();
            Intent toInvite = shadowOf(activity).getNextStartedActivity();
            // The invite screen is built from the exact intent MainActivity started, so any extras
            // it needs arrive as they would in the app.
            InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, toInvite).setup().get();
            assertEquals(userId, ((TextView) invite.findViewById(R.id.tv_code)).getText().toString());
            invite.findViewById(R.id.btn_share).performClick();
            // The share button starts a chooser, and the wrapped send intent lies in its
            // EXTRA_INTENT.
            Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            // The shared text must end with a query that names this package and gives the user id
            // as referrer, which InstallReferrerReceiver later stores.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.dorvanex.app&referrer=" + userId));
        } finally {
            server.stop();
        }
    }

    /** Date fails once then arrives; ad ids lose their backslashes; notifications answer status "0". */
    @Test
    public void dateRetriedAdIdsUnescapedAndNotificationMessageShown() throws Exception {
        // Paths are built the way the app builds them, so the handler can tell the date and ads
        // calls apart.
        final String datePath = path(Constants.URL_DATE);
        final String adsPath = path(Constants.URL_ADS);
        // A one-element array lets the anonymous handler count calls.
        final int[] dateCalls = {0};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", TestSupport.port()), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                String path = exchange.getRequestURI().getRawPath();
                int code = 200;
                // Every other route, notifications included, gets status "0" with this message.
                String body = "{\"status\":\"0\",\"msg\":\"No news yet\"}";
                if (path.equals(datePath)) {
                    // The first date call gets 500 and the second 200 (count 1 gives 500, count 2
                    // gives 200), so exactly one retry is needed.
                    code = ++dateCalls[0] == 1 ? 500 : 200;
                    body = "2024-05-06";
                } else if (path.equals(adsPath)) {
                    // The JSON text carries b\\/1, which parses to b\/1. The app must drop the
                    // remaining backslash to store b/1.
                    body = "{\"status\":\"1\",\"data\":{\"banner\":\"b\\\\/1\",\"fullscreen\":\"f\\\\/2\",\"video\":\"v\\\\/3\"}}";
                }
                byte[] bytes = body.getBytes("UTF-8");
                exchange.sendResponseHeaders(code, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            }
        });
        server.start();
        try {
            Constant.DATE = "";
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            final StoreUserData store = new StoreUserData(activity);
            TestSupport.waitFor(() -> !Constant.DATE.isEmpty() && !store.getString("client_video").isEmpty());
            assertEquals("2024-05-06", Constant.DATE);
            // Two calls show the date was retried once after the 500 and not again.
            assertEquals(2, dateCalls[0]);
            assertEquals("b/1 f/2 v/3", store.getString("client_banner") + " "
                    + store.getString("client_fullscreen") + " " + store.getString("client_video"));

            ((ViewGroup) activity.findViewById(R.id.tabLayoutMain)).getChildAt(2).performClick();
            TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && "No news yet".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
            // A refused answer leaves the list empty while its message shows in an alert.
            assertEquals(0, ((RecyclerView) activity.findViewById(R.id.notification)).getAdapter().getItemCount());
        } finally {
            server.stop(0);
        }
    }

    private static String path(byte[] route) throws Exception {
        // Matches TestSupport.post's encoding and adds the leading slash that getRawPath includes.
        return "/" + URLEncoder.encode(new String(route, "UTF-8").trim(), "UTF-8");
    }
}
