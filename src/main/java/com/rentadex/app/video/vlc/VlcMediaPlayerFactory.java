/*
 * Supplies the video framework with a player factory; each createPlayer call builds a new
 * VlcMediaPlayer for the given context.
 */
package com.rentadex.app.video.vlc;

import android.content.Context;

import xyz.doikki.videoplayer.player.PlayerFactory;

public class VlcMediaPlayerFactory extends PlayerFactory<VlcMediaPlayer> {
    public static VlcMediaPlayerFactory create() {
        return new VlcMediaPlayerFactory();
    }

    @Override
    public VlcMediaPlayer createPlayer(Context context) {
        return new VlcMediaPlayer(context);
    }
}
