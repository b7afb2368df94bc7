/*
 * Gives typed access to the notification RecyclerView and the adView container in
 * fragment_notification. A static inflate or bind call creates it, the constructor pulls both
 * views out of the array mapBindings fills from the static id-to-slot table, and setRootTag links
 * the binding to the root. The layout declares no variables, so executeBindings has nothing to
 * write and only clears the flag that invalidateAll sets.
 */
package com.dorvanex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorvanex.app.R;

public class FragmentNotificationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index of each mapped view in the bindings array: notification 1, adView 2, with the root
     * fixed at 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final RecyclerView notification;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Holds 1 while a pass is pending after invalidateAll and 0 once executeBindings has run;
     * changed only under the lock on this.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification, 1);
        sViewsWithIds.put(R.id.adView, 2);
    }

    public FragmentNotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are registered with the base class, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;

        // Three slots, the root and two mapped views; the casts below must use the same indexes as
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.adView = (LinearLayout) bindings[2];
        this.notification = (RecyclerView) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapBindings has used it, and setRootTag then
        // stores this binding on the root.
        this.rootView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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

    @Override
    protected void executeBindings() {
        // Nothing is written to the views here, as no variable is bound; the RecyclerView gets its
        // content from whoever holds the binding.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored, because there are no variable fields to set.
        return true;
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentNotificationBinding>inflate(inflater,
                R.layout.fragment_notification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then uses
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_notification, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNotificationBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_notification passes; any other view makes this throw a
        // RuntimeException that includes the tag it found.
        if ("layout/fragment_notification_0".equals(view.getTag())) {
            return new FragmentNotificationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

    }
}
