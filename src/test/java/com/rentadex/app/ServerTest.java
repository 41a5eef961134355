/*
 * Gives each job test its own local server and points the app's static host fields at it before
 * anything is built, then stops the server after the test. Subclasses drive the app by running the
 * Robolectric main looper in fixed clock steps, with short real sleeps in between, so that replies
 * made on background threads reach the main thread between steps. Frames are paused during setup,
 * so looper time only moves when run moves it. until, nextIntent and play are built on run: they
 * wait for a condition, wait for a started activity, or hand video views their surfaces. guest
 * signs in as a visitor and waits until NetApi and the prefs hold the user and both configs.
 */
package com.rentadex.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.rentadex.app.app.App;
import com.rentadex.app.app.HttpHost;
import com.rentadex.app.base.NetApi;
import com.rentadex.backend.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: the backend stand-in on 127.0.0.1 with the app pointed at it, as the start example does. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected LocalServer server;
    protected SharedPreferences prefs;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer();
        server.start();
        // The host fields are static and are read when calls are built, so they must be set before
        // any activity is created. They keep this server's addresses until the next test's setup
        // overwrites them.
        HttpHost.host = server.apiBase();
        HttpHost.fileHost = server.root() + "file/";
        HttpHost.protocolHost = server.root();
        NetApi.get().setApiHeadreToken(""); // the services of an earlier test point at its server
        // These are the prefs of the App that Robolectric created for this test. Tests read and
        // seed agreement, tokens and configs through this object.
        prefs = PreferenceManager.getDefaultSharedPreferences(App.instance);
        // Frames come with the clock, as on a device. Robolectric otherwise runs each asked-for frame at once and
        // moves the clock 16 ms on: with an animation that never ends (a loading spinner, a banner's scroll) a
        // frame is always due, the looper never idles, and the clock runs out timeouts the test hasn't reached.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopServer() {
        // @After also runs when the test fails, so no server outlives its test.
        server.stop();
    }

    /** NetApi is a process-wide singleton: drops the user and platform info it cached from an earlier test's server. */
    protected static void forgetNetApiCache() throws Exception {
        // Both fields are private, so they are cleared through reflection. Each name must match a
        // declared field of NetApi exactly, or getDeclaredField throws NoSuchFieldException.
        for (String cached : new String[]{"userInfoBean", "platFormBack"}) {
            java.lang.reflect.Field f = NetApi.class.getDeclaredField(cached);
            f.setAccessible(true);
            f.set(NetApi.get(), null);
        }
    }

    /** Runs the main looper for about this long while the background calls answer. */
    protected void run(long millis) throws InterruptedException {
        // Each step moves the looper clock 50 ms and then sleeps 10 ms of real time. run(1000) is
        // 20 steps, which gives 1000 ms of clock and at least 200 ms of real time. A length that
        // is not a multiple of 50 rounds up: run(120) runs three steps, so 150 ms.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Runs the looper until done, up to 10 s of its clock and about as long in real time, while the server answers. */
    protected void until(BooleanSupplier done) throws InterruptedException {
        // Each round is run(100) plus 80 ms of sleep, so the clock moves by at most 10 s over 100
        // rounds. On timeout it returns without failing, and the caller's next assertion reports
        // the problem.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            run(100);
            Thread.sleep(80);
        }
    }

    /**
     * This identity set makes sure each TextureView gets a surface only once, even if two views
     * compare equal. JUnit creates a new test instance for every test, so the set starts empty
     * each time.
     */
    private final Set<TextureView> drawn = Collections.newSetFromMap(new IdentityHashMap<>());

    /** Runs the looper, handing each new video view of a its surface as the window system does once it is drawn. */
    protected void play(Activity a, long millis) throws InterruptedException {
        // Surfaces are handed out before each 100 ms step, so a view attached during the previous
        // step gets its surface before the looper runs again.
        for (long t = 0; t < millis; t += 100) {
            surfaces(a.getWindow().getDecorView());
            run(100);
        }
    }

    protected void surfaces(View v) {
        // Only attached views are handled, and add returns false for a view already seen, so the
        // listener is called once per view. It is called directly with a 640x360 size, so the view
        // must already have a listener set.
        if (v instanceof TextureView && v.isAttachedToWindow() && drawn.add((TextureView) v)) {
            ((TextureView) v).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        }
        // The search recurses depth-first into every child of each ViewGroup. Any other view ends
        // the recursion.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            surfaces(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Waits up to 10 s (of the clock and about as long in real time) for the activity to start another one, without starting it. */
    protected Intent nextIntent(Activity from, Class<?> expected) throws InterruptedException {
        Intent intent = null;
        // This uses the same schedule as until, but polls the shadow after each round.
        // getNextStartedActivity also removes the intent it returns, so the same start is never
        // read twice.
        for (int i = 0; i < 100 && intent == null; i++) {
            run(100);
            Thread.sleep(80);
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("nothing was started", intent);
        // The activity class is matched by its component class name, so extras and flags are not
        // compared.
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits as nextIntent does, and starts the activity as the host would. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        // The activity is built with the captured intent so its extras reach the new activity.
        // setup takes it through create, start and resume before it is returned.
        return Robolectric.buildActivity(expected, nextIntent(from, expected)).setup().get();
    }

    /** Signs in as a visitor the way the splash does, and loads the configs and user as NetApi caches them. */
    protected void guest() throws Exception {
        NetApi api = NetApi.get();
        // The header is cleared first so the visitor call is not sent with an earlier token.
        api.setApiHeadreToken("");
        // blockingFirst waits on the test thread for the visitor reply. The token is saved to
        // prefs and then set as the header, the same order the splash uses.
        String token = api.getApiService().getVisitorInfo().blockingFirst().getData().token;
        com.library.net.manager.SpManager.saveLoginToken(prefs, token);
        api.setApiHeadreToken(token);
        api.getTaskConfig(null, true);
        api.getTaskIds(null, true);
        api.getUserInfo(null, true);
        // The three loads answer on background threads. run gives them a first second, and until
        // then waits until the user, the config and the config ids are all cached.
        run(1000);
        until(() -> api.getCacheUserInfo() != null && com.library.net.manager.SpManager.getConfig(prefs) != null
                && com.library.net.manager.SpManager.getConfigIds(prefs) != null);
    }
}
