/*
 * Turns an AoNetRequest into the host's HostRequest, runs it through the AoNetworkService found
 * through ServiceLocator, and wraps the HostResponse back into an AoNetResponse.
 */
package com.bytedance.awemeopen.infra.base.net

import com.bytedance.awemeopen.HostRequest
import com.bytedance.awemeopen.ServiceLocator
import com.bytedance.awemeopen.servicesapi.network.AoNetworkService
import java.io.IOException

/**
 * The SDK's requests, run by the host's network service.
 */
object AoNet {
    /** The answer's text to a GET; throws when the request fails. */
    fun getWithResponseStr(url: String): String {
        // Built from the URL and AoFromSource.default_ alone, so every other setting is the
        // builder's default.
        val response = newCall(AoNetRequest.Builder(url, AoFromSource.default_).build()).execute()
        if (!response.isSuccessful) {
            // A failed response becomes an IOException carrying its code and message, with the
            // response's throwable as the cause.
            throw IOException("GET $url answered ${response.code} ${response.message}", response.throwable)
        }
        return response.stringBody()
    }

    /**
     * Each execute call builds and runs the request anew, and the call keeps no result.
     */
    fun newCall(request: AoNetRequest): IAoNetCall = object : IAoNetCall {
        override fun execute(): AoNetResponse {
            val hostRequest = HostRequest(
                request.url, request.method, request.responseStreaming, request.addHostCommonParams,
                request.addHostMd5Stub, request.headers, request.requestBody,
                request.connectTimeOut, request.readTimeOut, request.writeTimeOut,
            )
            // Looked up on every execute rather than held, so the service registered at call time
            // is the one used.
            val response = ServiceLocator.instance.get(AoNetworkService::class.java).request(hostRequest)
            // Keeps requestLibType from the request and starts with a fresh Metric and an empty
            // map.
            return AoNetResponse(
                response.code, response.message, response.url, response.headers, response.body,
                response.throwable, request.requestLibType, com.bytedance.awemeopen.Metric(), emptyMap<String, Any>(),
            )
        }
    }
}
