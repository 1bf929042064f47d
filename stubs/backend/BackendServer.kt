// Stand-in for the app's own backend server, which cannot be had here: a small HTTP server on this machine's
// loopback that answers the app's calls (POST /<call>, JSON body, "token" header) from the state it keeps.
// Tests and the start command run it and point the system property "api.baseUrl" at baseUrl.
package backend

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class BackendServer {
    /** One registered user; the balance is kept in points. */
    class User(val userId: String, val token: String) {
        var point = 0
    }

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val nextUserId = AtomicInteger(100001)
    private val nextBusinessId = AtomicInteger(1)
    private val users = ConcurrentHashMap<String, User>()
    private val businessIds = ConcurrentHashMap<String, String>()

    /** The app config the server hands out; tests may change it. */
    val appConfig = ConcurrentHashMap<String, Any>(
        mapOf("advertising" to 1, "newGiftMoney" to "5.88", "nextInsertDelaySeconds" to 60, "nextInfoDelaySeconds" to 30)
    )

    val baseUrl: String
        get() = "http://${server.address.hostString}:${server.address.port}/"

    fun start(): BackendServer {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    fun user(token: String): User? = users[token]

    private fun answer(exchange: HttpExchange) {
        val call = exchange.requestURI.path.trim('/')
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val params: Map<String, String> =
            if (text.isBlank()) emptyMap() else gson.fromJson(text, object : TypeToken<Map<String, String>>() {}.type)
        val token = exchange.requestHeaders.getFirst("token").orEmpty()
        val body = gson.toJson(synchronized(this) { route(call, token, params) }).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    /** Calls made before login answer anyone; every other call needs a known token. */
    private fun route(call: String, token: String, params: Map<String, String>): Map<String, Any?> = when (call) {
        "doRegisterTourist" -> ok(loginInfo(register()))
        "getAppConfig" -> ok(appConfig)
        "reportIp" -> ok(mapOf("businessId" to businessIds.getOrPut(params["oaid"].orEmpty()) {
            "B%06d".format(nextBusinessId.getAndIncrement())
        }))
        else -> users[token]?.let { userRoute(call, it) } ?: fail(401, "登录已失效，请重新登录")
    }

    private fun userRoute(call: String, user: User): Map<String, Any?> = when (call) {
        "pointInfo" -> ok(mapOf("point" to user.point, "money" to money(user.point)))
        else -> fail(404, "未知请求：$call")
    }

    private fun register(): User {
        val user = User(nextUserId.getAndIncrement().toString(), UUID.randomUUID().toString())
        users[user.token] = user
        return user
    }

    private fun loginInfo(user: User) = mapOf("token" to user.token, "userId" to user.userId, "point" to user.point)

    private fun ok(data: Any?) = mapOf("code" to 200, "msg" to "success", "data" to data)

    private fun fail(code: Int, msg: String) = mapOf("code" to code, "msg" to msg, "data" to null)

    companion object {
        /** 10000 points make 1 yuan, kept to two decimals. */
        fun money(point: Int): String =
            BigDecimal(point).divide(BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString()
    }
}
