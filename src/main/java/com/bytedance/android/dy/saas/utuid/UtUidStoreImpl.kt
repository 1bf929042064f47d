/*
 * Obtains an encrypted user id and user type from a registration endpoint, caches the encrypted
 * reply with its salt seed in SharedPreferences, and decrypts that cache into the store's
 * properties. asyncFetch runs syncFetch on a new thread; syncFetch signs and encrypts the request,
 * posts it through iUtUidNetwork, writes the reply and seed, then calls syncLoad.
 * loadFromLocalCache reads the saved seed and runs syncLoad through asyncLoad. The salt, uid, ut,
 * secUid and secUt properties are lateinit and filled only by syncLoad, so callers should check
 * initialized before reading them.
 */
package com.bytedance.android.dy.saas.utuid

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.bytedance.android.dy.saas.utuid.network.IUtUidNetwork
import com.google.gson.JsonParser
import java.net.URLEncoder
import java.security.SecureRandom
import kotlin.concurrent.thread
import kotlin.random.asKotlinRandom

internal object UtUidStoreImpl : IUtUidStore {
  /**
   * Used for the sdk version header and parameter and for the post; when null, no request is sent
   * and asyncFetch reports an error through its callback.
   */
  var iUtUidNetwork: IUtUidNetwork? = null

  /**
   * Guards syncLoad against re-entry and is cleared in its finally block.
   */
  private var isLoading = false

  private var innerInitialized: Boolean = false
  private lateinit var innerSalt: String
  private lateinit var innerUid: String
  private lateinit var innerUt: String
  private lateinit var innerSecUid: String
  private lateinit var innerSecUt: String

  override val initialized: Boolean
    get() = innerInitialized
  override val salt: String
    get() = innerSalt
  override val uid: String
    get() = innerUid
  override val ut: String
    get() = innerUt
  override val secUid: String
    get() = innerSecUid
  override val secUt: String
    get() = innerSecUt

  /**
   * 同步加载
   **/
  @Synchronized
  private fun syncLoad(preferences: SharedPreferences, saltSeed: String, config: UtUidConfig) {
    if (isLoading) {
      return
    }
    isLoading = true
    try {
      val encContent = preferences.getString("enc_content", null)
      if (encContent.isNullOrEmpty()) {
        return
      }
      // A cached body starting with a brace is a plain JSON error, the same case syncFetch
      // rejects, so it is not decrypted.
      if (encContent.startsWith("{")) {
        return
      }

      // Same derivation as in syncFetch, the first 10 hex characters of SHA-1 of seed plus
      // generalAppId, so the stored seed rebuilds the salt used for the request.
      val salt = EncryptUtils.sha1Hex(saltSeed + config.generalAppId).substring(0, 10)
      innerSalt = salt

      // A value prefixed with enc_ has those 4 characters stripped and is decrypted with the first
      // 16 hex characters of SHA-1 of webcastAppId.
      val partnerSecret = if (config.partnerSecret.startsWith("enc_")) {
        EncryptUtils.decrypt(
            config.partnerSecret.substring(4),
            EncryptUtils.sha1Hex(config.webcastAppId).substring(0, 16)
        )
      } else {
        config.partnerSecret
      }

      // Must match the key in syncFetch, which is MD5 of secret plus salt, lowercased and cut to
      // 16 characters, or the cached reply cannot be decrypted.
      val key = EncryptUtils.md5Hex(partnerSecret + innerSalt).lowercase().substring(0, 16)
      val decContent = EncryptUtils.decrypt(encContent, key)
      val element = JsonParser().parse(decContent)
      val obj = element.asJsonObject
      // A nonzero ret returns quietly and leaves the store uninitialized.
      if (obj["ret"].asInt != 0) {
        return
      }
      val data = obj.getAsJsonObject("data")
      innerUid = data["user_id"].asString
      innerUt = data["user_type"].asString

      // The sec values are encrypted with a key built from webcastAppId and the salt, so they
      // change whenever a new seed is fetched.
      val secKey = EncryptUtils.sha1Hex(config.webcastAppId + innerSalt).substring(0, 16)
      innerSecUid = EncryptUtils.encrypt(innerUid, secKey)
      innerSecUt = EncryptUtils.encrypt(innerUt, secKey)
      // Set last so that initialized is true only once all five lateinit fields hold values.
      innerInitialized = true
    } catch (t: Throwable) {
      // a failed load leaves the store uninitialized
    } finally {
      isLoading = false
    }
  }

  fun asyncFetch(
    app: Application,
    params: UtUidConfig,
    did: String,
    callback: CommonCallback<Boolean>?
  ) {
    thread {
      try {
        if (syncFetch(app, params, did)) {
          // syncFetch returns true when the server answered ret 0; onSuccess(false) covers the
          // case where syncLoad still could not decode the cached reply.
          if (initialized) callback?.onSuccess(true) else callback?.onSuccess(false)
        } else {
          callback?.onError(IllegalStateException("request failed"))
        }
      } catch (t: Throwable) {
        callback?.onError(t)
      }
    }
  }

