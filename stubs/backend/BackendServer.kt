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
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class BackendServer {
    /** One registered user; the balance is kept in points. */
    class User(val userId: String, val token: String) {
        var point = 0
        var lastSignDay: LocalDate? = null
        var continuityDays = 0
        var signReward = 0
        var doubleSignedDay: LocalDate? = null
        var newUserPackageReceived = false
        var videoPackageDay: LocalDate? = null
        var videoPackages = 0

        /** Rewards that may be doubled once, by the secret issued with them. */
        val doubleSecrets = HashMap<String, Int>()
    }

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val nextBusinessId = AtomicInteger(1)
    private val users = ConcurrentHashMap<String, User>()
    private val businessIds = ConcurrentHashMap<String, String>()

    /** The app config the server hands out. */
    private val appConfig =
        mapOf("advertising" to 1, "newGiftMoney" to "5.88", "nextInsertDelaySeconds" to 60, "nextInfoDelaySeconds" to 30)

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
        else -> users[token]?.let { userRoute(call, it, params) } ?: fail(401, "登录已失效，请重新登录")
    }

    private fun userRoute(call: String, user: User, params: Map<String, String>): Map<String, Any?> = when (call) {
        "pointInfo" -> ok(mapOf("point" to user.point, "money" to money(user.point)))
        "centerInfo" -> ok(centerInfo(user))
        "doSign" -> signIn(user)
        "receiveDoubleSignPoint" ->
            if (user.lastSignDay != today() || user.doubleSignedDay == today()) fail(CODE_REFUSED, "今日签到奖励不能翻倍")
            else {
                user.doubleSignedDay = today()
                ok(reward(user, user.signReward, double = false))
            }
        "receiveDoublePoint" -> user.doubleSecrets.remove(params["doublePointSecret"])
            ?.let { ok(reward(user, it, double = false)) } ?: fail(CODE_REFUSED, "该奖励已翻倍领取")
        "receiveNewUserPackage" ->
            if (user.newUserPackageReceived) fail(CODE_REFUSED, "新人礼包已领取")
            else {
                user.newUserPackageReceived = true
                ok(reward(user, NEW_USER_PACKAGE, double = true))
            }
        "receiveShortVideoPoint" -> receiveVideoPackage(user, params["type"]?.toIntOrNull() ?: 1)
        else -> fail(404, "未知请求：$call")
    }

    private fun today(): LocalDate = LocalDate.now()

    private fun centerInfo(user: User) = mapOf(
        "signed" to if (user.lastSignDay == today()) 1 else 0,
        "doubleSigned" to if (user.doubleSignedDay == today()) 1 else 0,
        "continuityDays" to user.continuityDays,
        "point" to user.point,
        "money" to money(user.point)
    )

    /** Once a day; a day right after the last one continues the run, and the run's day sets the reward. */
    private fun signIn(user: User): Map<String, Any?> {
        if (user.lastSignDay == today()) return fail(CODE_REFUSED, "今日已签到，明天再来吧")
        user.continuityDays = if (user.lastSignDay == today().minusDays(1)) user.continuityDays + 1 else 1
        user.lastSignDay = today()
        user.signReward = SIGN_REWARDS[(user.continuityDays - 1) % SIGN_REWARDS.size]
        return ok(reward(user, user.signReward, double = true))
    }

    private fun receiveVideoPackage(user: User, times: Int): Map<String, Any?> {
        if (user.videoPackageDay != today()) {
            user.videoPackageDay = today()
            user.videoPackages = 0
        }
        if (user.videoPackages >= VIDEO_PACKAGES_A_DAY) return fail(CODE_REFUSED, "今日视频红包已领完")
        user.videoPackages++
        val gold = reward(user, VIDEO_PACKAGE * times.coerceIn(1, 2), double = false)
        return ok(mapOf("pointInfo" to gold, "nextReceive" to (user.videoPackages < VIDEO_PACKAGES_A_DAY)))
    }

    /** Adds points to the balance; a reward that may be doubled comes with a secret for it. */
    private fun reward(user: User, points: Int, double: Boolean): Map<String, Any?> {
        user.point += points
        val secret = if (double) UUID.randomUUID().toString().also { user.doubleSecrets[it] = points } else ""
        return mapOf(
            "point" to user.point, "money" to money(user.point), "receivePoint" to points,
            "accessDoublePoint" to if (double) 1 else 0, "doublePointSecret" to secret
        )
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
        const val CODE_REFUSED = 10001
        val SIGN_REWARDS = intArrayOf(1000, 1500, 2000, 2500, 3000, 3500, 5000)
        const val NEW_USER_PACKAGE = 3000
        const val VIDEO_PACKAGE = 300
        const val VIDEO_PACKAGES_A_DAY = 20

        /** User ids stay unique across the servers that one process starts. */
        private val nextUserId = AtomicInteger(100001)

        /** 10000 points make 1 yuan, kept to two decimals. */
        fun money(point: Int): String =
            BigDecimal(point).divide(BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString()
    }
}
