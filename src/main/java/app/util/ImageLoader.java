/*
 * Loads remote images into ImageViews through Glide, turns bitmap and nine-patch drawables into
 * Bitmaps, and fetches a Bitmap for a callback.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network.BitmapCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prisanex.hot.tik.ringtone.base.ApplicationBase;

import popular.ringtones.android.i.phone.ringtone2022.R;

public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String imageUrl) {
        // Uses R.drawable.ci as the placeholder shown while the image loads.
        loadImageWithPlaceholder(context,imageView,imageUrl,R.drawable.ci);
    }

    /*
     *  This method is used for loading image in the application
     * */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String imageUrl, int placeholder) {
        // An empty URL returns without touching the view, so its current image stays. A null URL
        // throws here, before the try block.
        if (imageUrl.isEmpty()) {
            return;
        }
        try {
            // Center-crops the image into the view. DiskCacheStrategy.ALL caches both the
            // downloaded data and the decoded result on disk.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholder)  ;



            // Any exception thrown while building or starting the request is swallowed, and the
            // view is left as it was.
            Glide.with(context)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(imageView);


        } catch (Exception ignored) {
        }
    }
    /**
     * A BitmapDrawable returns the bitmap it already holds. A nine-patch is drawn at its intrinsic
     * size into a new bitmap. Any other drawable type gives null.
     */
    public static Bitmap drawableToBitmap(Drawable sourceDrawable) {
        if (sourceDrawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) sourceDrawable).getBitmap();
        } else if (sourceDrawable instanceof NinePatchDrawable) {
            // Non-opaque drawables get ARGB_8888 so alpha is kept. Opaque ones use RGB_565, which
            // needs half the memory per pixel.
            Bitmap sourceBitmap = Bitmap.createBitmap(sourceDrawable.getIntrinsicWidth(),
                    sourceDrawable.getIntrinsicHeight(),
                    sourceDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(sourceBitmap);
            // Bounds must be set before draw, because a drawable paints only within its bounds.
            sourceDrawable.setBounds(0, 0, sourceDrawable.getIntrinsicWidth(), sourceDrawable.getIntrinsicHeight());
            sourceDrawable.draw(canvas);
            return sourceBitmap;
        } else {
            return null;
        }
    }
    public static void loadBitmap(String url, final BitmapCallback callback) {
        // The request is tied to the application context rather than an activity's lifecycle. On
        // failure the callback receives null, so callers must handle a null bitmap.
        Glide.with(ApplicationBase.getInstance())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (callback != null) callback.onBitmap(resource);
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (callback != null) callback.onBitmap(null);
                    }
                });
    }
}
