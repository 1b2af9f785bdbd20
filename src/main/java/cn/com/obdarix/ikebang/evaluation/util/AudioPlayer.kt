/*
 * Plays one audio URL at a time through a single shared MediaPlayer, releasing the previous player
 * before it creates a new one and reporting completion through a callback.
 */
package cn.com.obdarix.ikebang.evaluation.util

import android.media.MediaPlayer

object AudioPlayer {

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set true as soon as play is called, before preparation finishes, and cleared by stop or on
     * completion.
     */
    var isPlaying: Boolean = false

    fun release() {
        mediaPlayer?.release()
    }

    fun stop() {
        try {
            isPlaying = false
            mediaPlayer?.apply {
                try {
                    release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Preparation is asynchronous, so playback starts in the prepared listener; exceptions thrown
     * during setup are only printed.
     */
    fun play(audioUrl: String, onCompleteListener: () -> Unit) {
        stop()
        try {
            mediaPlayer = MediaPlayer()
            isPlaying = true
            mediaPlayer?.apply {
                setOnCompletionListener {
                    this@AudioPlayer.isPlaying = false
                    release()
                    onCompleteListener()
                }
                setDataSource(audioUrl)
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
