/*
 * Main screen after login: marks the user as logged in, sets up three pages with a matching tab
 * bar, and starts two calls. One call stores a date string in the shared Constant.DATE and keeps
 * retrying until it succeeds. The other stores three ad values under client_banner,
 * client_fullscreen and client_video. Tabs and pages follow each other: selecting a tab moves the
 * pager, and swiping the pager selects the tab.
 */
package com.dorvanex.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;
import add.Native.com.admodule.StoreUserData;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.TabEntity;
import com.wang.avi.CustomLoader;
import com.dorvanex.app.R;
import com.dorvanex.app.adapter.InnerPagerAdapter;
import com.dorvanex.app.databinding.ActivityMainBinding;
import com.dorvanex.app.fragment.HomeFragment;
import com.dorvanex.app.fragment.NotificationFragment;
import com.dorvanex.app.fragment.TaskFragment;
import com.dorvanex.app.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * Index 0 is Home, 1 is Task and 2 is Notification, matching mUnSelectedTabIcon and
     * mFragments. The tab position is used directly as the page index, so all of these must keep
     * the same length and order.
     */
    private final String[] mTitles = {"Home", "Task", "Notification"};
    private final Integer[] mUnSelectedTabIcon = new Integer[]{R.drawable.home, R.drawable.task, R.drawable.notification};
    Activity activity;
    ActivityMainBinding binding;
    InnerPagerAdapter innerPagerAdapter;
    StoreUserData storeUserData;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = MainActivity.this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);

        storeUserData = new StoreUserData(activity);
        // Set on every launch of this screen; LoginActivity checks this flag to skip the login
        // screen next time.
        storeUserData.setBoolean("is_loged_in", true);
        mFragments.clear();
        mFragments.add(new HomeFragment());
        mFragments.add(new TaskFragment());
        mFragments.add(new NotificationFragment());
        // The same icon is passed as both the selected and the unselected drawable, so a tab's
        // icon doesn't change when it is selected.
        mTabEntities.add(new TabEntity(mTitles[0], mUnSelectedTabIcon[0], mUnSelectedTabIcon[0]));
        mTabEntities.add(new TabEntity(mTitles[1], mUnSelectedTabIcon[1], mUnSelectedTabIcon[1]));
        mTabEntities.add(new TabEntity(mTitles[2], mUnSelectedTabIcon[2], mUnSelectedTabIcon[2]));

        innerPagerAdapter = new InnerPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);

        binding.mainPager.setAdapter(innerPagerAdapter);
        binding.tabLayoutMain.setTabData(mTabEntities);

        binding.tabLayoutMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position is used as the pager index without conversion.
                binding.mainPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes between pages.
                binding.tabLayoutMain.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // getDate shows a loader while it runs and getAds shows none; their replies may arrive in
        // either order.
        getDate();
        getAds();
    }

    /**
     * Stores the three ad values only when status is "1". Any other status, a JSON error or a call
     * failure leaves the values stored earlier untouched. Every backslash is removed from each
     * value, so a parsed value like ab\cd is stored as abcd.
     */
    private void getAds() {
        new AddShow().handleCall(MainActivity.this, Constants.TAG_ADS, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.getString("status").equals("1")) {
                        JSONObject data = jsonObject.getJSONObject("data");

                        String client_banner = data.getString("banner").replace("\\", "");
                        String client_fullscreen = data.getString("fullscreen").replace("\\", "");
                        String client_video = data.getString("video").replace("\\", "");

                        storeUserData.setString("client_banner", client_banner);
                        storeUserData.setString("client_fullscreen", client_fullscreen);
                        storeUserData.setString("client_video", client_video);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }


    /**
     * Fetches the date with a loader showing. On failure it dismisses the loader and calls itself
     * again, building a new loader each time. There is no limit or delay, so it keeps retrying for
     * as long as the call fails.
     */
    private void getDate() {

        CustomLoader customLoader = new CustomLoader(this, false);
        customLoader.showLoader();

        new AddShow().handleCall(MainActivity.this, Constants.TAG_DATE, new HashMap<>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                customLoader.dismissLoader();
                // The whole response string is kept as it is; nothing here parses it.
                Constant.DATE = response;
            }

            @Override
            public void onFailed(String message) {
                customLoader.dismissLoader();
                getDate();
            }
        });
    }

}
