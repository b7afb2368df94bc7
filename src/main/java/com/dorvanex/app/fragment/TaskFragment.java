/*
 * Shows eight task rows that must be done in order, gated by per-task counters read from
 * StoreUserData. A tap on a row shows a toast when the previous row's counter is below 1 or when
 * its own counter equals 1. Otherwise it starts ImpressionActivity for a result, passing that
 * task's storage keys. Tasks 1 and 2 are launched with install set to false and a count of 0.
 * Tasks 3 to 8 pass true and the current installed-app count from Util.
 */
package com.dorvanex.app.fragment;

import add.Native.com.admodule.StoreUserData;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorvanex.app.R;
import com.dorvanex.app.activity.ImpressionActivity;
import com.dorvanex.app.databinding.FragmentTaskBinding;
import com.dorvanex.app.util.Constant;
import com.dorvanex.app.util.Util;

public class TaskFragment extends Fragment implements View.OnClickListener {

    Activity activity;
    FragmentTaskBinding binding;
    StoreUserData storeUserData;
    /**
     * Index i holds the key prefix for task i+1. Each key gets Constant.DATE appended, so the
     * counters read in onClick are tied to that suffix and differ whenever it differs.
     */
    String[] Impression = {"Impression_1", "Impression_2", "Impression_3", "Impression_4", "Impression_5", "Impression_6", "Impression_7", "Impression_8"};
    /**
     * These keys hold the counters read in onClick: a value of exactly 1 marks a task done, and
     * any value of at least 1 unlocks the next task.
     */
    String[] Click = {"Click_1", "Click_2", "Click_3", "Click_4", "Click_5", "Click_6", "Click_7", "Click_8"};

