/*
 * Gives typed access to the views of the activity_timer layout: a message TextView and two
 * LinearLayout banners under a RelativeLayout root. Each inflate and bind overload ends in the
 * constructor. There, mapBindings fills a four-slot array from the root and the ids in
 * sViewsWithIds, and each slot is cast to its field. Because no variables are declared,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a pending flag.
 */
package com.dorvanex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvanex.app.R;

public class ActivityTimerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the id-bound views; slot 0 is the root, so banner_top, tv_msg and
     * banner_bottom take 1, 2 and 3, and the casts in the constructor follow these numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout bannerBottom;
    @NonNull
    public final LinearLayout bannerTop;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvMsg;
    /**
     * Starts at -1 and becomes 1 in invalidateAll; it is zero only after executeBindings.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_top, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
        sViewsWithIds.put(R.id.banner_bottom, 3);
    }

    public ActivityTimerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;

        // Four slots: the root plus the three ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bannerBottom = (LinearLayout) bindings[3];
        this.bannerTop = (LinearLayout) bindings[1];
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvMsg = (TextView) bindings[2];
        // Once the root's tag has served the check in bind it is cleared, and setRootTag ties this
        // binding to the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is set before requestRebind, so the pass it asks for finds the binding dirty.
        requestRebind();
    }

    /**
     * True whenever the flag is nonzero, as it is straight after construction.
     */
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
        synchronized (this) {
            // The flags are cleared under the lock, so a change after this line sets a
            // bit again and leads to another pass.
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Nothing is observed, so this always reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTimerBinding>inflate(inflater,
                R.layout.activity_timer, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default component, which the other inflate overload passes on to bind.
     */
    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_timer, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTimerBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent bindingComponent) {
        // The exact layout tag is required; a mismatch throws a RuntimeException with the tag that
        // was found.
        if ("layout/activity_timer_0".equals(view.getTag())) {
            return new ActivityTimerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

    }
}
