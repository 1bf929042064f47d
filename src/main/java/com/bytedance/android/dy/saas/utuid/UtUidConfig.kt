package com.bytedance.android.dy.saas.utuid

/**
 * The partner details the device registers with; a secret or partner starting "enc_" is stored
 * encrypted.
 */
class UtUidConfig(
    val generalAppId: String,
    val partnerSecret: String,
    val webcastAppId: String,
    val partner: String,
    val originalPartner: String = "",
    val originalUUID: String = "",
)
