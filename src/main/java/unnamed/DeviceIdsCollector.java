/*
 * Fills a JSON object with carrier details and two device identifiers as a DeviceInfoLoader. fill
 * first adds the network operator name and code when the init options allow operator info, then
 * resolves a client id and an open id and writes both. Each id is cached in a static field on
 * DeviceIdProvider, so once a call succeeds, later calls skip the preferences and system lookups.
 * Ids that have to be created are saved in the "snssdk_openudid" preferences so they survive
 * restarts. A valid id already stored there is passed to an IdSync together with a callback.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceIdsCollector extends DeviceInfoLoader {

   public final Context context;
   public final DeviceInfoStore filler;
   public final ConfigHolder config;

   @Override
   public final boolean fill(JSONObject json) throws JSONException {
      InitOptions options = this.config.initConfig;
      // A missing options object counts as allowed; only options that explicitly disable operator
      // info skip the telephony lookups.
      boolean operatorInfoAllowed = true;
      if (options != null && !options.operatorInfoEnabled) {
         operatorInfoAllowed = false;
      }

      if (operatorInfoAllowed) {
         TelephonyManager telephony = (TelephonyManager)this.context.getSystemService("phone");
         String operatorName;
         // getSystemService can return null, so a missing telephony service gives a null name,
         // which hasText rejects.
         if (telephony != null) {
            operatorName = telephony.getNetworkOperatorName();
         } else {
            operatorName = null;
         }

         if (DataUtils.hasText(operatorName)) {
            DeviceInfoStore.putValue(json, "carrier", operatorName);
         }

         TelephonyManager telephonyForCode = (TelephonyManager)this.context.getSystemService("phone");
         String operatorCode;
         if (telephonyForCode != null) {
            operatorCode = telephonyForCode.getNetworkOperator();
         } else {
            operatorCode = null;
         }

         if (DataUtils.hasText(operatorCode)) {
            DeviceInfoStore.putValue(json, "mcc_mnc", operatorCode);
         }
      }

      DeviceIdProvider clientIdProvider = this.filler.idProvider;
      String clientUdid = "";
      // The static cache is shared by every instance, so a non-empty cached value skips the
      // preferences read entirely.
      if (!TextUtils.isEmpty(DeviceIdProvider.cachedClientUdid)) {
         clientUdid = DeviceIdProvider.cachedClientUdid;
      } else {
         try {
            SharedPreferences preferences = PrefsManager.getPreferences(clientIdProvider.context, "snssdk_openudid");
            String stored = preferences.getString("clientudid", null);
            // A stored value that fails isValidId is replaced by a random UUID and saved with
            // apply, which writes asynchronously. Only a valid existing value is handed to
            // prefsIdSync.
            if (!DataUtils.isValidId(stored)) {
               stored = UUID.randomUUID().toString();
               SharedPreferences.Editor editor = preferences.edit();
               editor.putString("clientudid", stored);
               editor.apply();
            } else {
               IdSync sync = clientIdProvider.prefsIdSync;
               sync.sync(stored, null, new ClientUdidCallback(sync));
            }

            if (!TextUtils.isEmpty(stored)) {
               stored = "" + stored;
            }

            DeviceIdProvider.cachedClientUdid = stored;
            clientUdid = stored;
         } catch (Throwable e) {
            AppLogger.error(e);
         }
      }

      DeviceInfoStore.putValue(json, "clientudid", clientUdid);

      DeviceIdProvider openIdProvider = this.filler.idProvider;
      String openUdid;
      if (!TextUtils.isEmpty(DeviceIdProvider.cachedOpenUdid)) {
         openUdid = DeviceIdProvider.cachedOpenUdid;
      } else {
         InitOptions idOptions = openIdProvider.config.initConfig;
         // When the options disable android id use, openUdid becomes empty and goes through the
         // same validity check below as any other value.
         if (idOptions != null && !idOptions.androidIdEnabled) {
            openUdid = "";
         } else {
            Context providerContext = openIdProvider.context;
            try {
               PrefsManager prefsManager = PrefsManager.getInstance(providerContext);
               // Locking the PrefsManager instance keeps the contains check together with the read
               // or the store, for all callers that share that instance.
               synchronized (prefsManager) {
                  // the android id is read once and then served from preferences
                  if (prefsManager.preferencesFor("Secure.getString_android_id").contains("Secure.getString_android_id")) {
                     openUdid = prefsManager.preferencesFor("Secure.getString_android_id").getString("Secure.getString_android_id", null);
                  } else {
                     AppLogger.debug("[DeviceMeta] Try to get android id by secure.getString.");
                     openUdid = Settings.Secure.getString(providerContext.getContentResolver(), "android_id");
                     prefsManager.putString("Secure.getString_android_id", openUdid);
                  }
               }
            } catch (Throwable e) {
               AppLogger.error(e);
               // A failure leaves openUdid null, so the preferences fallback below runs.
               openUdid = null;
            }
         }

         try {
            // A valid android id other than this literal goes through androidIdSync, and the value
            // that call returns replaces openUdid. Otherwise a stored openudid is reused, or a new
            // one is generated and saved.
            if (DataUtils.isValidId(openUdid) && !"9774d56d682e549c".equals(openUdid)) {
               IdSync sync = openIdProvider.androidIdSync;
               openUdid = sync.sync(null, openUdid, new OpenUdidCallback(sync));
            } else {
               SharedPreferences preferences = PrefsManager.getPreferences(openIdProvider.context, "snssdk_openudid");
               String stored = preferences.getString("openudid", null);
               if (DataUtils.isValidId(stored)) {
                  IdSync sync = openIdProvider.prefsIdSync;
                  sync.sync(stored, null, new OpenUdidCallback(sync));
                  openUdid = stored;
               } else {
                  // random 80-bit hex id, left-padded with 'F' to at least 13 characters
                  SecureRandom random = new SecureRandom();
                  String generated = new BigInteger(80, random).toString(16);
                  // toString(16) drops leading zeros, so the 80-bit value prints as at most 20 hex
                  // digits and may be shorter. For example, an 11-digit result gets two 'F'
                  // characters prepended to reach 13.
                  if (generated.charAt(0) == '-') {
                     generated = generated.substring(1);
                  }

                  int padding = 13 - generated.length();
                  if (padding > 0) {
                     StringBuilder builder = new StringBuilder();
                     for (; padding > 0; padding--) {
                        builder.append('F');
                     }

                     generated = builder.append(generated).toString();
                  }

                  SharedPreferences.Editor editor = preferences.edit();
                  editor.putString("openudid", generated);
                  editor.apply();
                  openUdid = generated;
               }
            }
         } catch (Throwable e) {
            // An exception here leaves openUdid as it was before the failing step, which can be
            // null or empty.
            AppLogger.error(e);
         }

         if (!TextUtils.isEmpty(openUdid)) {
            openUdid = StringHelper.builder(openUdid).append("").toString();
         }

         // Only a non-empty result is cached, so an empty or null id is resolved again on the next
         // call.
         if (!TextUtils.isEmpty(openUdid)) {
            DeviceIdProvider.cachedOpenUdid = openUdid;
         }
      }

      DeviceInfoStore.putValue(json, "openudid", openUdid);
      return true;
   }

   public DeviceIdsCollector(Context context, ConfigHolder config, DeviceInfoStore filler) {
      super(false, false);
      this.context = context;
      this.filler = filler;
      this.config = config;
   }
}
