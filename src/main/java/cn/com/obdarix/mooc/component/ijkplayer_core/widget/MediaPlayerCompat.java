/*
 * Narrows the generic player interface to the ijk implementation. A null player also gives null,
 * because instanceof is false for null.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core.widget;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MediaPlayerCompat {
    /**
     * The player as an IjkMediaPlayer, or null when it is another kind.
     */
    public static IjkMediaPlayer toIjkMediaPlayer(IMediaPlayer player) {
        return player instanceof IjkMediaPlayer ? (IjkMediaPlayer) player : null;
    }
}
