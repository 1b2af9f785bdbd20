/*
 * Single-method callback interface invoked when the render surface is destroyed.
 */
package cn.com.obdarix.mooc.component.ijkplayer_core;

/**
 * Surface销毁事件监听器
 */
public interface OnSurfaceDestroyedListener {

    void onSurfaceDestroyed();
}
