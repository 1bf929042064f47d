// Stand-in for the app's own backend server, which cannot be had here: a small HTTP server on this machine's
// loopback that answers the app's calls (POST /<call>, JSON body, "token" header) from the state it keeps.
// Tests and the start command run it and point the system properties "api.baseUrl" and "douyin.baseUrl" at baseUrl;
// the Douyin open platform's routes are in DouyinOpenRoutes.kt, the wallet tools' in ToolRoutes.kt.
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
        var bindWx = 0
        val welfareReceived = BooleanArray(WELFARE_MINUTES.size)
        var floatPackageDay: LocalDate? = null
        var floatPackages = 0
        var taskDay: LocalDate? = null
        var videoTasks = 0

        /** Daily tasks received today, by type. */
        val tasksReceived = HashSet<Int>()

        /** Medals received: "type:number", with today's date for today's challenges. */
        val medalsReceived = HashSet<String>()
        var withdrawVideoDay: LocalDate? = null
        var cardDay: LocalDate? = null

        /** Red envelopes opened so far, in order. */
        var redEnvelopes = 0

        /** Today's scratch cards already scratched, by id. */
        val cardsScratched = HashSet<String>()

        /** Withdrawal applications, oldest first; paying out is not this server's, so they stay pending. */
        val withdrawals = ArrayList<Withdrawal>()

        /** Rewards that may be doubled once, by the secret issued with them. */
        val doubleSecrets = HashMap<String, Int>()
    }

    /** A withdrawal application: status 0 pending, 1 paid, 2 failed (retryStatus 2: may be sent again). */
    class Withdrawal(val id: Long, val uniqueCode: String, val money: String) {
        var withdrawStatus = 0
        var retryStatus = 0
        var failReason: String? = null
        var realName = ""
        var mobile = ""
        var idCardNo = ""
    }

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val nextBusinessId = AtomicInteger(1)
    private val users = ConcurrentHashMap<String, User>()
    private val businessIds = ConcurrentHashMap<String, String>()

    /** The Douyin open platform's routes. */
    val douyin = DouyinOpenRoutes(gson)

    /** The feedback received: content and contact. */
    val feedback = java.util.concurrent.CopyOnWriteArrayList<Pair<String, String>>()

    /** The latest big prizes won on scratch cards, newest first. */
    private val winners = java.util.ArrayDeque<Map<String, Any>>()

    /** The app config the server hands out. */
    private val appConfig =
        mapOf("advertising" to 1, "newGiftMoney" to "5.88", "nextInsertDelaySeconds" to 60, "nextInfoDelaySeconds" to 30)

    val baseUrl: String
        get() = "http://${server.address.hostString}:${server.address.port}/"

    fun start(): BackendServer {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        douyin.register(server)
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
        "getRecommendVideos" -> ok(videoPage(params["page"]?.toIntOrNull() ?: 1))
        "reportIp" -> ok(mapOf("businessId" to businessIds.getOrPut(params["oaid"].orEmpty()) {
            "B%06d".format(nextBusinessId.getAndIncrement())
        }))
        "getGasPrice" -> ToolRoutes.gasPrice(params["province"].orEmpty())?.let { ok(it) } ?: fail(CODE_REFUSED, "暂无该地区油价")
        "translate" -> ok(ToolRoutes.translate(params["text"].orEmpty(), params["to"] == "en"))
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
        "doBindWechat" ->
            if (params["code"].isNullOrEmpty()) fail(CODE_REFUSED, "微信授权失败")
            else {
                user.bindWx = 1
                ok(loginInfo(user))
            }
        "getEarnPointInfo" -> ok(centerInfo(user) + mapOf(
            "signTaskList" to SIGN_REWARDS.map { mapOf("point" to it) },
            "pointDailyTaskList" to dailyTasks(user)
        ))
        "receiveDailyTaskPoint" -> receiveDailyTask(user, params["dailyType"]?.toIntOrNull() ?: 0)
        "getNewUserWelfareInfo" -> ok(WELFARE_MINUTES.indices.map {
            mapOf("receiveStatus" to if (user.welfareReceived[it]) 1 else 0, "seeVideoTime" to WELFARE_MINUTES[it], "rewardPoint" to WELFARE_REWARDS[it])
        })
        "receiveNewCustomerWelfare" -> receiveWelfare(user, (params["number"]?.toIntOrNull() ?: 0) - 1)
        "receiveFloatPackagePoint" -> receiveFloatPackage(user, params["point"]?.toIntOrNull() ?: 0)
        "getMedalList" -> ok(MEDALS.mapValues { (type, names) -> names.indices.map { medal(user, type, it + 1) } })
        "receiveMedal" -> receiveMedal(user, params["medalClassType"].orEmpty(), params["number"]?.toIntOrNull() ?: 0)
        "unregister" -> {
            users.remove(user.token)
            ok(loginInfo(register()))
        }
        "feedBack" ->
            if (params["content"].isNullOrEmpty() || params["contact"].isNullOrEmpty()) fail(CODE_REFUSED, "请填写反馈内容和联系方式")
            else {
                feedback += params["content"].orEmpty() to params["contact"].orEmpty()
                ok(null)
            }
        "barrierProgress" -> ok(mapOf("continuityNumber" to user.redEnvelopes))
        "barrier" ->
            if (user.redEnvelopes >= RED_ENVELOPES.size) fail(CODE_REFUSED, "红包已拆完")
            else ok(reward(user, RED_ENVELOPES[user.redEnvelopes++], double = false))
        "getScratchCardList" -> ok(mapOf("cards" to scratchCards(user).filter { it["id"] !in user.cardsScratched }))
        "getWinUsers" -> ok(winners.toList())
        "receiveGuaGuaReward" -> scratch(user, params)
        "queryWithdrawRecord" -> ok(mapOf("isReceivePoint" to (user.withdrawVideoDay == today()), "uniqueCodeList" to user.withdrawals.map { it.uniqueCode }))
        "receiveWithdrawSeeVideoPoint" ->
            if (user.withdrawVideoDay == today()) fail(CODE_REFUSED, "今日奖励已领取")
            else {
                user.withdrawVideoDay = today()
                ok(reward(user, WITHDRAW_VIDEO_REWARD, double = true))
            }
        "getWithdrawMethod" -> ok(mapOf("withdrawMethod" to WITHDRAW_METHOD_WECHAT))
        "withdrawAgreement" -> ok(mapOf("url" to baseUrl + "withdrawAgreement"))
        "withdrawOne" -> withdraw(user, params)
        "withdrawEdit" -> user.withdrawals.firstOrNull { it.id.toString() == params["withdrawApplyId"] }?.let {
            it.identify(params)
            it.withdrawStatus = 0
            it.retryStatus = 0
            ok(null)
        } ?: fail(CODE_REFUSED, "提现申请不存在")
        "withdrawQueryResult" -> ok(user.withdrawals.lastOrNull()?.let {
            mapOf("id" to it.id, "withdrawStatus" to it.withdrawStatus, "retryStatus" to it.retryStatus, "withdrawMoney" to it.money,
                "failReason" to it.failReason, "realName" to it.realName, "mobile" to it.mobile, "idCardNo" to it.idCardNo)
        })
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

    /** Counts that start again each day. */
    private fun newDay(user: User) {
        if (user.taskDay != today()) {
            user.taskDay = today()
            user.videoTasks = 0
            user.tasksReceived.clear()
        }
    }

    /** Type 1 is today's sign-in, 2 the reward videos watched; the others count on the device and are received once a day. */
    private fun dailyTasks(user: User): List<Map<String, Any>> {
        newDay(user)
        return DAILY_TASK_TOTALS.map { (type, total) ->
            val done = when (type) {
                1 -> if (user.lastSignDay == today()) 1 else 0
                2 -> user.videoTasks
                else -> 0
            }
            mapOf("type" to type, "total" to total, "completeNumber" to done, "isReceived" to (type in user.tasksReceived))
        }
    }

    private fun receiveDailyTask(user: User, type: Int): Map<String, Any?> {
        newDay(user)
        val total = DAILY_TASK_TOTALS[type] ?: return fail(CODE_REFUSED, "没有这个任务")
        if (type == 2) {
            if (user.videoTasks >= total) return fail(CODE_REFUSED, "今日任务已完成")
            user.videoTasks++
        } else if (!user.tasksReceived.add(type)) {
            return fail(CODE_REFUSED, "今日任务奖励已领取")
        }
        return ok(reward(user, DAILY_TASK_REWARD, double = true))
    }

    /** The packets are received in order, each once. */
    private fun receiveWelfare(user: User, index: Int): Map<String, Any?> {
        if (index !in WELFARE_REWARDS.indices || user.welfareReceived[index]) return fail(CODE_REFUSED, "新人红包已领取")
        if (index > 0 && !user.welfareReceived[index - 1]) return fail(CODE_REFUSED, "请先领取前一个新人红包")
        user.welfareReceived[index] = true
        return ok(reward(user, WELFARE_REWARDS[index], double = true))
    }

    private fun receiveFloatPackage(user: User, points: Int): Map<String, Any?> {
        if (user.floatPackageDay != today()) {
            user.floatPackageDay = today()
            user.floatPackages = 0
        }
        if (user.floatPackages >= FLOAT_PACKAGES_A_DAY) return fail(CODE_REFUSED, "今日红包已领完")
        if (points !in FLOAT_PACKAGE_POINTS) return fail(CODE_REFUSED, "红包金额有误")
        user.floatPackages++
        val gold = reward(user, points, double = true)
        return ok(mapOf("pointInfo" to gold, "nextReceive" to (user.floatPackages < FLOAT_PACKAGES_A_DAY)))
    }

    /** Whether the medal is earned: today's challenges from today's state, the others from the sign-in run and the new user's steps. */
    private fun medalEarned(user: User, type: String, number: Int): Boolean = when (type) {
        "today" -> when (number) {
            1 -> user.lastSignDay == today()
            2 -> user.doubleSignedDay == today()
            else -> user.videoPackageDay == today() && user.videoPackages > 0
        }
        "days" -> user.continuityDays >= MEDAL_DAYS[number - 1]
        else -> when (number) {
            1 -> user.newUserPackageReceived
            2 -> user.lastSignDay != null
            else -> user.welfareReceived[0]
        }
    }

    private fun medalKey(type: String, number: Int) = if (type == "today") "$type:$number:${today()}" else "$type:$number"

    private fun medal(user: User, type: String, number: Int) = mapOf(
        "name" to MEDALS.getValue(type)[number - 1],
        "finished" to if (medalEarned(user, type, number)) 1 else 0,
        "receiveStatus" to if (medalKey(type, number) in user.medalsReceived) 1 else 0
    )

    /** medalClassType 1, 2 and 3 are today's, the days' and the new user's medals. */
    private fun receiveMedal(user: User, classType: String, number: Int): Map<String, Any?> {
        val type = MEDAL_TYPES[classType] ?: return fail(CODE_REFUSED, "没有这个勋章")
        if (number !in 1..MEDALS.getValue(type).size || !medalEarned(user, type, number)) return fail(CODE_REFUSED, "勋章还未达成")
        if (!user.medalsReceived.add(medalKey(type, number))) return fail(CODE_REFUSED, "勋章奖励已领取")
        return ok(reward(user, MEDAL_REWARD, double = true))
    }

    /** The day's cards: the last is scratched by itself, the even ones have no big prize. */
    private fun scratchCards(user: User): List<Map<String, Any>> {
        if (user.cardDay != today()) {
            user.cardDay = today()
            user.cardsScratched.clear()
        }
        return (1..CARDS_A_DAY).map { n ->
            val big = if (n % 2 == 0) 0 else BIG_PRIZE
            mapOf("id" to n.toString(), "sceneType" to if (n == CARDS_A_DAY) 1 else 0, "prize" to if (big > 0) "最高${big}金币" else "刮出金币",
                "bigPrizeGoldNum" to big, "extraRewardInterval" to CARD_EXTRA_REWARD)
        }
    }

    /** A card is scratched once; its big prize counts when answerStatus is 1, and the extra reward as sent. */
    private fun scratch(user: User, params: Map<String, String>): Map<String, Any?> {
        val card = scratchCards(user).firstOrNull { it["id"] == params["id"] } ?: return fail(CODE_REFUSED, "没有这张刮刮卡")
        if (!user.cardsScratched.add(card.getValue("id") as String)) return fail(CODE_REFUSED, "这张刮刮卡已刮过")
        val big = if (params["answerStatus"] == "1") card.getValue("bigPrizeGoldNum") as Int else 0
        if (big > 0) winners.addFirst(mapOf("name" to "用户" + user.userId.takeLast(4), "point" to big))
        while (winners.size > WINNERS_SHOWN) winners.removeLast()
        return ok(reward(user, big + (params["extraRandomRewardPoint"]?.toIntOrNull() ?: 0), double = false))
    }

    /** A page of the feed: the videos this server holds, in turn, on this machine's address. */
    private fun videoPage(page: Int) = (0 until VIDEOS_A_PAGE).map {
        val n = ((page - 1) * VIDEOS_A_PAGE + it) % VIDEOS
        mapOf("title" to "推荐视频 ${n + 1}", "url" to baseUrl + "video/${n + 1}.mp4")
    }

    private fun Withdrawal.identify(params: Map<String, String>) {
        realName = params["realName"].orEmpty()
        mobile = params["mobile"].orEmpty()
        idCardNo = params["idCardNo"].orEmpty()
    }

    /** A tier is withdrawn once, and only while the balance covers it; its points leave the balance at once. */
    private fun withdraw(user: User, params: Map<String, String>): Map<String, Any?> {
        val tier = unnamed.WithdrawItemsFactory.createWithdrawItems().firstOrNull { it.money == params["amount"] }
            ?: return fail(CODE_REFUSED, "提现金额有误")
        if (user.withdrawals.any { it.uniqueCode == tier.uniqueCode }) return fail(CODE_REFUSED, "该档位已提现")
        if (user.point < tier.point) return fail(CODE_REFUSED, "金币余额不足")
        user.point -= tier.point
        user.withdrawals += Withdrawal(nextWithdrawalId.getAndIncrement(), tier.uniqueCode, tier.money).apply { identify(params) }
        return ok(null)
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

    private fun loginInfo(user: User) =
        mapOf("token" to user.token, "userId" to user.userId, "point" to user.point, "continuityDays" to user.continuityDays, "bindWx" to user.bindWx,
            "inviteCode" to user.userId.padStart(6, '0'), "hasWithdraw" to if (user.withdrawals.isEmpty()) 0 else 1)

    private fun ok(data: Any?) = mapOf("code" to 200, "msg" to "success", "data" to data)

    private fun fail(code: Int, msg: String) = mapOf("code" to code, "msg" to msg, "data" to null)

    companion object {
        const val CODE_REFUSED = 10001
        val SIGN_REWARDS = intArrayOf(1000, 1500, 2000, 2500, 3000, 3500, 5000)
        const val NEW_USER_PACKAGE = 3000
        const val VIDEO_PACKAGE = 300
        const val VIDEO_PACKAGES_A_DAY = 20
        val WELFARE_MINUTES = intArrayOf(1, 2, 3, 5, 10)
        val WELFARE_REWARDS = intArrayOf(3000, 5000, 8000, 10000, 15000)
        const val FLOAT_PACKAGES_A_DAY = 10
        val FLOAT_PACKAGE_POINTS = 1..2000
        val DAILY_TASK_TOTALS = linkedMapOf(1 to 1, 2 to 5, 3 to 3, 4 to 3, 5 to 3)
        const val DAILY_TASK_REWARD = 500
        val MEDALS = linkedMapOf(
            "today" to listOf("今日签到", "今日双倍签到", "今日领视频红包"),
            "days" to listOf("连续签到3天", "连续签到7天", "连续签到15天"),
            "newCustomer" to listOf("领取新人礼包", "首次签到", "首个新人红包")
        )
        val MEDAL_TYPES = mapOf("1" to "today", "2" to "days", "3" to "newCustomer")
        val MEDAL_DAYS = intArrayOf(3, 7, 15)
        const val MEDAL_REWARD = 800
        const val WITHDRAW_VIDEO_REWARD = 1000
        const val CARDS_A_DAY = 5
        const val VIDEOS = 20
        const val VIDEOS_A_PAGE = 5

        /** The red envelopes in the order they open; the last is the box. */
        val RED_ENVELOPES = intArrayOf(3000, 5000, 8000, 10000, 20000)
        const val BIG_PRIZE = 10000
        val CARD_EXTRA_REWARD = listOf(100, 500)
        const val WINNERS_SHOWN = 10
        const val WITHDRAW_METHOD_WECHAT = 1
        private val nextWithdrawalId = java.util.concurrent.atomic.AtomicLong(1)

        /** User ids stay unique across the servers that one process starts. */
        private val nextUserId = AtomicInteger(100001)

        /** 10000 points make 1 yuan, kept to two decimals. */
        fun money(point: Int): String =
            BigDecimal(point).divide(BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString()
    }
}
