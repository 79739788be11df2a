/*
 * Reports whether a request succeeded, its code, and a possibly null result.
 */
package app.network;

import androidx.annotation.Nullable;

public interface JsonCallback<T> {
   void onComplete(boolean success, int code, @Nullable T result);
}
