/*
 * Gives typed access to the eight task rows and the adView container of fragment_task. The static
 * inflate or bind factories build the binding, the constructor takes each row from the array
 * mapBindings fills using the static id-to-slot table, and setRootTag ties the binding to the root
 * view. No variables are bound, so the dirty flag only says whether a pass is queued, and
 * executeBindings does nothing but clear it.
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

import com.dorvanex.app.R;

public class FragmentTaskBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sends ll_task_one to ll_task_eight to indexes 1 to 8 and adView to 9; index 0 is left for
     * the root, which needs no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout adView;
    @NonNull
    public final LinearLayout llTaskOne;
    @NonNull
    public final LinearLayout llTaskTwo;
    @NonNull
    public final LinearLayout llTaskThree;
    @NonNull
    public final LinearLayout llTaskFour;
    @NonNull
    public final LinearLayout llTaskFive;
    @NonNull
    public final LinearLayout llTaskSix;
    @NonNull
    public final LinearLayout llTaskSeven;
    @NonNull
    public final LinearLayout llTaskEight;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Pending-rebind marker: invalidateAll sets it to 1 and executeBindings sets it back to 0,
     * each under the lock on this.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_task_one, 1);
        sViewsWithIds.put(R.id.ll_task_two, 2);
        sViewsWithIds.put(R.id.ll_task_three, 3);
        sViewsWithIds.put(R.id.ll_task_four, 4);
        sViewsWithIds.put(R.id.ll_task_five, 5);
        sViewsWithIds.put(R.id.ll_task_six, 6);
        sViewsWithIds.put(R.id.ll_task_seven, 7);
        sViewsWithIds.put(R.id.ll_task_eight, 8);
        sViewsWithIds.put(R.id.adView, 9);
    }

    public FragmentTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the count of observable fields, 0 here, so no field changes are
        // ever reported to onFieldChange.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;

        // Ten slots: the root at 0, the eight task rows at 1 to 8 and adView at 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each cast reads the index sViewsWithIds gave that id, so reordering the table without
        // changing these lines would cast the wrong views.
        this.adView = (LinearLayout) bindings[9];
        this.llTaskOne = (LinearLayout) bindings[1];
        this.llTaskTwo = (LinearLayout) bindings[2];
        this.llTaskThree = (LinearLayout) bindings[3];
        this.llTaskFour = (LinearLayout) bindings[4];
        this.llTaskFive = (LinearLayout) bindings[5];
        this.llTaskSix = (LinearLayout) bindings[6];
        this.llTaskSeven = (LinearLayout) bindings[7];
        this.llTaskEight = (LinearLayout) bindings[8];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root; setRootTag then stores this
        // binding on the root for later lookup by DataBindingUtil.getBinding.
        this.rootView.setTag(null);
        setRootTag(root);
        // Queues the first pass, which keeps hasPendingBindings true until executeBindings runs.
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
     * True from construction or any invalidateAll until the next executeBindings.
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
        // Only the flag is reset; the rows carry no bound expressions to evaluate.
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
        // Returns true for every id and keeps nothing, as the class has no variable fields.
        return true;
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTaskBinding>inflate(inflater,
                R.layout.fragment_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container supplies layout params, and then goes through
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_task, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaskBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
        // Checks the tag that marks a fragment_task root; a view from another layout fails with a
        // RuntimeException naming the tag found, and no binding is made.
        if ("layout/fragment_task_0".equals(view.getTag())) {
            return new FragmentTaskBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

    }
}
