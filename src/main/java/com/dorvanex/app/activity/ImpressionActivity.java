package com.dorvanex.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.StoreUserData;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.wang.avi.CustomLoader;
import com.dorvanex.app.R;
import com.dorvanex.app.databinding.ActivityImpressionBinding;
import com.dorvanex.app.util.Util;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One task: the timer screen, then the fullscreen ad. A click on the ad (and, where install is
 * "true", a newly installed app) completes the task and credits its coins on the server.
 */
public class ImpressionActivity extends AppCompatActivity {

    private static final int TIMER_CALL_FLAG = 11;

    Activity activity;
    ActivityImpressionBinding binding;
    StoreUserData storeUserData;
    InterstitialAd interstitialAd;
    String tast_impression, task_clicked, task, install;
    int installAppCount;
    boolean adClicked = false;
    boolean completing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = ImpressionActivity.this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_impression);
        storeUserData = new StoreUserData(activity);

        Intent intent = getIntent();
        tast_impression = intent.getStringExtra("tast_impression");
        task_clicked = intent.getStringExtra("task_clicked");
        task = intent.getStringExtra("task");
        install = intent.getStringExtra("install");
        installAppCount = intent.getIntExtra("installAppCount", 0);

        binding.tvMsg.setText("Task " + task + ": wait for the timer, then watch the ad");
        startActivityForResult(new Intent(activity, TimerActivity.class), TIMER_CALL_FLAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TIMER_CALL_FLAG) {
            if (resultCode == RESULT_OK) {
                showAd();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user comes back here after following the ad (and maybe installing its app).
        if (adClicked) {
            checkTask();
        }
    }

    private void showAd() {
        binding.tvMsg.setText("Loading ad...");
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(storeUserData.getString("client_fullscreen"));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                binding.tvMsg.setText("The ad failed to load (error " + errorCode + "). Please try task " + task + " again later.");
            }

            @Override
            public void onAdOpened() {
                storeUserData.setInt(tast_impression, storeUserData.getInt(tast_impression) + 1);
                checkTask();
            }

            @Override
            public void onAdClicked() {
                adClicked = true;
                checkTask();
            }

            @Override
            public void onAdClosed() {
                if (!adClicked) {
                    binding.tvMsg.setText("The ad was closed before it was clicked. Go back and open task " + task + " again.");
                }
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Tells the user what is still to do, or completes the task when nothing is left.
     */
    private void checkTask() {
        if (!adClicked) {
            binding.tvMsg.setText("Click the ad to complete task " + task);
        } else if ("true".equals(install) && Util.getInstalledAppCount(activity) <= installAppCount) {
            binding.tvMsg.setText("Install the app from the ad, then come back to complete task " + task);
        } else {
            addCoin();
        }
    }

    private void addCoin() {
        if (completing) {
            return;
        }
        completing = true;

        final CustomLoader customLoader = new CustomLoader(activity, false);
        customLoader.showLoader();

        HashMap<String, String> map = new HashMap<>();
        map.put("task", task);

        new AddShow().handleCall(activity, Constants.TAG_ADD_COIN, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                customLoader.dismissLoader();
                completing = false;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        storeUserData.setInt(task_clicked, 1);
                        Toast.makeText(activity, "Task " + task + " is completed", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        CustomLoader.showErrorDialog(activity, jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    CustomLoader.showErrorDialog(activity, e.getMessage());
                }
            }

            @Override
            public void onFailed(String message) {
                customLoader.dismissLoader();
                completing = false;
                CustomLoader.showErrorDialog(activity, message);
            }
        });
    }
}
