/*
 * Supplies a render view factory: create() builds the factory, and each createRenderView call
 * returns a new VlcTextureRenderView for the given context.
 */
package com.rentadex.app.video.vlc;

import android.content.Context;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;

public class VlcTextureRenderViewFactory extends RenderViewFactory {
    public static VlcTextureRenderViewFactory create() {
        return new VlcTextureRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new VlcTextureRenderView(context);
    }
}
