package com.bytedance.awemeopen.servicesapi.thread

/**
 * Where the SDK runs its work: logic and IO off the main thread, UI work on it.
 */
interface AoThreadService {
    fun executeLogic(task: Runnable)

    fun executeIO(task: Runnable)

    fun runOnUIThread(task: Runnable)

    fun postUIDelay(task: Runnable, delayed: Long)

    fun removeUITask(task: Runnable)

    fun executeLogic(task: () -> Unit) = executeLogic(Runnable(task))

    fun executeIO(task: () -> Unit) = executeIO(Runnable(task))

    fun runOnUIThread(task: () -> Unit) = runOnUIThread(Runnable(task))

    fun postUIDelay(task: () -> Unit, delayed: Long) = postUIDelay(Runnable(task), delayed)
}
