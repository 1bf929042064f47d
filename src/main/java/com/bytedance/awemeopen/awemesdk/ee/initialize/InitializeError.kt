/*
 * Kinds of UtUid start-up failure that reportSdkInitError logs and records.
 */
package com.bytedance.awemeopen.awemesdk.ee.initialize

enum class InitializeError {
    UTUID_INITIALIZE_ERROR,
    UTUID_ASYNC_FETCH_ERROR,
}
