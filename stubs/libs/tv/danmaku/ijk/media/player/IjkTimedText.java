// Stand-in for ijkplayer's IjkTimedText (a subtitle cue). It lives in stubs/libs; the app only
// names the type (IjkVideoView's OnTimedTextListener), so the stand-in has no members.
package tv.danmaku.ijk.media.player;

/**
 * Empty here, unlike ijkplayer's class, which carries the cue text and bounds.
 */
public final class IjkTimedText {
}
