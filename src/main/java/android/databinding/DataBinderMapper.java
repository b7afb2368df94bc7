package android.databinding;

import android.view.View;

/**
 * The mapper that DataBindingUtil creates with {@code new DataBinderMapper()}. Data binding's
 * compiler generates it; here it hands every call to DataBinderMapperImpl, which holds the table.
 */
public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    private DataBinderMapper impl;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return impl().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return impl().getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return impl().convertBrIdToString(id);
    }

    private DataBinderMapper impl() {
        if (impl == null) {
            impl = new DataBinderMapperImpl();
        }
        return impl;
    }
}
