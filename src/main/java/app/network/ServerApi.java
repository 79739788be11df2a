/*
 * Posts encrypted, signed requests and turns replies into JSONObject results. fetchConfig builds
 * device params, signs them with buildSignedParams and passes them to postJson. postJson decrypts
 * and parses the reply, saves the server time and checks an inner code. Each outcome is handed to
 * TaskScheduler.post, and a null callback is skipped.
 */
package app.network;

import androidx.annotation.Nullable;

import app.constants.AppConstants;
import app.constants.StringConstantsC;
import app.constants.StringPool;
import app.task.TaskScheduler;
import app.util.AnalyticsLogger;
import app.util.CryptoUtils;
import app.util.InstallTimeTracker;
import app.util.StringUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi {
   public static void logEvent(String first, String third, String second) {
      // The parts are joined as first##second##third, so the output order differs from the
      // argument order.
      AnalyticsLogger.logEventWithParam(AppConstants.EVENT_REPORT, AppConstants.PARAM_CONTENT, first + "##" + second + "##" + third);
   }

   public static void fetchConfig(JsonCallback callback) {
      String path = StringConstantsC.apiPath;
      HashMap<String, Object> params = RequestParams.buildParams(path);
      // The path goes into the signed payload, while the request itself is posted to
      // StringPool.catalogPath.
      ParamsMap signedParams = buildSignedParams(params, path);
      postJson(path, StringPool.catalogPath, signedParams, new JsonCallback<JSONObject>() {
         @Override
         public void onComplete(boolean success, int code, @Nullable JSONObject result) {
            if (callback != null) {
               callback.onComplete(success, code, result);
            }
         }
      });
   }

   // Error codes: 1004 when no usable response arrived, 1005 when the response could not be read.
   public static void postJson(String path, String url, ParamsMap params, JsonCallback<JSONObject> callback) {
      RequestManager.getInstance().post(url, params, new StringCallback() {
         @Override
         public void onResult(String response, Exception error) {
            if (error == null && !StringUtils.isEmpty(response)) {
               try {
                  String decrypted = CryptoUtils.decryptAesNoPadding(response);
                  JSONObject json = new JSONObject(decrypted);
                  String dataKey = StringConstantsC.dataKey;
                  // A reply without the data object counts as success, with no code check and no
                  // time saved.
                  if (json.has(dataKey)) {
                     JSONObject data = json.getJSONObject(dataKey);
                     int code = data.optInt(StringConstantsC.codeKey);
                     // getLong throws if the time field is missing or not a number, which ends in
                     // code 1005 even when the inner code is 0.
                     InstallTimeTracker.saveUsageTime(data.getLong(StringConstantsC.timeKey));
                     // A nonzero inner code becomes the failure code, for example data code 3
                     // gives onComplete(false, 3, null).
                     if (code != 0) {
                        TaskScheduler.post(() -> {
                           if (callback != null) {
                              callback.onComplete(false, code, null);
                           }
                        });
                        return;
                     }
                  }

                  TaskScheduler.post(() -> {
                     if (callback != null) {
                        // On success the whole decrypted object is returned, not only its data
                        // part.
                        callback.onComplete(true, 0, json);
                     }
                  });
               } catch (Exception e) {
                  TaskScheduler.post(() -> {
                     if (callback != null) {
                        callback.onComplete(false, 1005, null);
                     }
                  });
               }
            } else {
               if (error instanceof VolleyError) {
                  NetworkResponse networkResponse = ((VolleyError) error).networkResponse;
                  // A VolleyError with no HTTP response reports 1004; with one, its status, for
                  // example 500, becomes the code.
                  int status = 1004;
                  if (networkResponse != null) {
                     status = networkResponse.statusCode;
                  }

                  int failureCode = status;
                  TaskScheduler.post(() -> {
                     if (callback != null) {
                        callback.onComplete(false, failureCode, null);
                     }
                  });
                  return;
               }

               // Reached for an empty response with no error, or for an exception that is not a
               // VolleyError.
               TaskScheduler.post(() -> {
                  if (callback != null) {
                     callback.onComplete(false, 1004, null);
                  }
               });
            }
         }
      });
   }

   public static ParamsMap buildSignedParams(HashMap<String, Object> params, String path) {
      JSONObject json = new JSONObject();

      for (String key : params.keySet()) {
         try {
            // A value that JSONObject rejects, such as a non-finite double, is dropped without
            // notice.
            json.put(key, params.get(key));
         } catch (JSONException e) {
         }
      }

      String payload = json.toString();
      ParamsMap signedParams = new ParamsMap();
      // Both keys are freshly random on each call; only their lengths, 25 and 5 characters, set
      // the encrypted payload apart from the signature.
      signedParams.put(RequestParams.randomString(25), CryptoUtils.encryptAes(payload));
      signedParams.put(RequestParams.randomString(5), RequestParams.buildSignature());
      return signedParams;
   }
}
