package com.bytedance.awemeopen.infra.base.player

import com.bytedance.awemeopen.Player
import com.bytedance.awemeopen.PlayRequest2

/** The one play request type, under the name the feed code uses. */
typealias PlayRequest = PlayRequest2

/** Where the list's player stands. */
enum class PlayState { STATE_IDLE, STATE_PLAYING, STATE_PAUSED, STATE_RELEASE }

/**
 * The player a feed list shares between its pages: it keeps the play state the pages ask about
 * and hands each call to the engine player.
 */
class ListPlayer(val player: Player) {
    var playState = PlayState.STATE_IDLE
        private set

    fun play(request: PlayRequest) = step(PlayState.STATE_PLAYING) { player.play(request) }

    fun pause() = step(PlayState.STATE_PAUSED) { player.pause() }

    fun resume() = step(PlayState.STATE_PLAYING) { player.resume() }

    fun stop() = step(PlayState.STATE_IDLE) { player.stop() }

    fun release() = step(PlayState.STATE_RELEASE) { player.release() }

    private fun step(state: PlayState, call: () -> Unit) {
        call()
        playState = state
    }

    fun preload(list: List<PlayRequest>, weak: Boolean, sceneId: String) = player.preload(list, weak, sceneId)
}
