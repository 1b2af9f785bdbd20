// Stand-in for ijkplayer's MediaInfo. It lives in stubs/libs; the app only passes the type on
// (IjkVideoView.getMediaInfo), so the stand-in has no members.
package tv.danmaku.ijk.media.player;

/**
 * No members in this stub; ijkplayer's MediaInfo holds player and decoder description fields.
 */
public class MediaInfo {
}
