/*
 * A settings service with nothing behind it: the no-argument lookup gives back a fresh empty JSON
 * object, every keyed, listed or array lookup gives null, the fetch time is zero, and the mock and
 * update calls change no state. The only work done is the Kotlin null check on some String
 * parameters.
 */
package com.bytedance.awemeopen.awemesdk.ee.settings;

import androidx.annotation.AnyThread;
import androidx.annotation.Keep;

import com.bytedance.awemeopen.servicesapi.setting.AoSDKSettingsService;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class AoSDKSettingsNoopServiceImpl implements AoSDKSettingsService {
   @AnyThread
   public JSONObject getSettings() {
      // A new empty object on each call, so callers can read from it without a null check, and
      // writing into it leaves later calls unchanged.
      return new JSONObject();
   }

   @Override
   @AnyThread
   public JSONObject getSettings(String key) {
      // Throws if key is null, even though the answer is null either way.
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   @AnyThread
   public final JSONObject getSettings(List<String> keys) {
      return null;
   }

   @AnyThread
   public final JSONObject getSettings(Enum<?>... keys) {
      Intrinsics.checkNotNullParameter(keys, "keys");
      return null;
   }

   @AnyThread
   public final JSONObject getSettings(String... keys) {
      Intrinsics.checkNotNullParameter(keys, "keys");
      return null;
   }

   public JSONArray getSettingsArray(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   @AnyThread
   public long getSettingsTime() {
      // Zero, since this class never loads settings and so has no fetch time.
      return 0L;
   }

   public void setMockSettings(String key, JSONObject jsonObject) {
      Intrinsics.checkNotNullParameter(key, "key");
   }

   @Override
   @AnyThread
   public void updateSettings(boolean forceUpdate, String from) {
      // Only from is checked; forceUpdate is ignored and nothing is fetched or stored.
      Intrinsics.checkNotNullParameter(from, "from");
   }

   public void clearMockSettings() {
   }
}
