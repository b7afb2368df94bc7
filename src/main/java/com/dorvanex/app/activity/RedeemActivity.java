/*
 * Collects a payout number and an amount, checks that neither is blank, and sends them as a redeem
 * request. A status "1" reply shows a success dialog that can't be cancelled, and both of its
 * buttons set RESULT_OK and close the screen, so the calling wallet screen refreshes its balance.
 * Any other status shows the server's msg.
 */
package com.dorvanex.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.wang.avi.CustomLoader;
import com.dorvanex.app.R;
import com.dorvanex.app.databinding.ActivityRedeemBinding;
import com.dorvanex.app.util.Util;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemActivity extends AppCompatActivity {

    Activity activity;
    ActivityRedeemBinding binding;
    CustomLoader customLoader;
    /**
     * Cleared before each request, so it only ever carries the amount and number of the latest
     * attempt.
     */
    HashMap<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = RedeemActivity.this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_redeem);

        customLoader = new CustomLoader(this, false);

        binding.adView.addView(Util.getAdview(activity));

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The number is checked before the amount, so with both blank only the number
                // message appears. Only emptiness after trimming is checked, not format or value.
                if (binding.detail.getText().toString().trim().isEmpty()){
                    CustomLoader.showErrorDialog(RedeemActivity.this, "Please enter paytm number.");
                } else if (binding.amount.getText().toString().trim().isEmpty()){
                    CustomLoader.showErrorDialog(RedeemActivity.this, "Please enter redeem amount.");
                } else {
                    callRedeemApi();
                }
            }
        });
    }

    private void callRedeemApi() {

        customLoader.showLoader();

        map.clear();
        map.put("amount", binding.amount.getText().toString().trim());
        map.put("number", binding.detail.getText().toString().trim());

        new AddShow().handleCall(RedeemActivity.this, Constants.TAG_MAKE_REQUEST, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {

                try {
                    // Dismissed first so the loader is gone before either dialog opens, including
                    // when parsing fails.
                    customLoader.dismissLoader();

                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(RedeemActivity.this);
                        builder.setTitle("Success");
                        builder.setMessage("Redeem Request Received. Will Process Payment Within 48 hours. Give 5 Star Rating To Get Fast Payment.");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // RESULT_OK is set before leaving so the calling activity receives
                                // it; onBackPressed then finishes this activity.
                                setResult(RESULT_OK);
                                onBackPressed();
                            }
                        });
                        builder.setNegativeButton("Rate us", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Opens the store page built from this app's package name, then
                                // still sets RESULT_OK and leaves, just as OK does.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                setResult(RESULT_OK);
                                onBackPressed();
                            }
                        });
                        // The dialog can't be cancelled, so it closes only through one of its two
                        // buttons, and the result is set either way.
                        builder.setCancelable(false);
                        builder.create().show();

                    } else {
                        // Any status other than "1" shows the server's msg. If msg is missing,
                        // getString throws and the catch shows the generic error instead.
                        CustomLoader.showErrorDialog(RedeemActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomLoader.showErrorDialog(RedeemActivity.this, "Failed to retrieve data.");
                }
            }

            @Override
            public void onFailed(String message) {
                // A failed call only hides the loader; the user sees no message.
                customLoader.dismissLoader();
            }
        });
    }
}
