package cn.com.obdarix.mooc.component.ijkplayer_custom;

/**
 * 播放器IjkPlayer插件
 */
public interface IjkPlayerPlugin {

}
