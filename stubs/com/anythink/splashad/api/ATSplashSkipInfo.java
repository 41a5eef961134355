// Stand-in for TopOn (AnyThink) mediation, not served here: the app's own skip view for splashes.
package com.anythink.splashad.api;

import android.view.View;

public class ATSplashSkipInfo {
    private final View skipView;

    public ATSplashSkipInfo(View skipView) {
        this.skipView = skipView;
    }

    public View getSkipView() {
        return skipView;
    }
}
