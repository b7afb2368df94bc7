/*
 * Checks AddShow.handleCall end to end against the local ApiServer. Results must come back on the
 * main thread, and each call must identify the user by the stored user_id and social_id together.
 * The call helper pumps the main looper until one of the listener methods has run. Each test can
 * then read the body, the failure message and the thread flag from one array.
 */
package add.Native.com.admodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import apiserver.ApiServer;
import com.dorvanex.app.TestSupport;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddShowTest {

    private ApiServer server;

    /**
     * Stops the server after each test that started one, so the next test can bind the same port.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Returns {body, failure message, "true" if the listener ran on the main thread}. */
    private static String[] call(Activity activity, int tag, HashMap<String, String> map) throws InterruptedException {
        // Both listener methods write index 2, so once it is set the call has finished either way.
        final String[] result = new String[3];
        new AddShow().handleCall(activity, tag, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                result[0] = response;
                result[2] = String.valueOf(Looper.myLooper() == Looper.getMainLooper());
            }

            @Override
            public void onFailed(String message) {
                result[1] = message;
                result[2] = String.valueOf(Looper.myLooper() == Looper.getMainLooper());
            }
        });
        // handleCall answers asynchronously, so the main looper must be idled here before a
        // delivery on the main thread can happen at all.
        TestSupport.waitFor(() -> result[2] != null);
        return result;
    }

    private static JSONObject json(String[] result) throws Exception {
        assertEquals("true", result[2]);
        return new JSONObject(result[0]);
    }

    @Test
    public void callsIdentifyTheUserByTheStoredHeaders() throws Exception {
        server = TestSupport.startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TestSupport.login(activity, "social-a");
        HashMap<String, String> task = new HashMap<>();
        task.put("task", "1");
        // Earning once must raise the balance above zero, and a balance call must then show the
        // same figure, which proves both calls reached the same account.
        String earned = json(call(activity, Constants.TAG_ADD_COIN, task)).getJSONObject("data").getString("balance");
        assertTrue(Integer.parseInt(earned) > 0);
        assertEquals(earned, json(call(activity, Constants.TAG_BALANCE, new HashMap<String, String>()))
                .getJSONObject("data").getString("balance"));

        // A second login replaces the stored headers, so the same call now reaches a new account
        // whose balance is 0.
        TestSupport.login(activity, "social-b");
        assertEquals("0", json(call(activity, Constants.TAG_BALANCE, new HashMap<String, String>()))
                .getJSONObject("data").getString("balance"));

        // Pairing the second user's id with the first user's social id must be refused with status
        // "0", so the server checks both headers together.
        new StoreUserData(activity).setString("social_id", "social-a");
        assertEquals("0", json(call(activity, Constants.TAG_BALANCE, new HashMap<String, String>())).getString("status"));
    }

    @Test
    public void serverDownGivesOnFailedOnTheMainThread() throws Exception {
        // No server is started here, so the connection fails and only onFailed runs, still on the
        // main thread.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] result = call(activity, Constants.TAG_DATE, new HashMap<String, String>());
        assertNull(result[0]);
        assertTrue(result[1].length() > 0);
        assertEquals("true", result[2]);
    }
}
