/*
 * Holds either a success value of type T or a private Failure carrying an int code, both in one
 * untyped field. A result counts as a failure exactly when that field holds a Failure. onSuccess
 * and onFailure return the same instance so handlers can be chained, and each one runs only for
 * its own case.
 */
package com.bytedance.awemeopen.infra.support

class AoCodeResult<T>
internal constructor(
    private val value: Any?
) {

    fun onFailure(action: (Int) -> Unit): AoCodeResult<T> {
        (value as? Failure)?.let { action(it.code) }
        return this
    }

    fun onSuccess(action: (T) -> Unit): AoCodeResult<T> {
        // Any value that is not a Failure counts as success, null included, and is passed to
        // action through an unchecked cast to T.
        if (isSuccess) action(value as T)
        return this
    }

    private class Failure(val code: Int) {
        override fun equals(other: Any?): Boolean {
            if (other !is Failure) return false
            return code == other.code
        }

        override fun hashCode(): Int {
            return code
        }

        override fun toString(): String {
            return "Failure($code)"
        }
    }

    private val successLazy: Lazy<Boolean> =
        lazy(LazyThreadSafetyMode.NONE) { value !is Failure }
    val isSuccess: Boolean by successLazy

    private val failLazy: Lazy<Boolean> =
        lazy(LazyThreadSafetyMode.NONE) { value is Failure }
    val isFail: Boolean by failLazy

    companion object Factory {

        fun <T> failure(code: Int): AoCodeResult<T> {
            return AoCodeResult(Failure(code))
        }
    }
}
