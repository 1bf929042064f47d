/*
 * Checks execute under runBlocking: code 200 yields Result.Success with the data, another code
 * yields Result.Failure with the message, and a thrown exception yields Result.Error holding that
 * same exception object.
 */
package com.jallenia.callshow.net

import com.jallenia.videoduoduo.net.BaseResponse
import com.jallenia.videoduoduo.net.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class ExecuteTest {
    @Test
    fun code200GivesTheDataOtherCodesTheMessageAndAThrowTheError() = runBlocking {
        val success = execute { BaseResponse(200, "success", "data") }
        assertEquals("data", (success as Result.Success).data)

        val failure = execute { BaseResponse(401, "登录已失效", "ignored") }
        assertEquals("登录已失效", (failure as Result.Failure).errorMsg)

        val thrown = IOException("down")
        // A block that only throws gives no data type to infer, hence the explicit type argument.
        val error = execute<String> { throw thrown }
        assertTrue(error is Result.Error)
        assertSame(thrown, (error as Result.Error).throwable)
    }
}
