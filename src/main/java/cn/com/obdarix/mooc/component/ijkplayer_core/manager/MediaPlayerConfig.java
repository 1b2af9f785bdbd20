/*
 * Holds player settings as public mutable fields and turns them into ijkplayer option entries.
 * buildOptions writes the built-in entries first, then copies customOptions over them. Entries are
 * keyed by the category number followed directly by the option name, so a custom entry replaces a
 * built-in one only under that exact key. MediaPlayerManager.applyOptions reads the resulting map
 * and calls setOption once per entry, choosing the int or string form by each entry's valueType.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core.manager;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * MediaPlayer配置管理类
 * 封装IJKPlayer的各种配置选项，提供默认值和用户自定义覆盖
 */
public class MediaPlayerConfig {
    
    // ================== 基础配置 ==================
    /** 是否启用硬件解码 */
    public boolean enableMediacodec = true;
    
    /** 是否清除DNS缓存 */
    public boolean enableDnsCacheClear = false;
    
    /** 是否启用音频变速 */
    public boolean enableSoundtouch = true;
    
    /** 是否启用协议白名单 */
    public boolean enableProtocolWhitelist = true;
    
    /** 是否在准备完成后开始播放 */
    public boolean startOnPrepared = true;
    
    // ================== 缓冲配置 ==================
    /** 最大缓冲大小 */
    public Integer maxBufferSize = null;
    
    // ================== 精确Seek配置 ==================
    /** 是否启用精确Seek */
    public boolean enableAccurateSeek = false;
    
    /** 精确Seek超时时间 */
    public Integer accurateSeekTimeout = null;
    
    // ================== 播放配置 ==================
    /** 最大FPS */
    public Integer maxFps = null;
    
    /** 帧丢弃策略 */
    public Integer frameDrop = null;
    
    // ================== 自定义选项 ==================
    /** 自定义的播放器选项，用于覆盖默认配置 */
    public Map<String, VideoOptionModel> customOptions = new HashMap<>();
    
    /**
     * 构建最终的配置选项Map
     * 包含所有默认配置和用户自定义配置
     */
    public Map<String, VideoOptionModel> buildOptions() {
        // A fresh map is built on every call, so repeated calls never accumulate entries and
        // customOptions itself is never changed.
        Map<String, VideoOptionModel> options = new HashMap<>();
        
        // 添加基础配置选项
        if (enableMediacodec) {
            // Turning hardware decoding on also emits the auto-rotate and resolution-change
            // entries; turning it off emits only mediacodec = 0.
            addOption(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1), options);
            addOption(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1), options);
            addOption(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1), options);
        } else {
            addOption(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0), options);
        }
        
        if (enableDnsCacheClear) {
            addOption(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1), options);
        } else {
            addOption(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 0), options);
        }
        
        if (enableSoundtouch) {
            addOption(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1), options);
        } else {
            addOption(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 0), options);
        }
        
        // Unlike the other flags, false here emits no entry at all, leaving the player's own
        // default for this option.
        if (enableProtocolWhitelist) {
            addOption(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "protocol_whitelist", "async,cache,crypto,file,http,https,ijkhttphook,ijkinject,ijklivehook,ijklongurl,ijksegment,ijktcphook,pipe,rtp,tcp,tls,udp,ijkurlhook,data"), options);
        }
        
        if (startOnPrepared) {
            addOption(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1), options);
        } else {
            addOption(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0), options);
        }
        
        // 添加高级配置选项
        if (maxBufferSize != null) {
            // The Integer is unboxed into the int constructor, so the entry is stored as an int
            // option.
            addOption(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", maxBufferSize), options);
        }
        
        if (enableAccurateSeek) {
            addOption(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1), options);
        } else {
            addOption(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 0), options);
        }
        
        if (accurateSeekTimeout != null) {
            addOption(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "accurate-seek-timeout", accurateSeekTimeout), options);
        }
        
        if (maxFps != null) {
            addOption(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", maxFps), options);
        }
        
        if (frameDrop != null) {
            addOption(new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", frameDrop), options);
        }
        
        // 合并用户自定义选项，自定义选项会覆盖默认选项
        if (!customOptions.isEmpty()) {
            // putAll replaces built-in entries whose keys match. A custom entry stored under a
            // differently formed key is added alongside the built-in one, and both reach the
            // player.
            options.putAll(customOptions);
        }
        
        return options;
    }
    
    /**
     * 添加或覆盖配置选项
     */
    public void addOption(VideoOptionModel option, Map<String, VideoOptionModel> options) {
        // For the player category and the name "mediacodec", the key is that category's number
        // immediately followed by "mediacodec". A second option with the same category and name
        // replaces the first.
        String key = option.getCategory() + option.getName();
        options.put(key, option);
    }
    
    /**
     * VideoOptionModel内部类定义
     */
    public static class VideoOptionModel {
        /**
         * Option category passed as the first argument to IjkMediaPlayer.setOption.
         */
        int category;
        String name;
        int intValue;
        /**
         * 0 marks an int option and 1 a string option. Only the constructors set it, and
         * applyOptions uses it to decide which value to send.
         */
        int valueType = 0;
        String stringValue;

        /**
         * The int form leaves stringValue null.
         */
        public VideoOptionModel(int category, String name, int value) {
            this.category = category;
            this.name = name;
            this.intValue = value;
            valueType = 0;
        }

        public int getCategory() {
            return category;
        }

        public String getName() {
            return name;
        }

        public int getIntValue() {
            return intValue;
        }

        public String getStringValue() {
            return stringValue;
        }

        public int getValueType() {
            return valueType;
        }

        /**
         * The string form leaves intValue at 0.
         */
        public VideoOptionModel(int category, String name, String value) {
            this.category = category;
            this.name = name;
            this.stringValue = value;
            valueType = 1;
        }
    }
}
