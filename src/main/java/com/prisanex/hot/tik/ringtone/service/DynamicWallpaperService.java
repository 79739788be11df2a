/*
 * Live wallpaper that plays a muted, looping video whose path is kept in PreferenceStore.
 * setLiveWallpaper saves the path, opens the system wallpaper screen for this service and posts a
 * ReloadEvent. The service receives that event and makes its current non-preview engine reload.
 * setLiveWallpaper also raises pendingSuccess so that the next prepare of a non-preview engine
 * launches SetSuccessAct once. Each VideoEngine creates its MediaPlayer when its surface appears
 * and plays or pauses as visibility changes. It also reloads when a "video_params_action"
 * broadcast carries action 112.
 */
package com.prisanex.hot.tik.ringtone.service;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.constants.PrefKeys;
import app.constants.StringKeys;
import app.player.PreferenceStore;

import com.safedk.android.utils.Logger;
import com.prisanex.hot.tik.ringtone.UI.SetSuccessAct;

import java.io.IOException;

import popular.ringtones.android.i.phone.ringtone2022.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicWallpaperService extends WallpaperService {

    /**
     * Last non-preview engine created, used only by reloadVideo. It is cleared when the service is
     * destroyed.
     */
    public VideoEngine engine;
    /**
     * Static so the flag set by setLiveWallpaper is visible to engines created later. It is
     * cleared after the success page is launched.
     */
    public static boolean pendingSuccess;

    @Override
    public void onCreate() {
        super.onCreate();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Engine onCreateEngine() {
        // Each call makes a fresh engine, so a preview and the real wallpaper run separate
        // players.
        return new VideoEngine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        engine = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public static void setLiveWallpaper(Context context, String videoPath) {
        //store video local preference
        PreferenceStore.getInstance().putString(PrefKeys.videoPathKey, videoPath);

        try {
            // Opens the preview for this service. If that throws, the generic chooser is tried,
            // and a failure there is ignored.
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, DynamicWallpaperService.class));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safeStartActivity(context, intent);
        } catch (Exception e) {
            try {
                Intent chooser = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                safeStartActivity(context, chooser);
            } catch (Exception ignored) {
            }
        }

        // Posted and flagged whether or not either screen could be started.
        EventBus.getDefault().post(new ReloadEvent());
        pendingSuccess = true;
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public class VideoEngine extends Engine implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

        public MediaPlayer mediaPlayer;
        public boolean prepared = false;
        public BroadcastReceiver paramsReceiver;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // One receiver per engine. A missing action reads as -1 and, like any value other than
            // 112, is ignored.
            IntentFilter filter = new IntentFilter("video_params_action");
            paramsReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int action = intent.getIntExtra("action", -1);
                    if (action == 112) {
                        loadVideo();
                    }
                }
            };
            // Registered on the service context and unregistered in the engine's onDestroy.
            registerReceiver(paramsReceiver, filter);

            // Preview engines are never stored, so reloadVideo never targets them.
            if (!isPreview()) {
                engine = this;
            }
        }

        @Override
        public void onDestroy() {
            unregisterReceiver(paramsReceiver);
            super.onDestroy();
        }

        @Override
        public void onPrepared(MediaPlayer player) {
            // Marks the player ready so onVisibilityChanged may start or pause it.
            prepared = true;
            player.start();

            if (player != null && player.isPlaying()) {
                player.setVolume(0f, 0f);
            }

            // Only the real wallpaper, not a preview, shows the success page, and clearing the
            // flag keeps it to once.
            if (!isPreview() && isPendingSuccess()) {
                SetSuccessAct.launch(getString(R.string.e0), StringKeys.setSuccessPageAd, StringKeys.WALLPAPER_AD);
                setPendingSuccess(false);
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // A new player per surface; onSurfaceDestroyed releases it and clears the field.
            mediaPlayer = new MediaPlayer();

            loadVideo();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Visibility changes before a successful prepare are ignored.
            if (prepared) {
                if (visible) {
                    mediaPlayer.start();
                } else {
                    mediaPlayer.pause();
                }
            }
        }

        /**
         * Does nothing while mediaPlayer is null, that is, before a surface exists or after it is
         * destroyed. Otherwise it resets the player and sets listeners, source, surface, looping
         * and zero volume before a blocking prepare. Playback itself starts in onPrepared, and on
         * IOException prepared stays false.
         */
        public void loadVideo() {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                prepared = false;
                try {
                    mediaPlayer.setOnPreparedListener(this);
                    mediaPlayer.setOnCompletionListener(this);
                    mediaPlayer.setDataSource(getVideoPath());
                    mediaPlayer.setSurface(getSurfaceHolder().getSurface());
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setVolume(0f, 0f);
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            try {
                // Clears the system wallpaper if playback completes.
                WallpaperManager.getInstance(getApplicationContext()).clear();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isPendingSuccess() {
        return pendingSuccess;
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setPendingSuccess(boolean success) {
        pendingSuccess = success;
        return pendingSuccess;
    }

    /**
     * Read on every loadVideo, so a reload picks up a path saved since the last load.
     */
    public final String getVideoPath() {
        //retrieve video local preference
        return PreferenceStore.getInstance().getStringOrEmpty(PrefKeys.videoPathKey);
    }

    public static class ReloadEvent {
    }

    /**
     * Triggers the reload for the ReloadEvent posted by setLiveWallpaper.
     */
    @Subscribe
    public void eventCallback(ReloadEvent event) {
        reloadVideo();
    }

    /**
     * Does nothing while no non-preview engine exists.
     */
    public final void reloadVideo() {
        if (engine != null) {
            engine.loadVideo();
        }
    }
}
