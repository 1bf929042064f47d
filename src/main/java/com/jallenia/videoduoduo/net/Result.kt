package com.jallenia.videoduoduo.net

/**
 * Outcome of one backend call: the data of a code-200 answer, the message of any other code, or the
 * exception the call threw.
 */
abstract class Result<out T> {
    class Success<out T>(val data: T) : Result<T>()
    class Failure(val errorMsg: String) : Result<Nothing>()
    class Error(val throwable: Throwable) : Result<Nothing>()
}
