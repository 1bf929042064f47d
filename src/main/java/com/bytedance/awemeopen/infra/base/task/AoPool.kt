/*
 * Routes tasks to an AoThreadService that is looked up once, on first use, from ServiceLocator.
 * Each scheduling method forwards its arguments unchanged, with Runnable and lambda overloads for
 * Java and Kotlin callers. isOnMain compares the current looper with the main looper, and
 * runOnAsyncIfMain uses it to move work off the main thread onto the IO executor while running it
 * inline elsewhere.
 */
package com.bytedance.awemeopen.infra.base.task

import android.os.Looper
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import com.bytedance.awemeopen.ServiceLocator
import com.bytedance.awemeopen.servicesapi.thread.AoThreadService

object AoPool {

    /**
     * The lookup runs on the first call to any forwarding method, so an AoThreadService must
     * already be registered in ServiceLocator by then.
     */
    private val service by lazy {
        ServiceLocator.instance.get(AoThreadService::class.java)
    }

    @JvmStatic
    fun executeLogic(task: Runnable) {
        service.executeLogic(task)
    }

    @JvmStatic
    fun executeLogic(task: () -> Unit) {
        service.executeLogic(task)
    }

    @JvmStatic
    fun postUIDelay(task: Runnable, delayed: Long) {
        service.postUIDelay(task, delayed)
    }

    @JvmStatic
    fun postUIDelay(task: () -> Unit, delayed: Long) {
        service.postUIDelay(task, delayed)
    }

    @JvmStatic
    fun removeUITask(task: Runnable) {
        service.removeUITask(task)
    }

    @JvmStatic
    fun executeIO(task: Runnable) {
        service.executeIO(task)
    }

    @JvmStatic
    fun executeIO(task: () -> Unit) {
        service.executeIO(task)
    }

    @JvmStatic
    fun runOnUIThread(task: Runnable) {
        service.runOnUIThread(task)
    }

    @JvmStatic
    fun runOnUIThread(task: () -> Unit) {
        service.runOnUIThread(task)
    }

    @Keep
    @JvmStatic
    fun isOnMain() = Looper.getMainLooper() == Looper.myLooper()

    @JvmStatic
    fun runOnAsyncIfMain(r: () -> Unit) = runOnAsyncIfMain(null, r)

    @JvmStatic
    fun runOnAsyncIfMain(owner: LifecycleOwner?, r: () -> Unit): Int {
        // On the main thread, r is queued for IO and the call returns before r runs; on any other
        // thread, r runs synchronously before returning. The result is 0 in both cases.
        if (isOnMain()) executeIO { r() }
        else r()
        return 0
    }

}
