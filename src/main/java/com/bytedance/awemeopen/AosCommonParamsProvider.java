/*
 * Builds the common parameters attached to events as a fresh JSONObject on each call. Login state
 * comes from LoginManager, and the SDK and host app version values come from AoEnv. Any failure is
 * rethrown unchanged through sneakyThrow.
 */
package com.bytedance.awemeopen;

import com.bytedance.awemeopen.infra.base.env.AoEnv;
import com.bytedance.awemeopen.infra.base.event.ParamsProvider;
import com.bytedance.awemeopen.infra.base.login.LoginSource;

import org.json.JSONObject;

public final class AosCommonParamsProvider implements ParamsProvider {
    public static final AosCommonParamsProvider INSTANCE = new AosCommonParamsProvider();

    @Override
    public JSONObject getParams() {
        try {
            LoginManager loginManager = LoginManager.INSTANCE;
            JSONObject object = new JSONObject();
            LoginInfo loginInfo = loginManager.getLoginInfo();
            String openId = loginInfo != null ? loginInfo.openId : null;
            // A missing login or open id becomes an empty string rather than being left out.
            object.put("aosdk_open_id", openId != null ? openId : "");
            object.put("is_auth", loginManager.isLoggedIn() ? "1" : "0");
            // Gives "1" only when the stored login source is AUTO_LOGIN; no login info gives "0".
            object.put("is_auto_auth", (loginInfo != null ? loginInfo.loginSource : null) != LoginSource.AUTO_LOGIN ? "0" : "1");

            object.put("origin_app_id", AoEnv.getOriginAppId());

            object.put("aosdk_version", AoEnv.getSdkVersionName3Digit());
            // Integer division drops the last two digits: 1000943 / 100 = 10009.
            object.put("aosdk_version_code", 1000943L / 100);

            object.put("aosdk_full_version", "1.0.9.43-rc.23");

            object.put("host_version", AoEnv.getHostAppVersion());

            AoEnv env = AoEnv.INSTANCE;
            object.put("host_version_code", env.getHostInfo().getVersionCode());

            object.put("host_update_version_code", env.getHostInfo().getUpdateVersionCode());

            return object;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original throwable (e.g. a checked JSONException) without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
