/*
 * Loads ad adapters by class name and drives each through the calls its mediation host makes,
 * after drawing three carousel views to a PNG. Every callback is printed and also kept in last
 * under its call name. That covers bridge calls, listener methods on dynamic proxies and the
 * results a host sends. Later steps read earlier reports back from last: the bid price from
 * callLoadSuccess or callLoadBiddingSuccess, the native ad list, or the bidding notice from
 * onC2SBiddingResultWithCache. Main-looper time is advanced by idle instead of waited for, and
 * every section shares the activity and screen that run sets up.
 */
package com.rentadex.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;
import com.bravevan.AdvanceBannerCarousel;
import com.bravevan.AdvanceBannerCarouselListener;
import com.bravevan.AdvanceNativeExpressCarousel;
import com.bravevan.AdvanceNativeExpressCarouselListener;
import com.bravevan.AdvanceNativeExpressSlider;
import com.bravevan.AdvanceNativeExpressSliderListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomAdapter;
import com.windmill.sdk.custom.WMCustomAdapterProxy;
import com.windmill.sdk.custom.WMCustomBannerAdapter;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.custom.WMCustomRewardAdapter;
import com.windmill.sdk.custom.WMCustomSplashAdapter;
import com.windmill.sdk.natives.WMNativeAdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

