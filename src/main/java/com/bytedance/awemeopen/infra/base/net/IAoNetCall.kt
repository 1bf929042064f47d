package com.bytedance.awemeopen.infra.base.net

interface IAoNetCall {
    /** Runs the request on the calling thread. */
    fun execute(): AoNetResponse
}
