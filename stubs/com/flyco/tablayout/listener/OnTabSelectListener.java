/*
 * Stand-in, written for this project, for the OnTabSelectListener interface of the FlycoTabLayout
 * library (com.flyco.tablayout), which is not served here: told when the user taps a tab.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
