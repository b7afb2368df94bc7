package com.dorvanex.app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvanex.app.databinding.RedeemAdapterBinding;
import com.dorvanex.app.pojo.RedeemPojo;

import java.util.ArrayList;

/**
 * Rows of the redeem history, each bound through RedeemAdapterBinding.
 */
public class RedeemAdapter extends LoadMoreAdapter {

    public RedeemAdapter(Context context, ArrayList list, RecyclerView recyclerView) {
        super(list, recyclerView);
    }

    @Override
    ViewDataBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        return RedeemAdapterBinding.inflate(inflater, parent, false);
    }

    @Override
    void bindRow(ViewDataBinding binding, Object item) {
        ((RedeemAdapterBinding) binding).setRedeem((RedeemPojo.Data) item);
    }
}
