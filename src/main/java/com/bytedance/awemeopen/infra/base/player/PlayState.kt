package com.bytedance.awemeopen.infra.base.player

import com.bytedance.awemeopen.PlaybackEvent
import com.bytedance.awemeopen.Player
import com.bytedance.awemeopen.PlayerListener
import com.bytedance.awemeopen.PlayerSeekEvent
import com.bytedance.awemeopen.PlayRequest

/** Where the list's player stands. */
enum class PlayState { STATE_IDLE, STATE_PLAYING, STATE_PAUSED, STATE_RELEASE }

/**
 * The player a feed list shares between its pages: it hands each call to the engine player, and
 * keeps the play state the pages ask about from what the engine reports.
 */
class ListPlayer(val player: Player) {
    var playState = PlayState.STATE_IDLE
        private set

    /** Tells the page's [listener] what the engine reports, keeping playing and paused from it. */
    fun setPlayerListener(listener: PlayerListener) = player.setPlayerListener(object : PlayerListener {
        override fun onPlayPrepare(playId: String) = listener.onPlayPrepare(playId)

        override fun onRenderFirstFrame(playId: String, event: PlaybackEvent?) = listener.onRenderFirstFrame(playId, event)

        override fun onBuffering(playId: String, start: Boolean) = listener.onBuffering(playId, start)

        override fun onBufferedPercent(playId: String, bufferedMs: Long, percent: Int) = listener.onBufferedPercent(playId, bufferedMs, percent)

        override fun onPlayComplete(playId: String, event: PlaybackEvent) = listener.onPlayComplete(playId, event)

        override fun onPlayFailed(playId: String, code: Int, description: String) = listener.onPlayFailed(playId, code, description)

        override fun onPlaying() {
            playState = PlayState.STATE_PLAYING
            listener.onPlaying()
        }

        override fun onPaused() {
            playState = PlayState.STATE_PAUSED
            listener.onPaused()
        }
    })

    fun play(request: PlayRequest) = player.play(request)

    fun pause() = player.pause()

    fun resume() = player.resume()

    fun stop() {
        player.stop()
        playState = PlayState.STATE_IDLE
    }

    fun release() {
        player.release()
        playState = PlayState.STATE_RELEASE
    }

    /** Seeks the video playing, unless the seek was made on another one. */
    fun seek(event: PlayerSeekEvent) {
        if (event.aid == player.playId) player.seekTo(event.seekTo)
    }

    fun preload(list: List<PlayRequest>, weak: Boolean, sceneId: String) = player.preload(list, weak, sceneId)
}
