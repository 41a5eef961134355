/*
 * Turns an integer player type into one of three video player factories and installs it on a
 * VideoView. The types are 0 for Exo, 1 for IJK and 2 for VLC. Helpers step through the types in a
 * fixed cycle, derive a type from a free-form player string, and give each type a short display
 * name. In create and factoryName, an unknown type falls through to VLC.
 */
package com.rentadex.app.video;

import android.text.TextUtils;

import com.rentadex.app.video.exo.ExoMediaPlayerFactory;
import com.rentadex.app.video.vlc.VlcMediaPlayerFactory;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

public final class PlayerFactoryHelper {
    public static final int FACTORY_EXO = 0;
    public static final int FACTORY_IJK = 1;
    public static final int FACTORY_VLC = 2;

    private PlayerFactoryHelper() {
    }

    /**
     * Any value other than 0 or 1, including the -1 that fromAndroidPlayerString returns for
     * unknown input, yields the VLC factory.
     */
    public static PlayerFactory<?> create(int playerType) {
        switch (playerType) {
            case FACTORY_EXO:
                return ExoMediaPlayerFactory.create();
            case FACTORY_IJK:
                return IjkPlayerFactory.create();
            case FACTORY_VLC:
            default:
                return VlcMediaPlayerFactory.create();
        }
    }

    /**
     * A null view is ignored, so no factory is built in that case.
     */
    public static void applyTo(VideoView videoView, int playerType) {
        if (videoView == null) {
            return;
        }
        videoView.setPlayerFactory(create(playerType));
    }

    /**
     * Steps 0 to 1, 1 to 2, and 2 back to 0, since (2 + 1) % 3 = 0.
     */
    public static int cycleFactory(int currentPlayerType) {
        return (currentPlayerType + 1) % 3;
    }

    /**
     * Returns -1 for null, empty or unmatched input. The "vlc" check runs first, so a string
     * containing both "vlc" and "exo" maps to VLC.
     */
    public static int fromAndroidPlayerString(String androidPlayer) {
        if (TextUtils.isEmpty(androidPlayer)) {
            return -1;
        }
        String normalizedPlayer = androidPlayer.toLowerCase();
        if (normalizedPlayer.contains("vlc")) {
            return FACTORY_VLC;
        }
        if (normalizedPlayer.contains("ijk")) {
            return FACTORY_IJK;
        }
        if (normalizedPlayer.contains("exo")) {
            return FACTORY_EXO;
        }
        return -1;
    }

    public static String factoryName(int playerType) {
        switch (playerType) {
            case FACTORY_EXO:
                return "Exo";
            case FACTORY_IJK:
                return "IJK";
            case FACTORY_VLC:
            default:
                return "VLC";
        }
    }
}
