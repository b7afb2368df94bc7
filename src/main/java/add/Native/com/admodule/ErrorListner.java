package add.Native.com.admodule;

/**
 * Answer of a call made with AddShow.handleCall; both methods run on the main thread.
 */
public interface ErrorListner {

    void onLoaded(String response);

    void onFailed(String message);
}
