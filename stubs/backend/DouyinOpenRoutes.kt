// Stand-in for the Douyin open platform's servers, which cannot be had here: routes of the one backend stand-in for
// the Douyin login (an auth code gives a token once; a refresh token gives new tokens until it expires, then error
// 10010), for UtUid registration (each device registers once; the form and the answer are encrypted as the
// SDK's UtUid protocol asks, with the secret of the partner named) and for the content SDK's feed (pages through
// the videos it holds, or answers the ids asked for; a few are photo posts whose one-colour images it serves, a few
// are in a mix it lists, and a few sell a product), with each author's videos and the user's follows, collects and
// likes (by open id, which is the user's sec uid), every list giving its videos with their media
// (following oneself is refused with -888, unfollowing an author not followed with 2, collecting a video the feed
// does not hold with 100; an unknown access token gets 8).
package backend

import com.bytedance.android.dy.saas.utuid.EncryptUtils
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.util.UUID
import javax.imageio.ImageIO

class DouyinOpenRoutes(private val gson: Gson) {
    private class Grant(val openId: String, val refreshToken: String, val refreshExpireAt: Long)

    /** The Douyin account signed in on this machine. */
    private val openId = UUID.randomUUID().toString()
    private val usedCodes = HashSet<String>()
    private val grants = HashMap<String, Grant>()
    private val devices = HashMap<String, String>()
    private val accessTokens = HashMap<String, String>()
    private val follows = HashMap<String, MutableSet<String>>()
    private val collects = HashMap<String, LinkedHashSet<String>>()
    private val likes = HashMap<String, LinkedHashSet<String>>()
    private val partnerSecrets = mapOf("YOUR_PARTNER_ID" to "YOUR_PARTNER_SECRET")

    /** How long a refresh token lasts. */
    var refreshLifetimeSeconds = 30 * 24 * 3600L

    fun register(server: HttpServer) {
        server.createContext("/webcast/openapi/oauth/") { it.use { exchange -> reply(exchange, gson.toJson(accessToken(query(exchange)))) } }
        server.createContext("/oauth/refresh_token/") { it.use { exchange -> reply(exchange, gson.toJson(refresh(query(exchange)))) } }
        server.createContext("/access_token/register/wap/v4/") { it.use { exchange -> reply(exchange, registerDevice(exchange)) } }
        server.createContext("/aweme/open/export_sdk/follow") { it.use { exchange -> reply(exchange, gson.toJson(user(exchange, ::follow))) } }
        server.createContext("/aweme/open/export_sdk/collect") { it.use { exchange -> reply(exchange, gson.toJson(user(exchange, ::collect))) } }
        server.createContext("/aweme/open/export_sdk/digg") { it.use { exchange -> reply(exchange, gson.toJson(user(exchange, ::digg))) } }
        server.createContext("/aweme/open/export_sdk/user/likes") { it.use { exchange -> reply(exchange, gson.toJson(likes(query(exchange), host(exchange)))) } }
        server.createContext("/aweme/open/export_sdk/user/works") { it.use { exchange -> reply(exchange, gson.toJson(works(query(exchange), host(exchange)))) } }
        server.createContext("/aweme/open/image/") { it.use(::image) }
        server.createContext("/aweme/open/export_sdk/mix/aweme_list") { it.use { exchange -> reply(exchange, gson.toJson(mix(query(exchange), host(exchange)))) } }
        server.createContext("/aweme/open/export_sdk/feed") { it.use { exchange -> reply(exchange, gson.toJson(feed(query(exchange), host(exchange)))) } }
    }

    /** This server's address, as the request names it. */
    private fun host(exchange: HttpExchange): String = exchange.requestHeaders.getFirst("Host")

    private fun query(exchange: HttpExchange): Map<String, String> = parseForm(exchange.requestURI.rawQuery.orEmpty())

