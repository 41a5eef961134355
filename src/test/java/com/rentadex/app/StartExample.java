/*
 * Launches the app from its launcher activity against a local server and follows every activity it
 * starts for 6 s of looper time. It then draws the last activity's window, plus any dialog still
 * showing, into one bitmap and saves it as a PNG. Unlike ServerTest, it sets the hosts itself and
 * does not pause frames. The NATIVE graphics mode lets drawing produce real pixels in the saved
 * image.
 */
package com.rentadex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.rentadex.app.ad.MediationSplashActivity;
import com.rentadex.app.app.HttpHost;
import com.rentadex.backend.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example (README: mvn -q test -Dtest=StartExample): does the host's part and no more. It starts
 * the backend stand-in, points the app at it, launches the launcher activity (Robolectric creates App from
 * the manifest), starts each activity the app asks for, runs the main looper a while and writes a PNG of
 * the screen it shows to target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        LocalServer server = new LocalServer();
        server.start();
        HttpHost.host = server.apiBase();
        HttpHost.fileHost = server.root() + "file/";
        HttpHost.protocolHost = server.root();
        try {
            Activity shown = Robolectric.buildActivity(MediationSplashActivity.class).setup().get();
            // There are 60 rounds of 100 ms looper time with a 50 ms sleep each, which gives 6 s
            // of clock and at least 3 s of real time.
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
                Intent next = shadowOf(shown).getNextStartedActivity();
                if (next != null) {
                    // The newly started activity replaces shown, so later intents are read from
                    // the newest screen. Its class is loaded by the name the intent carries.
                    shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                }
            }
            View root = shown.getWindow().getDecorView();
            // The bitmap takes the decor view's size as laid out by setup.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog has its own window, so its decor view is drawn over the activity on the
            // same canvas.
            if (dialog != null && dialog.isShowing()) {
                dialog.getWindow().getDecorView().draw(canvas);
            }
            File out = new File("target/screens/start.png");
            // mkdirs creates target/screens under the working directory if it is missing.
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screen of " + shown.getClass().getSimpleName() + " written to " + out.getAbsolutePath());
        } finally {
            // The finally block stops the server even when launching or drawing throws.
            server.stop();
        }
    }
}
