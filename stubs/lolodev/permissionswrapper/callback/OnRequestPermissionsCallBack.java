/*
 * Stand-in for the callback of the permission-wrapper library (lolodev.permissionswrapper), which
 * is not served.
 */
package lolodev.permissionswrapper.callback;

public interface OnRequestPermissionsCallBack {

    void onGrant();

    void onDenied(String permission);
}
