/*
 * Shows the wallet balance above two list pages, Transaction and Redeem, and opens RedeemActivity
 * from the redeem button. The balance is fetched once on creation and again when RedeemActivity
 * returns RESULT_OK. Each fetch shows the value and stores it as current_balance.
 */
package com.dorvanex.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.StoreUserData;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.wang.avi.CustomLoader;
import com.dorvanex.app.R;
import com.dorvanex.app.adapter.InnerPagerAdapter;
import com.dorvanex.app.databinding.ActivityWalletBinding;
import com.dorvanex.app.fragment.RedeemListFragment;
import com.dorvanex.app.fragment.TransactionListFragment;
import com.dorvanex.app.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletActivity extends AppCompatActivity {

    Activity activity;
    ActivityWalletBinding binding;
    TransactionListFragment transactionListFragment;
    RedeemListFragment redeemListFragment;
    InnerPagerAdapter innerPagerAdapter;
    /**
     * Index 0 is the transaction list and index 1 the redeem list, matching the order added to
     * mFragments; the tab layout labels the pager pages with these titles.
     */
    private final String[] mTitles = {"Transaction", "Redeem"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private StoreUserData storeUserData;
    private CustomLoader customLoader;
    /**
     * Request code for RedeemActivity; onActivityResult checks for it so that only this activity's
     * results trigger a refresh.
     */
    private static final int REDEEM_CALL_FLAG = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = WalletActivity.this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_wallet);

        customLoader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);

        binding.walletReddemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(WalletActivity.this, RedeemActivity.class), REDEEM_CALL_FLAG);
            }
        });

        redeemListFragment = new RedeemListFragment();
        transactionListFragment = new TransactionListFragment();
        mFragments.clear();
        mFragments.add(transactionListFragment);
        mFragments.add(redeemListFragment);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.adView.addView(Util.getAdview(activity));

        innerPagerAdapter = new InnerPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);

        binding.viewPagerWallet.setAdapter(innerPagerAdapter);

        // Bound after setAdapter, so the pager already has its two pages when the tabs attach.
        binding.walletTabLayout.setViewPager(binding.viewPagerWallet, mTitles);

        storeUserData = new StoreUserData(activity);
        callBalanceApi();
    }

    /**
     * RedeemActivity answers RESULT_OK after a request that took its amount off the balance.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A redeem left with Back before sending returns RESULT_CANCELED, so the shown balance
        // stays as it was.
        if (requestCode == REDEEM_CALL_FLAG && resultCode == RESULT_OK) {
            callBalanceApi();
        }
    }

    /**
     * Loads the balance with an empty parameter map. On status "1" the balance string from data is
     * shown unchanged and saved under current_balance. Any other status shows the server's msg,
     * and a reply that fails to parse shows a fixed error. Both outcomes call dismissLoader.
     */
    private void callBalanceApi() {
        new AddShow().handleCall(WalletActivity.this, Constants.TAG_BALANCE, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                customLoader.dismissLoader();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.getString("status").equals("1")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        binding.walletBalance.setText(data.getString("balance"));
                        storeUserData.setString("current_balance", data.getString("balance"));

                    } else {
                        CustomLoader.showErrorDialog(WalletActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomLoader.showErrorDialog(WalletActivity.this, "Failed to retrieve data.");
                }
            }

            @Override
            public void onFailed(String message) {
                customLoader.dismissLoader();
                // A failed call shows its own message, while a parse failure above shows the fixed
                // text.
                CustomLoader.showErrorDialog(WalletActivity.this, message);
            }
        });
    }
}
