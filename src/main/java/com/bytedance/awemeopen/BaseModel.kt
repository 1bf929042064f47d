package com.bytedance.awemeopen

/** The data side of a presenter. */
abstract class BaseModel

/** The view side of a presenter. */
interface BaseView

/** Given one result. */
fun interface ResultListener {
    fun onResult(result: Any?)
}
