package com.dorvanex.app.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvanex.app.R;
import com.dorvanex.app.util.OnLoadMoreListener;

import java.util.ArrayList;

/**
 * The part RedeemAdapter and TransactionAdapter share: a null entry in the list shows a loading
 * row, and the listener's onLoad is called once when the list is scrolled to its last row, until
 * setLoaded is called.
 */
public abstract class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_ITEM = 0;
    private static final int VIEW_LOADING = 1;

    private final ArrayList list;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoading;

    LoadMoreAdapter(ArrayList list, RecyclerView recyclerView) {
        this.list = list;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int total = layoutManager.getItemCount();
                if (!isLoading && onLoadMoreListener != null && total > 0
                        && layoutManager.findLastVisibleItemPosition() == total - 1) {
                    isLoading = true;
                    onLoadMoreListener.onLoad();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoaded() {
        isLoading = false;
    }

    /** Inflates the binding of one data row. */
    abstract ViewDataBinding inflateRow(LayoutInflater inflater, ViewGroup parent);

    /** Sets the list entry (never null) as the row binding's variable. */
    abstract void bindRow(ViewDataBinding binding, Object item);

    @Override
    public int getItemViewType(int position) {
        return list.get(position) == null ? VIEW_LOADING : VIEW_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_LOADING) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_loading, parent, false)) {
            };
        }
        return new RowHolder(inflateRow(inflater, parent));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RowHolder) {
            bindRow(((RowHolder) holder).binding, list.get(position));
            ((RowHolder) holder).binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        RowHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
