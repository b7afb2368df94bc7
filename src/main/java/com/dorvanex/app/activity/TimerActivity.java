/*
 * Keeps a screen with two banners open for about three seconds, then returns RESULT_OK and closes.
 * It waits 1000 ms, then runs a 2000 ms countdown that shows the remaining whole seconds in tvMsg.
 */
package com.dorvanex.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.dorvanex.app.R;
import com.dorvanex.app.databinding.ActivityTimerBinding;
import com.dorvanex.app.util.Util;

public class TimerActivity extends AppCompatActivity {

    Handler handler;
    ActivityTimerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(TimerActivity.this, R.layout.activity_timer);

        timer();
        binding.bannerTop.addView(Util.getAdview(TimerActivity.this));
        binding.bannerBottom.addView(Util.getAdview(TimerActivity.this));
    }

    private void timer() {

        // Created in onCreate, this Handler runs its Runnable on the main thread, which lets the
        // countdown update tvMsg.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new CountDownTimer(2000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Integer division truncates: 1998 ms shows 1 and 999 ms shows 0.
                        long second = millisUntilFinished / 1000;
                        Log.d("Left Time **** : ", "" + second);
                        binding.tvMsg.setText("" + second);
                    }

                    public void onFinish() {
                        setResult(RESULT_OK);
                        finish();
                    }
                }.start();
            }
        }, 1000);


    }

}