/**
 * The ad SDK example (README: mvn -q test -Dtest=AdSdkExample): the ad parts that the app itself never calls, run
 * through their stand-ins. The three carousels of com.bravevan go on one screen, whose PNG is written to
 * target/screens/carousels.png. The Mercury adapters of com.solraren.sdk are driven as GroMore, ToBid and TopOn
 * drive them, and no more: each is created by its class name, initialised, loaded with a bid, told the auction's
 * result (a win, then shown and tapped; for each host's banner a second auction lost to a higher bid), and every
 * report it makes back to its host, each result the host sends it, and each loss it passes on to the Mercury ad
 * (the stand-in prints its sendLossWin) is printed (host, adapter, call, value).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdSdkExample {
    /**
     * Set once in run and shared by every section; screen is the vertical layout that show appends
     * each ad view to.
     */
    private Activity activity;
    private LinearLayout screen;
    /** The last arguments of each call an adapter made to its host, for the host to use what it was handed. */
    private final Map<String, Object[]> last = new HashMap<>();
    /** The bid, in fen, that wins the auctions the Mercury ads lose. */
    private static final double HIGHER = 1200;

    /**
     * Builds a real activity through Robolectric's setup so views get a window and can be laid out
     * and drawn. The sections then run in order on the same screen, carousels first because it
     * empties the screen when it is done.
     */
    @Test
    public void run() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Color.DKGRAY);
        // Setting the content view puts screen inside the decor view, which carousels later draws
        // into a bitmap.
        activity.setContentView(screen);
        carousels();
        groMore();
        toBid();
        topOn();
    }

    /**
     * Builds the three carousel views (the slider takes no interval), labels each with its class
     * name and loads them. After a second of looper time it draws the decor view into a PNG, then
     * lets one 10 s interval pass and destroys them.
     */
    private void carousels() throws Exception {
        AdvanceBannerCarousel banner = new AdvanceBannerCarousel(activity);
        // events gives each carousel a listener proxy that prints under host "app" with the
        // carousel's class name, so its callbacks show in the output and in last.
        banner.setAdspotId("banner-carousel").setCarouselInterval(10_000).setCarouselListener(events("app", "AdvanceBannerCarousel", AdvanceBannerCarouselListener.class));
        AdvanceNativeExpressCarousel feed = new AdvanceNativeExpressCarousel(activity);
        feed.setAdspotId("native-carousel").setCarouselInterval(10_000).setCarouselListener(events("app", "AdvanceNativeExpressCarousel", AdvanceNativeExpressCarouselListener.class));
        AdvanceNativeExpressSlider slider = new AdvanceNativeExpressSlider(activity);
        slider.setAdspotId("native-slider").setSliderListener(events("app", "AdvanceNativeExpressSlider", AdvanceNativeExpressSliderListener.class));
        for (View carousel : new View[]{banner, feed, slider}) {
            TextView label = new TextView(activity);
            label.setText(carousel.getClass().getSimpleName());
            label.setTextColor(Color.WHITE);
            screen.addView(label);
            carousel.setBackgroundColor(Color.GRAY);
            // Each carousel sits under its label at full width and a fixed height of 100 px on a
            // gray background.
            screen.addView(carousel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100));
        }
        banner.load();
        feed.load();
        slider.load();
        // One second of main-looper time runs the load callbacks posted to the main thread before
        // anything is drawn.
        idle(1000);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size from setup's layout pass; createBitmap throws if
        // the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/carousels.png");
        // mkdirs creates target/screens when it is missing; its result is ignored, and a failure
        // shows up as the FileOutputStream constructor throwing.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen of the carousels written to " + out.getAbsolutePath());
        idle(10_500); // a carousel interval: each moves on to its next ad
        // Destroying the carousels and clearing screen leaves it empty for the hosts' ad views
        // that the later sections append.
        banner.destroy();
        feed.destroy();
        slider.destroy();
        screen.removeAllViews();
    }

    /**
     * Initialises the GroMore init adapter with the app id and key through its bridge. It then
     * runs one banner auction that is won, shown and tapped, and a second auction with a freshly
     * loaded banner that loses to HIGHER.
     */
    private void groMore() throws Exception {
        MediationCustomInitLoader init = create("csjm.MercuryInit");
        // The bridge lambda passes each call the adapter reports to heard, which prints it and
        // keeps its value in last.
        init.setBridge((call, value) -> heard("GroMore", init, call, value));
        init.initializeADN(activity, new MediationCustomInitConfig("100032", "mry-key"), new HashMap<>());
        MediationCustomBannerLoader banner = groMoreBanner();
        groMoreResult(banner, true);
        // The ad view is taken only after the win; show appends it to screen so the tap reaches a
        // laid-out view.
        tap(show(banner.getAdView()));
        groMoreResult(groMoreBanner(), false); // the next auction, lost: that banner isn't shown
    }

    /** GroMore's part: the banner adapter by its class name, told to bid and loaded, its reports heard. */
    private MediationCustomBannerLoader groMoreBanner() throws Exception {
        // create loads com.solraren.sdk.csjm.MercuryBannerAdapter through its no-arg constructor.
        MediationCustomBannerLoader banner = create("csjm.MercuryBannerAdapter");
        banner.setBridge((call, value) -> heard("GroMore", banner, call, value));
        // Bidding type 1 is set before load. groMoreResult later reads the bid as the first value
        // of callLoadSuccess, so if load never reported success that lookup finds no entry and
        // fails.
        banner.setBiddingType(1);
        // The AdSlot is built from an empty map supplier, and the service config carries the slot
        // id and an empty JSON object.
        banner.load(activity, new AdSlot(HashMap::new), new MediationCustomServiceConfig("mry-banner", "{}"));
        // Polls at most 50 times, about 1 s of wall time plus 1 s of looper time, until the
        // adapter reports ready. If it never does, the loop simply ends and the banner is returned
        // anyway.
        for (int i = 0; i < 50 && banner.isReadyCondition() != MediationConstant.AdIsReadyStatus.AD_IS_READY; i++) {
            Thread.sleep(20); // it builds the ad on a pool thread
            idle(20);
        }
        return banner;
    }

    /** GroMore's result: a win at the adapter's bid, or a loss (reason 1, a lower price) to a higher bid. */
    private void groMoreResult(MediationCustomBannerLoader banner, boolean win) {
        // A win sends back the adapter's own bid, cast to Double from the last callLoadSuccess. A
        // loss sends HIGHER, 1200. The third argument is 0 on a win and 1 on a loss.
        double price = win ? (Double) last.get("callLoadSuccess")[0] : HIGHER;
        // The host's result is printed before it is sent, so it appears in the output ahead of
        // anything the adapter reports in response.
        print("GroMore", banner, "receiveBidResult", new Object[]{win, price, win ? 0 : 1});
        banner.receiveBidResult(win, price, win ? 0 : 1, new HashMap<>());
    }

    /**
     * Initialises ToBid's init proxy from custom_info JSON holding the app id and key. It then
     * loads, wins and uses a splash, two banners (the second lost), an interstitial, a native ad
     * and a rewarded ad. All of them share the same placementId server map.
     */
    @SuppressWarnings("unchecked")
    private void toBid() throws Exception {
        WMCustomAdapterProxy init = create("tobid.TBMercuryInit");
        init.setBridge((call, value) -> heard("ToBid", init, call, value));
        init.initializeADN(activity, map("custom_info", "{\"appid\":\"100032\",\"appkey\":\"mry-key\"}"));
        Map<String, Object> server = map("placementId", "mry-slot");
        WMCustomSplashAdapter splash = toBid("tobid.TBMercurySplashAdapter");
        // The splash is loaded into a box already on screen, so after showAd the box's first child
        // is what tap reaches.
        FrameLayout box = show(new FrameLayout(activity));
        splash.loadAd(activity, box, new HashMap<>(), server);
        idle(100);
        toBidResult(splash, true);
        splash.showAd(activity, box, new HashMap<>());
        idle(100);
        // getChildAt(0) returns null if showAd added nothing, and tap would then throw.
        tap(box.getChildAt(0));
        idle(5000); // the splash counts down
        WMCustomBannerAdapter banner = toBid("tobid.TBMercuryBannerAdapter");
        banner.loadAd(activity, new HashMap<>(), server);
        idle(100);
        toBidResult(banner, true);
        tap(show(banner.getBannerView()));
        WMCustomBannerAdapter lost = toBid("tobid.TBMercuryBannerAdapter");
        lost.loadAd(activity, new HashMap<>(), server);
        idle(100);
        toBidResult(lost, false); // the next banner auction, lost: not shown
        WMCustomInterstitialAdapter interstitial = toBid("tobid.TBMercuryInterstitialAdapter");
        // Local extras mry_itr_max_dpw 300 and mry_itr_max_dph 400 are passed to the interstitial
        // as given.
        interstitial.loadAd(activity, map("mry_itr_max_dpw", 300, "mry_itr_max_dph", 400), server);
        idle(100);
        toBidResult(interstitial, true);
        interstitial.showAd(activity, new HashMap<>(), server);
        idle(100);
        WMCustomNativeAdapter feed = toBid("tobid.TBMercuryNativeAdapter");
        feed.loadAd(activity, new HashMap<>(), server);
        idle(100);
        toBidResult(feed, true);
        // The native adapter's callLoadSuccess carries a list of ad data; the first item is
        // rendered, then its express view is shown and tapped. This unchecked cast is why the
        // method suppresses warnings.
        WMNativeAdData ad = ((List<WMNativeAdData>) last.get("callLoadSuccess")[0]).get(0);
        ad.render();
        tap(show(ad.getExpressAdView()));
        WMCustomRewardAdapter reward = toBid("tobid.TBMercuryRewardAdapter");
        reward.loadAd(activity, new HashMap<>(), server);
        idle(100);
        toBidResult(reward, true);
        reward.showAd(activity, new HashMap<>(), server);
        // The rewarded ad starts its own activity, which rewardPage builds and drives to the end.
        rewardPage();
    }

    /**
     * TopOn reaches each adapter through startBiddingRequest with one server map (app id, key,
     * slot). Each win or loss goes back through the biddingNotice of the ATBiddingResult kept from
     * onC2SBiddingResultWithCache. Unlike the other hosts, topOnShown also reports each display.
     */
    private void topOn() throws Exception {
        Map<String, Object> server = map("app_id", "100032", "app_key", "mry-key", "slot_id", "mry-slot");
        CustomSplashAdapter splash = topOn("tpon.MercurySplashAdapter", server, new HashMap<>());
        topOnResult(splash, true);
        FrameLayout box = show(new FrameLayout(activity));
        // The splash and interstitial get their event listeners at internalShow; the banner and
        // native ad get theirs through setters before the tap.
        splash.internalShow(activity, box, events("TopOn", splash, CustomSplashEventListener.class));
        idle(100);
        topOnShown(splash);
        tap(box.getChildAt(0));
        idle(5000);
        CustomBannerAdapter banner = topOn("tpon.MercuryBannerAdapter", server, new HashMap<>());
        topOnResult(banner, true);
        banner.setAdEventListener(events("TopOn", banner, CustomBannerEventListener.class));
        tap(show(banner.getBannerView()));
        topOnShown(banner);
        // The losing banner makes its own bidding request first, so topOnResult reads that new
        // bid's notice, not the shown banner's.
        topOnResult(topOn("tpon.MercuryBannerAdapter", server, new HashMap<>()), false); // the next banner auction, lost: not shown
        CustomInterstitialAdapter interstitial = topOn("tpon.MercuryInterstitialAdapter", server, map("mry_itr_max_dpw", 300, "mry_itr_max_dph", 400));
        topOnResult(interstitial, true);
        interstitial.internalShow(activity, events("TopOn", interstitial, CustomInterstitialEventListener.class));
        idle(100);
        topOnShown(interstitial);
        ATBaseAdAdapter feed = topOn("tpon.MercuryNativeAdapter", server, new HashMap<>());
        topOnResult(feed, true);
        // The native ad object is the second argument of the cached bidding result, stored there
        // by the ATBiddingListener proxy.
        CustomNativeAd ad = (CustomNativeAd) last.get("onC2SBiddingResultWithCache")[1];
        ad.setNativeEventListener(events("TopOn", feed, CustomNativeAd.EventListener.class));
        tap(show(ad.getAdMediaView()));
        topOnShown(feed);
        CustomRewardVideoAdapter reward = topOn("tpon.MercuryRewardAdapter", server, new HashMap<>());
        topOnResult(reward, true);
        reward.internalShow(activity, events("TopOn", reward, CustomRewardedVideoEventListener.class));
        topOnShown(reward);
        rewardPage();
    }

    /** ToBid's part: the adapter by its class name, told to bid, its reports heard. */
    private <T extends WMCustomAdapter> T toBid(String name) throws Exception {
        // T is inferred from the caller's assignment; a class of another type fails with
        // ClassCastException once it is used as a WMCustomAdapter.
        T adapter = create(name);
        adapter.setBridge((call, value) -> heard("ToBid", adapter, call, value));
        // Bidding type 1, as for GroMore; toBidResult then expects a String price in
        // callLoadBiddingSuccess.
        adapter.setBiddingType(1);
        return adapter;
    }

    /** ToBid's result: a win at the adapter's bid, or a loss to a higher bid (fen, as text). */
    private void toBidResult(WMCustomAdapter adapter, boolean win) {
        // ToBid takes prices as text. A win sends back the adapter's own string. A loss sends
        // String.valueOf(1200.0), which is "1200.0".
        String price = win ? (String) last.get("callLoadBiddingSuccess")[0] : String.valueOf(HIGHER);
        print("ToBid", adapter, "notifyBiddingResult", new Object[]{win, price});
        adapter.notifyBiddingResult(win, price, new HashMap<>());
    }

    /** TopOn's part: the adapter by its class name, asked for its bid (which brings the ad). */
    private <T extends ATBaseAdAdapter> T topOn(String name, Map<String, Object> server, Map<String, Object> local) throws Exception {
        T adapter = create(name);
        // The listener proxy stores onC2SBiddingResultWithCache in last; the 100 ms of looper time
        // lets a bid posted to the main thread arrive before topOnResult reads it.
        adapter.startBiddingRequest(activity, server, local, events("TopOn", adapter, ATBiddingListener.class));
        idle(100);
        return adapter;
    }

    /** TopOn's result, through the notice that came with the last bid: a win at it, or a loss (code "2") to a higher bid. */
    private void topOnResult(Object adapter, boolean win) {
        // Always reads the most recent bid, so topOnResult must follow this adapter's topOn call
        // with no other bidding request in between.
        ATBiddingResult bid = (ATBiddingResult) last.get("onC2SBiddingResultWithCache")[0];
        if (win) {
            // The print shows the second value as 0.0, while the notice itself gets the int 0.
            print("TopOn", adapter, "notifyBidWin", new Object[]{bid.price, 0.0});
            bid.biddingNotice.notifyBidWin(bid.price, 0, new HashMap<>());
        } else {
            // The loss is sent with code "2" and the winning price HIGHER.
            print("TopOn", adapter, "notifyBidLoss", new Object[]{"2", HIGHER});
            bid.biddingNotice.notifyBidLoss("2", HIGHER, new HashMap<>());
        }
    }

    /** TopOn's part when the ad that won the last bid is shown. */
    private void topOnShown(Object adapter) {
        // Reads the same cached bid as topOnResult, so it must be called before the next topOn
        // request replaces that bid.
        ATBiddingResult bid = (ATBiddingResult) last.get("onC2SBiddingResultWithCache")[0];
        print("TopOn", adapter, "notifyBidDisplay", new Object[]{true, bid.price});
        bid.biddingNotice.notifyBidDisplay(true, bid.price);
    }

    /** The reward page the ad started, as the system starts it; the user taps its button, watches, and closes it. */
    private void rewardPage() throws Exception {
        // The pause gives the show call time to ask for the page. getNextStartedActivity only
        // returns the recorded intent without starting anything, so the page is built here from
        // the intent's class name.
        idle(100);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Building the page with the intent lets it read whatever extras the ad put into it.
        Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        tap(page.findViewById(R.id.btn_arb_section));
        View close = page.findViewById(R.id.iv_arp_close);
        // Up to 100 rounds of 100 ms sleep plus 100 ms of looper time, while a timer thread posts
        // the countdown that reveals the close button. If the button never becomes visible,
        // performClick is still called.
        for (int i = 0; i < 100 && close.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100); // the page counts down on a timer thread
            idle(100);
        }
        close.performClick();
        idle(100);
    }

    @SuppressWarnings("unchecked")
    private static <T> T create(String name) throws Exception {
        // Loads the class under com.solraren.sdk and calls its no-arg constructor; a missing class
        // or constructor throws and fails the test.
        return (T) Class.forName("com.solraren.sdk." + name).getDeclaredConstructor().newInstance();
    }

    /** A listener of that type that prints each call and keeps its arguments. */
    private <T> T events(String host, Object from, Class<T> type) {
        // Object methods get answers of their own so the proxy can be compared or hashed: equals
        // and hashCode by identity, and toString as the interface's simple name. Every other call
        // stores its arguments in last under the method name, replacing the previous call of that
        // name. It is then printed and returns null, which fits the void listener methods used
        // here.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            last.put(method.getName(), args);
            print(host, from, method.getName(), args);
            return null;
        }));
    }

    /** What a bridge hears: printed, and kept. */
    private void heard(String host, Object from, String call, Object value) {
        // A bridge call carries a single value, wrapped in a one-element array so that last reads
        // the same way for bridge calls and listener calls.
        last.put(call, new Object[]{value});
        print(host, from, call, value);
    }

    private void print(String host, Object from, String call, Object value) {
        // The host is padded to 8 columns and the sender's simple class name (or the given string)
        // to 30, followed by the call name and its flattened value.
        System.out.printf("%-8s %-30s %s %s%n", host, from instanceof String ? from : from.getClass().getSimpleName(), call, text(value));
    }

    private static String text(Object value) {
        // Arrays and lists flatten recursively into comma-separated text with null elements
        // dropped; for example {true, 1200.0, 1} prints as "true, 1200.0, 1".
        if (value instanceof Object[] || value instanceof List) {
            List<?> list = value instanceof List ? (List<?>) value : Arrays.asList((Object[]) value);
            return list.stream().filter(Objects::nonNull).map(AdSdkExample::text).collect(Collectors.joining(", "));
        }
        // Strings, numbers, booleans and the two SDK result types print through toString, and null
        // prints as empty. Any other object prints only its simple class name, which keeps views
        // and contexts to one word.
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof ATBiddingResult || value instanceof WMAdapterError) {
            return value == null ? "" : String.valueOf(value);
        }
        return value.getClass().getSimpleName();
    }

    private <T extends View> T show(T view) {
        // Every shown view is full width and 60 px tall, appended below the ones before it.
        screen.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 60));
        return view;
    }

    private void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at (1,1) 50 ms apart are dispatched straight to the view, so the click
        // goes through the view's own touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(100);
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs each task that falls due;
        // work on other threads is not advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Reads the arguments as key, value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException at the last key, and a key that isn't a String fails the
        // cast.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
