// Stand-in for the Mercury SDK ad core behind a reward page: holds the loaded model until released.
package com.melsaro.sdk.core;

import com.melsaro.sdk.core.model.AdModel;

public class AdCore {
    private AdModel model;

    public AdCore(AdModel model) {
        this.model = model;
    }

    public void release() {
        model = null;
    }
}
