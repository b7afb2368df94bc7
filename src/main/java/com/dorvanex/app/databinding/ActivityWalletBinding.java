/*
 * Gives typed access to the views of the activity_wallet layout: a title bar with a back image, a
 * balance TextView, a second TextView, a SlidingTabLayout, a ViewPager and a LinearLayout
 * container. The static inflate overloads and bind lead to the constructor. It lets mapBindings
 * collect the root and the seven ids from sViewsWithIds into an eight-slot array and casts every
 * slot to its field. The dirty flag only records a pending binding pass, since no variables exist;
 * setVariable still reports every id as handled.
 */
package com.dorvanex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorvanex.app.R;

public class ActivityWalletBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 1 to 7, with slot 0 left for the root; for example
     * wallet_reddem_button maps to 4, so bindings[4] becomes walletReddemButton.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final ImageView back;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout title;
    @NonNull
    public final ViewPager viewPagerWallet;
    @NonNull
    public final TextView walletBalance;
    @NonNull
    public final TextView walletReddemButton;
    @NonNull
    public final SlidingTabLayout walletTabLayout;
    /**
     * Nonzero while a pass is pending; changed under synchronized(this) after construction.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.wallet_balance, 3);
        sViewsWithIds.put(R.id.wallet_reddem_button, 4);
        sViewsWithIds.put(R.id.walletTabLayout, 5);
        sViewsWithIds.put(R.id.viewPagerWallet, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }

    public ActivityWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;

        // Eight slots: the root plus seven mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.adView = (LinearLayout) bindings[7];
        this.back = (ImageView) bindings[2];
        this.rootView = (RelativeLayout) bindings[0];
        // The root's tag is dropped after bind has checked it; setRootTag then stores this binding
        // on the root.
        this.rootView.setTag(null);
        this.title = (RelativeLayout) bindings[1];
        this.viewPagerWallet = (ViewPager) bindings[6];
        this.walletBalance = (TextView) bindings[3];
        this.walletReddemButton = (TextView) bindings[4];
        this.walletTabLayout = (SlidingTabLayout) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings resets the flag to 0.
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
            // The reset happens under the lock, so an invalidation
            // arriving afterwards triggers another pass.
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * No observables are registered, so it returns false for every field.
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
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and binds it; with attachToRoot true the result is
        // added to root.
        return DataBindingUtil.<ActivityWalletBinding>inflate(inflater,
                R.layout.activity_wallet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the layout tag.
        return bind(inflater.inflate(R.layout.activity_wallet, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
        // Only the exact layout tag is accepted; anything else, null included, throws a
        // RuntimeException naming the tag found.
        if ("layout/activity_wallet_0".equals(view.getTag())) {
            return new ActivityWalletBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

    }
}
