package com.dorvanex.app.activity;

import add.Native.com.admodule.StoreUserData;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorvanex.app.R;
import com.dorvanex.app.databinding.ActivityInviteBinding;
import com.dorvanex.app.util.Util;

/**
 * Shows the user's referral code (their user id) and shares an invite whose store link carries
 * that code as its referrer.
 */
public class InviteActivity extends AppCompatActivity {

    Activity activity;
    ActivityInviteBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = InviteActivity.this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_invite);

        final String code = new StoreUserData(activity).getString("user_id");
        binding.tvCode.setText(code);

        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Join me on " + getString(R.string.app_name)
                        + " and earn coins with my referral code " + code + ": "
                        + "https://play.google.com/store/apps/details?id=" + getPackageName() + "&referrer=" + code);
                startActivity(Intent.createChooser(intent, "Invite via"));
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.adView.addView(Util.getAdview(activity));
    }
}
