/*
 * Stand-in, written for this project, for the CustomTabEntity interface of the FlycoTabLayout
 * library (com.flyco.tablayout), which is not served here: one tab's title and its two icons.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
