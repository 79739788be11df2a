/*
 * Builds the device and install fields sent with server requests, plus a random-string helper and
 * a request signature. buildParams fills a fresh HashMap with identifiers, OS version, locale,
 * referrer and install-time data plus the given path. buildCommonParams reuses it with the default
 * path and adds a stored ad setting. Values are of mixed types and are turned into JSON later by
 * ServerApi.buildSignedParams.
 */
package app.network;

import android.os.Build;

import app.constants.StringConstantsC;
import app.constants.StringConstantsD;
import app.constants.StringPool;
import app.player.PreferenceStore;
import app.referrer.InstallReferrerManager;
import app.util.AndroidUtils;
import app.util.CryptoUtils;
import app.util.InstallTimeTracker;

import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import java.util.HashMap;
import java.util.Random;

public class RequestParams {
   public static String buildSignature() {
      // Depends only on the app id and the salt, so every request carries the same signature.
      return CryptoUtils.md5(StringPool.appId + CryptoUtils.signSalt);
   }

   public static HashMap<String, Object> buildCommonParams() {
      HashMap<String, Object> params = buildParams(StringConstantsC.defaultPath);
      // An empty string is sent when no ad setting has been stored.
      params.put(StringConstantsC.adParamsKey, PreferenceStore.getInstance().getString(StringConstantsD.adSettingKey, ""));
      return params;
   }

   public static String randomString(int length) {
      String characters = "1234567890abcdefghigklmnopqrstuvwxyzABCDEFGHIGKLMNOPQRSTUVWXYZ";
      Random random = new Random();
      StringBuffer buffer = new StringBuffer();

      for (int i = 0; i < length; ++i) {
         // Each character is picked uniformly by index from the pool; a length of 0 returns an
         // empty string.
         char character = characters.charAt(random.nextInt(characters.length()));
         buffer.append(character);
      }

      return buffer.toString();
   }

   public static HashMap<String, Object> buildParams(String path) {
      HashMap<String, Object> params = new HashMap<>();
      params.put(StringConstantsC.androidIdKey, AndroidUtils.getAndroidId());
      params.put(StringConstantsC.appIdKey, StringPool.appId);
      params.put(StringConstantsC.platformKey, 7);
      params.put(StringConstantsC.osVersionKey, Build.VERSION.RELEASE);
      params.put(StringConstantsC.timeZoneKey, AndroidUtils.getTimeZoneName());
      params.put(StringConstantsC.packageNameKey, ApplicationBase.getInstance().getPackageName());
      params.put(StringConstantsC.deviceNameKey, AndroidUtils.getDeviceName());
      params.put(StringConstantsC.referrerKey, InstallReferrerManager.getInstance().getSavedReferrer());
      params.put(StringConstantsC.referrerExtraKey, InstallReferrerManager.getInstance().getSavedExtra());
      params.put(StringConstantsC.installTimeKey, InstallTimeTracker.getInstallTime());
      params.put(StringConstantsC.firstUseTimeKey, InstallTimeTracker.getFirstUseTime());
      params.put(StringConstantsC.localeKey, AndroidUtils.getLocaleName());
      params.put(StringConstantsC.launchCountKey, InstallTimeTracker.getLaunchCount());
      // The caller's path is the only per-call field; every other value comes from device or
      // stored state.
      params.put(StringConstantsC.pathKey, path);
      params.put(StringConstantsC.installerKey, AndroidUtils.getInstallerPackage());
      return params;
   }
}
