/*
 * Runs a download task's execute2 and then removes its id from TaskRegistry.tasks, even when
 * execute2 throws.
 */
package com.bytedance.awemeopen.infra.base.net.download

import com.bytedance.awemeopen.TaskRegistry

internal class BdpDownloadQueueJob(
    private val task: BdpDownloadTask,
    private val id: Int
) : () -> Unit {

    override fun invoke() {
        try {
            task.execute2()
        } finally {
            TaskRegistry.tasks.remove(id)
        }
    }
}
