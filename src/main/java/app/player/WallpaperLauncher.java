/*
 * Sets the live wallpaper service to a video streamed through the local proxy cache, then shows
 * the ad named by StringKeys.WALLPAPER_LAUNCH_AD.
 */
package app.player;

import android.app.Activity;
import android.content.Context;

import app.ads.AdManager;
import app.constants.StringKeys;

import com.prisanex.hot.tik.ringtone.service.DynamicWallpaperService;

public class WallpaperLauncher {

    public static WallpaperLauncher instance;

    public static WallpaperLauncher getInstance() {

        if (instance == null) {
            synchronized (WallpaperLauncher.class) {
                if (instance == null) {
                    instance = new WallpaperLauncher();
                }
            }
        }

        return instance;

    }

    /**
     * context must be an Activity, because it is cast to one for the ad call. The URL is converted
     * to its proxy URL before it reaches the wallpaper service.
     */
    public void launchDynamicWallpaper(Context context, String url) {

        DynamicWallpaperService.setLiveWallpaper(context, VideoCache.getInstance().getProxyUrl(url));

        AdManager.getInstance().showAdByName( (Activity) context, StringKeys.WALLPAPER_LAUNCH_AD, null);

    }
}