    private fun parseForm(text: String) = text.split("&").filter { it.contains("=") }.associate {
        it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "utf-8")
    }

    private fun reply(exchange: HttpExchange, text: String) {
        val body = text.toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun error(code: Long, description: String) = mapOf("data" to mapOf("error_code" to code, "description" to description))

    @Synchronized
    private fun accessToken(params: Map<String, String>): Map<String, Any> {
        val code = params["code"].orEmpty()
        if (params["grant_type"] != "authorization_code" || code.isEmpty() || !usedCodes.add(code)) {
            return error(10007, "auth code invalid or used")
        }
        val grant = Grant(openId, UUID.randomUUID().toString(), System.currentTimeMillis() + refreshLifetimeSeconds * 1000)
        grants[grant.refreshToken] = grant
        return tokenAnswer(grant)
    }

    @Synchronized
    private fun refresh(params: Map<String, String>): Map<String, Any> {
        val grant = grants[params["refresh_token"]] ?: return error(10008, "refresh token invalid")
        if (grant.refreshExpireAt < System.currentTimeMillis()) return error(10010, "refresh token expired")
        return tokenAnswer(grant)
    }

    private fun tokenAnswer(grant: Grant) = mapOf(
        "data" to mapOf(
            "error_code" to 0, "description" to "", "access_token" to UUID.randomUUID().toString().also { accessTokens[it] = grant.openId },
            "open_id" to grant.openId, "expires_in" to 15 * 24 * 3600,
            "refresh_expires_in" to (grant.refreshExpireAt - System.currentTimeMillis()) / 1000,
            "refresh_token" to grant.refreshToken,
        ),
        "message" to "success",
    )

    /**
     * The feed's videos, by id; every tenth, from the second, is a photo post; those ending in 3 or 4 are in the one
     * mix, and those ending in 6 sell a product.
     */
    private val videos = (1..FEED_VIDEOS).associate { n ->
        val id = (7_000_000_000_000_000_000L + n).toString()
        val photo = n % 10 == 2
        id to listOfNotNull("aweme_id" to id, "desc" to (if (photo) "图文 $n" else "视频 $n"), "aweme_type" to (if (photo) 68 else 0),
            "author" to mapOf("uid" to "u${n % 3}", "sec_uid" to "author-${n % 3}", "nickname" to "作者${n % 3}"),
            ("mix_info" to MIX).takeIf { n % 10 in 3..4 },
            ("product" to mapOf("title" to "好物 $n 号 轻薄便携保温杯", "tip" to "限时秒杀中")).takeIf { n % 10 == 6 }).toMap()
    }

    /** A video's play address and cover, or a photo post's three images, on this server; and a product's image. */
    private fun media(host: String, item: Map<String, Any>): Map<String, Any> {
        val id = item["aweme_id"] as String
        val media = if (item["aweme_type"] == 68) {
            mapOf("images" to (1..3).map { mapOf("url_list" to listOf("http://$host/aweme/open/image/$id-$it.png"), "width" to 720, "height" to 1280) })
        } else {
            mapOf("video" to playAddress(host, id) + ("cover" to mapOf("url_list" to listOf("http://$host/aweme/open/image/$id-0.png"))))
        }
        val product = item["product"] as Map<*, *>? ?: return media
        return media + ("product" to product + ("image" to mapOf("url_list" to listOf("http://$host/aweme/open/image/product-$id-1.png"))))
    }

    /** A page of the mix's videos in its order, each with the count of users who like it. */
    @Synchronized
    private fun mix(params: Map<String, String>, host: String): Map<String, Any?> {
        val items = videos.values.filter { (it["mix_info"] as Map<*, *>?)?.get("mix_id") == params["mix_id"] }
        return page(items.map { it + ("statistics" to mapOf("digg_count" to diggCount(it["aweme_id"] as String))) }, params, 20, host)
    }

    /** Where each video of the feed plays from, on the server at [baseUrl]. */
    fun playUrls(baseUrl: String) = videos.keys.map { "${baseUrl}aweme/open/video/$it.mp4" }

    /** An image of this server (a photo post's, a cover, a product's): a small picture of one colour, by its number. */
    private fun image(exchange: HttpExchange) {
        val colour = intArrayOf(0xE0605A, 0x5AA0E0, 0x6AC47A)[exchange.requestURI.path.substringAfterLast('-').substringBefore('.').toInt() % 3]
        val picture = BufferedImage(72, 128, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until picture.width) for (y in 0 until picture.height) picture.setRGB(x, y, colour)
        val bytes = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** Where a video of this server plays from. */
    private fun playAddress(host: String, id: String) =
        mapOf("play_addr" to mapOf("width" to 720, "height" to 1280, "url_list" to listOf("http://$host/aweme/open/video/$id.mp4")))

    /** Answers a call of the user the access token names, or 8 for a token this server did not give. */
    @Synchronized
    private fun user(exchange: HttpExchange, answer: (String, Map<String, String>, HttpExchange) -> Map<String, Any?>): Map<String, Any?> {
        val params = query(exchange)
        val user = accessTokens[params["access_token"]] ?: return mapOf("status_code" to 8, "status_msg" to "access token invalid")
        return answer(user, params, exchange)
    }

    private fun follow(user: String, params: Map<String, String>, exchange: HttpExchange): Map<String, Any?> {
        val secUid = params["sec_uid"].orEmpty()
        val followed = follows.getOrPut(user) { HashSet() }
        if (secUid == user) return mapOf("status_code" to -888, "status_msg" to "cannot follow oneself")
        if (params["action"] == "1") followed.add(secUid)
        else if (!followed.remove(secUid)) return mapOf("status_code" to 2, "status_msg" to "not following")
        return mapOf("status_code" to 0, "follow_status" to if (secUid in followed) 1 else 0)
    }

    private fun collect(user: String, params: Map<String, String>, exchange: HttpExchange): Map<String, Any?> {
        val collected = collects.getOrPut(user) { LinkedHashSet() }
        if (exchange.requestURI.path.endsWith("/list")) return page(collected.mapNotNull { videos[it] }, params, 10, host(exchange))
        val aid = params["aweme_id"].orEmpty()
        if (aid !in videos) return mapOf("status_code" to 100, "status_msg" to "no such video")
        when (params["action"]) {
            "1" -> collected.add(aid)
            "0" -> collected.remove(aid)
        }
        val count = collects.values.count { aid in it }
        return mapOf("status_code" to 0, "is_collect" to if (aid in collected) 1 else 0, "collect_count" to count)
    }

    /** The user likes the video; the answer counts the users who do. */
    private fun digg(user: String, params: Map<String, String>, exchange: HttpExchange): Map<String, Any?> {
        val aid = params["aweme_id"].orEmpty()
        if (aid !in videos) return mapOf("status_code" to 100, "status_msg" to "no such video")
        if (params["action"] == "0") likes[user]?.remove(aid) else likes.getOrPut(user) { LinkedHashSet() }.add(aid)
        return mapOf("status_code" to 0, "digg_count" to diggCount(aid))
    }

    /** How many users like the video [aid]. */
    private fun diggCount(aid: String) = likes.values.count { aid in it }

    /** A page of the videos the user the sec uid names liked, latest last. */
    @Synchronized
    private fun likes(params: Map<String, String>, host: String): Map<String, Any?> {
        return page(likes[params["sec_uid"]].orEmpty().mapNotNull { videos[it] }, params, 20, host)
    }

    /** A page of the videos of the author the sec uid names. */
    private fun works(params: Map<String, String>, host: String): Map<String, Any?> {
        return page(videos.values.filter { (it["author"] as Map<*, *>)["sec_uid"] == params["sec_uid"] }, params, 20, host)
    }

    /**
     * The page of [items] from the "cursor" param, "count" long (else [defaultCount]), each with its media on [host],
     * with the cursor after it.
     */
    private fun page(items: List<Map<String, Any>>, params: Map<String, String>, defaultCount: Int, host: String): Map<String, Any?> {
        val cursor = params["cursor"]?.toIntOrNull() ?: 0
        val page = items.drop(cursor).take(params["count"]?.toIntOrNull() ?: defaultCount)
        return mapOf(
            "status_code" to 0, "aweme_list" to page.map { it + media(host, it) }, "cursor" to cursor + page.size,
            "has_more" to (cursor + page.size < items.size),
        )
    }

    /** The ids asked for, or a page from max_cursor; the video asked to enter with comes first. */
    private fun feed(params: Map<String, String>, host: String): Map<String, Any?> {
        val list = params["aweme_ids"]?.split(",")?.mapNotNull { videos[it] } ?: run {
            val count = params["count"]?.toIntOrNull() ?: 10
            val page = videos.values.drop(params["max_cursor"]?.toIntOrNull() ?: 0)
            val enter = params["aweme_id"]?.let { videos[it] }
            (if (enter == null) page else listOf(enter) + (page - enter)).take(count)
        }
        val cursor = (params["max_cursor"]?.toIntOrNull() ?: 0) + list.size
        return mapOf(
            "status_code" to 0, "aweme_list" to list.map { it + media(host, it) }, "log_pb" to mapOf("impr_id" to UUID.randomUUID().toString()),
            "max_cursor" to cursor, "has_more" to (cursor < videos.size),
        )
    }

    /** A plain JSON answer is an error; success is encrypted with the form's key. */
    @Synchronized
    private fun registerDevice(exchange: HttpExchange): String {
        val secret = partnerSecrets[query(exchange)["partner"]] ?: return """{"ret":1,"message":"unknown partner"}"""
        val salt = exchange.requestHeaders.getFirst("Salt").orEmpty()
        val key = EncryptUtils.md5Hex(secret + salt).substring(0, 16)
        val form = try {
            parseForm(EncryptUtils.decrypt(exchange.requestBody.readBytes().toString(Charsets.UTF_8), key))
        } catch (e: IllegalArgumentException) {
            return """{"ret":2,"message":"bad form"}"""
        }
        val uuid = form["uuid"].orEmpty()
        val signed = listOf(secret, form["timestamp"].orEmpty(), form["nonce"].orEmpty(), uuid).sorted().joinToString("")
        if (EncryptUtils.sha1Hex(signed) != form["signature"]) return """{"ret":3,"message":"bad signature"}"""
        val userId = devices.getOrPut(uuid) { (devices.size + 1000001).toString() }
        return EncryptUtils.encrypt(gson.toJson(mapOf("ret" to 0, "data" to mapOf("user_id" to userId, "user_type" to "12"))), key)
    }

    companion object {
        const val FEED_VIDEOS = 30

        /** The one mix some of the feed's videos are in. */
        val MIX = mapOf("mix_id" to "mix-1", "mix_name" to "旅行日记")
    }
}
