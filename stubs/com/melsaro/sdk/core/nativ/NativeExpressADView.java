// Stand-in for one Mercury SDK native express view: blank, with its loader's price; render() reports success,
// attaching it to a window reports exposure, a tap a click. It has no video, so the media listener is only kept.
package com.melsaro.sdk.core.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressADListener listener;
    private final double ecpm;
    private NativeExpressMediaListener mediaListener;
    private boolean exposed;
    private boolean destroyed;

    NativeExpressADView(Context context, NativeExpressADListener listener, double ecpm) {
        super(context);
        this.listener = listener;
        this.ecpm = ecpm;
        setOnClickListener(v -> {
            if (!destroyed && listener != null) {
                listener.onADClicked(this);
            }
        });
    }

    public double getEcpm() {
        return ecpm;
    }

    public void render() {
        if (!destroyed && listener != null) {
            listener.onRenderSuccess(this);
        }
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && !destroyed && listener != null) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
