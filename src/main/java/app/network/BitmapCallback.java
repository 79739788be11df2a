/*
 * Callback that receives one decoded Bitmap through onBitmap.
 */
package app.network;

import android.graphics.Bitmap;

public interface BitmapCallback {
   void onBitmap(Bitmap bitmap);
}
