/*
 * Tests the wallet screens under Robolectric against a local API server, with a fresh login for
 * each test. Each test first seeds the server through call(), which posts a form straight to a
 * route. Only then does it open WalletActivity or RedeemActivity, so the screens load data already
 * in place. The tests cover the shown and cached balance, the paging of both history lists with
 * their trailing loading row, and the input checks, refusal and success dialog of RedeemActivity.
 * balance() reads the server's own figure to confirm what a redeem took.
 */
package com.dorvanex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.Constants;
import add.Native.com.admodule.StoreUserData;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.TestSupport;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private apiserver.ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(app, "wallet-user");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void walletShowsAndCachesTheServerBalance() throws Exception {
        // The two credits together come to 35 coins.
        call(Constants.URL_ADD_COIN, "task", "3");
        call(Constants.URL_ADD_COIN, "task", "5");
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        final TextView balance = activity.findViewById(R.id.wallet_balance);
        TestSupport.waitFor(() -> balance.getText().toString().equals("35"));
        // The same figure is cached as a string under current_balance.
        assertEquals("35", new StoreUserData(app).getString("current_balance"));

        // A redeem that went through (RESULT_OK) shows the new balance.
        activity.findViewById(R.id.wallet_reddem_button).performClick();
        // The debit of 5 is made on the server directly; answering with RESULT_OK then makes the
        // wallet show the new figure, 35 − 5 = 30.
        call(Constants.URL_MAKE_REQUEST, "amount", "5", "number", "9001");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> balance.getText().toString().equals("30"));
    }

    @Test
    public void bothHistoryPagesLoadTheNextPageAtTheEndUntilAnEmptyPage() throws Exception {
        for (int i = 0; i < 9; i++) {
            call(Constants.URL_ADD_COIN, "task", "1");
        }
        for (int i = 1; i <= 11; i++) {
            // Numbers run 9001 to 90010 and then 90011, the newest, which the redeem list shows
            // first.
            call(Constants.URL_MAKE_REQUEST, "amount", "1", "number", "900" + i);
        }
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();

        // 9 coin credits and 11 redeem debits: pages of 10 and 10, newest first, then an empty page.
        RecyclerView transactions = activity.findViewById(R.id.rec_transaction);
        // The first row is the last redeem's debit, read as title|date|amount|.
        assertTrue(firstPageThenNext(transactions, 20).matches("Redeem request\\|\\d{4}-.+\\|-1\\|"));
        askPastTheEnd(transactions, 20);

        ViewPager pager = activity.findViewById(R.id.viewPagerWallet);
        ((ViewGroup) activity.findViewById(R.id.walletTabLayout)).getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView redeems = activity.findViewById(R.id.rec_redeem);
        // Redeems page as 10 and then 1; the newest row reads number|amount|status|date|.
        assertTrue(firstPageThenNext(redeems, 11).matches("90011\\|1\\|Pending\\|\\d{4}-.+\\|"));
        askPastTheEnd(redeems, 11);

        // The empty page ends each list: the redeem list says so, and neither asks again.
        TestSupport.waitFor(() -> "No more Data Avilable".equals(ShadowToast.getTextOfLatestToast()));
        assertNoLoadingRowAtTheEnd(redeems, 11);
        pager.setCurrentItem(0);
        idle();
        assertNoLoadingRowAtTheEnd(transactions, 20);
    }

    @Test
    public void redeemRequestErrorsRefusalAndSuccess() throws Exception {
        call(Constants.URL_ADD_COIN, "task", "7");
        RedeemActivity activity = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        EditText number = activity.findViewById(R.id.detail);
        EditText amount = activity.findViewById(R.id.amount);
        View redeem = activity.findViewById(R.id.btn_redeem);

        amount.setText("10");
        redeem.performClick();
        // The number is checked first, so an amount given alone still gets the number message.
        assertEquals("Please enter paytm number.", message());
        number.setText("9876543210");
        // An amount of spaces only is refused like an empty one.
        amount.setText("  ");
        redeem.performClick();
        assertEquals("Please enter redeem amount.", message());

        // 30 is more than the 25 earned: the server's msg is shown and nothing is taken.
        amount.setText("30");
        redeem.performClick();
        TestSupport.waitFor(() -> "Insufficient balance.".equals(message()));
        assertEquals("25", balance());

        // 20 fits within the 25 earned, so the request goes through and a Success dialog appears.
        amount.setText("20");
        redeem.performClick();
        TestSupport.waitFor(() -> "Success".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // 25 − 20 = 5 is left on the server.
        assertEquals("5", balance());
    }

    /**
     * Waits for the first page, checks nothing more loads before the end, scrolls there, waits for
     * the next page; returns the texts of the first row.
     */
    private String firstPageThenNext(final RecyclerView list, final int expected) {
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // 3000 ms without scrolling must bring no new rows, which shows that a page is asked for
        // only at the end of the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(10, list.getAdapter().getItemCount());
        // Position 9 is the last row of the first page; reaching it appends the loading row.
        list.scrollToPosition(9);
        idle();
        // The loading row stands at the end for 3000 ms before the next page is asked for.
        assertEquals(11, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // The next page replaces the loading row, so the count settles at expected rather than
        // expected + 1.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == expected);
        // findViewHolderForAdapterPosition gives null for a row with no bound holder, so the list
        // first scrolls back to the top to bind row 0.
        list.scrollToPosition(0);
        idle();
        return texts(list.findViewHolderForAdapterPosition(0).itemView);
    }

    /** Scrolls to the end: the loading row stands there, and after 3000 ms the next page is asked for. */
    private static void askPastTheEnd(RecyclerView list, int size) {
        list.scrollToPosition(size - 1);
        idle();
        assertEquals(size + 1, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // An empty page removes the loading row and adds nothing.
        assertEquals(size, list.getAdapter().getItemCount());
    }

    private static void assertNoLoadingRowAtTheEnd(RecyclerView list, int size) {
        // Moving to the top first makes the next call scroll to the end again rather than stay in
        // place.
        list.scrollToPosition(0);
        idle();
        list.scrollToPosition(size - 1);
        idle();
        assertEquals(size, list.getAdapter().getItemCount());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Walks the view tree depth first and ends each TextView's text with |; a row of 90011, 1,
     * Pending and a date gives 90011|1|Pending|date|.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder text = new StringBuilder();
        // The instanceof test in the condition ends the loop at once for a view that is neither
        // text nor group, which then adds an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private String balance() throws Exception {
        return new JSONObject(call(Constants.URL_BALANCE)).getJSONObject("data").getString("balance");
    }

    private String call(byte[] route, String... keysAndValues) throws Exception {
        Map<String, String> fields = new HashMap<>();
        // Fields come as key, value pairs; an odd count fails with ArrayIndexOutOfBoundsException
        // at i + 1.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            fields.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return TestSupport.post(app, route, fields);
    }
}
