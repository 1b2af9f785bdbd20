// Stand-in for ijkplayer's misc.ITrackInfo. It lives in stubs/libs; the app only passes the type
// on (IjkVideoView.getTrackInfo), so the stand-in has no members.
package tv.danmaku.ijk.media.player.misc;

/**
 * Empty here; ijkplayer's interface declares track-type constants and getters such as
 * getTrackType.
 */
public interface ITrackInfo {
}
