/*
 * Decides whether debug behaviour is on and caches that answer for the rest of the process.
 * isDebug computes the answer once through checkShouldDebug. That method first asks the host
 * service and otherwise looks for a flag file in the app's external cache directory. The file's
 * bytes are read as a PKCS#8 RSA private key, which signs a fixed message, and the signature is
 * checked against the embedded public key. So only a file holding the matching private key turns
 * debug on. Services come from ServiceLocator on first use.
 */
package com.bytedance.awemeopen.infra.base.debug

import android.content.Context
import android.util.Base64
import com.bytedance.awemeopen.ServiceLocator
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.util.IOUtils
import com.bytedance.awemeopen.servicesapi.context.AoHostService
import com.bytedance.awemeopen.servicesapi.log.AoLogService
import java.io.File
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

internal object AoDebug {

    /**
     * Resolved on first access, so AoHostService must be registered in ServiceLocator before
     * checkShouldDebug first runs.
     */
    private val aoHostServiceDelegate = lazy<AoHostService> { ServiceLocator.aoServiceLocator.get(AoHostService::class.java) }

    private val aoLogServiceDelegate = lazy<AoLogService> { ServiceLocator.aoServiceLocator.get(AoLogService::class.java) }

    // -1: not checked yet, 0: debug off, 1: debug on
    @Volatile
    private var cachedDebugState : Int = -1

    @JvmStatic
    fun isDebug(): Boolean {
        // After the first call the cached 0 or 1 is returned without asking the host or the file
        // system again, so later changes to host debug mode or the flag file are not seen.
        if (cachedDebugState == -1) {
            synchronized(AoDebug::class.java) {
                cachedDebugState = if (checkShouldDebug(AoContext.getApplication())) 1 else 0
            }
        }
        return cachedDebugState == 1
    }

    @JvmStatic
    fun isDebugOrEnvEnabled(): Boolean {
        // True if the cached debug check passes or the host channel is "local_test".
        return isDebug() || AoEnv.isLocalTest()
    }

    @JvmStatic
    fun checkShouldDebug(context: Context): Boolean {
        val aoHostService = aoHostServiceDelegate.value
        // Host debug mode wins without looking at the file system.
        if (aoHostService.isDebugMode()) {
            return true
        }
        try {
            val externalCacheDir = context.externalCacheDir
            // If externalCacheDir is null, the string template yields the relative path
            // "null/debug.flag".
            val debugFile = File("$externalCacheDir/debug.flag")
            if (debugFile.exists()) {
                getAoLogService().i("AoDebug", "debug.flag exists")
                return verifyDebugKey(debugFile.absolutePath)
            }
        } catch (e: Throwable) {
            // Any failure, including one from the lookup or logging, ends as debug off.
            getAoLogService().e("AoDebug", "shouldDebug" + e.toString())
        }
        return false
    }

    // Signs a fixed message with the private key read from the flag file and checks it against the embedded public key
    fun verifyDebugKey(debugFilePath: String): Boolean {
        try {
            val bytes = IOUtils.readBytes(debugFilePath)
            val privateKeySpec = PKCS8EncodedKeySpec(bytes)
            val privateKey = KeyFactory.getInstance("RSA").generatePrivate(privateKeySpec)
            val signature = Signature.getInstance("MD5withRSA")
            signature.initSign(privateKey)
            // Signer and verifier must hash identical bytes, so both build the message from the
            // same constants encoded as UTF-8.
            val debugSign = (DEBUG_SIGN + DEBUG_SIGN_SUFFIX).toByteArray(charset = Charsets.UTF_8)
            signature.update(debugSign)
            val signBytes = signature.sign()
            val inPkStr = (DEBUG_PUBLIC + DEBUG_PUBLIC_SUFFIX)
            // The embedded key is Base64 text for an X.509-encoded RSA public key.
            val decodedKeyBytes = Base64.decode(inPkStr, Base64.DEFAULT)
            val publicKeySpec = X509EncodedKeySpec(decodedKeyBytes)
            val publicKey = KeyFactory.getInstance("RSA").generatePublic(publicKeySpec)
            val publicSignature = Signature.getInstance("MD5withRSA")
            publicSignature.initVerify(publicKey)
            publicSignature.update((DEBUG_SIGN + DEBUG_SIGN_SUFFIX).toByteArray(charset = Charsets.UTF_8))
            return publicSignature.verify(signBytes)
        } catch (throwable: Throwable) {
            getAoLogService().e(TAG, throwable.toString())
            return false
        }
    }

    fun getAoLogService(): AoLogService {
        return aoLogServiceDelegate.value
    }

    private const val TAG: String = "AoDebug"

}

private const val DEBUG_SIGN = "hello bdp debug"

private const val DEBUG_SIGN_SUFFIX = ""

private const val DEBUG_PUBLIC = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAKUjAAuFnt+qL1wJkAffJRTrBSAnCf/n4aoLPgpq4BjyWaWzxeXVUwhKadPFjNePa6P5v7jmvZVejvLTq77HlqkCAwEAAQ=="

private const val DEBUG_PUBLIC_SUFFIX = ""
