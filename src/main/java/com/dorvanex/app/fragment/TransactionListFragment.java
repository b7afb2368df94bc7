/*
 * Loads the coin transaction history a page at a time into a RecyclerView. initView gives the
 * adapter the shared tempTransactionList, shows the loader and requests page 0; each success
 * appends the page to both lists, refreshes the adapter and registers the load-more listener. That
 * listener adds a null row, waits 3000 ms, removes it, raises page and calls callApi again, so
 * callApi and EnableLoadListener loop until an empty page clears isDataAvilable.
 */
package com.dorvanex.app.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.wang.avi.CustomLoader;
import com.dorvanex.app.R;
import com.dorvanex.app.adapter.TransactionAdapter;
import com.dorvanex.app.databinding.TransactionListBinding;
import com.dorvanex.app.pojo.TransactionPojo;
import com.dorvanex.app.util.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Paged coin transactions (type "0"), paged as RedeemListFragment pages its redeem history: page
 * starts at 0 and goes up by one each time the adapter asks for more.
 */
public class TransactionListFragment extends Fragment {

    /**
     * arrayList collects every page received. tempTransactionList is the list the adapter shows,
     * and it also holds the temporary null row while a page loads.
     */
    ArrayList<TransactionPojo.Data> arrayList = new ArrayList<>();
    private int page = 0;
    private boolean isDataAvilable = true;
    private ArrayList tempTransactionList = new ArrayList();
    CustomLoader customLoader;
    TransactionListBinding transactionListBinding;
    Gson gson = new Gson();
    TransactionAdapter transactionAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        transactionListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_list, container, false);

        initView();

        return transactionListBinding.getRoot();
    }

    private void initView() {

        // The layout manager is set before the adapter, so the list can lay out rows as soon as it
        // has any.
        transactionListBinding.recTransaction.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps this list reference, which is why adding to tempTransactionList and
        // then notifying is enough to show new rows.
        transactionAdapter = new TransactionAdapter(getActivity(), tempTransactionList, transactionListBinding.recTransaction);
        transactionListBinding.recTransaction.setAdapter(transactionAdapter);

        customLoader = new CustomLoader(getActivity(), false);
        // Shown once, before page 0; later pages use the null loading row instead, yet both
        // onLoaded and onFailed still call dismissLoader.
        customLoader.showLoader();
        callApi(page);
    }

    public void callApi(final int pageNumber) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("page", String.valueOf(pageNumber));
        // Sent with every page request; the page number is the only value that changes between
        // calls.
        stringHashMap.put("type", "0");

        new AddShow().handleCall(getActivity(), Constants.TAG_GET_TRANSACTION, stringHashMap, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                TransactionPojo transactionPojo = gson.fromJson(response, TransactionPojo.class);
                customLoader.dismissLoader();
                // Only status "1" adds rows; any other status shows the server's msg as a toast
                // and leaves page and the lists unchanged.
                if (transactionPojo.getStatus().equals("1")) {
                    arrayList.addAll(transactionPojo.getData());
                    tempTransactionList.addAll(transactionPojo.getData());
                    // As in RedeemListFragment: an empty page ends the list.
                    isDataAvilable = transactionPojo.getData().size() != 0;

                    // Called after each successful page, so the listener is set again every time;
                    // once isDataAvilable is false no new one is set and the earlier listener's
                    // own check stops further loads.
                    EnableLoadListener();
                    transactionAdapter.notifyDataSetChanged();
                    // setLoaded comes after the notify so the adapter is ready to ask for the next
                    // page only once this page's rows are in.
                    transactionAdapter.setLoaded();
                } else {
                    Toast.makeText(getActivity(), transactionPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String message) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(getActivity(), message);
            }
        });
    }

    public void EnableLoadListener() {
        if (isDataAvilable) {
            transactionAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoad() {
                    // The size check keeps the loading row from appearing in a list that has no
                    // rows yet.
                    if (isDataAvilable && tempTransactionList.size() != 0) {
                        // The null row shows the loading row; after 3000 ms it is removed and the
                        // next page is requested.
                        tempTransactionList.add(null);
                        transactionAdapter.notifyItemInserted(tempTransactionList.size() - 1);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tempTransactionList.remove(tempTransactionList.size() - 1);
                                // Example: with 10 rows the null row sits at index 10 and size is
                                // 11; after the remove size is 10, which is the index of the
                                // removed row.
                                transactionAdapter.notifyItemRemoved(tempTransactionList.size());
                                // page rises only here, after the delay, so it counts the pages
                                // requested through the listener.
                                page = page + 1;
                                callApi(page);
                            }
                        }, 3000);
                    }
                }
            });
        }
    }
}
