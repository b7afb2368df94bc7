/*
 * Lets an adapter ask its screen for the next page without knowing how pages are fetched.
 */
package com.dorvanex.app.util;

/**
 * Called by a list adapter when its list has been scrolled to the end and more rows may be loaded.
 */
public interface OnLoadMoreListener {
    void onLoad();
}
