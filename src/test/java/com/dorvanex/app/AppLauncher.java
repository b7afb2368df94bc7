/*
 * Renders the app's first screen without a device. It starts the local ApiServer, finds the
 * launcher activity through the package manager's launch intent, drives it through setup and draws
 * its decor view into a bitmap saved as a PNG. The server is stopped in a finally block, so a
 * failed launch does not keep the port bound.
 */
package com.dorvanex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import apiserver.ApiServer;

/**
 * The app's start under Robolectric (not part of the test suite): starts the stand-in API server,
 * launches the manifest's launcher activity and saves what it shows as a PNG (-Dscreen=PATH,
 * default target/screen.png). Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        ApiServer server = TestSupport.startServer();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The activity class comes from the manifest's launcher entry, so no activity name is
            // written into the test.
            Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
            // Runs any main-thread work queued during setup before the screen is drawn.
            shadowOf(Looper.getMainLooper()).idle();

            View screen = activity.getWindow().getDecorView();
            // Setup has already laid out the decor view, so its width and height give the bitmap
            // size. NATIVE graphics mode makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File file = new File(System.getProperty("screen", "target/screen.png"));
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG ignores the quality argument; 100 is given only because the method requires
                // one.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Launched " + launcher.getSimpleName() + "; screen saved to " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
