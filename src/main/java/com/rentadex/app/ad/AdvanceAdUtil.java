/*
 * Wraps AdvanceSDK behind static helpers for four ad formats: splash, banner, interstitial and
 * rewarded video. Every show method first calls ensureInit, which sets up the SDK once per process
 * using the static sdkInitialized flag. It then rejects an empty or "0" slot id through
 * isValidAdId before building any SDK object. Each method attaches a listener and calls loadAd.
 * The listeners turn SDK events into the caller's Runnable or RewardCallback, show interstitial
 * and rewarded ads as soon as they are ready, hide the banner container on failure, and toggle
 * App's shown-ad flag around interstitials.
 */
package com.rentadex.app.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bravevan.AdvanceBanner;
import com.bravevan.AdvanceBannerListener;
import com.bravevan.AdvanceInterstitial;
import com.bravevan.AdvanceInterstitialListener;
import com.bravevan.AdvanceRewardVideo;
import com.bravevan.AdvanceRewardVideoItem;
import com.bravevan.AdvanceRewardVideoListener;
import com.bravevan.AdvanceSDK;
import com.bravevan.AdvanceSplash;
import com.bravevan.AdvanceSplashListener;
import com.bravevan.RewardServerCallBackInf;
import com.bravevan.model.AdvanceError;
import com.rentadex.app.BuildConfig;
import com.rentadex.app.app.App;

/**
 * AdvanceSDK 广告的静态封装：开屏、Banner、插屏、激励视频。
 */
public final class AdvanceAdUtil {

    private static final String TAG = "AdvanceAdUtil";
    /**
     * Process-wide flag set right after the first initSDK call; it decides whether ensureInit does
     * the full setup (debug, HTTPS, app name) or only rebinds a new appId.
     */
    private static boolean sdkInitialized = false;

    private AdvanceAdUtil() {
    }

    // ================================================================
    // 初始化
    // ================================================================

    /**
     * 若传入 appId 为空或为 "0"，首次初始化时使用默认 appId 兜底。
     */
    public static void ensureInit(String appId, String appName) {
        String id = appId;
        // An empty or "0" appId is replaced by a built-in fallback, but only the first-time branch
        // uses id. The rebind branch checks the raw appId again, so a later call with null never
        // overrides an earlier real id.
        if (TextUtils.isEmpty(id) || "0".equals(id)) {
            id = "100032";
        }
        // Trace: ensureInit() first initializes with the fallback. Then ensureInit("123", name)
        // finds the flag set and a valid id, so initSDK runs again with "123". A further
        // ensureInit() does nothing. The app name is applied only in this first-time branch.
        if (!sdkInitialized) {
            AdvanceSDK.setDebug(BuildConfig.DEBUG);
            AdvanceSDK.setUseHttps(true);
            if (!TextUtils.isEmpty(appName)) {
                AdvanceSDK.setAppNameInCsj(appName);
            }
            AdvanceSDK.initSDK(App.instance, id, BuildConfig.DEBUG);
            sdkInitialized = true;
            Log.e(TAG, "AdvanceSDK init appId=" + id + " appName=" + appName);
        } else if (!TextUtils.isEmpty(appId) && !"0".equals(appId)) {
            // 已初始化且传入了有效 appId，重新绑定
            AdvanceSDK.initSDK(App.instance, appId, BuildConfig.DEBUG);
        }
    }

    public static void ensureInit() {
        ensureInit(null, null);
    }

    /**
     * Treats null, empty and the literal "0" as no slot configured; each show method uses this to
     * skip the SDK and go straight to its finish, close, hide or error path.
     */
    public static boolean isValidAdId(String id) {
        return !TextUtils.isEmpty(id) && !"0".equals(id);
    }

    // ================================================================
    // 开屏
    // ================================================================

    /**
     * 开屏广告：未配置 adspotId、加载失败或广告结束时均回调 {@code onFinish}。
     */
    public static void showSplash(Activity activity, ViewGroup container, String adspotId, Runnable onFinish) {
        // The no-argument form initializes only if nothing has been initialized yet; it never
        // rebinds the appId.
        ensureInit();
        if (!isValidAdId(adspotId)) {
            if (onFinish != null) {
                onFinish.run();
            }
            return;
        }
        // A container that has not been laid out yet reports 0, so 1080 by 1920 is requested in
        // that case; a measured container passes its real pixel size.
        int w = container.getWidth() > 0 ? container.getWidth() : 1080;
        int h = container.getHeight() > 0 ? container.getHeight() : 1920;

        AdvanceSplash splash = new AdvanceSplash(activity, adspotId, container, null)
                .setCsjAcceptedSize(w, h);
        splash.setAdListener(new AdvanceSplashListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "splash loaded id=" + adspotId);
            }

            @Override
            public void onAdShow() {
                // no op
            }

            @Override
            public void onAdClicked() {
                // no op
            }

            // The SDK's signal that the splash is over, so the caller's continuation runs here.
            @Override
            public void jumpToMain() {
                if (onFinish != null) {
                    onFinish.run();
                }
            }

            @Override
            public void onAdFailed(AdvanceError advanceError) {
                Log.e(TAG, "splash failed id=" + adspotId + " err=" + advanceError);
                if (onFinish != null) {
                    onFinish.run();
                }
            }

