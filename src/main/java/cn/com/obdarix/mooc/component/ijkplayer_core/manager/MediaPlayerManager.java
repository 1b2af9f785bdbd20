/*
 * Wraps ijkplayer setup in static helpers. initLibraries loads the native libraries once with a
 * null loader argument and sets native logging to silent. createPlayer builds a new IjkMediaPlayer
 * and, before returning it, applies every entry from config.buildOptions().
 */
package cn.com.obdarix.mooc.component.ijkplayer_core.manager;

import android.content.Context;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * IJK Media Player管理类
 * 统一处理IJKPlayer的创建和配置
 */
public class MediaPlayerManager {
    
    /**
     * 初始化IJKPlayer库
     */
    public static void initLibraries() {
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);
    }
    
    /**
     * 创建IJK MediaPlayer实例
     * 
     * @param context 上下文
     * @param config MediaPlayer配置对象
     * @return 配置好的MediaPlayer实例
     */
    public static IMediaPlayer createPlayer(Context context, MediaPlayerConfig config) {
        // A new player is created on every call; nothing is cached or shared between callers.
        IjkMediaPlayer ijkPlayer = new IjkMediaPlayer();
        
        // 应用配置选项
        applyOptions(ijkPlayer, config);
        
        return ijkPlayer;
    }
    
    /**
     * 应用配置选项到IjkMediaPlayer
     * 
     * @param player IjkMediaPlayer实例
     * @param config 配置对象
     */
    private static void applyOptions(IjkMediaPlayer player, MediaPlayerConfig config) {
        Map<String, MediaPlayerConfig.VideoOptionModel> options = config.buildOptions();
        
        if (options == null || options.isEmpty()) {
            return;
        }
        
        // 遍历所有配置选项并应用到播放器
        for (MediaPlayerConfig.VideoOptionModel option : options.values()) {
            // valueType 0 sends the int value and any other value sends the string value. Entries
            // are applied in HashMap iteration order, not in the order buildOptions added them.
            if (option.getValueType() == 0) {
                // int类型选项
                player.setOption(option.getCategory(), option.getName(), option.getIntValue());
            } else {
                // string类型选项
                player.setOption(option.getCategory(), option.getName(), option.getStringValue());
            }
        }
    }
}
