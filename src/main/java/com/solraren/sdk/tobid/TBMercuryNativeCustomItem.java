/*
 * Wraps a Mercury self-rendered NativeADData so WindMill can treat it as a WMNativeAdData. Text
 * and image getters read straight from adData, falling back to empty, null or zero values when it
 * is null. getAdPatternType classifies the ad, and connectAdToView passes that type to the
 * caller's WMNativeAdRender to build and fill a view, then places it in the container.
 * bindViewForInteraction reports a one-time picture exposure when the bound view becomes visible,
 * tracked by hasPicExpose, while setInteractionListener forwards Mercury's exposure, click and
 * error events. adAdapter supplies the channel id and the ad info attached to those events.
 */
package com.solraren.sdk.tobid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solraren.sdk.basic.util.BYStringUtil;
import com.solraren.sdk.basic.widget.BYViewUtil;
import com.melsaro.sdk.core.nativ.NativeADData;
import com.melsaro.sdk.core.nativ.NativeADEventListener;
import com.melsaro.sdk.util.ADError;
import com.melsaro.sdk.util.MercuryTool;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.natives.WMImage;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 自渲染信息流广告数据封装
 */
public class TBMercuryNativeCustomItem extends WMNativeAdData {
    NativeADData adData;
    WMCustomNativeAdapter adAdapter;
    /**
     * Either argument may be null: the getters check adData and getNetworkId checks adAdapter,
     * while setInteractionListener relies on its try to absorb a null adData.
     */
    public TBMercuryNativeCustomItem(NativeADData adData,WMCustomNativeAdapter adAdapter){
        this.adData = adData;
        this.adAdapter = adAdapter;
    }
    // 交互方式，未实现
    public int getInteractionType(){return 0;};
    // 自定义 广告形式
    // 返回值
    // 0、无法判断形式
    // 2、单图
    // 3、多图
    // 4、信息流视频
    public int getAdPatternType(){

        // Checks run in priority order: video wins over images, and a list of two or more images
        // wins over a single URL. Example: a non-video ad with one entry in getImgList and an
        // empty getImgUrl returns 0, since one list entry is not enough for 3 and the single-image
        // check only looks at getImgUrl.
        if(adData != null){
            // 判断是否是视频
            boolean isVideo = adData.isVideo();

            if(isVideo){
                return 4;
            }

            List<String> imageUrlList = adData.getImgList();
            if(imageUrlList != null && imageUrlList.size() > 1){
                return 3;
            }

            String imageUrl = adData.getImgUrl();
            if(BYStringUtil.isNotEmpty(imageUrl)){
                return 2;
            }
        }

        return 0;
    }

    public boolean isExpressAd(){return false;};
    public boolean isNativeDrawAd(){return false;};

    // 返回为空
    public String getCTAText(){return "";};
    /**
     * The empty-string fallback applies only when adData is null; otherwise Mercury's value is
     * returned as given.
     */
    public String getTitle(){ if(adData != null){return adData.getTitle();} return "";};
    public String getDesc(){ if(adData != null){return adData.getDesc();} return "";};
    // 返回为空
    public Bitmap getAdLogo(){return null;};
    public String getIconUrl(){ if(adData != null){return adData.getIconUrl();} return "";};
    /**
     * 0 when no adapter was supplied.
     */
    public int getNetworkId(){ if(adAdapter != null){return  adAdapter.getChannelId();} return 0;};


    public void render(){};
    public View getExpressAdView(){return null;};