  fun loadFromLocalCache(
    cxt: Context,
    params: UtUidConfig,
    callback: CommonCallback<Boolean>
  ) {
    val preferences = cxt.getSharedPreferences("IUtUidStore", Context.MODE_PRIVATE)
    val saltSeed = preferences.getString("salt_seed", null)
    // Without a seed no fetch has succeeded before, so false is reported on the calling thread and
    // no thread is started.
    if (saltSeed == null) {
      callback.onSuccess(false)
      return
    }
    asyncLoad(preferences, saltSeed, params, callback)
  }

  private fun asyncLoad(
    preferences: SharedPreferences,
    saltSeed: String,
    config: UtUidConfig,
    callback: CommonCallback<Boolean>
  ) {
    thread {
      try {
        syncLoad(preferences, saltSeed, config)
        // Reports whether this load or an earlier one filled the store.
        callback.onSuccess(initialized)
      } catch (t: Throwable) {
        callback.onError(t)
      }
    }
  }

  private fun syncFetch(application: Application, config: UtUidConfig, did: String): Boolean {
    val random = SecureRandom().asKotlinRandom()
    // A seven-digit seed, saved as text so that syncLoad can rebuild the salt later.
    val saltSeed = random.nextInt(1000000, 9999999)
    val salt = EncryptUtils.sha1Hex(saltSeed.toString() + config.generalAppId).substring(0, 10)
    val partnerSecret = if (config.partnerSecret.startsWith("enc_")) {
      EncryptUtils.decrypt(
          config.partnerSecret.substring(4),
          EncryptUtils.sha1Hex(config.webcastAppId).substring(0, 16)
      )
    } else {
      config.partnerSecret
    }
    val partner = if (config.partner.startsWith("enc_")) {
      EncryptUtils.decrypt(
          config.partner.substring(4),
          EncryptUtils.sha1Hex(config.webcastAppId).substring(0, 16)
      )
    } else {
      config.partner
    }
    val url = "https://mercury-sdk.example/access_token/register/wap/v4/?partner=$partner"
    val headers = mutableMapOf(
        "Salt" to salt,
        "webcast-app-id" to config.webcastAppId,
        "Content-Type" to "application/x-www-form-urlencoded"
    )
    iUtUidNetwork?.let {
      headers["webcast-sdk-version"] = it.getSdkVersion() ?: ""
    }
    val timestamp = (System.currentTimeMillis() / 1000).toString()
    val nonce = random.nextInt(100000, 999999).toString()
    // The four strings are sorted lexicographically and joined before SHA-1, so ["b", "a"] becomes
    // "ab" and the order of the list does not matter.
    val signature = listOf(partnerSecret, timestamp, nonce, did).sorted().joinToString("")
        .run { EncryptUtils.sha1Hex(this) }
    val params = mutableMapOf(
        "uuid" to did,
        "timestamp" to timestamp,
        "appid" to config.generalAppId,
        "nonce" to nonce,
        "signature" to signature
    )
    iUtUidNetwork?.let {
      params["sdk_version"] = it.getSdkVersion() ?: ""
    }
    if (config.originalPartner.isNotEmpty()) {
      params["original_partner"] = config.originalPartner
    }
    if (config.originalUUID.isNotEmpty()) {
      params["original_uuid"] = config.originalUUID
    }
    // Only the values are URL-encoded as UTF-8; pairs keep the map's insertion order.
    val paramStr = params.map { "${it.key}=${URLEncoder.encode(it.value, "utf-8")}" }.joinToString("&")
    val key = EncryptUtils.md5Hex(partnerSecret + salt).lowercase().substring(0, 16)
    val encParams = EncryptUtils.encrypt(paramStr, key).toByteArray()
    val result = iUtUidNetwork?.post(url, encParams, headers)
    if (result?.startsWith("{") == true) {
      // error
      return false
    }
    return try {
      EncryptUtils.decrypt(result!!, key)
    } catch (e: IllegalArgumentException) {
      // query failed
      e.printStackTrace()
      return false
    }.let { plainText ->
      val obj = JsonParser().parse(plainText).asJsonObject
      if (obj["ret"].asInt == 0) {
        val preferences = application.getSharedPreferences("IUtUidStore", Context.MODE_PRIVATE)
        // commit writes synchronously, so the syncLoad call below reads the new enc_content.
        preferences
            .edit()
            .putString("salt_seed", saltSeed.toString())
            .putString("enc_content", result)
            .commit()
        // The ciphertext is stored as received; syncLoad decrypts it again to fill the fields.
        syncLoad(preferences, saltSeed.toString(), config)
        true
      } else {
        false
      }
    }
  }
}