            @Override
            public void onSdkSelected(String s) {
                // no op
            }
        });
        splash.loadAd();
    }

    // ================================================================
    // Banner
    // ================================================================

    public static void showBanner(Activity activity, ViewGroup container, String adspotId, int adW, int adH) {
        ensureInit();
        if (!isValidAdId(adspotId)) {
            // With no slot configured the container is set to GONE so it takes no layout space;
            // failure and dislike below do the same.
            container.setVisibility(View.GONE);
            return;
        }
        // adW and adH are handed to the SDK as the accepted ad size, and the banner renders into
        // container.
        AdvanceBanner banner = new AdvanceBanner(activity, container, adspotId)
                .setCsjAcceptedSize(adW, adH);
        banner.setAdListener(new AdvanceBannerListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "banner loaded id=" + adspotId);
            }

            @Override
            public void onAdShow() {
                // no op
            }

            @Override
            public void onAdClicked() {
                // no op
            }

            @Override
            public void onAdFailed(AdvanceError advanceError) {
                Log.e(TAG, "banner failed id=" + adspotId + " err=" + advanceError);
                container.setVisibility(View.GONE);
            }

            @Override
            public void onDislike() {
                container.setVisibility(View.GONE);
            }

            @Override
            public void onSdkSelected(String s) {
                // no op
            }
        });
        banner.loadAd();
    }

    // ================================================================
    // 插屏
    // ================================================================

    /**
     * 插屏广告：关闭或失败时回调 {@code onClose}，
     * 展示与关闭时通过 {@link App#setShowAd(boolean)} 标记广告状态。
     */
    public static void showInterstitial(Activity activity, String adspotId, Runnable onClose) {
        ensureInit();
        if (!isValidAdId(adspotId)) {
            if (onClose != null) {
                onClose.run();
            }
            return;
        }
        final AdvanceInterstitial interstitial = new AdvanceInterstitial(activity, adspotId);
        interstitial.setAdListener(new AdvanceInterstitialListener() {
            @Override
            public void onAdReady() {
                // The ad is shown as soon as it is ready, so the caller needs no separate show
                // step; the final local is what lets this listener reach it.
                interstitial.show();
            }

            @Override
            public void onAdFailed(AdvanceError advanceError) {
                // A failure runs onClose but leaves the App ad flag unchanged.
                Log.e(TAG, "interstitial failed id=" + adspotId + " err=" + advanceError);
                if (onClose != null) {
                    onClose.run();
                }
            }

            @Override
            public void onAdShow() {
                // Marks App as showing an ad until onAdClose clears the flag.
                App.instance.setShowAd(true);
            }

            @Override
            public void onAdClicked() {
                // no op
            }

            @Override
            public void onAdClose() {
                App.instance.setShowAd(false);
                if (onClose != null) {
                    onClose.run();
                }
            }

            @Override
            public void onSdkSelected(String s) {
                // no op
            }
        });
        interstitial.loadAd();
    }

    // ================================================================
    // 激励视频
    // ================================================================

    public interface RewardCallback {
        /**
         * Called with true when the SDK grants the reward, and with false when the video is
         * skipped before any reward.
         */
        void onReward(boolean valid);

        void onClose();

        void onError();

        void onShow();
    }

    public static void showReward(Activity activity, String adspotId, RewardCallback callback) {
        ensureInit();
        if (!isValidAdId(adspotId)) {
            // An invalid slot reports only onError; onShow, onReward and onClose are not called on
            // this path.
            callback.onError();
            return;
        }
        final AdvanceRewardVideo reward = new AdvanceRewardVideo(activity, adspotId);
        // A one-element array lets the anonymous listener change a value captured from this
        // method; it records whether onAdReward has already fired.
        final boolean[] rewarded = {false};
        reward.setAdListener(new AdvanceRewardVideoListener() {
            @Override
            public void onAdLoaded(AdvanceRewardVideoItem advanceRewardVideoItem) {
                // Plays the video as soon as it has loaded, using the same activity that created
                // it.
                reward.show(activity);
            }

            @Override
            public void onAdReward() {
                rewarded[0] = true;
                callback.onReward(true);
            }

            @Override
            public void onVideoComplete() {
                // no op
            }

            @Override
            public void onVideoSkip() {
                // Trace: a reward followed by a skip gives only onReward(true), while a skip with
                // no reward gives onReward(false), so a skip never contradicts a granted reward.
                if (!rewarded[0]) {
                    callback.onReward(false);
                }
            }

            @Override
            public void onAdClose() {
                callback.onClose();
            }

            @Override
            public void onAdFailed(AdvanceError advanceError) {
                Log.e(TAG, "reward failed id=" + adspotId + " err=" + advanceError);
                callback.onError();
            }

            @Override
            public void onAdShow() {
                callback.onShow();
            }

            @Override
            public void onAdClicked() {
                // no op
            }

            @Override
            public void onVideoCached() {
                // no op
            }

            @Override
            public void onRewardServerInf(RewardServerCallBackInf rewardServerCallBackInf) {
                // no op
            }

            @Override
            public void onSdkSelected(String s) {
                // no op
            }
        });
        reward.loadAd();
    }
}