    public void connectAdToView(Activity activity, WMNativeAdContainer adContainer, WMNativeAdRender adRender){
        if(adRender != null ){
            try {
                // The renderer picks its layout from the pattern type, so changing
                // getAdPatternType changes which layout gets built.
                View adContainerView = adRender.createView(activity, getAdPatternType());

                adRender.renderAdView(adContainerView,this);

                if(adContainer != null ){
                    // Existing children are cleared so repeated calls leave one ad view; it is
                    // added with MATCH_PARENT width and WRAP_CONTENT height.
                    adContainer.removeAllViews();
                    adContainer.addView(adContainerView,new ViewGroup.LayoutParams(-1, -2));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };

    /**
     *
     * @param context 上下文
     * @param imageViews 图片集合
     * @param resize 图片加载参数
     */
    public void bindImageViews(Context context, List<ImageView> imageViews, int resize) {
        try {
            List<String> imageUrlList = getImageUrlList();
            // Binds pairwise up to the shorter list, using resize for both width and height; e.g.
            // three views and one URL load only the first view and leave the other two untouched.
            int min = Math.min(imageViews.size(), imageUrlList.size());
            for (int i = 0; i < min; i++) {
                // The inner try lets one failed image load not stop the rest; the outer try covers
                // a null imageViews list, whose size call would throw.
                try {
                    String url = imageUrlList.get(i);
                    if(BYStringUtil.isNotEmpty(url)){
                        MercuryTool.renderGlideWithOption(url, imageViews.get(i), resize,resize);
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public List<String> getImageUrlList(){
        // Never returns null: getImgList is returned as is when non-empty, otherwise a new list
        // holding getImgUrl if set, else an empty list.
        List<String> imageUrlList = new ArrayList<>();
        if(adData != null ){
            if(adData.getImgList() != null && adData.getImgList().size() >0){
                return adData.getImgList();
            }else{
                if(BYStringUtil.isNotEmpty(adData.getImgUrl())){
                    imageUrlList.add(adData.getImgUrl());
                    return imageUrlList;
                }
            }
        }

        return imageUrlList;
    }

    // 只返回第一张图片
    public List<WMImage> getImageList(){
        // Unlike getImageUrlList, yields at most one WMImage: the first list entry if the list is
        // non-empty, else getImgUrl. Each image reports width and height 0 and is always valid.
        List<WMImage> imageList = new ArrayList<>();
        if(adData != null ){
            if(adData.getImgList() != null && adData.getImgList().size() >0){
                Iterator<String> iterator = adData.getImgList().iterator();
                if (iterator.hasNext()) {
                    String url = iterator.next();
                    WMImage image = new WMImage() {
                        @Override
                        public int getHeight() {
                            return 0;
                        }

                        @Override
                        public int getWidth() {
                            return 0;
                        }

                        @Override
                        public String getImageUrl() {
                            return url;
                        }

                        @Override
                        public boolean isValid() {
                            return true;
                        }
                    };
                    imageList.add(image);
                    return imageList;
                }
            }
            if(BYStringUtil.isNotEmpty(adData.getImgUrl())){
                WMImage image = new WMImage() {
                    @Override
                    public int getHeight() {
                        return 0;
                    }

                    @Override
                    public int getWidth() {
                        return 0;
                    }

                    @Override
                    public String getImageUrl() {
                        // Reads getImgUrl again on each call, while the list branch above captures
                        // its url once.
                        return adData.getImgUrl();
                    }

                    @Override
                    public boolean isValid() {
                        return true;
                    }
                };
                imageList.add(image);
                return imageList;
            }
        }

        return imageList;
    }


    // 未实现
    public void bindMediaView(Context context, ViewGroup videoParentView){};

    /**
     * 注册曝光监听，视图可见时上报半屏曝光
     * @param viewGroup 广告父布局
     */
    public void bindViewForInteraction(Context context, View viewGroup, List<View> clickableViewList, List<View> creativeViewList, View dislikeView){
        //可见时调用 onPicADExposure 上报半屏曝光，只上报一次
        new BYViewUtil().onVisibilityChange(viewGroup, new BYViewUtil.VisChangeListener() {
            @Override
            public void onChange(View view, boolean isVisible) {
                try{
                    // A null adData skips reporting without setting the flag; the flag is set only
                    // after onPicADExposure returns, so an exception there leaves it false and the
                    // next visible change tries again.
                    if (isVisible && !hasPicExpose && adData != null ) {
                        adData.onPicADExposure();
                        hasPicExpose = true;
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                }

            }
        });
    };

    /**
     * One flag per item, so once an exposure is reported, later visibility changes or further
     * bindViewForInteraction calls on the same item report nothing more.
     */
    boolean hasPicExpose = false;

    /**
     * 将 Mercury 广告事件转发给监听
     * @param nativeAdInteractionListener
     */
    public void setInteractionListener(final WMNativeAdData.NativeAdInteractionListener nativeAdInteractionListener) {
        try {
            // A null adData throws here and is absorbed by the catch, so no events are forwarded.
            // Each event builds its ad info from adAdapter at the moment it fires.
            adData.setNativeAdEventListener(new NativeADEventListener(){
                @Override
                public void onADExposed() {
                    if(nativeAdInteractionListener != null){
                        nativeAdInteractionListener.onADExposed(adAdapter.getAdInFo(TBMercuryNativeCustomItem.this));
                    }
                }

                @Override
                public void onADClicked() {
                    if(nativeAdInteractionListener != null){
                        nativeAdInteractionListener.onADClicked(adAdapter.getAdInFo(TBMercuryNativeCustomItem.this));
                    }
                }

                @Override
                public void onADError(ADError adError) {
                    if(nativeAdInteractionListener != null){
                        // Mercury's ADError is dropped; every error reaches the listener as
                        // ERROR_AD_ADAPTER_PLAY.
                        nativeAdInteractionListener.onADError(adAdapter.getAdInFo(TBMercuryNativeCustomItem.this), WindMillError.ERROR_AD_ADAPTER_PLAY);
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    };

    // 视频事件监听，未实现
    public void setMediaListener(WMNativeAdData.NativeADMediaListener nativeADMediaListener){};
    // 未实现
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback dislikeInteractionCallback){};
    public void setDownloadListener(AppDownloadListener appDownloadListener){};

    // 未实现
    public void destroy(){};
}
