// Stand-in for one Mercury SDK native express view: blank; render() reports success, attaching it to a
// window reports exposure. It has no video, so the media listener is only kept.
package com.melsaro.sdk.core.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;
    private boolean exposed;
    private boolean destroyed;

    NativeExpressADView(Context context, NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    /** The stand-in ads carry no price. */
    public double getEcpm() {
        return 0;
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
