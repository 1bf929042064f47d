/*
 * Bundles an animation source with its loading flag, its lifecycle callbacks and its error
 * handler. res and fallbackRes are typed Any, and resMode names the kind of source they hold.
 * equals and hashCode compare the six constructor values. DEFAULT pairs EMPTY mode with a fresh
 * Any, a no-op listener and a no-op error handler.
 */
package com.bytedance.awemeopen.servicesapi.ui

import android.animation.Animator
import android.graphics.Rect
import android.os.Build
import androidx.annotation.RequiresApi

class AoAnimationServiceConfig(
    val resMode: ResMode,
    val res: Any,
    val fallbackRes: Any?,
    val isSync: Boolean,
    val lifecycleListener: Listener,
    val onError: (e: Throwable) -> Unit
) {

    enum class ResMode {
        URL,
        ASSET,
        RAW_RES,
        JSON_STREAM,
        JSON_STRING,
        ZIP_STREAM,
        EMPTY,
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    interface Listener : Animator.AnimatorListener, Animator.AnimatorPauseListener {
        companion object {
            const val DEFAULT_FLAG = 0x00
        }

        object EmptyListener : Listener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationPause(animation: Animator) {
            }

            override fun onAnimationResume(animation: Animator) {
            }
        }

    }

    /**
     * Set after construction and left out of equals, hashCode and toString, so two configs that
     * differ only in rect are equal.
     */
    var rect: Rect? = null

    override fun toString(): String {
        return "AoAnimationServiceConfig(resMode=$resMode, res=$res, fallbackRes=$fallbackRes, isSync=$isSync, lifecycleListener=$lifecycleListener, onError=$onError)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AoAnimationServiceConfig) return false

        if (resMode != other.resMode) return false
        if (res != other.res) return false
        if (fallbackRes != other.fallbackRes) return false
        if (isSync != other.isSync) return false
        if (lifecycleListener != other.lifecycleListener) return false
        // Lambdas from different expressions compare unequal, so configs built with separately
        // written but identical handlers are not equal.
        if (onError != other.onError) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resMode.hashCode()
        result = 31 * result + res.hashCode()
        result = 31 * result + (fallbackRes?.hashCode() ?: 0)
        result = 31 * result + (if (isSync) 1 else 0)
        result = 31 * result + lifecycleListener.hashCode()
        result = 31 * result + onError.hashCode()
        return result
    }

    companion object {
        /**
         * Because res is a new Any compared by identity, no other config equals DEFAULT.
         */
        val DEFAULT = AoAnimationServiceConfig(
            ResMode.EMPTY, Any(), null, false, Listener.EmptyListener
        ) {}
    }
}
