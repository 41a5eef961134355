// Stand-in for the AdvanceSDK native express listener (callbacks the carousels implement).
package com.bravevan;

import android.view.View;

import com.bravevan.model.AdvanceError;

import java.util.List;

public interface AdvanceNativeExpressListener {
    void onSdkSelected(String id);

    void onAdLoaded(List<AdvanceNativeExpressAdItem> items);

    void onAdRenderSuccess(View view);

    void onAdRenderFailed(View view);

    void onAdShow(View view);

    void onAdClicked(View view);

    void onAdClose(View view);

    void onAdFailed(AdvanceError error);
}
