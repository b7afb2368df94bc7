/*
 * Gives the home fragment typed access to the name and balance text views, the wallet and invite
 * buttons and the adView container of fragment_home. The inflate or bind factories produce it, the
 * constructor fills the public fields from mapBindings using the static id-to-slot table, and the
 * root keeps this binding through setRootTag. No variables are bound, so the dirty flag only
 * tracks whether a rebind is queued, and executeBindings writes nothing into the views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.R;

public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each view id an index in the bindings array: tv_name 1, tv_balance 2, btn_wallet 3,
     * btn_invite 4, adView 5; the root always takes 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final Button btnInvite;
    @NonNull
    public final Button btnWallet;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvName;
    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings; reads and writes hold the lock on
     * this.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_balance, 2);
        sViewsWithIds.put(R.id.btn_wallet, 3);
        sViewsWithIds.put(R.id.btn_invite, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are registered, so onFieldChange never has work.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;

        // Six slots, the root and the five mapped views; every cast below uses the same index as
        // sViewsWithIds, so adding a view needs both the table and this count raised.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.adView = (LinearLayout) bindings[5];
        this.btnInvite = (Button) bindings[4];
        this.btnWallet = (Button) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping; setRootTag then keys this binding
        // onto the root for DataBindingUtil.getBinding.
        this.rootView.setTag(null);
        this.tvBalance = (TextView) bindings[2];
        this.tvName = (TextView) bindings[1];
        setRootTag(root);
        // Queues the first pass, which leaves hasPendingBindings true until it runs.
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
        // Only clears the flag; the text views are set by the fragment, not here.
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
        // Any id is accepted and dropped, since the class holds no variable fields.
        return true;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater,
                R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container supplies layout params, and reuses bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
        // The root's layout tag must name fragment_home; a root from another layout makes this
        // throw a RuntimeException that shows the tag found.
        if ("layout/fragment_home_0".equals(view.getTag())) {
            return new FragmentHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

    }
}
