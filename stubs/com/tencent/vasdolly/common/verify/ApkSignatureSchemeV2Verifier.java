// Stand-in for VasDolly (com.tencent.vasdolly), which no registry here serves: the members the app calls.
package com.tencent.vasdolly.common.verify;

public class ApkSignatureSchemeV2Verifier {
    /** Thrown when an APK has no APK Signing Block. */
    public static class SignatureNotFoundException extends Exception {
        public SignatureNotFoundException(String message) {
            super(message);
        }
    }
}
