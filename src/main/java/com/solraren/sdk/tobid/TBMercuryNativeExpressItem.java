/*
 * Presents a Mercury template-rendered NativeExpressADView to WindMill as a WMNativeAdData.
 * setInteractionListener and setDislikeInteractionCallback only store their arguments;
 * TBMercuryNativeAdapter's NativeExpressAD listener reads them back through getTBADEventListener
 * and the public dislikeInteractionCallback field when render, exposure, click or close events
 * arrive. Video events, by contrast, are wired straight onto the view in setMediaListener. render,
 * getExpressAdView and destroy act on the wrapped view, while the text, image and binding methods
 * return null or do nothing.
 */
package com.solraren.sdk.tobid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsaro.sdk.core.nativ.NativeExpressADView;
import com.melsaro.sdk.core.nativ.NativeExpressMediaListener;
import com.melsaro.sdk.util.ADError;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.natives.WMImage;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import java.util.List;

public class TBMercuryNativeExpressItem extends WMNativeAdData {
    private static final String TAG = "[MercuryNativeExpressItem] ";
    NativeExpressADView expressADView;
    WMCustomNativeAdapter adAdapter;
    Context mContext;

    /**
     * Null until setInteractionListener runs; the adapter checks for null before each use.
     */
    NativeAdInteractionListener nativeAdInteractionListener;
    /**
     * Public so the adapter's onADClosed can call onSelected on it directly.
     */
    public DislikeInteractionCallback dislikeInteractionCallback;

    /**
     * adItem may be null; render, setMediaListener and destroy then skip the view, and
     * getExpressAdView returns null.
     */
    public TBMercuryNativeExpressItem(NativeExpressADView adItem,WMCustomNativeAdapter adAdapter){
        expressADView = adItem;
        this.adAdapter = adAdapter;
    }

    // 交互方式，未实现
    public int getInteractionType(){return 0;};
    // 模板广告不区分广告形式，返回 0
    public int getAdPatternType(){return 0;};

    public boolean isExpressAd(){return true;};
    public boolean isNativeDrawAd(){return false;};

    // 模板广告 返回为空
    public String getCTAText(){return null;};
    public String getTitle(){return null;};
    public String getDesc(){return null;};
    public Bitmap getAdLogo(){return null;};
    public String getIconUrl(){return null;};
    public int getNetworkId(){ if(adAdapter != null){return  adAdapter.getChannelId();} return 0;};


    public void render(){ if(expressADView != null){ expressADView.render(); } };
    /**
     * The wrapped Mercury view is itself the View to display.
     */
    public View getExpressAdView(){return expressADView;};

    public void connectAdToView(Activity activity, WMNativeAdContainer adContainer, WMNativeAdRender adRender){};

    public void bindImageViews(Context context, List<ImageView> imageViews, int resize) {
    };
    /**
     * Returns null rather than an empty list, unlike the self-rendered item.
     */
    public List<String> getImageUrlList(){return null;};

    public List<WMImage> getImageList(){ return null; };

    public void bindViewForInteraction(Context context, View viewGroup, List<View> clickableViewList, List<View> creativeViewList, View dislikeView){

    };

    /**
     * 保存交互监听，由适配器在广告事件中回调
     * @param nativeAdInteractionListener
     */
    public void setInteractionListener(WMNativeAdData.NativeAdInteractionListener nativeAdInteractionListener){
        this.nativeAdInteractionListener = nativeAdInteractionListener;
    };

    /**
     * Read by the adapter's listener on render success, render failure, exposure and click to
     * forward those events.
     */
    public NativeAdInteractionListener getTBADEventListener(){
        return this.nativeAdInteractionListener;
    }

    public void bindMediaView(Context context, ViewGroup ivVertical){};

    // 将视频事件转发给监听
    public void setMediaListener(WMNativeAdData.NativeADMediaListener nativeADMediaListener){

        // Without a wrapped view no Mercury listener is set, so no video events reach
        // nativeADMediaListener.
        if(expressADView != null){
            expressADView.setMediaListener(new NativeExpressMediaListener() {
                @Override
                public void onVideoInit(NativeExpressADView nativeExpressADView) {
                    // Mercury's init event is reported to WindMill as onVideoLoad.
                    if(nativeADMediaListener != null){
                        nativeADMediaListener.onVideoLoad();
                    }
                }

                // Loading and ready events are not forwarded.
                @Override
                public void onVideoLoading(NativeExpressADView nativeExpressADView) {

                }

                @Override
                public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {

                }

                @Override
                public void onVideoStart(NativeExpressADView nativeExpressADView) {
                    if(nativeADMediaListener != null){
                        nativeADMediaListener.onVideoStart();
                    }
                }

                @Override
                public void onVideoPause(NativeExpressADView nativeExpressADView) {
                    if(nativeADMediaListener != null){
                        nativeADMediaListener.onVideoPause();
                    }
                }

                @Override
                public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                    if(nativeADMediaListener != null){
                        nativeADMediaListener.onVideoCompleted();
                    }
                }

                @Override
                public void onVideoError(NativeExpressADView nativeExpressADView, ADError adError) {
                    // Mercury's ADError is dropped; WindMill always receives ERROR_AD_PLAY.
                    if(nativeADMediaListener != null){
                        nativeADMediaListener.onVideoError(WindMillError.ERROR_AD_PLAY);
                    }
                }
            });
        }
    };
    // 保存 dislike 回调，广告关闭时使用
    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback dislikeInteractionCallback){
        // Only stored; the adapter's onADClosed later calls it with position 0 and true.
        this.dislikeInteractionCallback = dislikeInteractionCallback;
    };
    public void setDownloadListener(AppDownloadListener appDownloadListener){};

    public void destroy(){
        if(expressADView != null){
            // Destroys only this view; the adapter's destroyAd separately destroys the
            // NativeExpressAD that loaded it.
            expressADView.destroy();
        }
    };
}