    /**
     * Request code passed to startActivityForResult by both launch methods, so a result can be
     * matched to these launches.
     */
    private static final int TASK_CALL_FLAG = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task, container, false);

        activity = getActivity();

        // All eight rows share this fragment as listener, and onClick tells them apart by view id.
        binding.llTaskOne.setOnClickListener(this);
        binding.llTaskTwo.setOnClickListener(this);
        binding.llTaskThree.setOnClickListener(this);
        binding.llTaskFour.setOnClickListener(this);
        binding.llTaskFive.setOnClickListener(this);
        binding.llTaskSix.setOnClickListener(this);
        binding.llTaskSeven.setOnClickListener(this);
        binding.llTaskEight.setOnClickListener(this);

        storeUserData = new StoreUserData(activity);

        binding.adView.addView(Util.getAdview(activity));

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_task_one:
                // Task 1 has no prerequisite. Only a stored value of exactly 1 counts as done
                // here, while the unlock test for task 2 accepts any value of 1 or more; a stored
                // 2, for example, reopens task 1 and also unlocks task 2.
                if (storeUserData.getInt(Click[0] + Constant.DATE) == 1) {
                    Toast.makeText(activity, "Task 1 is completed", Toast.LENGTH_SHORT).show();
                } else {
                    openImpressionActivity(Impression[0] + Constant.DATE, Click[0] + Constant.DATE, "1");
                }

                break;
            case R.id.ll_task_two:
                // A counter below 1 under task 1's key keeps task 2 locked; each later case
                // repeats this test with the previous index.
                if (storeUserData.getInt(Click[0] + Constant.DATE) < 1) {
                    Toast.makeText(activity, "Complete task 1 first", Toast.LENGTH_SHORT).show();
                } else {
                    if (storeUserData.getInt(Click[1] + Constant.DATE) == 1) {
                        Toast.makeText(activity, "Task 2 is completed", Toast.LENGTH_SHORT).show();
                    } else {
                        openImpressionActivity(Impression[1] + Constant.DATE, Click[1] + Constant.DATE, "2");
                    }
                }
                break;
            case R.id.ll_task_three:
                if (storeUserData.getInt(Click[1] + Constant.DATE) < 1) {
                    Toast.makeText(activity, "Complete task 2 first", Toast.LENGTH_SHORT).show();
                } else {
                    if (storeUserData.getInt(Click[2] + Constant.DATE) == 1) {
                        Toast.makeText(activity, "Task 3 is completed", Toast.LENGTH_SHORT).show();
                    } else {
                        // From task 3 on, the four-argument overload is used, which sends install
                        // as true with the installed-app count taken at tap time; the task number
                        // moves to the last argument.
                        openImpressionActivity(Impression[2] + Constant.DATE, Click[2] + Constant.DATE, Util.getInstalledAppCount(activity), "3");
                    }
                }

                break;
            case R.id.ll_task_four:
                if (storeUserData.getInt(Click[2] + Constant.DATE) < 1) {
                    Toast.makeText(activity, "Complete task 3 first", Toast.LENGTH_SHORT).show();
                } else {
                    if (storeUserData.getInt(Click[3] + Constant.DATE) == 1) {
                        Toast.makeText(activity, "Task 4 is completed", Toast.LENGTH_SHORT).show();
                    } else {
                        openImpressionActivity(Impression[3] + Constant.DATE, Click[3] + Constant.DATE, Util.getInstalledAppCount(activity), "4");
                    }
                }

                break;
            case R.id.ll_task_five:
                if (storeUserData.getInt(Click[3] + Constant.DATE) < 1) {
                    Toast.makeText(activity, "Complete task 4 first", Toast.LENGTH_SHORT).show();
                } else {
                    if (storeUserData.getInt(Click[4] + Constant.DATE) == 1) {
                        Toast.makeText(activity, "Task 5 is completed", Toast.LENGTH_SHORT).show();
                    } else {
                        openImpressionActivity(Impression[4] + Constant.DATE, Click[4] + Constant.DATE, Util.getInstalledAppCount(activity), "5");
                    }
                }

                break;
            case R.id.ll_task_six:
                if (storeUserData.getInt(Click[4] + Constant.DATE) < 1) {
                    Toast.makeText(activity, "Complete task 5 first", Toast.LENGTH_SHORT).show();
                } else {
                    if (storeUserData.getInt(Click[5] + Constant.DATE) == 1) {
                        Toast.makeText(activity, "Task 6 is completed", Toast.LENGTH_SHORT).show();
                    } else {
                        openImpressionActivity(Impression[5] + Constant.DATE, Click[5] + Constant.DATE, Util.getInstalledAppCount(activity), "6");
                    }
                }

                break;
            case R.id.ll_task_seven:
                if (storeUserData.getInt(Click[5] + Constant.DATE) < 1) {
                    Toast.makeText(activity, "Complete task 6 first", Toast.LENGTH_SHORT).show();
                } else {
                    if (storeUserData.getInt(Click[6] + Constant.DATE) == 1) {
                        Toast.makeText(activity, "Task 7 is completed", Toast.LENGTH_SHORT).show();
                    } else {
                        openImpressionActivity(Impression[6] + Constant.DATE, Click[6] + Constant.DATE, Util.getInstalledAppCount(activity), "7");
                    }
                }

                break;
            case R.id.ll_task_eight:
                if (storeUserData.getInt(Click[6] + Constant.DATE) < 1) {
                    Toast.makeText(activity, "Complete task 7 first", Toast.LENGTH_SHORT).show();
                } else {
                    if (storeUserData.getInt(Click[7] + Constant.DATE) == 1) {
                        Toast.makeText(activity, "Task 8 is completed", Toast.LENGTH_SHORT).show();
                    } else {
                        openImpressionActivity(Impression[7] + Constant.DATE, Click[7] + Constant.DATE, Util.getInstalledAppCount(activity), "8");
                    }
                }

                break;
        }
    }

    /**
     * Launch for tasks without an install step: install is sent as the string false, not a
     * boolean, and installAppCount as 0.
     */
    public void openImpressionActivity(String tast_impression, String task_clicked, String task) {
        Intent intent = new Intent(activity, ImpressionActivity.class);
        // The extra names are sent exactly as spelled here, tast_impression included, so whatever
        // reads the intent has to use the same strings.
        intent.putExtra("tast_impression", tast_impression);
        intent.putExtra("task", task);
        intent.putExtra("task_clicked", task_clicked);
        intent.putExtra("install", "false");
        intent.putExtra("installAppCount", 0);
        startActivityForResult(intent, TASK_CALL_FLAG);
    }

    /**
     * Sends the same extras as the three-argument version, but install is the string true and
     * installAppCount carries the count passed in. The argument order also differs, with task
     * last.
     */
    public void openImpressionActivity(String tast_impression, String task_clicked, int installAppCount, String task) {
        Intent intent = new Intent(activity, ImpressionActivity.class);
        intent.putExtra("tast_impression", tast_impression);
        intent.putExtra("task", task);
        intent.putExtra("task_clicked", task_clicked);
        intent.putExtra("install", "true");
        intent.putExtra("installAppCount", installAppCount);
        startActivityForResult(intent,TASK_CALL_FLAG);
    }
}
