package com.bravevan;

import com.bravevan.model.AdvanceError;

/**
 * 信息流焦点图回调（主线程），position 为页位置
 */
public interface AdvanceNativeExpressSliderListener {

    void onPageSelected(int position);

    void onAdLoaded(int position);

    void onAdShow(int position);

    void onAdClicked(int position);

    void onAdFailed(int position, AdvanceError error);

    void onAdClosed(int position);

    void onAdRenderSuccess(int position);

    void onAdRenderFailed(int position);

    void onSliderError(AdvanceError error);
}
