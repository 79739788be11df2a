/*
 * Receives either the raw response string or the error that ended the request.
 */
package app.network;

public interface StringCallback {
   void onResult(String response, Exception error);
}
