package cn.com.obdarix.ikebang.support.video

import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

/**
 * The engine the lesson video views play with (Jzvd creates it from its class with the view as the
 * one argument): the library's android.media.MediaPlayer engine.
 */
class JZMediaExo(jzvd: Jzvd) : JZMediaSystem(jzvd)
