/*
 * Gives typed access to the recRedeem list of fragment_redeem_list. A static inflate or bind call
 * produces it, the constructor pulls the list from the array mapBindings fills using the one-entry
 * id-to-slot table, and setRootTag links the binding to the RelativeLayout root. There are no
 * bound variables, so executeBindings only clears the flag that invalidateAll sets.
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
import android.widget.RelativeLayout;

import com.dorvanex.app.R;

/**
 * Binding for fragment_redeem_list. It has no variables and exposes the RecyclerView recRedeem.
 */
public class RedeemListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps rec_redeem to index 1; index 0 always holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recRedeem;
    /**
     * Nonzero while a rebind is queued; the constructor's invalidateAll sets it to 1 and
     * executeBindings clears it under the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rec_redeem, 1);
    }

    public RedeemListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 registers no observable fields, so onFieldChange never receives a change.
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the RecyclerView at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it; setRootTag below then stores
        // this binding on the root instead.
        this.mboundView0.setTag(null);
        this.recRedeem = (RecyclerView) bindings[1];
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reads true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll until the next executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to views here; the list's adapter is set by the code that holds
            // the binding.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, since there are no variable fields.
        return true;
    }

    @NonNull
    public static RedeemListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedeemListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RedeemListBinding>inflate(inflater,
                R.layout.fragment_redeem_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RedeemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedeemListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root gets no layout params from a container, then
        // reuses bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_redeem_list, null, false), bindingComponent);
    }

    @NonNull
    public static RedeemListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedeemListBinding bind(@NonNull View view,
                                         @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_redeem_list passes; any other view makes this throw a
        // RuntimeException carrying the tag it found.
        if ("layout/fragment_redeem_list_0".equals(view.getTag())) {
            return new RedeemListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
