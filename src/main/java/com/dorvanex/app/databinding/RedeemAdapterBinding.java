/*
 * Fills one redeem row from a RedeemPojo.Data. setRedeem stores the item, sets dirty bit 0x1 and
 * asks for a rebind; executeBindings then takes and clears the flags under the lock and writes
 * four getters into the four text views. invalidateAll uses bit 0x2 instead, and either bit causes
 * the full write, so the constructor's first pass and any later setRedeem refresh every field.
 * Views are found through their binding tags, as sViewsWithIds is null.
 */
package com.dorvanex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.pojo.RedeemPojo;

/**
 * Binding for adapter_redeem. Its one variable, redeem (BR id 2), fills the number, amount,
 * status and created date of a redeem request into four text views.
 */
public class RedeemAdapterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because none of the views has an id this binding needs; mapBindings finds them only by
     * their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private RedeemPojo.Data mRedeem;
    /* flag 0 (0x1L): redeem; flag 1 (0x2L): rebind everything */
    private long mDirtyFlags = -1L;

    public RedeemAdapterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 registers no observable fields, so changes inside the data object are not watched
        // and onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four tagged text views binding_1 to binding_4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag is cleared right after mapping so that only the binding holds the view, not the
        // build-time tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, which writes the four texts even before any
        // redeem item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for rebind everything; executeBindings tests the 0x3 mask, so this
            // alone is enough to repaint all four views.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, meaning a setRedeem or invalidateAll has not yet reached
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the BR id of "redeem" in DataBinderMapperImpl.
        if (variableId == 2) {
            setRedeem((RedeemPojo.Data) variable);
            return true;
        }
        // False for any other id, so DataBindingUtil callers can see the variable does not belong
        // to this layout.
        return false;
    }

    public void setRedeem(@Nullable RedeemPojo.Data redeem) {
        this.mRedeem = redeem;
        synchronized (this) {
            // OR keeps the 0x2 bit if a full rebind is already pending, so neither request is lost
            // before the next pass.
            this.mDirtyFlags |= 1L;
        }
        // Notifies callbacks on this binding that property 2 changed, then asks the base class to
        // schedule executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public RedeemPojo.Data getRedeem() {
        return this.mRedeem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock, so a setRedeem that arrives
            // during the writes sets a new bit and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RedeemPojo.Data redeem = mRedeem;
        String number = null;
        String amount = null;
        String status = null;
        String createdDate = null;

        // Example: after setRedeem, flags are 0x1 and 0x1 & 0x3 is 1, so all four texts are set;
        // with no pending change the mask gives 0 and the views stay as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the four strings stay null and the views below are set to null,
            // which clears a recycled row's old values.
            if (redeem != null) {
                number = redeem.getNumber();
                amount = redeem.getAmount();
                status = redeem.getStatus();
                createdDate = redeem.getCreatedDate();
            }
            TextViewBindingAdapter.setText(this.mboundView1, number);
            TextViewBindingAdapter.setText(this.mboundView2, amount);
            TextViewBindingAdapter.setText(this.mboundView3, status);
            TextViewBindingAdapter.setText(this.mboundView4, createdDate);
        }
    }

    @NonNull
    public static RedeemAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedeemAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RedeemAdapterBinding>inflate(inflater,
                R.layout.adapter_redeem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RedeemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedeemAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_redeem, null, false), bindingComponent);
    }

    @NonNull
    public static RedeemAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RedeemAdapterBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent bindingComponent) {
        if ("layout/adapter_redeem_0".equals(view.getTag())) {
            return new RedeemAdapterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
