/*
 * Holds the views of the adapter_transaction layout and copies the title, amount and created date
 * of one TransactionPojo.Data into three TextViews. The static factories inflate or check a view
 * and build the binding, and the constructor then maps the tagged views and marks everything
 * dirty. setTransaction or setVariable stores the item and sets a dirty bit. executeBindings, run
 * when the base class rebinds, clears the bits and writes the text. The dirty mask is the state
 * these callers share, and it is read and written only inside synchronized blocks.
 */
package com.dorvanex.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.pojo.TransactionPojo;

public class TransactionAdapterBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views that have ids but no binding expression take slots 4 to 6 of the array that
        // mapBindings fills. Slots 0 to 3 hold the root and the three expression-bound TextViews.
        sViewsWithIds.put(R.id.coin_top_rel, 4);
        sViewsWithIds.put(R.id.ll_detail, 5);
        sViewsWithIds.put(R.id.ll_amount, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private TransactionPojo.Data mTransaction;

    public TransactionAdapterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields this binding watches; none are watched, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0);

        // The 7 must equal the slot count: the root, three text views and three id-only views, as
        // the casts below index up to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.coinTopRel = ((android.widget.RelativeLayout) bindings[4]);
        this.llAmount = ((android.widget.LinearLayout) bindings[6]);
        this.llDetail = ((android.widget.LinearLayout) bindings[5]);
        this.mboundView0 = ((android.widget.RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView2 = ((android.widget.TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((android.widget.TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.textView = ((android.widget.TextView) bindings[1]);
        this.textView.setTag(null);
        setRootTag(root);
        // invalidateAll sets flag 0x2 and requests a rebind, so the first executeBindings writes
        // the texts even if no transaction was set, passing null for all three.
        invalidateAll();
    }

    @NonNull
    public static TransactionAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TransactionAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent dataBindingComponent) {
        return android.databinding.DataBindingUtil.<TransactionAdapterBinding>inflate(inflater, R.layout.adapter_transaction, container, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static TransactionAdapterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TransactionAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.adapter_transaction, null, false), component);
    }

    @NonNull
    public static TransactionAdapterBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TransactionAdapterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent dataBindingComponent) {
        // Only a view whose tag is exactly layout/adapter_transaction_0 is accepted; any other
        // tag, including null, throws a RuntimeException that names the tag found.
        if (!"layout/adapter_transaction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TransactionAdapterBinding(dataBindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 instead of OR-ing drops bit 0x1, but executeBindings reads the texts
            // when either bit is set, so a stored transaction is still bound.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 3 is the transaction variable, the same id setTransaction passes to
        // notifyPropertyChanged. A value of another type makes the cast throw ClassCastException,
        // and any other id returns false.
        if (3 == variableId) {
            setTransaction((TransactionPojo.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTransaction(@Nullable TransactionPojo.Data transaction) {
        this.mTransaction = transaction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings instead of writing the views here, so the texts
        // change only when the base class runs the rebind.
        super.requestRebind();
    }

    @Nullable
    public TransactionPojo.Data getTransaction() {
        return mTransaction;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and reset in one locked step, so a change made while the views
            // are written sets a fresh bit for the next rebind. Example: after the constructor the
            // mask is 0x2; setTransaction makes it 0x3; this copy sees 0x3, 0x3 & 0x3 is not 0,
            // and the mask becomes 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mTransaction is read once into a local, so all three getters use the same item; a null
        // item leaves all three strings null.
        TransactionPojo.Data transaction = mTransaction;
        java.lang.String transactionCreatedDate = null;
        java.lang.String transactionAmount = null;
        java.lang.String transactionTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (transaction != null) {
                // read transaction.createdDate
                transactionCreatedDate = transaction.getCreatedDate();
                // read transaction.amount
                transactionAmount = transaction.getAmount();
                // read transaction.title
                transactionTitle = transaction.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The created date goes to slot 2, the amount to slot 3 and the title to slot 1, the
            // view exposed as textView.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, transactionCreatedDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, transactionAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, transactionTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transaction
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public final android.widget.RelativeLayout coinTopRel;
    @NonNull
    public final android.widget.LinearLayout llAmount;
    @NonNull
    public final android.widget.LinearLayout llDetail;
    @NonNull
    public final android.widget.TextView textView;
}
