/*
 * Home screen fragment built on FragmentHomeBinding. onCreateView inflates the layout, keeps the
 * host activity and a StoreUserData made from it, wires the wallet and invite buttons to start
 * their activities, and adds the view from Util.getAdview to the adView container.
 */
package com.dorvanex.app.fragment;

import add.Native.com.admodule.StoreUserData;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.activity.InviteActivity;
import com.dorvanex.app.activity.WalletActivity;
import com.dorvanex.app.databinding.FragmentHomeBinding;
import com.dorvanex.app.util.Util;

/**
 * Shows the user's name and the balance WalletActivity last cached, both read again on every
 * resume, with buttons to the wallet and the invite screen.
 */
public class HomeFragment extends Fragment {

    FragmentHomeBinding binding;
    Activity activity;
    StoreUserData storeUserData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        activity = getActivity();
        // Made once per view creation and reused by onResume, which must therefore run after
        // onCreateView.
        storeUserData = new StoreUserData(activity);

        binding.btnWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, WalletActivity.class));
            }
        });

        binding.btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, InviteActivity.class));
            }
        });

        // The adView container is a LinearLayout in the layout, and this call appends the returned
        // view to it.
        binding.adView.addView(Util.getAdview(activity));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading here rather than in onCreateView means that coming back from WalletActivity or
        // InviteActivity redraws both values.
        binding.tvName.setText(storeUserData.getString("name"));
        binding.tvBalance.setText(storeUserData.getString("current_balance"));
    }
}
