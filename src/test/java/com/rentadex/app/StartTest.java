package com.rentadex.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import com.library.net.http.ApiFactory;
import com.library.net.manager.SpManager;
import com.rentadex.app.activity.HomeActivity;
import com.rentadex.app.ad.MediationSplashActivity;
import com.rentadex.app.app.App;
import com.rentadex.app.app.HttpHost;
import com.rentadex.app.fragment.CollectFragment;
import com.rentadex.app.fragment.HomeLiveFragment;
import com.rentadex.app.fragment.MineFragment;
import com.rentadex.app.fragment.RankContentFragment;
import com.rentadex.app.fragment.recommend.RecommendFragment;
import com.rentadex.backend.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The start path from the launcher: privacy consent, the first server calls and the visitor token, Home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private LocalServer server;
    private SharedPreferences prefs;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer();
        server.start();
        HttpHost.host = server.apiBase();
        prefs = PreferenceManager.getDefaultSharedPreferences(App.instance);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper while the background calls answer. */
    private void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void agreeingGoesOnToHomeWithAVisitorToken() throws Exception {
        MediationSplashActivity splash = Robolectric.buildActivity(MediationSplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_sure).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            run(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SpManager.getAppAgreementState(prefs));
        String token = SpManager.getLoginHeaderToken(prefs);
        assertFalse(token.isEmpty());
        assertEquals(token, ApiFactory.apiHeaderToken);
    }

    @Test
    public void refusingEndsTheApp() {
        Robolectric.buildActivity(MediationSplashActivity.class).setup().get();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
            fail("the app went on");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertFalse(SpManager.getAppAgreementState(prefs));
    }

    @Test
    public void homeShowsItsFiveTabs() throws Exception {
        SpManager.saveAppAgreementState(prefs, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run(1500);
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};
        Class<?>[] expected = {RecommendFragment.class, HomeLiveFragment.class, RankContentFragment.class,
                CollectFragment.class, MineFragment.class};
        for (int i = expected.length - 1; i >= 0; i--) {
            home.findViewById(tabs[i]).performClick();
            run(600);
            Fragment shown = null;
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && f.getId() == R.id.homeTabContainer) shown = f;
            }
            assertEquals(expected[i], shown.getClass());
        }
        // checkTypeList stored the id of the short-drama category
        assertFalse(SpManager.getTypeId(prefs).isEmpty());
    }
}
