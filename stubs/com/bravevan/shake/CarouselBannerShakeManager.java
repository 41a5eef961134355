// Stand-in for the AdvanceSDK shake-to-click helper of carousel banners: a device feature, so it only keeps
// the banner on show; no sensor is read.
package com.bravevan.shake;

import android.content.Context;
import android.view.View;

public class CarouselBannerShakeManager {
    private Context context;
    private View bannerView;
    private String channel;
    private int index;

    public void init(Context context) {
        this.context = context;
    }

    public void onBannerShow(View bannerView, String channel, int index) {
        this.bannerView = bannerView;
        this.channel = channel;
        this.index = index;
    }

    public void onCarouselSwitch(int index) {
        this.bannerView = null;
        this.index = index;
    }

    public void destroy() {
        bannerView = null;
        context = null;
    }
}
