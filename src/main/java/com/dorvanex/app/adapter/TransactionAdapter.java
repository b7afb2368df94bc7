package com.dorvanex.app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvanex.app.databinding.TransactionAdapterBinding;
import com.dorvanex.app.pojo.TransactionPojo;

import java.util.ArrayList;

/**
 * Rows of the coin transactions, each bound through TransactionAdapterBinding.
 */
public class TransactionAdapter extends LoadMoreAdapter {

    public TransactionAdapter(Context context, ArrayList list, RecyclerView recyclerView) {
        super(list, recyclerView);
    }

    @Override
    ViewDataBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        return TransactionAdapterBinding.inflate(inflater, parent, false);
    }

    @Override
    void bindRow(ViewDataBinding binding, Object item) {
        ((TransactionAdapterBinding) binding).setTransaction((TransactionPojo.Data) item);
    }
}
