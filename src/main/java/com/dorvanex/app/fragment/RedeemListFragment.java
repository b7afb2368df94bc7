/*
 * Shows a paged list of entries fetched from the transaction endpoint with type 1, appending each
 * page to the list the RecyclerView adapter holds. onCreateView inflates the layout, and initView
 * wires the adapter and requests page 0 with a loader shown. Each successful response appends the
 * page, decides from its size whether more pages exist, and re-registers the adapter's load-more
 * listener. That listener adds a null loading row, then three seconds later removes it and
 * requests the next page. The fields page and isDataAvilable carry this paging state between
 * calls.
 */
package com.dorvanex.app.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.StoreUserData;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.wang.avi.CustomLoader;
import com.dorvanex.app.R;
import com.dorvanex.app.adapter.RedeemAdapter;
import com.dorvanex.app.databinding.RedeemListBinding;
import com.dorvanex.app.pojo.RedeemPojo;
import com.dorvanex.app.util.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

public class RedeemListFragment extends Fragment {


    /**
     * Every loaded entry is appended here too; the shown code reads it only for its size when a
     * page comes back empty.
     */
    ArrayList<RedeemPojo.Data> arrayList = new ArrayList<>();
    private int page = 0;
    private boolean isDataAvilable = true;
    /**
     * The adapter holds this same list. It gets every page plus, during a load-more, one trailing
     * null row, so it must not be reassigned.
     */
    private ArrayList tempRedeemHistoryList = new ArrayList();
    StoreUserData storeUserData;
    boolean onLoadCalled = false;
    CustomLoader customLoader;
    RedeemListBinding redeemListBinding;
    Gson gson = new Gson();
    RedeemAdapter redeemAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        redeemListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_list, container, false);

        initView();

        return redeemListBinding.getRoot();
    }

    private void initView() {

        redeemListBinding.recRedeem.setLayoutManager(new LinearLayoutManager(getActivity()));
        redeemAdapter = new RedeemAdapter(getActivity(), tempRedeemHistoryList, redeemListBinding.recRedeem);
        redeemListBinding.recRedeem.setAdapter(redeemAdapter);

        customLoader = new CustomLoader(getActivity(), false);
        storeUserData = new StoreUserData(getActivity());
        // The loader is shown only before the first page; later pages show the null row instead,
        // while every response still dismisses the loader.
        customLoader.showLoader();
        callApi(page);

    }

    public void callApi(final int pageNumber) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("page", String.valueOf(pageNumber));
        // Each request sends the page number and type 1; page starts at 0 and rises by one per
        // load-more.
        stringHashMap.put("type", "1");

        Log.d("stringHashMap", stringHashMap.toString());

        new AddShow().handleCall(getActivity(), Constants.TAG_GET_TRANSACTION, stringHashMap, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                Log.d("stringHashMap", "Response");
                RedeemPojo redeemHistoryPojo = gson.fromJson(response, RedeemPojo.class);
                customLoader.dismissLoader();
                if (redeemHistoryPojo.getStatus().equals("1")) {
                    arrayList.addAll(redeemHistoryPojo.getData());
                    tempRedeemHistoryList.addAll(redeemHistoryPojo.getData());
                    // An empty page ends the list; the message shows only when earlier pages had
                    // data.
                    if (redeemHistoryPojo.getData().size() == 0) {
                        if (arrayList.size() != 0) {
                            Toast.makeText(getActivity(), "No more Data Avilable", Toast.LENGTH_LONG).show();
                        }
                        // With isDataAvilable false, EnableLoadListener registers no new listener,
                        // and a listener set earlier does nothing because onLoad checks the flag
                        // again.
                        isDataAvilable = false;
                    } else {
                        isDataAvilable = true;
                    }

                    EnableLoadListener();
                    redeemAdapter.notifyDataSetChanged();
                    redeemAdapter.setLoaded();
                    redeemListBinding.recRedeem.setNestedScrollingEnabled(true);

                } else {
                    // Any status other than 1 only shows the message; page, isDataAvilable and the
                    // lists stay unchanged.
                    Toast.makeText(getActivity(), redeemHistoryPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }

                Log.d("API_RESPONSE", "Response : ");

            }

            @Override
            public void onFailed(String message) {
                Log.d("API_RESPONSE", "ERROR : " + message);
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(getActivity(), message);
            }
        });
    }

    public void EnableLoadListener() {
        if (isDataAvilable) {
            redeemAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoad() {
                    // An empty list also blocks loading, so no load-more runs before the first
                    // page has arrived.
                    if (isDataAvilable && tempRedeemHistoryList.size() != 0) {
                        // placeholder item shows the loading row until the next page is requested
                        tempRedeemHistoryList.add(null);
                        redeemAdapter.notifyItemInserted(tempRedeemHistoryList.size() - 1);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    // Removes the null row added above. Example: with 10 entries
                                    // the row goes in at index 10 and the size becomes 11. Removal
                                    // leaves size 10, so notifyItemRemoved(10) names the same
                                    // position that was inserted.
                                    tempRedeemHistoryList.remove(tempRedeemHistoryList.size() - 1);
                                    redeemAdapter.notifyItemRemoved(tempRedeemHistoryList.size());
                                    // page is raised just before the request, so callApi receives
                                    // the next page number.
                                    page = page + 1;
                                    callApi(page);
                                    onLoadCalled = true;
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 3000);
                    }
                }
            });
        }
    }


}
