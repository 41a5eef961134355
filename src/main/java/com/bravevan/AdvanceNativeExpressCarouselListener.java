package com.bravevan;

import com.bravevan.model.AdvanceError;

/**
 * 信息流轮播回调，carouselCount 为第几次加载
 */
public interface AdvanceNativeExpressCarouselListener {

    void onAdLoaded(int carouselCount);

    void onAdShow(int carouselCount);

    void onAdClicked(int carouselCount);

    void onAdFailed(int carouselCount, AdvanceError error);

    void onAdClose(int carouselCount);

    void onAdRenderSuccess(int carouselCount);

    void onAdRenderFailed(int carouselCount);

    void onCarouselError(AdvanceError error);
}
