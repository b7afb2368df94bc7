/*
 * Gives typed access to the views of the activity_redeem layout: a title bar with a back image,
 * two EditText inputs, a button and a LinearLayout container. The static inflate and bind
 * overloads all lead to the constructor. The constructor collects the root and the six ids in
 * sViewsWithIds into a seven-slot array and casts each slot to its field. No layout variables
 * exist, so the dirty flag tracks only whether a binding pass is still pending.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorvanex.app.R;

public class ActivityRedeemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each view id with its bindings slot; slot 0 stays for the root, so the six views use
     * slots 1 to 6, for example btn_redeem lands in slot 5 and becomes btnRedeem.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final EditText amount;
    @NonNull
    public final ImageView back;
    @NonNull
    public final Button btnRedeem;
    @NonNull
    public final EditText detail;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout title;
    /**
     * Changed under synchronized(this) everywhere but the constructor; nonzero means a pass is
     * pending.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.detail, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.btn_redeem, 5);
        sViewsWithIds.put(R.id.adView, 6);
    }

    public ActivityRedeemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;

        // Size 7 equals the root plus six mapped views, so it must match the largest slot in
        // sViewsWithIds plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.adView = (LinearLayout) bindings[6];
        this.amount = (EditText) bindings[4];
        this.back = (ImageView) bindings[2];
        this.btnRedeem = (Button) bindings[5];
        this.detail = (EditText) bindings[3];
        this.rootView = (RelativeLayout) bindings[0];
        // Clearing the root tag after the bind check leaves setRootTag to attach this binding to
        // the root.
        this.rootView.setTag(null);
        this.title = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind is called outside the lock, so the lock is held only while the flag
        // changes.
        requestRebind();
    }

    /**
     * Reports true from construction until the next executeBindings clears the flag.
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
            // Clearing under the lock means an invalidation that arrives later is
            // kept for the next pass.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, though this layout declares no variables to store.
        return true;
    }

    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRedeemBinding>inflate(inflater,
                R.layout.activity_redeem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params are applied, then hands the
        // view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_redeem, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRedeemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRedeemBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs, or is null, ends in a RuntimeException that includes the tag
        // it found.
        if ("layout/activity_redeem_0".equals(view.getTag())) {
            return new ActivityRedeemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

    }
}
