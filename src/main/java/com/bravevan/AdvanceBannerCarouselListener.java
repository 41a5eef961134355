package com.bravevan;

import com.bravevan.model.AdvanceError;

/**
 * 轮播Banner回调，index 为第几次加载（从1开始）
 */
public interface AdvanceBannerCarouselListener {

    void onBannerLoaded(int index);

    void onBannerShow(int index);

    void onBannerClicked(int index);

    void onBannerFailed(int index, AdvanceError error);

    void onBannerDislike(int index);

    void onCarouselError(AdvanceError error);
}
