package com.bytedance.awemeopen.servicesapi.network

import com.bytedance.awemeopen.HostRequest
import com.bytedance.awemeopen.HostResponse

/**
 * The host's network: runs one request and answers its response, or a response carrying the error.
 */
interface AoNetworkService {
    fun request(request: HostRequest): HostResponse
}
