/*
 * Binds one NotificationPojo.Data item to a CardView that shows its text and creation date in two
 * TextViews. setNotification, or setVariable with id 1, stores the item, sets bit 0 of mDirtyFlags
 * and asks for a rebind; invalidateAll sets bit 1 instead. executeBindings takes and clears the
 * flags under the lock and reads the item once. When either bit is set, it writes the item's text
 * and created date through TextViewBindingAdapter.
 */
package com.dorvanex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.pojo.NotificationPojo;

public class AdapterNotificationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The item shown; it may be null, in which case both text views are given null. It is written
     * outside the lock, unlike mDirtyFlags.
     */
    @Nullable
    private NotificationPojo.Data mNotification;
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView tvCreatedDate;
    @NonNull
    public final TextView tvText;
    private long mDirtyFlags;

    static {
        // No id-only views here; mapBindings finds the root and both text views by their layout
        // tags, so slots 1 and 2 hold tvText and tvCreatedDate.
        sViewsWithIds = null;
    }

    public AdapterNotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;

        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootView = (CardView) bindings[0];
        this.rootView.setTag(null);
        this.tvCreatedDate = (TextView) bindings[2];
        this.tvCreatedDate.setTag(null);
        this.tvText = (TextView) bindings[1];
        this.tvText.setTag(null);
        setRootTag(root);
        // Sets bit 1, so the first pass fills both text views even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) means a full refresh; it is distinct from bit 0, which
            // setNotification sets.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids leave variableSet false, so the caller learns the variable was not applied; an
        // object of the wrong type for id 1 fails at the cast.
        boolean variableSet = true;
        switch (variableId) {
            // 1 is the binding id of the "notification" variable
            case 1:
                setNotification(
                        (com.dorvanex.app.pojo.NotificationPojo.Data) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setNotification(@Nullable NotificationPojo.Data notification) {
        // Stores the item, marks bit 0 under the lock, notifies property listeners with id 1 and
        // asks for a pass; several calls before that pass leave only the latest item.
        this.mNotification = notification;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public NotificationPojo.Data getNotification() {
        return this.mNotification;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed together under the lock, so a setNotification after this
            // point sets bit 0 again and its item is shown in a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationText = null;
        java.lang.String createdDate = null;
        // The field is read once, so both texts come from the same item in this pass.
        com.dorvanex.app.pojo.NotificationPojo.Data notification = mNotification;

        // Mask 0x3 covers both bits: after setNotification the flags are 1 and 1 & 3 = 1, after
        // invalidateAll they are 2 and 2 & 3 = 2, and either way the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {


            if (notification != null) {
                // read notification.text
                notificationText = notification.getText();
                // read notification.created_date
                createdDate = notification.getCreated_date();
            }
        }
        // Both views are written even when notification is null, in which case null is passed for
        // each text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvCreatedDate, createdDate);
            TextViewBindingAdapter.setText(this.tvText, notificationText);
        }
    }

    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterNotificationBinding>inflate(inflater,
                R.layout.adapter_notification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_notification, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNotificationBinding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in a RuntimeException naming the tag found.
        if ("layout/adapter_notification_0".equals(view.getTag())) {
            return new AdapterNotificationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

    }
}
