/*
 * Gives typed access to the views of the activity_main layout: the root RelativeLayout, a
 * ViewPager, a divider view and a CommonTabLayout. Every inflate and bind path ends in the
 * constructor. There, mapBindings gathers the root and the ids in sViewsWithIds into a four-slot
 * array, and each slot is cast to its field. The layout has no variables, so the dirty flag only
 * records whether a binding pass is pending, and executeBindings merely clears it.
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
import android.widget.RelativeLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.dorvanex.app.R;

public class ActivityMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is kept for the root, so
     * these three views fill slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View line;
    @NonNull
    public final ViewPager mainPager;
    @NonNull
    public final CommonTabLayout tabLayoutMain;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Nonzero while a binding pass is pending; it starts at -1 and invalidateAll narrows it to 1.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainPager, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.tabLayoutMain, 3);
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;

        // The 4 is the array size, the root plus three mapped views, and must grow with
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.line = (View) bindings[2];
        this.mainPager = (ViewPager) bindings[1];
        this.rootView = (RelativeLayout) bindings[0];
        // The root's layout tag was only needed to pass the check in bind; setRootTag then records
        // this binding on the root view.
        this.rootView.setTag(null);
        this.tabLayoutMain = (CommonTabLayout) bindings[3];
        setRootTag(root);
        // Marks the binding dirty so that the first pass is requested.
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
        synchronized (this) {
            // The flags are cleared under the lock, so a change after this point sets a
            // bit again and schedules another pass.
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * No observable fields are watched, so no field change ever marks this binding dirty.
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
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater,
                R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this exact tag is accepted; any other tag, null included, throws a
        // RuntimeException that names it.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

    }
}
