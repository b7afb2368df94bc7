package com.dorvanex.app.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.databinding.AdapterNotificationBinding;
import com.dorvanex.app.pojo.NotificationPojo;

import java.util.ArrayList;

/**
 * One card per notification, bound through AdapterNotificationBinding. Shows the list it was
 * given, so later additions to that list appear after notifyDataSetChanged.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<NotificationPojo.Data> notificationList;

    public NotificationAdapter(Context context, ArrayList<NotificationPojo.Data> notificationList) {
        this.context = context;
        this.notificationList = notificationList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterNotificationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_notification, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.setNotification(notificationList.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final AdapterNotificationBinding binding;

        ViewHolder(AdapterNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
