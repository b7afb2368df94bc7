/*
 * Drives the daily task flow under Robolectric, against a local API server that is started and
 * logged into before each test. A tap on a MainActivity task row either starts ImpressionActivity
 * or, for a locked or finished task, only shows a toast. ImpressionActivity first asks
 * TimerActivity for a result, and a RESULT_OK answer brings up an ad dialog whose click completes
 * the task. Completion is checked three ways: the per-day StoreUserData counters, the server
 * balance and the activity result.
 */
package com.dorvanex.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import add.Native.com.admodule.Constants;
import add.Native.com.admodule.StoreUserData;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.TestSupport;
import com.dorvanex.app.util.Constant;

import java.time.Duration;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskFlowTest {

    apiserver.ApiServer server;
    StoreUserData store;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(RuntimeEnvironment.getApplication(), "task-user");
        store = new StoreUserData(RuntimeEnvironment.getApplication());
        // Cleared so the wait below passes only once MainActivity has fetched the date again; a
        // date left from an earlier test would let it pass at once.
        Constant.DATE = "";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every task key in the assertions ends with Constant.DATE, so nothing is tapped before it
        // and client_fullscreen have arrived.
        TestSupport.waitFor(() -> !Constant.DATE.isEmpty() && !store.getString("client_fullscreen").isEmpty());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps a task row; returns the ImpressionActivity intent it started, or null. */
    private Intent tapTask(int id) {
        main.findViewById(id).performClick();
        // Runs the click's posted work so a started activity, if any, is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the click only showed a toast, which is how the locked and completed cases are
        // told apart from a real start.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the task, lets the timer answer RESULT_OK, and clicks the shown ad. */
    private ActivityController<ImpressionActivity> runTaskToAdClick(Intent toTask) {
        // setup() runs create through resume, and during it ImpressionActivity asks TimerActivity
        // for a result.
        ActivityController<ImpressionActivity> controller = Robolectric.buildActivity(ImpressionActivity.class, toTask).setup();
        ShadowActivity.IntentForResult toTimer = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(TimerActivity.class.getName(), toTimer.intent.getComponent().getClassName());
        // Answers as if the countdown finished; the idle that follows lets the activity show its
        // ad dialog.
        shadowOf(controller.get()).receiveResult(toTimer.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The content frame holds the ad layout, and the first child of its first child is taken
        // as the clickable ad, so a change to that nesting breaks every test using this helper.
        ViewGroup content = (ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(0).performClick();
        return controller;
    }

    private int balance() throws Exception {
        String body = TestSupport.post(main, Constants.URL_BALANCE, new HashMap<String, String>());
        // JSONObject.getInt also parses a numeric string, so either form of the balance field
        // works.
        return new JSONObject(body).getJSONObject("data").getInt("balance");
    }

    @Test
    public void taskOneGoesTimerAdClickAndEarnsCoins() throws Exception {
        int before = balance();
        Intent toTask = tapTask(R.id.ll_task_one);
        assertEquals(ImpressionActivity.class.getName(), toTask.getComponent().getClassName());
        assertEquals("1", toTask.getStringExtra("task"));
        assertEquals("false", toTask.getStringExtra("install"));
        assertEquals("Click_1" + Constant.DATE, toTask.getStringExtra("task_clicked"));

        final ImpressionActivity task = runTaskToAdClick(toTask).get();
        // Finishing follows asynchronous work, so it is polled rather than checked at once.
        TestSupport.waitFor(() -> task.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(task).getResultCode());
        assertEquals("Task 1 is completed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.getInt("Click_1" + Constant.DATE));
        assertEquals(1, store.getInt("Impression_1" + Constant.DATE));
        // Task 1 credits 10 coins, so a balance of 0 before must read 10 after.
        assertEquals(before + 10, balance());
        // With Click_1 now counted, task 2 is unlocked and its tap starts the task.
        assertEquals("2", tapTask(R.id.ll_task_two).getStringExtra("task"));
    }

    @Test
    public void lockedDoneAndInstallRequiredTasks() throws Exception {
        // Nothing is counted for today yet, so task 2 is locked: no activity starts and only a
        // toast appears.
        assertEquals(null, tapTask(R.id.ll_task_two));
        assertEquals("Complete task 1 first", ShadowToast.getTextOfLatestToast());

        // Marking tasks 1 and 2 as clicked today makes task 1 count as done and opens task 3.
        store.setInt("Click_1" + Constant.DATE, 1);
        store.setInt("Click_2" + Constant.DATE, 1);
        assertEquals(null, tapTask(R.id.ll_task_one));
        assertEquals("Task 1 is completed", ShadowToast.getTextOfLatestToast());

        Intent toTask = tapTask(R.id.ll_task_three);
        assertEquals("true", toTask.getStringExtra("install"));
        ActivityController<ImpressionActivity> controller = runTaskToAdClick(toTask);
        TextView msg = controller.get().findViewById(R.id.tv_msg);
        // A second after the ad click the activity is still open and shows the install prompt
        // instead of finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(controller.get().isFinishing());
        assertTrue(msg.getText().toString().startsWith("Install the app"));
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());

        // Once a package is added to the shadow package manager, the next resume completes the
        // task and counts Click_3.
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.installed";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        shadowOf(main.getPackageManager()).installPackage(app);
        controller.pause().resume();
        final ImpressionActivity task = controller.get();
        TestSupport.waitFor(() -> task.isFinishing());
        assertEquals(1, store.getInt("Click_3" + Constant.DATE));
        assertEquals(Activity.RESULT_OK, shadowOf(task).getResultCode());
    }

    @Test
    public void timerCountsDownThenFinishesOk() {
        TimerActivity timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
        TextView msg = timer.findViewById(R.id.tv_msg);
        // At 1500 ms the count shows 2 or 1, depending on where the ticks fall, and the timer has
        // not finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(msg.getText().toString().matches("[12]"));
        assertFalse(timer.isFinishing());
        // By 4500 ms in all the countdown has ended with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(timer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(timer).getResultCode());
    }
}
