// Stand-in for DKPlayer's IjkPlayerFactory (player-ijk is not served and ijkplayer is native): makes DKPlayer's own AndroidMediaPlayer.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        // Gives an AndroidMediaPlayer, while DKPlayer's real factory gives an IjkPlayer.
        return new AndroidMediaPlayer(context);
    }
}
