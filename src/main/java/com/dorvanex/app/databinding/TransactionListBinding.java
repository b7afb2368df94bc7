/*
 * Holds the views of the fragment_transaction_list layout: the root layout, a LinearLayout and a
 * RecyclerView, exposed as fields once bind or inflate has checked the root tag. It declares no
 * variables and no binding expressions. The dirty-flag methods therefore only track whether a
 * rebind is pending, and executeBindings writes nothing to the views.
 */
package com.dorvanex.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;

public class TransactionListBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The two id-only views take slots 1 and 2 and slot 0 is the root, so mapBindings is asked
        // for three slots.
        sViewsWithIds.put(R.id.lin_walletFragment, 1);
        sViewsWithIds.put(R.id.rec_transaction, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TransactionListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.linWalletFragment = ((android.widget.LinearLayout) bindings[1]);
        this.mboundView0 = ((android.widget.RelativeLayout) bindings[0]);
        // Only the root's tag is cleared here; the other two views are located through their ids
        // in sViewsWithIds.
        this.mboundView0.setTag(null);
        this.recTransaction = ((android.support.v7.widget.RecyclerView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static TransactionListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TransactionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent dataBindingComponent) {
        return android.databinding.DataBindingUtil.<TransactionListBinding>inflate(inflater, R.layout.fragment_transaction_list, container, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static TransactionListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TransactionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.fragment_transaction_list, null, false), component);
    }

    @NonNull
    public static TransactionListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TransactionListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent dataBindingComponent) {
        // Rejects any view whose tag is not exactly layout/fragment_transaction_list_0, including
        // a null tag, by throwing a RuntimeException that names the tag found.
        if (!"layout/fragment_transaction_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TransactionListBinding(dataBindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. It stays set until executeBindings clears it, so
            // hasPendingBindings returns true from construction until the first rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set even though nothing is stored and the value is
        // ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the mask, since there is no text or listener to write.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public final android.widget.LinearLayout linWalletFragment;
    @NonNull
    public final android.support.v7.widget.RecyclerView recTransaction;
}
