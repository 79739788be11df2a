/*
 * Sends string requests through one shared Volley queue and hands each outcome to a
 * StringCallback. getInstance lazily builds the singleton with double-checked locking and creates
 * its queue from the application context. send uses defaultHeaders as the request headers and the
 * params argument as the form body. isNetworkAvailable is a separate static connectivity check
 * that needs no instance.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import java.util.Map;

public class RequestManager {
   /**
    * volatile so the unlocked first check in getInstance sees a fully built manager.
    */
   public static volatile RequestManager instance;

   public RequestQueue requestQueue;
   /**
    * The same map is handed to every request as its headers; when it is null, each request makes
    * its own empty map instead.
    */
   public ParamsMap defaultHeaders;

   public static RequestManager getInstance() {
      if (instance == null) {
         synchronized (RequestManager.class) {
            if (instance == null) {
               // The queue is set before the manager is published to instance, so no thread can
               // get a manager whose queue is still null.
               RequestManager manager = new RequestManager();
               manager.requestQueue = Volley.newRequestQueue(ApplicationBase.getInstance());
               instance = manager;
            }
         }
      }
      return instance;
   }

   // A failure while checking the connection is treated as connected.
   public static boolean isNetworkAvailable() {
      boolean available = true;
      try {
         // A null NetworkInfo means no active network and gives false.
         NetworkInfo networkInfo = ((ConnectivityManager) ApplicationBase.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
         if (networkInfo != null && networkInfo.isConnected()) {
            return available;
         }
         available = false;
      } catch (Exception e) {
      }
      return available;
   }

   public void post(String url, ParamsMap params, StringCallback callback) {
      this.send(url, params, callback, Request.Method.POST);
   }

   public final void send(String url, ParamsMap params, StringCallback callback, int method) {
      // defaultHeaders become the request headers, while the params argument becomes the form
      // body through getParams.
      HeaderStringRequest request = new HeaderStringRequest(method, this.defaultHeaders, url, new Response.Listener<String>() {
         @Override
         public void onResponse(String response) {
            try {
               // If the callback itself throws, it is called a second time with a null response
               // and that exception.
               callback.onResult(response, null);
            } catch (Exception e) {
               callback.onResult(null, e);
            }
         }
      }, new Response.ErrorListener() {
         @Override
         public void onErrorResponse(VolleyError error) {
            callback.onResult(null, error);
         }
      }) {
         @Override
         public Map<String, String> getParams() throws AuthFailureError {
            return params;
         }
      };
      // Volley runs the request asynchronously; the listeners above fire later, on the main thread
      // by Volley's default delivery.
      this.requestQueue.add(request);
   }

   public class HeaderStringRequest extends StringRequest {
      public ParamsMap headers;

      public HeaderStringRequest(int method, ParamsMap headers, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
         super(method, url, listener, errorListener);
         this.headers = headers;
      }

      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
         // A null header map is replaced once with an empty ParamsMap, and later calls return that
         // same map.
         if (this.headers == null) {
            this.headers = new ParamsMap();
         }

         return this.headers;
      }
   }
}
