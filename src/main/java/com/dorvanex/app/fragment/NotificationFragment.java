package com.dorvanex.app.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.wang.avi.CustomLoader;
import com.dorvanex.app.R;
import com.dorvanex.app.adapter.NotificationAdapter;
import com.dorvanex.app.databinding.FragmentNotificationBinding;
import com.dorvanex.app.pojo.NotificationPojo;
import com.dorvanex.app.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows notifications fetched when the view is created, with a view from Util.getAdview added to
 * adView.
 */
public class NotificationFragment extends Fragment {


    FragmentNotificationBinding binding;
    Activity activity;
    private NotificationAdapter notificationAdapter;
    private CustomLoader customLoader;
    /**
     * The adapter holds this same list instance. Each response replaces its contents and the
     * adapter is notified, so the field must not be reassigned.
     */
    ArrayList<NotificationPojo.Data> notificationList = new ArrayList<>();

    Gson gson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_notification, container, false);

        activity = getActivity();

        customLoader = new CustomLoader(activity,false);

        binding.notification.setLayoutManager(new LinearLayoutManager(activity));
        notificationAdapter = new NotificationAdapter(activity,notificationList);
        binding.notification.setAdapter(notificationAdapter);

        binding.adView.addView(Util.getAdview(activity));

        // The pager makes this view again when it comes back to the page, so each answer replaces
        // what notificationList held.
        getNotifications();

        return binding.getRoot();
    }

    private void getNotifications() {

        customLoader.showLoader();
        HashMap<String,String> map = new HashMap<>();
        // The empty map sends no parameters with this request.
        new AddShow().handleCall(activity, Constants.TAG_GET_NOTIFICATION, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                customLoader.dismissLoader();
                NotificationPojo notificationPojo = gson.fromJson(response,NotificationPojo.class);

                // The loader is already dismissed here. Status "1" replaces the data; any other
                // status shows the response message in an error dialog.
                if (notificationPojo.getStatus().equals("1"))
                {
                    notificationList.clear();
                    notificationList.addAll(notificationPojo.getData());
                    notificationAdapter.notifyDataSetChanged();
                }
                else
                {
                    CustomLoader.showErrorDialog(activity,notificationPojo.getMsg());
                }

            }

            @Override
            public void onFailed(String msg) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(activity,msg);
            }
        });

    }
}
